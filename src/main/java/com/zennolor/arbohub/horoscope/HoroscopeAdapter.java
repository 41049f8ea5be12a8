/*
 * Shows horoscope key/value entries in a RecyclerView, one text row per entry, and inserts a
 * banner ad row at position 3 once there are more than three entries. getItemCount and
 * getItemViewType decide the row layout, onCreateViewHolder inflates either a data-bound text row
 * or the ad layout, and onBindViewHolder shifts positions past the ad back by one to index the
 * list. The ad holder stores its AdView in the adapter's shared adView field, which the ad bind
 * then loads, so an ad row must be created before it is bound.
 */
package com.zennolor.arbohub.horoscope;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeContentKeyValueModel;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractSingleTextBinding;
import com.zennolor.arbohub.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AbstractSingleTextBinding binding;
    private List<HoroscopeContentKeyValueModel> items = new ArrayList<>();
    /**
     * These are the two view type codes; any type other than itemType gets the ad layout in
     * onCreateViewHolder.
     */
    private int itemType = 1;
    private int adType = 2;
    /**
     * This is read in onBindViewHolder so that the ad is loaded only while the list is not
     * scrolling.
     */
    RecyclerView recyclerView;
    AdView adView;

    public HoroscopeAdapter(Context context, List<HoroscopeContentKeyValueModel> list, RecyclerView recyclerView) {
        items = list;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // The ad row at position 3 comes on top of the readings, which then follow at 4 onwards.
        return items.size() > 3 ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The fourth row always shows a banner ad
        if (position == 3)
            return adType;
        else
            return itemType;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == itemType) {
            // Rows after the ad map to items.get(position - 1): with five entries there are six
            // rows, and row 5 shows entry 4. Entries with a null key are not bound.
            if (items.get(position > 3 ? position - 1 : position).key != null) {
                if (items.get(position > 3 ? position - 1 : position).key.equalsIgnoreCase("date")) {
                    ((HoroscopeViewHolder) holder).binding.textView.setText(items.get(position > 3 ? position - 1 : position).value);
                } else {
                    // Upper-cases the first letter of the key, so "love" becomes "Love", passes it
                    // to AppUtils.lookupLowercase and wraps the result in bold with a colon. The
                    // key must be non-empty, because substring(0, 1) throws on an empty string.
                    String titlestr = "<b>" + AppUtils.lookupLowercase(items.get(position > 3 ? position - 1 : position).key.substring(0, 1).toUpperCase() + items.get(position > 3 ? position - 1 : position).key.substring(1)) + ": </b>";
                    String valuestr = items.get(position > 3 ? position - 1 : position).value;
                    ((HoroscopeViewHolder) holder).binding.textView.setText(Html.fromHtml(titlestr + valuestr));
                }
            }
        } else if (getItemViewType(position) == adType) {
            // An ad row bound during a scroll or fling sends no ad request.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == itemType) {
            // The binding is also kept in the adapter's binding field, which therefore holds the
            // most recently inflated row.
            binding = (AbstractSingleTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_horscope, parent, false);
            return new HoroscopeViewHolder(binding);
        } else {
            View adView = inflater.inflate(R.layout.admob_banner_horoscope_layout, parent, false);
            return new AdViewHolder(adView);
        }
    }


    /**
     * Keeps its row's binding so that onBindViewHolder can reach textView without a view lookup.
     */
    private class HoroscopeViewHolder extends RecyclerView.ViewHolder {

        AbstractSingleTextBinding binding;

        public HoroscopeViewHolder(AbstractSingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
            // Writes the adapter's adView field, so loadAd targets the view of the most recently
            // created ad holder.
            adView = (AdView) view.findViewById(R.id.ad_view);
        }

    }
}
