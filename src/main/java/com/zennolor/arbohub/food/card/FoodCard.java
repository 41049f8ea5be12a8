/*
 * A tappable card that logs a food event for the current meal window and then opens the food
 * ordering page in the app's web view. onResolve attaches the tap once the card layout is bound.
 */
package com.zennolor.arbohub.food.card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;

/**
 * The Swiggy food card of the home and around-me screens; a tap opens the Swiggy page, as the
 * menu's "food" entry does.
 */
@Layout(R.layout.card_swiggy)
public class FoodCard {

    private Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.cv_parent)
    CardView parentCard;

    public FoodCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        parentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lunch is checked before the evening window, so a time in both counts as lunch;
                // any other time logs "other".
                if (DateTimeUtils.isLunchTime()) {
                    EventLogger.logFood(context, "swiggy", "lunch");
                } else if (DateTimeUtils.isEveningWindow()) {
                    EventLogger.logFood(context, "swiggy", "dinner");
                } else {
                    EventLogger.logFood(context, "swiggy", "other");
                }
                // The web view gets a type tag and the base address from the app config.
                Intent intent = new Intent(context, NewWebviewActivity.class);
                intent.putExtra("type", "swiggy");
                intent.putExtra("url", MyApplication.config.SWIGGY_BASE_URL);
                context.startActivity(intent);
            }
        });
    }
}
