/*
 * Shows a points table in a RecyclerView: each item_points_table row gets a rank from its list
 * position, plus one team's short name, played, won, lost, points and net run rate from the
 * matching PointsTableModel.
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TextGroupBaseBinding;
import com.zennolor.arbohub.cricket.model.PointsTableModel;

import java.util.List;

public class PointsTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the latest inflated binding; each PointsTableHolder keeps its own.
     */
    TextGroupBaseBinding binding;
    /**
     * Rows appear in this list's order, and ranks follow that order, since the adapter does not
     * sort.
     */
    List<PointsTableModel> points;

    public PointsTableAdapter(Context context, List<PointsTableModel> points) {
        this.points = points;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PointsTableHolder myHolder = (PointsTableHolder) holder;
        // The rank is position plus one, so the first row shows "1". Values go into views whose
        // names differ from the columns, such as played into dateText and points into timeText.
        myHolder.binding.priceText.setText(String.valueOf(position + 1));
        myHolder.binding.venueText.setText(points.get(position).getShort_name());
        myHolder.binding.dateText.setText(points.get(position).getPlayed());
        myHolder.binding.noteText.setText(points.get(position).getWon());
        myHolder.binding.titleText.setText(points.get(position).getLost());
        myHolder.binding.timeText.setText(points.get(position).getPoints());
        myHolder.binding.subtitleText.setText(points.get(position).getNet_run_rate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.item_points_table,
                parent, false);
        return new PointsTableHolder(binding);
    }

    private class PointsTableHolder extends RecyclerView.ViewHolder {

        TextGroupBaseBinding binding;

        public PointsTableHolder(TextGroupBaseBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}
