/*
 * Abstract binding base for a grid screen: of the six views its constructor receives, it keeps
 * only the GridView as a public final field, and the header image, header texts, header layout and
 * footer are not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class GridBinding2 extends ViewDataBinding {
    public final GridView gridView;

    protected GridBinding2(Object bindingComponent, View root, int localFieldCount
            , GridView gridView
            , ImageView ivHeader
            , TextView tvHeader
            , RelativeLayout llHeader
            , TextView tvFooter
            , TextView tvLastUpdateOn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
    }

}
