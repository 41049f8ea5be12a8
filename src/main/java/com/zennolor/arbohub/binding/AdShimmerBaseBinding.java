/*
 * Abstract data-binding base for a layout with an ad, a header image and text, tabs, a view pager
 * and a shimmer placeholder, publishing the shimmer layout as a field.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

public abstract class AdShimmerBaseBinding extends ViewDataBinding {
	/**
	 * AdShimmerBinding's constructor reads this field to clear its tag, which is only possible
	 * because super() assigns it before the subclass body runs.
	 */
	public final ShimmerFrameLayout shimmerLayout;

	protected AdShimmerBaseBinding(final Object bindingComponent, final View root, final int n, final AdView adView, final ImageView imageView, final ShimmerFrameLayout shimmerLayout, final TabLayout tabLayout, final TextView textView, final ViewPager viewPager) {
		super(bindingComponent, root, n);
		this.shimmerLayout = shimmerLayout;
	}
}
