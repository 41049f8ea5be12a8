/*
 * Abstract binding base for a search layout that exposes a submit Button, a search EditText and a
 * results RecyclerView as public final fields, each stored directly from the matching constructor
 * argument once ViewDataBinding is set up.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final Button submitButton;
    public final EditText searchEditText;
    public final RecyclerView resultsRecyclerView;

    protected SearchBinding2(Object bindingComponent, View root, int localFieldCount
            , Button submitButton
            , EditText searchEditText
            , RecyclerView resultsRecyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.searchEditText = searchEditText;
        this.resultsRecyclerView = resultsRecyclerView;
    }

}
