/*
 * Abstract data-binding base for a loading list layout with a header, refresh controls, a
 * PlaceHolderView and a footer. The constructor passes the component, root and field count to
 * ViewDataBinding and stores only the parent LinearLayout, as llParent.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {

    public final LinearLayout llParent;

    /**
     * Four TextViews arrive one after another, so subclass arguments must follow this order.
     */
    protected PlaceholderBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     ImageView ivHeader, ImageView ivRefresh, LinearLayout llParent,
                                     PlaceHolderView phvMain, ProgressBar refreshProgressbar,
                                     RelativeLayout rlFooter, RelativeLayout rlHeader,
                                     TextView tvFooterOne, TextView tvFooterTwo, TextView tvHeader,
                                     TextView tvHeader2) {
        super(bindingComponent, root, localFieldCount);
        this.llParent = llParent;
    }
}
