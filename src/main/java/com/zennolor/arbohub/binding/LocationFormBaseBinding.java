/*
 * Abstract data-binding base for a location entry form, publishing two EditTexts and a confirm
 * text as public final fields set once from subclass arguments.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LocationFormBaseBinding extends ViewDataBinding {
    public final TextView confirmText;
    public final EditText destinationEdit;
    public final EditText sourceEdit;

    /**
     * sourceEdit is the first argument and destinationEdit the third; the second EditText sits
     * between them, so arguments are matched by position, not by view id.
     */
    protected LocationFormBaseBinding(final Object bindingComponent, final View root, final int n, final EditText sourceEdit, final EditText editText, final EditText destinationEdit, final LinearLayout linearLayout, final LinearLayout linearLayout2, final View view, final TextView confirmText) {
        super(bindingComponent, root, n);
        this.sourceEdit = sourceEdit;
        this.destinationEdit = destinationEdit;
        this.confirmText = confirmText;
    }
}
