/*
 * Abstract data-binding base holding seven TextViews for title, subtitle, date, time, price, venue
 * and note, each assigned once from the constructor argument of the same name.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextGroupBaseBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView dateText;
	public final TextView timeText;
	public final TextView priceText;
	public final TextView venueText;
	public final TextView noteText;

	/**
	 * All seven view arguments share one type, so a subclass that passes them out of order still
	 * compiles but puts text in the wrong field.
	 */
	protected TextGroupBaseBinding(final Object bindingComponent, final View root, final int n, final TextView titleText, final TextView subtitleText, final TextView dateText, final TextView timeText, final TextView priceText, final TextView venueText, final TextView noteText) {
		super(bindingComponent, root, n);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.priceText = priceText;
		this.venueText = venueText;
		this.noteText = noteText;
	}
}
