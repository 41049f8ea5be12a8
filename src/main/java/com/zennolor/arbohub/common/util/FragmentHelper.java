package com.zennolor.arbohub.common.util;

import android.support.v4.app.k;
import android.support.v4.app.p;
import android.support.v4.app.w;

public class FragmentHelper {

    public static void replaceFragment(int id, k replacement,
                                       p fragmentManager, String tag) {

        w transaction = fragmentManager.a();

        // The same tag is passed to both transaction calls.
        transaction.a(id, replacement, tag);
        transaction.a(tag);
        transaction.b();
    }
}
