/*
 * Abstract data-binding base for a festival layout with an icon image, a shimmer placeholder, a
 * message text and several LinearLayouts, each published field assigned once from the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FestivalBaseBinding extends ViewDataBinding {
	public final AppCompatImageView iconImage;
	public final LinearLayout downloadLayout;
	public final LinearLayout shareLayout;
	public final LinearLayout contentLayout;

	/**
	 * FestivalBinding clears this view's binding tag right after super() returns.
	 */
	public final ShimmerFrameLayout shimmerLayout;
	public final TextView messageText;

	/**
	 * n is forwarded to ViewDataBinding as the number of observed local fields.
	 */
	protected FestivalBaseBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView iconImage, final LinearLayout linearLayout, final LinearLayout downloadLayout, final LinearLayout linearLayout2, final LinearLayout contentLayout, final ShimmerFrameLayout shimmerLayout, final TextView messageText) {
		super(bindingComponent, root, n);
		this.iconImage = iconImage;
		this.downloadLayout = downloadLayout;
		// shareLayout comes from the fourth view argument, named linearLayout2, so a caller must
		// place the share view in that position.
		this.shareLayout = linearLayout2;
		this.contentLayout = contentLayout;
		this.shimmerLayout = shimmerLayout;
		this.messageText = messageText;
	}
}
