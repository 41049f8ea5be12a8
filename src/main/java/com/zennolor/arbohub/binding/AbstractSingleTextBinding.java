/*
 * Declares the data-binding base for a layout with a single TextView. The view is stored as a
 * public field after the component, root and field count go to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
    public final TextView textView;

    protected AbstractSingleTextBinding(Object component, View root, int fieldCount, TextView textView) {
        super(component, root, fieldCount);
        this.textView = textView;
    }
}
