/*
 * Shows an exam schedule as data-bound rows, with the subject as the subtitle and the formatted
 * date as the title. Each holder keeps the TitleRowBinding created when its row was inflated from
 * item_exam_schedule, and onBindViewHolder writes through that binding. The constructor's context
 * argument is not kept.
 */
package com.zennolor.arbohub.exams.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TitleRowBinding;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;

import java.util.ArrayList;
import java.util.List;

public class ExamScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ExamDataItemModel> items = new ArrayList<>();
    /**
     * Holds only the binding of the most recently created row. Binds read the holder's own binding
     * instead.
     */
    private TitleRowBinding binding;

    public ExamScheduleAdapter(Context context, List<ExamDataItemModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ScheduleViewHolder.
        ScheduleViewHolder vHolder = (ScheduleViewHolder) holder;
        vHolder.binding.subtitleText.setText(items.get(position).getSubject());
        String sd = DateTimeUtils.getDayOfMonth(items.get(position).getTimestamp());
        String sm = DateTimeUtils.getMonthName(items.get(position).getTimestamp());
        String sy = DateTimeUtils.getYearString(items.get(position).getTimestamp());
        // The title is the day, month name and year joined with single spaces.
        vHolder.binding.titleText.setText(sd + " " + sm + " " + sy);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_exam_schedule, parent, false);
        return new ScheduleViewHolder(binding);
    }

    private class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TitleRowBinding binding;

        public ScheduleViewHolder(TitleRowBinding mbinding) {
            super(mbinding.getRoot());
            binding = mbinding;
        }
    }

}
