/*
 * Abstract binding base that keeps a check box, its row layout and a label as public final fields,
 * so callers reach them directly. Subclasses supply the three views and the observable field count
 * through the constructor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CheckableItemBinding extends ViewDataBinding {

    // UI components
    public final CheckBox selectedCheck;
    public final RelativeLayout rowLayout;
    public final TextView labelText;


    protected CheckableItemBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                CheckBox selectedCheck,
                                RelativeLayout rowLayout,
                                TextView labelText) {

        super(bindingComponent, root, localFieldCount);

        this.selectedCheck = selectedCheck;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }
}
