/*
 * Abstract data-binding holder that exposes two text views, firstText and secondText, as public
 * final fields, filled from the views a concrete subclass passes in.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class TextPairBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.widget.TextView firstText;
	
	@NonNull
	public final android.widget.TextView secondText;
	
	/**
	 * All five view parameters are TextViews, so their order alone decides which two land in the
	 * fields.
	 */
	protected TextPairBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.widget.TextView firstText
    , @NonNull final android.widget.TextView secondText
    , @NonNull final android.widget.TextView headerText
    , @NonNull final android.widget.TextView summaryText
    , @NonNull final android.widget.TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		
		this.firstText = firstText;
		this.secondText = secondText;
	}
	
	
}
