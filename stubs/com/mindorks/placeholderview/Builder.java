// Stand-in for PlaceHolderView's Builder (com.mindorks.placeholderview): sets up the view's RecyclerView.
package com.mindorks.placeholderview;

import android.support.v7.widget.RecyclerView;

public class Builder {

    private final PlaceHolderView view;

    Builder(PlaceHolderView view) {
        this.view = view;
    }

    public Builder setHasFixedSize(boolean hasFixedSize) {
        view.setHasFixedSize(hasFixedSize);
        return this;
    }

    public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        view.setLayoutManager(layoutManager);
        return this;
    }
}
