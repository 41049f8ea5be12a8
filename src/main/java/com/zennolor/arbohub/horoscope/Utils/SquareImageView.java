/*
 * An ImageView that makes itself square when its width is fixed and its height is not, taking the
 * side from the width. In every other case it measures like a plain ImageView.
 */
package com.zennolor.arbohub.horoscope.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: width EXACTLY 300 with height AT_MOST 200 measures 300x200, and with height
        // UNSPECIFIED it measures 300x300. This path does not consult the drawable's aspect ratio.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {// Full Width Square
            //Square size equal to the measured width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width;

            //If layout_height="wrap_content", use the smaller value
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
            }

            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
