/*
 * Abstract data-binding holder for an info card: a CardView with an image and title, subtitle and
 * value text views. They are kept as public final fields, so code can fill the card directly once
 * a concrete subclass has found the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class CardInfoBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.support.v7.widget.CardView cardView;
	
	@NonNull
	public final android.support.v7.widget.AppCompatImageView imageView;
	
	@NonNull
	public final android.widget.TextView titleText;
	
	@NonNull
	public final android.widget.TextView subtitleText;
	
	@NonNull
	public final android.widget.TextView valueText;
	
	/**
	 * Title, subtitle and value are adjacent TextView parameters, so passing them in the wrong
	 * order compiles but shows text in the wrong place.
	 */
	protected CardInfoBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.widget.TextView iconText
    , @NonNull final android.support.v7.widget.CardView cardView
    , @NonNull final android.support.v7.widget.AppCompatImageView imageView
    , @NonNull final android.widget.LinearLayout containerLayout
    , @NonNull final android.widget.TextView titleText
    , @NonNull final android.widget.TextView subtitleText
    , @NonNull final android.widget.TextView valueText) {
		super(bindingComponent, root, localFieldCount);
		
		this.cardView = cardView;
		this.imageView = imageView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
	
	
}
