/*
 * Abstract data-binding holder for a screen with an icon, a PlaceHolderView list and title,
 * subtitle and detail text views. These are published as public final fields, filled from the
 * views a concrete subclass passes to the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PlaceHolderBinding3 extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.support.v7.widget.AppCompatImageView iconImage;
	
	@NonNull
	public final com.mindorks.placeholderview.PlaceHolderView placeHolderView;
	/**
	 * detailsText and detailText are two distinct views whose names differ by one letter, so check
	 * which one a change targets.
	 */
	@NonNull
	public final android.widget.TextView detailsText;
	
	@NonNull
	public final android.widget.TextView titleText;
	@NonNull
	public final android.widget.TextView subtitleText;
	
	@NonNull
	public final android.widget.TextView detailText;
	
	/**
	 * Many TextView parameters sit next to each other, so the order in which a subclass passes
	 * them decides which field each view lands in.
	 */
	protected PlaceHolderBinding3(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final com.google.android.gms.ads.AdView adView
    , @NonNull final android.widget.ImageView adWithIcon
    , @NonNull final android.support.v7.widget.AppCompatImageView iconImage
    , @NonNull final com.mindorks.placeholderview.PlaceHolderView placeHolderView
    , @NonNull final android.widget.RelativeLayout rootLayout
    , @NonNull final android.widget.TextView detailsText
    , @NonNull final android.widget.TextView footerText
    , @NonNull final android.widget.TextView titleText
    , @NonNull final android.widget.TextView subtitleText
    , @NonNull final android.widget.TextView detailText) {
		super(bindingComponent, root, localFieldCount);
		
		this.iconImage = iconImage;
		this.placeHolderView = placeHolderView;
		this.detailsText = detailsText;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
	}
	
	
}
