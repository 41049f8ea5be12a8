package com.zennolor.arbohub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * README's start: launches the app under Robolectric the way Android would, from the manifest's
 * launcher with MyApplication, against the backend replacement. It only does the host's part:
 * grants what a user would grant, taps what a first-time user taps (English, the terms, Skip),
 * follows the activities the app starts and prints each screen, then each card of the home feed, on a phone-sized display. Not part of the test run (the pom
 * leaves it out unless named).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LaunchExample {

    @Test
    public void launch() {
        AppHost.backend();
        AppHost.grantAll(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screens = 0; activity != null && screens < 8; screens++) {
            Intent next = AppHost.nextStarted(activity, 8000);
            print(activity);
            for (int i = 0; next == null && i < USER_TAPS.length; i += 2) {
                if (USER_TAPS[i].equals(activity.getClass().getName())) {
                    activity.findViewById((Integer) USER_TAPS[i + 1]).performClick();
                    next = AppHost.nextStarted(activity, 3000);
                }
            }
            if (next == null) {
                printFeed(activity.getWindow().getDecorView());
                break;
            }
            activity = start(next);
        }
    }

    /** A first-time user's taps: screen, view. */
    private static final Object[] USER_TAPS = {
            "com.zennolor.arbohub.intro.ui.LanguageSelectionActivity", R.id.btn_next,
            "com.zennolor.arbohub.intro.ui.OnboardingActivity", R.id.agree_checkbox,
            "com.zennolor.arbohub.intro.ui.OnboardingActivity", R.id.btn_getstarted,
            "com.zennolor.arbohub.login.ui.SignupThrough", R.id.skip_button,
    };

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + text);
    }

    /** The home feed's cards one by one, each scrolled into view as a user would. */
    private static void printFeed(View view) {
        if (view instanceof PlaceHolderView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null) holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
                AppHost.idleUntil(() -> false, 300);
                StringBuilder text = new StringBuilder();
                if (holder != null) collect(holder.itemView, text);
                System.out.println("== card " + i + ":" + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printFeed(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
