/*
 * Base for a pollution card binding that passes just the component, root and local field count to
 * its superclass; its ten view arguments are accepted but not kept, and it declares no fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PollutionCardBinding extends ViewDataBinding {

    protected PollutionCardBinding(Object bindingComponent, View root, int localFieldCount

    , ImageView ivArrow
    , AppCompatImageView ivSearchLocation
    , AppCompatImageView iconView
    , LinearLayout llPollutionCard
    , LinearLayout llPollutionExtraLayout
    , LinearLayout llPollutionInfoLayout
    , TextView tvAqiValue
    , TextView tvCity
    , TextView tvPollutionMessage
    , TextView tvPrimaryPollutant
) {
        super(bindingComponent, root, localFieldCount);
    }

}
