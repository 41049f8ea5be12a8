/*
 * Abstract data-binding holder for a row with label, value and hint texts inside a LinearLayout.
 * They are exposed as public final fields for code that fills the row directly.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LabelValueBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.widget.LinearLayout containerLayout;
	
	@NonNull
	public final android.widget.TextView labelText;
	
	@NonNull
	public final android.widget.TextView valueText;
	
	@NonNull
	public final android.widget.TextView hintText;
	
	/**
	 * The three TextView parameters share a type, so a subclass that swaps them compiles but fills
	 * the wrong field.
	 */
	protected LabelValueBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.widget.LinearLayout containerLayout
    , @NonNull final android.widget.TextView labelText
    , @NonNull final android.widget.TextView valueText
    , @NonNull final android.widget.TextView hintText) {
		super(bindingComponent, root, localFieldCount);
		
		this.containerLayout = containerLayout;
		this.labelText = labelText;
		this.valueText = valueText;
		this.hintText = hintText;
	}
	
	
}
