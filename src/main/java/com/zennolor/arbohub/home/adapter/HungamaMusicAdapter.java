/*
 * Shows music items as rows with an image, a name, a language and an optional release year. A
 * button tap logs the item and opens its deep link, with tracking parameters added, in
 * NewWebviewActivity. onCreateViewHolder inflates a data-bound row, and each holder keeps its own
 * binding, which onBindViewHolder fills by position.
 */
package com.zennolor.arbohub.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ButtonLayoutBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.hungama.model.HungamaDataModel;

import java.util.ArrayList;
import java.util.List;

public class HungamaMusicAdapter extends RecyclerView.Adapter<HungamaMusicAdapter.MusicViewHolder> {
    private List<HungamaDataModel> items = new ArrayList<>();
    private Context context;
    /**
     * Overwritten by every onCreateViewHolder call; binding work goes through each holder's own
     * copy instead.
     */
    private ButtonLayoutBinding binding;

    public HungamaMusicAdapter(Context context, List<HungamaDataModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, final int position) {
        ViewUtils.loadImageWithPlaceholder(context, holder.binding.ivIcon, items.get(position).images,
                context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        holder.binding.tvSecond.setText(items.get(position).name);
        holder.binding.tvFirst.setText(items.get(position).lang);

        // Keeps at most the first four characters, so a ten-character value shows its first four
        // and a two-character value shows whole. The year and the divider before it are shown or
        // hidden together, and both branches set visibility because rows are recycled.
        if (items.get(position).releasedate != null) {
            String first4Chars = items.get(position).releasedate.substring(0, Math.min(items.get(position).releasedate.length(), 4));
            holder.binding.tvThird.setVisibility(View.VISIBLE);
            holder.binding.tvThird.setText(first4Chars);
            holder.binding.viewDivider.setVisibility(View.VISIBLE);
        } else {
            holder.binding.viewDivider.setVisibility(View.GONE);
            holder.binding.tvThird.setVisibility(View.GONE);
        }
        holder.binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the page opens, using the item at the position captured at bind
                // time.
                EventLogger.logHungama(context, items.get(position).name, items.get(position).id);
                // The suffix starts with "?", so it begins a query string on the deep link and
                // carries the device name as the medium.
                String suffix = "?client=dt&utm_source=Acmevision&utm_campaign=Teleport&utm_medium=" + BaseActivity.getDeviceName();
                String url = items.get(position).deeplink_url + suffix;
                Intent webIntent = new Intent(context, NewWebviewActivity.class);
                webIntent.putExtra("type", "hungama");
                webIntent.putExtra("url", url);
                context.startActivity(webIntent);
            }
        });
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_hungama_music, parent, false);
        return new MusicViewHolder(binding);
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        ButtonLayoutBinding binding;

        public MusicViewHolder(ButtonLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
