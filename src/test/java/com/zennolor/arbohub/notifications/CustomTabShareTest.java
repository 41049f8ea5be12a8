/*
 * Searches in SearchActivity, opens the first result, then fires the first custom-tabs toolbar
 * action carried by the opening intent and expects a share chooser with the result's text.
 * installCustomTabsBrowser registers a fake browser with the package manager beforehand so the
 * result opens as a custom tab, and field() reads the private view bindings by reflection.
 */
package com.zennolor.arbohub.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.binding.MainContentBaseBinding;
import com.zennolor.arbohub.binding.SearchItemBaseBinding;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.search.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomTabShareTest extends MediaBackendTest {

    @Test
    public void theCustomTabsShareActionSharesTheSearchResult() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pref_lang_selected_abrivated", "en");
        // Registered before the activity is built, so the browser already resolves when the result
        // is opened.
        installCustomTabsBrowser();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MainContentBaseBinding binding = (MainContentBaseBinding) field(activity, "binding");
        binding.etSearchBox.setText("wickets");
        // Sends the keyboard's search action, the way a user submits the query.
        binding.etSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = binding.rvData;
        // Runs the app for up to 10000 ms until the adapter holds at least one result; assertTrue
        // fails the test if none arrive in time.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        // RecyclerView creates view holders only during layout, so the list is measured at exactly
        // 1080 wide and at most 1920 high, then laid out, before position 0 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ((SearchItemBaseBinding) field(list.findViewHolderForAdapterPosition(0), "binding")).llContainer.performClick();

        Intent tab = shadowOf(activity).getNextStartedActivity();
        // The toolbar items are a list of bundles under the custom-tabs extra; item 0's
        // PendingIntent is expected to be the share action and is sent directly, as a browser
        // would.
        ArrayList<Bundle> items = tab.getParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS");
        ((PendingIntent) items.get(0).getParcelable("android.support.customtabs.customaction.PENDING_INTENT")).send();
        // Idling the main looper runs whatever the sent PendingIntent started, so the chooser is
        // recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("India beat Australia by six wickets in Perth "));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A browser that offers custom tabs, as a device has. */
    private static void installCustomTabsBrowser() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Both entries share one package name: one answers plain web links as an activity, the
        // other answers the custom-tabs service action bound to that package.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "org.example.browser";
        service.serviceInfo.name = "org.example.browser.Tabs";
        pm.addResolveInfoForIntent(new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.example.browser"), service);
    }
}
