/*
 * Abstract holder for a card row that keeps the card, its image and its title view as public final
 * fields. The layout container and the date text view are accepted by the constructor but not
 * stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CardItemBinding2 extends ViewDataBinding {

	//BINDINGS
	public final CardView cardView;
	public final AppCompatImageView imageView;
	public final TextView titleView;

	protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
	                           CardView cardView, AppCompatImageView imageView,
	                           LinearLayout llRootLayout, TextView tvDate, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardView = cardView;
		this.imageView = imageView;
		this.titleView = titleView;
	}

}
