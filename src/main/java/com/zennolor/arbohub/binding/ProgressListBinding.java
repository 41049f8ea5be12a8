/*
 * Base binding for a list screen with a progress bar and select-all and unselect-all texts. The
 * constructor takes these views from a subclass but only passes the binding component, root and
 * local field count to ViewDataBinding, storing none of the views itself.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProgressListBinding extends ViewDataBinding {
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowIcon
        , ImageView backIcon
        , LinearLayout linearLayout
        , ProgressBar progressBar
        , RelativeLayout progressLayout
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , TextView toggleAllButton
        , TextView unselectAllButton
        , TextView selectAllButton
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
