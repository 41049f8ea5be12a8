/*
 * A test activity whose whole content is a PlaceHolderView, so a single card can be shown and laid
 * out on its own.
 */
package com.zennolor.arbohub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.common.ui.BaseActivity;

/** A screen that shows one home card in a PlaceHolderView, as the home tabs do. */
public class CardHost extends BaseActivity {

    private PlaceHolderView cards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cards = new PlaceHolderView(this);
        setContentView(cards);
    }

    public void show(Object card) {
        cards.addView(card);
        // Runs pending main-looper work so the added card is bound before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Zero specs mean unspecified with no size, and the fixed 1000 by 4000 layout then creates
        // the rows.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 4000);
    }

    /**
     * Does nothing, so a card's retry request has no effect in this host.
     */
    @Override
    public void retryNetwork(String from) {
    }
}
