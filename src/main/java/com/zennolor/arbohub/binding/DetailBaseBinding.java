/*
 * Abstract data-binding base for a detail layout built from five RelativeLayout rows and their
 * TextViews, five divider Views, a progress bar and a footer label. A subclass maps and casts
 * these views and passes them through the constructor, which stores them as public final fields;
 * nothing in this class reads them afterwards.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RelativeLayout rlFirstRow;

    public final RelativeLayout rlSecondRow;

    public final RelativeLayout rlThirdRow;

    public final RelativeLayout rlFourthRow;

    public final RelativeLayout rlFifthRow;

    public final TextView tvFirstRowText;

    public final TextView tvSecondRowText;

    public final TextView tvSecondRowText_2;

    public final TextView tvThirdRowText;

    public final TextView tvThirdRowText_2;

    public final TextView tvFourthRowText;

    public final TextView tvFifthRowText;

    public final TextView tvFooterText;

    public final View viewDividerOne;

    public final View viewDividerTwo;

    public final View viewDividerThree;

    public final View viewDividerFour;

    public final View viewDividerFive;

    /**
     * Twenty view parameters follow, and many share a type: eight TextViews, five RelativeLayouts
     * and five plain Views. The subclass's super call must therefore keep this exact order, since
     * a swapped pair compiles and silently binds the wrong view. The divider parameters accept any
     * View, so even a TextView passed there compiles.
     */
    protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView ivIcon, ProgressBar progressBar,
                                RelativeLayout rlFirstRow, RelativeLayout rlSecondRow,
                                RelativeLayout rlThirdRow, RelativeLayout rlFourthRow,
                                RelativeLayout rlFifthRow, TextView tvFirstRowText,
                                TextView tvSecondRowText, TextView tvSecondRowText_2,
                                TextView tvThirdRowText, TextView tvThirdRowText_2,
                                TextView tvFourthRowText, TextView tvFifthRowText,
                                TextView tvFooterText, View viewDividerOne, View viewDividerTwo,
                                View viewDividerThree, View viewDividerFour, View viewDividerFive) {

        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.rlFirstRow = rlFirstRow;
        this.rlSecondRow = rlSecondRow;
        this.rlThirdRow = rlThirdRow;
        this.rlFourthRow = rlFourthRow;
        this.rlFifthRow = rlFifthRow;
        this.tvFirstRowText = tvFirstRowText;
        this.tvSecondRowText = tvSecondRowText;
        this.tvSecondRowText_2 = tvSecondRowText_2;
        this.tvThirdRowText = tvThirdRowText;
        this.tvThirdRowText_2 = tvThirdRowText_2;
        this.tvFourthRowText = tvFourthRowText;
        this.tvFifthRowText = tvFifthRowText;
        this.tvFooterText = tvFooterText;
        this.viewDividerOne = viewDividerOne;
        this.viewDividerTwo = viewDividerTwo;
        this.viewDividerThree = viewDividerThree;
        this.viewDividerFour = viewDividerFour;
        this.viewDividerFive = viewDividerFive;
    }
}
