/*
 * Abstract data-binding base that holds an AdView and a RecyclerView from one inflated layout. A
 * subclass finds both views and passes them to the constructor, which stores them as public final
 * fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

public abstract class AdListBaseBinding extends ViewDataBinding {

    public final AdView adView;
    public final RecyclerView rvData;

    protected AdListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                AdView adView, RecyclerView rvData) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.rvData = rvData;
    }
}
