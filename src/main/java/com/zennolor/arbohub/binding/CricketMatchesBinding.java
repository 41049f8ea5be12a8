/*
 * Gives a layout's binding typed, final handles on its parent layout, three lists and a no-matches
 * text, each taken from the constructor once and never reassigned afterwards.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CricketMatchesBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout parentLayout;
    public final android.support.v7.widget.RecyclerView rvCricketMatches;
    public final android.support.v7.widget.RecyclerView rvCricketResults;
    public final android.support.v7.widget.RecyclerView rvCricketUpcoming;
    public final android.widget.TextView tvNoMatchesFound;

    /**
     * Subclasses call this with the views already resolved from the inflated layout; nothing here
     * checks the arguments, so a null view is stored as is.
     */
    protected CricketMatchesBinding(Object bindingComponent, View root, int localFieldCount

    , android.widget.RelativeLayout parentLayout
    , android.support.v7.widget.RecyclerView rvCricketMatches
    , android.support.v7.widget.RecyclerView rvCricketResults
    , android.support.v7.widget.RecyclerView rvCricketUpcoming
    , android.widget.TextView tvNoMatchesFound
) {
        // Only the component, root and field count reach the superclass; the five views are kept
        // solely in this class's fields.
        super(bindingComponent, root, localFieldCount);
        this.parentLayout = parentLayout;
        this.rvCricketMatches = rvCricketMatches;
        this.rvCricketResults = rvCricketResults;
        this.rvCricketUpcoming = rvCricketUpcoming;
        this.tvNoMatchesFound = tvNoMatchesFound;
    }

}
