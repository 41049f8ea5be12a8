package com.zennolor.arbohub;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every plain layout (those DataBinderMapperImpl does not map: their root carries no
 * "layout/..." tag) under the app's theme, in an activity, as setContentView, dialogs, adapters,
 * PlaceHolderView cards and RemoteViews do. The bound layouts are the binding test's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlainLayoutsTest {

    @Test
    public void everyPlainLayoutInflatesUnderTheAppTheme() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();

        List<String> failures = new ArrayList<>();
        int plain = 0;
        for (File file : new File("src/main/res/layout").listFiles()) {
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (xml.contains("android:tag=\"layout/")) {
                continue;
            }
            plain++;
            String name = file.getName().replace(".xml", "");
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(71, plain);
        assertEquals(new ArrayList<String>(), failures);
    }
}
