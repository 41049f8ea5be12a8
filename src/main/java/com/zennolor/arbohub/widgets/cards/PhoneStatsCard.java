/*
 * Fills a PlaceHolderView card with the device's make and model, read through static lookups, and
 * its available and total storage. Tapping the header, subtitle or footer opens the phone stats
 * screen. The constructor only keeps the context. The library injects the annotated views and then
 * calls the resolve method, so the views can be used only from there on.
 */
package com.zennolor.arbohub.widgets.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.phoneStats.ui.StorageFragment;
import com.zennolor.arbohub.phoneStats.ui.SystemInfoFragment;

/**
 * Phone stats card of the extras screen: the device's make and model and its free and total
 * storage; a tap opens the phone stats screen.
 */
@Layout(R.layout.item_common_card_phv)
public class PhoneStatsCard {

    /**
     * Used to start the stats activity when the card is tapped.
     */
    private Context context;

    @View(R.id.rl_header)
    RelativeLayout headerLayout;
    @View(R.id.iv_header)
    AppCompatImageView headerIcon;
    @View(R.id.tv_header)
    TextView title;
    @View(R.id.tv_header2)
    TextView subtitle;
    @View(R.id.tv_footer)
    TextView footer;

    public PhoneStatsCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        headerIcon.setImageResource(R.drawable.ic_phone_stats_new);
        title.setText(R.string.phone_stats_tag);
        subtitle.setText(SystemInfoFragment.getManufacturer() + " " + SystemInfoFragment.getModel());
        // Reads available over total, for example "12 GB / 64 GB" if the lookups return text in
        // that form.
        footer.setText(StorageFragment.getAvailableSpace() + " / " + StorageFragment.getTotalSpace());

        // One listener is shared by the three views, so tapping any of them starts the same
        // screen.
        android.view.View.OnClickListener openStats = new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                context.startActivity(new Intent(context, NewPhoneStatsActivity.class));
            }
        };
        headerLayout.setOnClickListener(openStats);
        subtitle.setOnClickListener(openStats);
        footer.setOnClickListener(openStats);
    }
}
