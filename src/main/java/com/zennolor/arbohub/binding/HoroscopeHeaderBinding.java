/*
 * Base for a horoscope header binding that passes only the component, root and local field count
 * to its superclass; the six view arguments are accepted but not kept, and it declares no fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class HoroscopeHeaderBinding extends ViewDataBinding {

    protected HoroscopeHeaderBinding(Object bindingComponent, View root, int localFieldCount

    , android.support.v7.widget.CardView cvMain
    , android.support.v7.widget.AppCompatImageView ivEdit
    , android.support.v7.widget.AppCompatImageView ivHoroscope
    , android.widget.RelativeLayout rlHeader
    , android.widget.TextView tvDailyHoroscopeTag
    , android.widget.TextView tvHoroscopeDetails
) {
        super(bindingComponent, root, localFieldCount);
    }

}
