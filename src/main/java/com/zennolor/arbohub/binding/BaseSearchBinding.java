/*
 * Abstract data-binding base for a search layout with a search box, back icon, toolbar, header
 * text and a PlaceHolderView. Its constructor hands only the component, root view and local field
 * count on to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

public abstract class BaseSearchBinding extends ViewDataBinding {

    protected BaseSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                EditText etSearchBox, ImageView ivBack, PlaceHolderView phv,
                                RelativeLayout toolbar, TextView tvHeader) {
        super(bindingComponent, root, localFieldCount);
    }
}
