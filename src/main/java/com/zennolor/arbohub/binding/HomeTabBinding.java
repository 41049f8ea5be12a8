/*
 * Declares the binding for the home tab screen; it exposes no fields or setters of its own.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class HomeTabBinding extends ViewDataBinding {
    /**
     * All ten views are accepted but none is kept, and only bindingComponent, root and
     * localFieldCount reach ViewDataBinding, so no view, not even the ViewPager, can be reached
     * through this class.
     */
    protected HomeTabBinding(Object bindingComponent, View root, int localFieldCount,
         ImageView ivExamsHome
        , ImageView ivExamsSearch
        , ImageView ivExamsUserHome
        , ImageView ivMenu
        , LinearLayout llFooter
        , RelativeLayout rlMain
        , TabLayout tlIcon2
        , TextView tvExamHome
        , TextView tvExamSearch
        , ViewPager vpContent
) {
        super(bindingComponent, root, localFieldCount);
    }
}
