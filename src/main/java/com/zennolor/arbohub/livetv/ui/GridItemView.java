/*
 * Builds one grid cell from the item_grid layout. setItem writes the label text and then applies
 * the selected or unselected look, and setSelectedState can also change that look alone when a
 * cell is tapped. The look is a background drawable plus a text colour resolved through the stored
 * context.
 */
package com.zennolor.arbohub.livetv.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class GridItemView extends FrameLayout {

    private TextView label;
    Context context;

    public GridItemView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_grid, this);


        // The view is not attached yet, so getRootView() returns this view itself and the lookup
        // searches the children just inflated into it.
        label = (TextView) getRootView().findViewById(R.id.text);
        RelativeLayout rl_parent = (RelativeLayout)getRootView().findViewById(R.id.rl_parent);


    }

    public void setItem(String item, boolean isSelected) {
        label.setText(item);
        setSelectedState(isSelected);
    }

    public void setSelectedState(boolean isSeleceted) {
        label.setBackgroundResource(isSeleceted? R.drawable.rounded_watermellon_button: R.drawable.rounded_white_button);

        if(isSeleceted){
            label.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else{
            label.setTextColor(ContextCompat.getColor(context,R.color.black_two));
        }
    }
}
