/*
 * Shows coach-mark overlays with the TapTargetView library: one highlight over a profile edit
 * view, and a six-step sequence over the home screen's search, menu and bottom-navigation items.
 * Both methods cast the supplied Context to activity types, so the caller must pass a
 * BaseActivity, and for the home tour it must also be a HomeActivity. Tapping the profile target
 * dismisses the overlay and then performs a back press. Completing the home tour opens the menu
 * screen and finishes the home screen.
 */
package com.zennolor.arbohub.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.BottomNavLayoutBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.menu.ui.MenuActivity;

public class TapTargetTutorials {
    public static void showProfileEditTutorial(final Context context, View view, int color, int radius) {
        // Throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        // The title comes from a string resource and the description is left empty.
        TapTarget target = TapTarget.forView(view, context.getString(R.string.profile_edit_tap), "");
        // Each of these setters changes this same target and returns it, so their return values
        // can be dropped and the settings still apply.
        target.outerCircleColor(R.color.watermelon);
        target.outerCircleAlpha(1.0f);
        target.targetCircleColor(R.color.white);
        target.titleTextColor(R.color.white);
        target.titleTextSize(10);
        target.descriptionTextColor(R.color.white);
        target.textTypeface(Typeface.SANS_SERIF);
        target.dimColor(R.color.black);
        target.drawShadow(true);
        // Tapping outside the circle dismisses the overlay.
        target.cancelable(true);
        target.tintTarget(true);
        target.transparentTarget(true);
        target.targetRadius(20);

        TapTargetView.showFor(activity, target, new TapTargetView.Listener() {
            @Override
            public void onTargetClick(TapTargetView view) {
                // The default handler dismisses the overlay; the back press on the hosting
                // BaseActivity runs only after that.
                super.onTargetClick(view);
                ((BaseActivity)context).onBackPressed();
            }
        });
    }
    public static void showHomeNavTutorial(final Context context, BottomNavLayoutBinding navLayout, int color, int radius){
        // The sequence attaches its overlays to the BaseActivity, and the finish handler below
        // casts the same context to HomeActivity.
        TapTargetSequence sequence = new TapTargetSequence((BaseActivity)context);
        // Targets run in this order: search, menu, then the bottom-nav feeds, explore, around-me
        // and extra items. Each receives the same caller-supplied colour and radius.
        sequence.targets(
                TapTarget.forView(navLayout.ivSearch,context.getString(R.string.search_icon_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius),
                TapTarget.forView(navLayout.ivMenu, context.getString(R.string.menu_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius),
                TapTarget.forView(navLayout.bottomNavigation.findViewById(R.id.nav_feeds), context.getString(R.string.feed_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius),
                TapTarget.forView(navLayout.bottomNavigation.findViewById(R.id.nav_explore), context.getString(R.string.explore_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius),
                TapTarget.forView(navLayout.bottomNavigation.findViewById(R.id.nav_aroundMe), context.getString(R.string.around_me_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius),
                TapTarget.forView(navLayout.bottomNavigation.findViewById(R.id.nav_extra), context.getString(R.string.more_tap))
                        .outerCircleColor(color)
                        .outerCircleAlpha(1f)
                        .targetCircleColor(R.color.white)
                        .titleTextColor(R.color.white)
                        .titleTextSize(10)
                        .descriptionTextColor(R.color.white)
                        .textTypeface(Typeface.SANS_SERIF)
                        .dimColor(R.color.black)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(radius)
        );

        // Every target is cancelable and the two other callbacks are empty, so a tap outside ends
        // the tour without navigating; the menu screen opens only after all six targets are tapped
        // through.
        sequence.listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
            }

            @Override
            public void onSequenceFinish() {
                // The menu screen is started before the home activity finishes, and the intent
                // carries "from" = "tapviewer" to mark where the launch came from.
                Intent intent = new Intent(context, MenuActivity.class);
                intent.putExtra("from","tapviewer");
                context.startActivity(intent);
                ((HomeActivity) context).finish();
            }
        });

        // Nothing shows until this call, which must come after the targets and the listener are
        // set.
        sequence.start();

    }
}
