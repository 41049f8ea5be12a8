/*
 * Puts a new fragment into a container in one transaction and records it on the back stack under
 * the same tag, so Back returns the previous fragment.
 */
package com.zennolor.arbohub.common.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {

    public static void replaceFragment(int id, Fragment replacement,
                                       FragmentManager fragmentManager, String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(id, replacement, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
