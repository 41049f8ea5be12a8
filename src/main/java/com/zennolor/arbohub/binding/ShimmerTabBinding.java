/*
 * Abstract data-binding holder for a tabbed screen with an image, a shimmer layout, a TabLayout
 * and a ViewPager. These are kept as public final fields once a concrete subclass has found them
 * and passed them to the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ShimmerTabBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.support.v7.widget.AppCompatImageView imageView;
	
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
	
	@NonNull
	public final android.support.design.widget.TabLayout tabLayout;
	
	@NonNull
	public final android.support.v4.view.ViewPager viewPager;
	
	/**
	 * The binding component, root and local field count go to ViewDataBinding before any view
	 * field is assigned.
	 */
	protected ShimmerTabBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.support.v7.widget.AppCompatImageView imageView
    , @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
    , @NonNull final android.support.design.widget.TabLayout tabLayout
    , @NonNull final android.widget.RelativeLayout rootLayout
    , @NonNull final android.support.v4.view.ViewPager viewPager) {
		super(bindingComponent, root, localFieldCount);
		
		this.imageView = imageView;
		this.shimmerLayout = shimmerLayout;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
	
	
}
