package com.zennolor.arbohub.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.login.ui.SignupThrough;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the sign-in, menu and settings tests: the host's backend replacement and permissions, the
 * app's static preferences and state fresh for each test, and waits that fail with the last toast.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The backend replacement, with the permissions granted and the app's static state cleared. */
    public static BackendServer start() throws Exception {
        BackendServer backend = AppHost.backend();
        AppHost.grantAll(app());
        // The preferences singleton keeps the first context it was given; each test has its own.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppState.resetState();
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static AppPreferences prefs() {
        return AppPreferences.getInstance(app());
    }

    /** Runs the main looper until the condition holds (the app's server answers arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        if (!AppHost.idleUntil(condition, 10000)) {
            throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The next activity the given activity started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent next = AppHost.nextStarted(activity, 10000);
        if (next == null) {
            throw new AssertionError("nothing started; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return next;
    }

    /** The view in the tree whose text is the given one (fails when there is none). */
    public static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                try {
                    return withText(((ViewGroup) view).getChildAt(i), text);
                } catch (AssertionError ignored) {
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Signs in with Google on the sign-in screen as a user does; gives the screen it then opens. */
    public static Intent signInWithGoogle(String email) {
        prefs().putString("pref_lang_selected", "English");
        shadowOf(AccountManager.get(app())).addAccount(new Account(email, "com.google"));
        SignupThrough activity = Robolectric.buildActivity(SignupThrough.class).setup().get();
        activity.findViewById(R.id.btn_google_login).performClick();
        googleAnswers(activity);
        return nextStarted(activity);
    }

    /** Runs the Google sign-in screen the activity started and hands its answer back. */
    public static void googleAnswers(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }

    /** A finger down and up at the centre of the part of the view that shows, as the window receives it. */
    public static void touch(View window, View target) {
        drag(window, target, 0);
    }

    /**
     * A finger put down at the centre of the part of the view that shows, moved dy pixels down (up
     * when negative) in ten steps, then lifted, as the window receives it.
     */
    public static void drag(View window, View target, float dy) {
        Rect seen = new Rect();
        target.getGlobalVisibleRect(seen);
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        long now = SystemClock.uptimeMillis();
        int steps = dy == 0 ? 0 : 10;
        send(window, now, now, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= steps; step++) {
            send(window, now, now + 50 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / steps);
        }
        send(window, now, now + 50 * steps, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(View window, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }
}
