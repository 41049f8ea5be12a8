/*
 * Declares the binding for a title row with a header and a sub-header text inside a relative
 * layout; all three views passed in are kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TitleRowBinding extends ViewDataBinding {
    // views/components
    public final RelativeLayout containerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    protected TitleRowBinding(Object bindingComponent, View root, int localFieldCount,
         RelativeLayout rlContainer
        , TextView tvHeader
        , TextView tvSubHeader
) {
        super(bindingComponent, root, localFieldCount);
        // tvHeader becomes titleText and tvSubHeader becomes subtitleText.
        this.containerLayout = rlContainer;
        this.titleText = tvHeader;
        this.subtitleText = tvSubHeader;
    }
}
