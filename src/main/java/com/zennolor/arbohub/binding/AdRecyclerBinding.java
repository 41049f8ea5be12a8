/*
 * Holds an AdView and a RecyclerView from an inflated layout as final public fields, which a
 * subclass constructor sets once after handing its binding component, root and field count to
 * ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

public abstract class AdRecyclerBinding extends ViewDataBinding {
    public final AdView adView;
    public final RecyclerView recyclerView;
    protected AdRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdView adView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.recyclerView = recyclerView;
    }
}
