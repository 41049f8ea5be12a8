/*
 * Lists selectable filters as checkable rows built from item_pricee_filter, one per
 * PriceeFilterModel. Binding shows each model's checked flag and value. A tap inverts the row's
 * checkbox and stores the new state in AppState.priceeFilters at the row's index, so the choice is
 * recorded in that shared list.
 */
package com.zennolor.arbohub.pricee.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CheckableItemBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.pricee.model.PriceeFilterModel;

import java.util.ArrayList;
import java.util.List;

public class PriceeFilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor swaps in the caller's list object itself, so later changes to that list show
     * up here once the adapter is notified.
     */
    private List<PriceeFilterModel> filterItems = new ArrayList<>();
    /**
     * Each new view holder replaces this, so it only ever points at the last inflated row; the
     * holders carry their own bindings for use in onBindViewHolder.
     */
    CheckableItemBinding binding;

    public PriceeFilterListAdapter(Context context, List<PriceeFilterModel> prmFilterItems) {
        filterItems = prmFilterItems;
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Setting the checkbox in both branches clears any state left over from the item a
        // recycled holder displayed before.
        if (filterItems.get(position).isChecked()) {
            ((FilterListViewHolder) holder).binding.selectedCheck.setChecked(true);
        } else {
            ((FilterListViewHolder) holder).binding.selectedCheck.setChecked(false);
        }
        ((FilterListViewHolder) holder).binding.labelText.setText(filterItems.get(position).getValue());
        ((FilterListViewHolder) holder).binding.rowLayout.setOnClickListener(new View.OnClickListener() {
            // The checkbox, not the model, decides which way the toggle goes, so a tap always
            // inverts what the row currently shows.
            @Override
            public void onClick(View view) {

                // Toggle the checkbox and mirror the choice into the shared filter state
                if (((FilterListViewHolder) holder).binding.selectedCheck.isChecked()) {
                    ((FilterListViewHolder) holder).binding.selectedCheck.setChecked(false);
                    // Indexing AppState.priceeFilters by the bind-time position assumes it holds
                    // the same filters in the same order as filterItems.
                    AppState.priceeFilters.get(position).setChecked(false);

                } else {
                    ((FilterListViewHolder) holder).binding.selectedCheck.setChecked(true);
                    AppState.priceeFilters.get(position).setChecked(true);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached because RecyclerView attaches the row when it lays it out.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pricee_filter, parent, false);
        return new FilterListViewHolder(binding);
    }

    private class FilterListViewHolder extends RecyclerView.ViewHolder {
        CheckableItemBinding binding;

        public FilterListViewHolder(CheckableItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
