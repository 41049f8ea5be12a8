package com.zennolor.arbohub.common.widgets;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * The home bottom bar: every tab shows its label, and the items don't shift.
 */
public class BottomNavStyler {

    public static void apply(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
