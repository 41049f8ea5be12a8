/*
 * Abstract binding base for a header-and-list layout with a shimmer container and a
 * PlaceHolderView. Of its eight view arguments it keeps three as public fields under other names:
 * ivHeader becomes iconImage, phvMain becomes placeHolderView and shimmerViewContainer becomes
 * shimmerLayout.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;

public abstract class ShimmerBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final PlaceHolderView placeHolderView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The other five views (header background, refresh icon, container, header layout and header
     * text) are not kept after construction.
     */
    protected ShimmerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivHeader
            , AppCompatImageView ivHeaderBg
            , ImageView ivRefresh
            , LinearLayout llContainer
            , PlaceHolderView phvMain
            , RelativeLayout llHeader
            , ShimmerFrameLayout shimmerViewContainer
            , TextView tvHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = ivHeader;
        this.placeHolderView = phvMain;
        this.shimmerLayout = shimmerViewContainer;
    }

}
