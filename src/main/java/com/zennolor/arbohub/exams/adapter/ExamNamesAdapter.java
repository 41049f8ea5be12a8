/*
 * Shows the list of exams with name and logo, plus a start-to-end date range for exams that are
 * not state exams, and routes taps by category. Exams whose category equals "STATE", ignoring
 * case, hide the dates and open the board list so a board is picked first. All other exams go
 * straight to the results list. Both paths pass the tapped exam as JSON in "selected_exam".
 * setExams replaces the list and redraws every row.
 */
package com.zennolor.arbohub.exams.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.exams.ui.activity.ExamBoardListActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamResultsListActivity;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.util.ArrayList;
import java.util.List;

public class ExamNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExamNameModel> exams = new ArrayList<>();
    private Context context;
    /**
     * This is the only view type, so the check in onBindViewHolder always passes.
     */
    private int viewType = 1;
    /**
     * These package-private fields are shared by the adapter and NameViewHolder, and they point at
     * the views of the latest created or bound row.
     */
    TextView titleView;
    TextView startDateView;
    TextView endDateView;
    AppCompatImageView logoView;
    RelativeLayout parentLayout;
    TextView toTagView;

    public ExamNamesAdapter(Context context, List<ExamNameModel> names, RecyclerView recyclerView) {
        this.context = context;
        exams = names;
    }


    @Override
    public int getItemCount() {
        return exams.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == viewType) {
            // Use the views of the row being bound, which may be a recycled one
            titleView = (TextView) holder.itemView.findViewById(R.id.tv_exam_name);
            startDateView = (TextView) holder.itemView.findViewById(R.id.tv_exam_start_date);
            endDateView = (TextView) holder.itemView.findViewById(R.id.tv_exam_end_date);
            logoView = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_exam_logo);
            parentLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_parent);
            toTagView = (TextView) holder.itemView.findViewById(R.id.tv_to_tag);
            // The resolution preference is read on every bind. The URL is plain concatenation of
            // base URL, resolution and image path with no separator inserted, so any slash must
            // already be part of those stored pieces.
            String resolution = AppPreferences.getInstance(context).getString2("image_resolution");
            String imagePath = MyApplication.config.base_image_url + resolution + exams.get(position).getImage();
            ViewUtils.loadRoundedImage(context, logoView, imagePath, context.getResources().getDrawable(R.drawable.ic_default_image));

            titleView.setText(exams.get(position).getName());
            // A null category would throw here, and again in the click listener.
            if (exams.get(position).getCategory().equalsIgnoreCase("STATE")) {
                // Visibility is set in both branches because a recycled row may still carry the
                // dates and visibility of a different exam.
                startDateView.setVisibility(View.GONE);
                endDateView.setVisibility(View.GONE);
                toTagView.setVisibility(View.GONE);
            } else {
                // Each timestamp goes through three DateTimeUtils calls for day, month name and
                // year, and the parts are joined with single spaces.
                String sd = DateTimeUtils.getDayOfMonth(exams.get(position).getStart_timestamp());
                String sm = DateTimeUtils.getMonthName(exams.get(position).getStart_timestamp());
                String sy = DateTimeUtils.getYearString(exams.get(position).getStart_timestamp());
                String ed = DateTimeUtils.getDayOfMonth(exams.get(position).getEnd_timestamp());
                String em = DateTimeUtils.getMonthName(exams.get(position).getEnd_timestamp());
                String ey = DateTimeUtils.getYearString(exams.get(position).getEnd_timestamp());
                startDateView.setVisibility(View.VISIBLE);
                endDateView.setVisibility(View.VISIBLE);
                toTagView.setVisibility(View.VISIBLE);
                startDateView.setText(sd + " " + sm + " " + sy);
                endDateView.setText(ed + " " + em + " " + ey);
            }
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gson gson = new Gson();
                    // The item is looked up when the row is tapped, by the position captured at
                    // bind time.
                    ExamNameModel item = exams.get(position);

                    // This is the same STATE test as in the bind, so the screen that opens matches
                    // what the row displayed.
                    if (exams.get(position).getCategory().equalsIgnoreCase("STATE")) {
                        // This local Intent is named exams, so inside these blocks that name no
                        // longer refers to the adapter's list.
                        Intent exams = new Intent(context, ExamBoardListActivity.class);
                        exams.putExtra("selected_exam", gson.toJson(item));
                        context.startActivity(exams);
                    } else {
                        Intent exams = new Intent(context, ExamResultsListActivity.class);
                        exams.putExtra("selected_exam", gson.toJson(item));
                        context.startActivity(exams);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_name_list, parent, false);
        return new NameViewHolder(listItemView);
    }

    public class NameViewHolder extends RecyclerView.ViewHolder {

        public NameViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_exam_name);
            startDateView = (TextView) view.findViewById(R.id.tv_exam_start_date);
            endDateView = (TextView) view.findViewById(R.id.tv_exam_end_date);
            logoView = (AppCompatImageView) view.findViewById(R.id.iv_exam_logo);
            parentLayout = (RelativeLayout) view.findViewById(R.id.rl_parent);
            toTagView = (TextView) view.findViewById(R.id.tv_to_tag);
        }
    }

    /**
     * The new list is not copied, and every row is rebound.
     */
    public void setExams(List<ExamNameModel> exams) {
        this.exams = exams;
        notifyDataSetChanged();
    }

}
