/*
 * Declares the data-binding base for a text row: a RelativeLayout container plus title, subtitle
 * and value text views, all exposed as public fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractTextRowBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * The three TextViews map in order to titleText, subtitleText and valueText. rootLayout is the
     * RelativeLayout argument, not the root View, and the leading LinearLayout is not stored.
     */
    protected AbstractTextRowBinding(Object component, View root, int fieldCount, LinearLayout linearLayout, RelativeLayout rootLayout, TextView textView, TextView textView2, TextView textView3) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }
}
