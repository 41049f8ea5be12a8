/*
 * Abstract data-binding base that publishes a banner AdView and a RecyclerView from one inflated
 * layout as public final fields, each assigned once by a subclass constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

public abstract class AdRecyclerBaseBinding extends ViewDataBinding {
	public final AdView adView;
	public final RecyclerView recyclerView;

	protected AdRecyclerBaseBinding(final Object bindingComponent, final View root, final int n, final AdView adView, final RecyclerView recyclerView) {
		// n is passed to ViewDataBinding as the number of observed local fields.
		super(bindingComponent, root, n);
		this.adView = adView;
		this.recyclerView = recyclerView;
	}
}
