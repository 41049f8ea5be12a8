/*
 * Abstract data-binding base exposing a content LinearLayout, an empty-state RelativeLayout and a
 * RecyclerView, each set once from the constructor argument of the same name.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
	public final LinearLayout contentLayout;
	public final RelativeLayout emptyLayout;
	public final RecyclerView recyclerView;

	/**
	 * n is passed to ViewDataBinding as the number of observed local fields.
	 */
	protected RecyclerBaseBinding(final Object bindingComponent, final View root, final int n, final LinearLayout contentLayout, final RelativeLayout emptyLayout, final RecyclerView recyclerView) {
		super(bindingComponent, root, n);
		this.contentLayout = contentLayout;
		this.emptyLayout = emptyLayout;
		this.recyclerView = recyclerView;
	}
}
