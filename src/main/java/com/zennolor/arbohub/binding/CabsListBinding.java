/*
 * Holds public references to four views of a cab list screen, so callers can reach them through
 * this abstract type. The data-binding base class supplies the rebinding machinery.
 */
package com.zennolor.arbohub.binding;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;

public abstract class CabsListBinding extends android.databinding.ViewDataBinding {
    public final android.widget.LinearLayout noCabsLayout;
    public final android.widget.LinearLayout progressLayout;
    public final android.support.v7.widget.RecyclerView cabsRecycler;
    public final android.widget.TextView serverDownText;

    /**
     * Subclasses must pass views in exactly this parameter order. The two LinearLayouts are told
     * apart only by position, so swapping them still compiles but exposes the wrong layout in each
     * field.
     */
    protected CabsListBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView ivNoCabs
        , android.widget.LinearLayout noCabsLayout
        , android.widget.LinearLayout progressLayout
        , android.support.v7.widget.RecyclerView cabsRecycler
        , android.widget.TextView serverDownText
        , ProgressBar uberProgressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noCabsLayout = noCabsLayout;
        this.progressLayout = progressLayout;
        this.cabsRecycler = cabsRecycler;
        this.serverDownText = serverDownText;
    }
}
