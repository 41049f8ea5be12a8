/*
 * Shows items as cards with an image, a language, a name and a release value. A card tap logs the
 * item and opens its deep link, with tracking parameters added, in NewWebviewActivity. Each holder
 * keeps its own data binding, which onBindViewHolder fills for the position.
 */
package com.zennolor.arbohub.hungama.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CardInfoBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.hungama.model.HungamaDataModel;

import java.util.ArrayList;
import java.util.List;

public class HungamaHomeAdapter extends RecyclerView.Adapter<HungamaHomeAdapter.HomeViewHolder> {

    private List<HungamaDataModel> items = new ArrayList<>();
    private Context context;
    /**
     * Replaced on every onCreateViewHolder call; binds go through the holder's own binding.
     */
    CardInfoBinding binding;

    public HungamaHomeAdapter(Context context, List<HungamaDataModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        ViewUtils.loadImageWithPlaceholder(context, holder.binding.imageView, items.get(position).images,
                context.getResources().getDrawable(R.drawable.ic_default_image));
        holder.binding.subtitleText.setText(items.get(position).name);
        holder.binding.titleText.setText(items.get(position).lang);

        // Shows at most the first four characters of the release value, or the whole value when it
        // is shorter. A null value sets empty text so a recycled card does not keep the previous
        // item's text.
        if (items.get(position).releasedate != null) {
            String first4Chars = items.get(position).releasedate.substring(0, Math.min(items.get(position).releasedate.length(), 4));
            holder.binding.valueText.setText(first4Chars);
        } else {
            holder.binding.valueText.setText("");
        }
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the page opens and reads the item again by the position captured at
                // bind time.
                EventLogger.logHungama(context, items.get(position).name, items.get(position).id);
                // This suffix starts with "&", so it extends a query string the deep link already
                // carries, adding the device name as the medium.
                String suffix = "&utm_source=Acmevision&utm_campaign=Teleport&utm_medium=" + BaseActivity.getDeviceName();
                String url = items.get(position).deeplink_url + suffix;
                Intent webIntent = new Intent(context, NewWebviewActivity.class);
                webIntent.putExtra("type", "hungama");
                webIntent.putExtra("url", url);
                context.startActivity(webIntent);
            }
        });
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_hungama_home, parent, false);
        return new HomeViewHolder(binding);
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        CardInfoBinding binding;

        public HomeViewHolder(CardInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
