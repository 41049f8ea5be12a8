/*
 * Abstract holder for a header screen built around a PlaceHolderView. Of the seven views the
 * constructor accepts, it keeps only one, headerLayout, as a public final field.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PlaceHolderBaseBinding2 extends ViewDataBinding {

	//BINDINGS
	public final RelativeLayout headerLayout;

	protected PlaceHolderBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
	                                 AppCompatImageView ivHeader, RelativeLayout rlHeader,
	                                 PlaceHolderView placeHolderView, RelativeLayout rlHeaderLayout,
	                                 TextView tvFooter, TextView tvHeader, TextView tvHeader2) {
		super(_bindingComponent, _root, _localFieldCount);
		// headerLayout takes the rlHeader argument. The subclass fills that argument from the root
		// slot, so the field refers to the root layout.
		this.headerLayout = rlHeader;
	}

}
