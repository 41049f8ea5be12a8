/*
 * Abstract data-binding base for a list item layout; it declares no fields and only forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    /**
     * A subclass must pass views in exactly this type order: two card views, two image views, two
     * LinearLayouts, two RelativeLayouts, then thirty-seven TextViews. Because the TextViews share
     * one type, misordering them still compiles, so a subclass must keep the slot-to-position
     * mapping itself.
     */
    protected ListItemBaseBinding(final Object bindingComponent, final View root, final int n, final CardView cardView, final CardView cardView2, final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final LinearLayout linearLayout, final LinearLayout linearLayout2, final RelativeLayout relativeLayout, final RelativeLayout relativeLayout2, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5, final TextView textView6, final TextView textView7, final TextView textView8, final TextView textView9, final TextView textView10, final TextView textView11, final TextView textView12, final TextView textView13, final TextView textView14, final TextView textView15, final TextView textView16, final TextView textView17, final TextView textView18, final TextView textView19, final TextView textView20, final TextView textView21, final TextView textView22, final TextView textView23, final TextView textView24, final TextView textView25, final TextView textView26, final TextView textView27, final TextView textView28, final TextView textView29, final TextView textView30, final TextView textView31, final TextView textView32, final TextView textView33, final TextView textView34, final TextView textView35, final TextView textView36, final TextView textView37) {
        super(bindingComponent, root, n);
    }
}
