/*
 * Declares the data-binding base for a search layout. It holds a card with an EditText for input,
 * a floating add button, a results RecyclerView, a shimmer placeholder, a content layout and an
 * empty-state layout. A concrete binding passes these views in, and the constructor exposes them
 * as public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final FloatingActionButton addButton;
    public final RelativeLayout emptyLayout;
    public final RecyclerView resultsRecyclerView;
    public final EditText searchEditText;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Mapping is positional. The second RelativeLayout parameter, named linearLayout, becomes
     * emptyLayout, recyclerView becomes resultsRecyclerView and button becomes addButton. The two
     * ImageViews are not kept.
     */
    protected AbstractSearchBinding(Object component, View root, int fieldCount, CardView cardView, EditText searchEditText, FloatingActionButton button, ImageView buttonImage, ImageView clearTextImage, RelativeLayout contentLayout, RelativeLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        super(component, root, fieldCount);
        this.cardView = cardView;
        this.searchEditText = searchEditText;
        this.addButton = button;
        this.contentLayout = contentLayout;
        this.emptyLayout = linearLayout;
        this.resultsRecyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}
