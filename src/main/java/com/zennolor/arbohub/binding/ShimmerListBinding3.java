/*
 * Exposes a list screen's container, root layout, RecyclerView and ShimmerFrameLayout as final
 * public fields that a subclass fills once through this constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding3 extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    protected ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , ShimmerFrameLayout shimmerLayout
    ) {
        // ViewDataBinding's constructor runs first; each of the four final fields is then set
        // exactly once from the argument of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
