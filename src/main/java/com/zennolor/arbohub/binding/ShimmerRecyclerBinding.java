/*
 * Abstract data-binding holder pairing a RecyclerView with a ShimmerFrameLayout. Both are exposed
 * as public final fields, so screen code can reach the list and the shimmer effect directly.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.support.v7.widget.RecyclerView recyclerView;
	
	@NonNull
	public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
	
	protected ShimmerRecyclerBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.support.v7.widget.RecyclerView recyclerView
    , @NonNull final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
		super(bindingComponent, root, localFieldCount);
		
		this.recyclerView = recyclerView;
		this.shimmerLayout = shimmerLayout;
	}
	
	
}
