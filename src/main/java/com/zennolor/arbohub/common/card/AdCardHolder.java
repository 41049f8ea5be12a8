/*
 * A PlaceHolderView card whose layout holds an AdMob banner, which loads a default ad request once
 * the library has bound its views.
 */
package com.zennolor.arbohub.common.card;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;

@Layout(R.layout.card_admob_top_videos)
public class AdCardHolder {

    @View(R.id.ad_view)
    com.google.android.gms.ads.AdView adView;


    public AdCardHolder(Context mContext) {
    }

    @Resolve
    public void onResolve() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
