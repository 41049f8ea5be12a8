/*
 * Abstract Android data-binding holder for a screen made of an ad banner, an image, a tab strip
 * and a view pager. A concrete subclass finds the views and passes them to the constructor. The
 * constructor keeps the ad, image, tab and pager views in public final fields, so screen code can
 * reach them directly, for example to link the tabs to the pager or to load the ad.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class AdTabBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final com.google.android.gms.ads.AdView adView;
	
	@NonNull
	public final android.widget.ImageView imageView;
	
	@NonNull
	public final android.support.design.widget.TabLayout tabLayout;
	
	@NonNull
	public final android.support.v4.view.ViewPager viewPager;
	
	protected AdTabBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final com.google.android.gms.ads.AdView adView
    , @NonNull final android.widget.ImageView imageView
    , @NonNull final android.widget.RelativeLayout rootLayout
    , @NonNull final android.support.design.widget.TabLayout tabLayout
    , @NonNull final android.widget.TextView titleText
    , @NonNull final android.support.v4.view.ViewPager viewPager) {
		super(bindingComponent, root, localFieldCount);
		
		this.adView = adView;
		this.imageView = imageView;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	
	
}
