/*
 * Abstract data-binding base for a detail screen. Its constructor receives two card views, four
 * RelativeLayouts, four image views, three LinearLayouts and ten TextViews from a subclass, and
 * stores the second LinearLayout as detailsLayout.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DetailBaseBinding2 extends ViewDataBinding {
	public final LinearLayout detailsLayout;

	/**
	 * Views are matched by position only; arguments of one type are interchangeable to the
	 * compiler, so swapping two of the ten TextViews would still compile.
	 */
	protected DetailBaseBinding2(final Object bindingComponent, final View root, final int n, final CardView cardView, final RelativeLayout relativeLayout, final ImageView imageView, final ImageView imageView2, final ImageView imageView3, final ImageView imageView4, final LinearLayout linearLayout, final LinearLayout detailsLayout, final LinearLayout linearLayout2, final RelativeLayout relativeLayout2, final RelativeLayout relativeLayout3, final RelativeLayout relativeLayout4, final CardView cardView2, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7, final TextView textView8, final TextView textView9, final TextView textView10) {
		super(bindingComponent, root, n);
		this.detailsLayout = detailsLayout;
	}
}
