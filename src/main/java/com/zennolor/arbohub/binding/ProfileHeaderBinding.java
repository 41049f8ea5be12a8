/*
 * Abstract binding that exposes a header's icon, container and four text views to callers, each
 * supplied once through the constructor.
 */
package com.zennolor.arbohub.binding;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileHeaderBinding extends android.databinding.ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;

    /**
     * Arguments must follow this order. The four TextViews are told apart only by position, and
     * the LinearLayout passed second is accepted but not kept in a field.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconImage, LinearLayout editIcon, RelativeLayout containerLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
