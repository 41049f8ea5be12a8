/*
 * Shows a list of festival models in a RecyclerView, one row per item, inflated from
 * item_important_dates through data binding. onCreateViewHolder inflates a binding and wraps it in
 * a holder, and onBindViewHolder fills that holder's image and four text fields from the item at
 * the position. A tap serializes that item to JSON with Gson and opens FestivalActivity with it.
 * The list passed to the constructor is kept by reference, so getItemCount and binding read its
 * current contents.
 */
package com.zennolor.arbohub.festival.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ProfileHeaderBinding;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.festival.ui.activity.FestivalActivity;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.FestivalViewHolder> {
    private List<FestivalDataItemModel> festivals;
    private ProfileHeaderBinding binding;
    private Context context;

    public FestivalAdapter(Context context, List<FestivalDataItemModel> festivals) {
        this.context = context;
        this.festivals = festivals;
    }

    @Override
    public int getItemCount() {
        return festivals.size();
    }

    @Override
    public void onBindViewHolder(FestivalViewHolder holder, final int position) {

        // The image URL is plain concatenation with no separators added: the base URL, then the
        // stored image_resolution string, then the item's full_image path, so any slashes must
        // already be in those parts.
        String qualityText = AppPreferences.getInstance(context).getString2("image_resolution");
        String imgUrl = MyApplication.config.base_image_url + qualityText + festivals.get(position).getFull_image();

        ViewUtils.loadImageWithPlaceholder(context, holder.binding.iconImage, imgUrl, context.getResources().getDrawable(R.drawable.ic_default_placeholder));

        String date = DateTimeUtils.getMonthName(festivals.get(position).getTimestamp());

        // The row date is the day of month, a dash and the first three characters of the month
        // name; e.g. day 9 and "January" give "9 - Jan". substring(0, 3) needs a month name of at
        // least three characters.
        String monthDate = DateTimeUtils.getDayOfMonth(festivals.get(position).getTimestamp()) + " - " + date.substring(0, 3);

        holder.binding.firstText.setText(monthDate);
        holder.binding.secondText.setText(DateTimeUtils.getDayOfWeekName(festivals.get(position).getTimestamp()));
        holder.binding.thirdText.setText(festivals.get(position).getFestival_name());
        holder.binding.fourthText.setText(festivals.get(position).getState());

        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, FestivalActivity.class);
                // The item goes across as a Gson JSON string under "festival_data", so the
                // receiving activity must parse it back with the same model shape. No new-task
                // flag is set, so context must be one that can start activities directly.
                i.putExtra("festival_data", new Gson().toJson(festivals.get(position)));
                context.startActivity(i);
            }
        });
    }

    @Override
    public FestivalViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_important_dates, parent, false);
        return new FestivalViewHolder(binding);
    }

    public class FestivalViewHolder extends RecyclerView.ViewHolder {
        ProfileHeaderBinding binding;

        public FestivalViewHolder(ProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
