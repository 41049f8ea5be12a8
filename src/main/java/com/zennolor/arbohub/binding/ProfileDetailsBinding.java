/*
 * Abstract data-binding holder for a profile details panel built from five rows with icons, labels
 * and values. A concrete subclass passes 21 views to the constructor. The title, the five row
 * layouts and three value texts are kept in public final fields, so screen code can reach rows and
 * values directly.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ProfileDetailsBinding extends ViewDataBinding {
	// views
	
	@NonNull
	public final android.widget.TextView titleText;
	
	/**
	 * The row fields are named by position: rowOne is the first RelativeLayout parameter, after
	 * the five icons.
	 */
	@NonNull
	public final android.widget.RelativeLayout rowOne;
	
	@NonNull
	public final android.widget.RelativeLayout rowTwo;
	
	@NonNull
	public final android.widget.RelativeLayout rowThree;
	
	@NonNull
	public final android.widget.RelativeLayout rowFour;
	
	@NonNull
	public final android.widget.RelativeLayout rowFive;
	
	@NonNull
	public final android.widget.TextView valueOne;
	
	@NonNull
	public final android.widget.TextView valueTwo;
	
	@NonNull
	public final android.widget.TextView valueThree;
	
	/**
	 * Labels and values are interleaved unevenly: valueTwo follows labelFour and valueThree
	 * follows labelSeven. Most parameters share the TextView type, so a subclass that misorders
	 * them compiles but wires the wrong views.
	 */
	protected ProfileDetailsBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.widget.TextView titleText
    , @NonNull final android.support.v7.widget.AppCompatImageView iconOne
    , @NonNull final android.support.v7.widget.AppCompatImageView iconTwo
    , @NonNull final android.support.v7.widget.AppCompatImageView iconThree
    , @NonNull final android.support.v7.widget.AppCompatImageView iconFour
    , @NonNull final android.support.v7.widget.AppCompatImageView iconFive
    , @NonNull final android.widget.RelativeLayout rowOne
    , @NonNull final android.widget.RelativeLayout rowTwo
    , @NonNull final android.widget.RelativeLayout rowThree
    , @NonNull final android.widget.RelativeLayout rowFour
    , @NonNull final android.widget.RelativeLayout rowFive
    , @NonNull final android.widget.TextView labelOne
    , @NonNull final android.widget.TextView valueOne
    , @NonNull final android.widget.TextView labelTwo
    , @NonNull final android.widget.TextView labelThree
    , @NonNull final android.widget.TextView labelFour
    , @NonNull final android.widget.TextView valueTwo
    , @NonNull final android.widget.TextView labelFive
    , @NonNull final android.widget.TextView labelSix
    , @NonNull final android.widget.TextView labelSeven
    , @NonNull final android.widget.TextView valueThree) {
		super(bindingComponent, root, localFieldCount);
		
		this.titleText = titleText;
		this.rowOne = rowOne;
		this.rowTwo = rowTwo;
		this.rowThree = rowThree;
		this.rowFour = rowFour;
		this.rowFive = rowFive;
		this.valueOne = valueOne;
		this.valueTwo = valueTwo;
		this.valueThree = valueThree;
	}
	
	
}
