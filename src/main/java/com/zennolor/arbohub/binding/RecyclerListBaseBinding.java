/*
 * Abstract data-binding base for a list screen with header and footer layouts, a loading overlay,
 * a RecyclerView and an empty-state text, each published as a public final field fixed at
 * construction.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
	public final LinearLayout headerLayout;
	public final LinearLayout footerLayout;
	public final RelativeLayout loadingLayout;
	public final RecyclerView listView;
	public final TextView emptyText;

	/**
	 * The image view comes first in the argument list, ahead of the header layout, and the header
	 * and footer share the LinearLayout type, so a subclass must keep this exact order or the two
	 * layouts swap silently.
	 */
	protected RecyclerListBaseBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView appCompatImageView, final LinearLayout headerLayout, final LinearLayout footerLayout, final RelativeLayout loadingLayout, final RecyclerView listView, final TextView emptyText, final ProgressBar progressBar) {
		super(bindingComponent, root, n);
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.loadingLayout = loadingLayout;
		this.listView = listView;
		this.emptyText = emptyText;
	}
}
