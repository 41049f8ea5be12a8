/*
 * Draws the stocks line divider drawable under every visible RecyclerView child, stretched across
 * the list's width inside its left and right padding.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennolor.arbohub.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context) {

        divider = context.getResources().getDrawable(R.drawable.stocks_line_divider);
    }


    /**
     * Runs after the children are drawn, so each divider paints on top; for a child whose bottom
     * is at 200 px with an 8 px bottom margin and a 2 px drawable, the divider covers 208 to 210.
     * No item offsets are added, so the divider overlaps whatever lies below.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
