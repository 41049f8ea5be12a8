/*
 * Binds search results to list rows and opens a tapped result's link in a Chrome custom tab with a
 * share button on its toolbar. Opening a row stores it in the static selectedItem, and the share
 * button's broadcast carries the row position and the label "Search". The static shareItem then
 * builds a text share from selectedItem. Because these fields are static, the newest adapter's
 * context and the most recently opened item are what shareItem uses.
 */
package com.zennolor.arbohub.search.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SearchItemBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ChromeTabActionBroadcastReceiver;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.search.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter which loads the Search items
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Written by openInCustomTab and read by shareItem, so shareItem needs some item to have been
     * opened first.
     */
    public static SearchModel selectedItem;
    /**
     * The constructor replaces this with the caller's list, so changes made on either side are
     * seen by both.
     */
    public List<SearchModel> items = new ArrayList<>();
    /**
     * Static so the static shareItem can reach it. Each new adapter overwrites it. Holds the
     * application context.
     */
    static Context context;
    /**
     * Kept as the caller passed it, because the popup and launcher calls cast it to BaseActivity
     * and the tab's start and exit animations are set from it.
     */
    private Context activityContext;
    /**
     * Holds the binding of the most recently created row; each ViewHolder keeps its own copy.
     */
    SearchItemBaseBinding binding;

    public SearchAdapter(Context context, List<SearchModel> items) {
        this.activityContext = context;
        SearchAdapter.context = context.getApplicationContext();
        this.items = items;
    }

    public static void shareItem(int position) {

        String shareBody = selectedItem.title + " " + selectedItem.link + " " + context.getString(R.string.share_via_arbohub);

        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");

        Intent chooserIntent = Intent.createChooser(sharingIntent, context.getResources().getText(R.string.share_via_arbohub));
        // Needed because the chooser is started from the application context, which has no task of
        // its own.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.binding.setSearchModel(items.get(position));

        // The click uses the position captured at bind time to open the item and log an "open"
        // event for "Search Query" with the item's id; with no connection it shows the no-internet
        // popup instead.
        holder.binding.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.isConnectingToInternet()) {

                    openInCustomTab(position);
                    EventLogger.logNews(activityContext, items.get(position).id, "Search Query", "open");

                } else {
                    ((BaseActivity) activityContext).showNoInternerPopup("");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.search_items, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Records the item as selectedItem, then builds a tab with the denim_blue toolbar, a share
     * button with id 1 wired to a broadcast, a custom close icon, the page title and slide
     * animations. It passes the tab, the item's link parsed as a Uri and a WebviewFallbackLauncher
     * to CustomTabLauncher.launchCustomTab.
     */
    public void openInCustomTab(final int position) {
        selectedItem = items.get(position);
        CustomTabsIntent.Builder builder;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), android.R.drawable.ic_menu_share);
        PendingIntent pendingIntent = createPendingIntent(1, position, "Search");
        builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(context.getResources().getColor(R.color.denim_blue));

        builder.addToolbarItem(1, icon, "Perform Action", pendingIntent);

        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_chrome);
        builder.setCloseButtonIcon(icon);
        builder.setShowTitle(true);
        builder.setStartAnimations(activityContext, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(activityContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = builder.build();

        CustomTabLauncher.launchCustomTab(((BaseActivity) activityContext), customTabsIntent, Uri.parse(items.get(position).link), new WebviewFallbackLauncher());
    }

    /**
     * Builds a broadcast to ChromeTabActionBroadcastReceiver carrying the action source, the
     * position as a string and the from label, and uses actionSource as the request code.
     */
    private PendingIntent createPendingIntent(int actionSource, int position, String from) {
        Intent actionIntent = new Intent(context, ChromeTabActionBroadcastReceiver.class);
        // Using the current time as the action makes each intent differ under Intent.filterEquals,
        // so getBroadcast with flags 0 returns a new PendingIntent instead of an earlier one that
        // still holds old extras.
        actionIntent.setAction(Long.toString(System.currentTimeMillis()));
        actionIntent.putExtra("org.chromium.customtabsdemos.ACTION_SOURCE", actionSource);
        actionIntent.putExtra(ChromeTabActionBroadcastReceiver.positionExtraKey, position + "");
        actionIntent.putExtra(ChromeTabActionBroadcastReceiver.fromExtraKey, from);
        return PendingIntent.getBroadcast(context, actionSource, actionIntent, 0);
    }

    /**
     * Empties the shared list, which in SearchActivity is its results list, and redraws the rows.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SearchItemBaseBinding binding;

        public ViewHolder(SearchItemBaseBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
