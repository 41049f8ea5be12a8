/*
 * Declares a binding base with a back arrow, toolbar, filter content list, shimmer container and
 * apply and clear-all texts, and keeps none of them; FilterBindingImpl builds on it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
    /**
     * All nine views are dropped after the super call, so a subclass that needs one must keep its
     * own reference.
     */
    protected ShimmerListBinding2(Object bindingComponent, View root, int localFieldCount,
         AppCompatImageView backArrow
        , TextView label
        , RelativeLayout rlFilterClearAllLayout
        , RecyclerView rvFilterContent
        , ShimmerFrameLayout shimmerViewContainer
        , RelativeLayout toolbar
        , TextView tvApply
        , TextView tvClearAll
        , TextView tvFilterTag
) {
        super(bindingComponent, root, localFieldCount);
    }
}
