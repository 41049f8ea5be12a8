/*
 * Holds final, directly reachable references to an ad banner and a list view for a layout's
 * binding; subclasses supply both views once at construction.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AdAlbumsBinding extends ViewDataBinding {

    public final com.google.android.gms.ads.AdView adView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    protected AdAlbumsBinding(Object bindingComponent, View root, int localFieldCount

    , com.google.android.gms.ads.AdView adView
    , android.support.v7.widget.RecyclerView recyclerView
) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        
        this.recyclerView = recyclerView;
        
    }

}
