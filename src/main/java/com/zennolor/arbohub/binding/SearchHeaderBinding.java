/*
 * Abstract binding exposing a search header's icon, container and three text views, each set once
 * by the constructor and final afterwards.
 */
package com.zennolor.arbohub.binding;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SearchHeaderBinding extends android.databinding.ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView footerText;

    /**
     * The three TextViews are told apart only by position, so subclasses must pass title, subtitle
     * and footer in that order.
     */
    protected SearchHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage, RelativeLayout containerLayout, TextView titleText, TextView subtitleText, TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
