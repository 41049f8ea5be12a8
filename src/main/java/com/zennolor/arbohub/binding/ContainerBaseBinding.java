/*
 * Abstract data-binding base for a container layout that receives an image view, a RecyclerView,
 * two RelativeLayouts and three TextViews, publishing the second RelativeLayout as container.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ContainerBaseBinding extends ViewDataBinding {
	public final RelativeLayout container;

	/**
	 * Arguments are matched by position, so a subclass must pass the container view fourth, after
	 * the first RelativeLayout.
	 */
	protected ContainerBaseBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView appCompatImageView, final RecyclerView recyclerView, final RelativeLayout relativeLayout, final RelativeLayout container, final TextView textView, final TextView textView2, final TextView textView3) {
		super(bindingComponent, root, n);
		this.container = container;
	}
}
