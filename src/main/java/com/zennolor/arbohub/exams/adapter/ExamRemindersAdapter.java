/*
 * Binds exam reminders into rows that show a logo, exam name, subject and date. The list is fixed
 * at construction and no setter is present, so showing a different list takes a new adapter.
 * ReminderViewHolder keeps each row's own views, so a bind writes only into the holder it
 * receives.
 */
package com.zennolor.arbohub.exams.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;

import java.util.ArrayList;
import java.util.List;

public class ExamRemindersAdapter extends RecyclerView.Adapter<ExamRemindersAdapter.ReminderViewHolder> {

    private List<ExamDataItemModel> items = new ArrayList<>();
    private Context context;


    public ExamRemindersAdapter(Context context, List<ExamDataItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        // The logo URL is built the same way as in the exam list: base image URL, then the stored
        // resolution, then the item's image path.
        String resolution = AppPreferences.getInstance(context).getString2("image_resolution");
        String imagePath = MyApplication.config.base_image_url + resolution + items.get(position).getImage();
        ViewUtils.loadRoundedImage(context, holder.iconView, imagePath, context.getResources().getDrawable(R.drawable.ic_default_image));
        holder.nameView.setText(items.get(position).getName());
        holder.subjectView.setText(items.get(position).getSubject());
        // Three DateTimeUtils calls on the same timestamp give the day, month name and year, which
        // are joined with single spaces.
        String sd = DateTimeUtils.getDayOfMonth(items.get(position).getTimestamp());
        String sm = DateTimeUtils.getMonthName(items.get(position).getTimestamp());
        String sy = DateTimeUtils.getYearString(items.get(position).getTimestamp());
        holder.dateView.setText(sd + " " + sm + " " + sy);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_reminder, parent, false);
        return new ReminderViewHolder(listItemView);
    }

    /**
     * Looks up the four views once when the row is created, so binds can reuse them without
     * searching again.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView subjectView;
        private TextView dateView;
        private AppCompatImageView iconView;

        public ReminderViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_exam_name);
            subjectView = (TextView) view.findViewById(R.id.tv_sub_name);
            dateView = (TextView) view.findViewById(R.id.tv_exam_date);
            iconView = (AppCompatImageView) view.findViewById(R.id.iv_exam_icon);
        }
    }
}
