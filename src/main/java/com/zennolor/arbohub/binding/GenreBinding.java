/*
 * Declares the binding for a genre item, which receives ten views and exposes only the main
 * relative layout.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class GenreBinding extends ViewDataBinding {
    // views/components
    public final RelativeLayout contentLayout;
    /**
     * Only rlMain is kept, as contentLayout; the other nine views, including both PlaceHolderView
     * lists, are passed in and dropped once the constructor returns.
     */
    protected GenreBinding(Object bindingComponent, View root, int localFieldCount,
         TextView genreNameTextView
        , CardView cvParent
        , AppCompatImageView ivGenre
        , PlaceHolderView phvCastCrew
        , PlaceHolderView phvShort
        , RelativeLayout rlFooter
        , RelativeLayout rlMain
        , TextView tvGenre
        , TextView tvName
        , TextView tvYear
) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = rlMain;
    }
}
