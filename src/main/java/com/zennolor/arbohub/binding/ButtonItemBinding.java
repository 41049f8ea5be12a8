/*
 * Abstract holder for a list row's button, image and three text views, filled by a subclass that
 * passes each mapped view to the constructor. The constructor takes twelve view arguments, keeps
 * five of them as public final fields and drops the others.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ButtonItemBinding extends ViewDataBinding {

	//BINDINGS
	public final Button button;
	public final AppCompatImageView image;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView footerView;

	protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                            Button button, View buttonLayout, AppCompatImageView imageView,
	                            AppCompatImageView imgCheckbox, RelativeLayout llLayout,
	                            RelativeLayout llMainLayout, RelativeLayout relativeLayout,
	                            TextView tvExamDate, TextView titleView, TextView subtitleView,
	                            TextView tvResultId, TextView footerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		// The image field takes the imgCheckbox argument, not imageView, so callers that use image
		// reach the view passed as imgCheckbox.
		this.image = imgCheckbox;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.footerView = footerView;
	}

}
