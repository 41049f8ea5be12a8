package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract data-binding base for a list layout with a ShimmerFrameLayout. It keeps the parent
 * LinearLayout, header RelativeLayout, RecyclerView and shimmer layout as public final fields, set
 * once from the subclass's constructor arguments.
 */
public abstract class ShimmerListBaseBinding extends ViewDataBinding {

    public final LinearLayout llParent;
    public final RelativeLayout rlHeader;
    public final RecyclerView rvList;
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout llParent, RelativeLayout rlHeader,
                                     RecyclerView rvList, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.llParent = llParent;
        this.rlHeader = rlHeader;
        this.rvList = rvList;
        this.shimmerLayout = shimmerLayout;
    }
}
