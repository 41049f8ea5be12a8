package com.zennolor.arbohub;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.common.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/**
 * Base of the deals, Pricee, GrabOn and news tests: the backend replacement answers, and each test
 * starts from fresh preferences.
 */
public abstract class MediaBackendTest {

    protected BackendServer backend;

    @Before
    public void startHost() throws Exception {
        // The preferences singleton would keep the previous test's application.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        backend = AppHost.backend();
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    protected static void await(BooleanSupplier done) {
        AppHost.idleUntil(done, 10000);
    }

    /** Makes the requests while the backend can't be reached, and waits until they have failed. */
    protected static void whileTheBackendIsDown(Runnable requests) throws IOException {
        String url = System.getProperty("arbohub.backend");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("arbohub.backend", "http://127.0.0.1:" + closed.getLocalPort());
        }
        OkHttpClient client = ApiClientFactory.base(RuntimeEnvironment.getApplication());
        try {
            requests.run();
            await(() -> client.dispatcher().runningCallsCount() == 0);
        } finally {
            System.setProperty("arbohub.backend", url);
        }
    }

    /** Whether the view or one under it is a TextView showing the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays the list out so that its rows exist. */
    protected static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    /** The text of a row's view, the list laid out. */
    protected static String rowText(RecyclerView list, int row, int id) {
        layOut(list);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
