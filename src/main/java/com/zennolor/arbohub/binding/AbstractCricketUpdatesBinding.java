/*
 * Declares the data-binding base for a layout whose root is a CoordinatorLayout. A concrete
 * binding passes in its whole mapped view set, but only the CoordinatorLayout is kept as a field;
 * the rest are not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractCricketUpdatesBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Parameters are matched by position. The eighth view argument, the CoordinatorLayout, is the
     * one stored. The component, root and field count go straight to ViewDataBinding.
     */
    protected AbstractCricketUpdatesBinding(Object component, View root, int fieldCount, LinearLayout linearLayout, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, TextView textView4, RelativeLayout relativeLayout2, CoordinatorLayout coordinatorLayout, RelativeLayout relativeLayout3, TextView textView5, RelativeLayout relativeLayout4, TextView textView6, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, SwitchCompat switchCompat, RelativeLayout relativeLayout5, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(component, root, fieldCount);
        this.coordinatorLayout = coordinatorLayout;
    }
}
