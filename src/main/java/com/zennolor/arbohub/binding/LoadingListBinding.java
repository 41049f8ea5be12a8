/*
 * Declares the binding for a loading list screen with a toolbar, a PlaceHolderView list and a
 * progress bar; it exposes no fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class LoadingListBinding extends ViewDataBinding {
    /**
     * Eleven views are accepted but none is stored, so this class offers no access to them; only
     * the first three arguments reach ViewDataBinding.
     */
    protected LoadingListBinding(Object bindingComponent, View root, int localFieldCount,
         ImageView backArrow
        , ImageView closeIcon
        , LinearLayout headerLayout
        , PlaceHolderView itemsList
        , ProgressBar progressBar
        , RelativeLayout rlMain
        , RelativeLayout toolbar
        , TextView actionText
        , TextView countText
        , TextView footerText
        , TextView titleText
) {
        super(bindingComponent, root, localFieldCount);
    }
}
