/*
 * Abstract binding exposing a header layout and two text views. The constructor also takes a third
 * TextView, which it does not keep.
 */
package com.zennolor.arbohub.binding;

import android.view.View;

public abstract class StatusBarBinding extends android.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Title and subtitle are matched by position only, so swapping them still compiles.
     */
    protected StatusBarBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView tvOne
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
