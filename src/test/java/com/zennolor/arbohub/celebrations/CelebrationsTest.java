/*
 * Tests the celebrations screens: a birthday row that dials the contact, birthdays that survive a
 * rotation, important-date festivals that open a greeting, and the home festival card whose
 * greeting is downloaded and shared. setUp parses the app config from the backend's
 * "backend.config" JSON into the static MyApplication.config and stores English as the language.
 * tearDown resets the static birthday list and Glide, so no state carries into the next test.
 * MediaProvider is registered under MediaStore.AUTHORITY in the download test, so images written
 * there land as files in the cache directory and can be read back.
 */
package com.zennolor.arbohub.celebrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.festival.ui.activity.FestivalActivity;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.listing.adapter.ListingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CelebrationsTest {

    /**
     * The backend from AppHost; the festival card test reads its festival list from here.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
        // Parsed with Gson into ConfigSettingsModel and set before any screen is built in a test.
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
        // The value "en" is stored under the "pref_lang_selected_abrivated" key.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pref_lang_selected_abrivated", "en");
    }

    @After
    public void tearDown() {
        // monthBirthdays is static, so a list filled by one test would otherwise show up as rows
        // in the next.
        MyApplication.monthBirthdays = new ArrayList<>();
        // Glide.tearDown drops Glide's shared instance so each test starts a new one.
        Glide.tearDown();
    }

    /** The phone's media store, the host's part: keeps each inserted image's bytes in a file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Row counter used for ids. It starts at 0, so the first insert gets id 1.
         */
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ignores the values and appends the next id to the uri, so the first insert returns
            // the uri ending in /1.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is named after the uri's id, for example "media-1", so a later open of the
            // same uri reaches the bytes written earlier. parseMode("w") includes create and
            // truncate. A read-only open before any write throws FileNotFoundException.
            File file = new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Update and delete each report one row changed but keep nothing.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns no cursor at all, so no rows are ever found.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG image.
            return "image/jpeg";
        }
    }

    @Test
    public void birthdayRowDialsTheContact() {
        // The list is filled before the screen is built, since the screen shows its rows at setup.
        MyApplication.monthBirthdays = new ArrayList<>(Collections.singletonList(
                new CalendarEvent("Asha", "+919800000001", "17 December", null, true, "Birthday", false)));
        CelebrationsListingActivity activity = Robolectric.buildActivity(CelebrationsListingActivity.class).setup().get();

        // findViewById returns the first tv_name in the screen, which is this single row's.
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.iv_call).performClick();

        // Read from the application's record of started activities.
        Intent dial = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed through unchanged as a tel: uri.
        assertEquals("tel:+919800000001", dial.getDataString());
    }

    @Test
    public void aRotationKeepsTheBirthdays() {
        MyApplication.monthBirthdays = new ArrayList<>(Collections.singletonList(
                new CalendarEvent("Asha", "+919800000001", "17 December", null, true, "Birthday", false)));
        ActivityController<CelebrationsListingActivity> controller = Robolectric.buildActivity(CelebrationsListingActivity.class).setup();

        // recreate() destroys the screen and builds it again with its saved state, as a rotation
        // does. The row must still show the name afterwards.
        controller.recreate();

        assertEquals("Asha", ((TextView) controller.get().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void importantDatesListTheFestivalsAndOpenTheGreeting() {
        CelebrationsListingActivity activity = Robolectric.buildActivity(CelebrationsListingActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The pager was just moved to page 2, the page holding rv_important_dates. Idling the main
        // looper lets that switch run.
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView dates = activity.findViewById(R.id.rv_important_dates);
        // The result is ignored; a missing adapter shows up in the steps below.
        AppHost.idleUntil(() -> dates.getAdapter() != null, 5000);
        // Measuring and laying out by hand makes the RecyclerView create holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 2000);

        RecyclerView.ViewHolder first = dates.findViewHolderForAdapterPosition(0);
        String name = ((TextView) first.itemView.findViewById(R.id.tv_festival_name)).getText().toString();
        // The tap must start FestivalActivity with the festival as JSON in "festival_data".
        first.itemView.performClick();

        Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The festival screen is built from the captured intent, so its message text has to come
        // from that JSON.
        FestivalActivity festival = Robolectric.buildActivity(FestivalActivity.class, open).setup().get();
        FestivalDataItemModel opened = new Gson().fromJson(open.getStringExtra("festival_data"), FestivalDataItemModel.class);
        assertEquals(name, opened.getFestival_name());
        assertTrue(((TextView) festival.findViewById(R.id.tv_message_content)).getText().length() > 0);
    }

    @Test
    public void homeFestivalCardOpensTheGreetingToDownloadAndShare() throws Exception {
        // The first festival in the backend's list; the assertions below require it to be
        // Christmas.
        JsonObject christmas = server.data.getAsJsonObject("backend").getAsJsonArray("festivals").get(0).getAsJsonObject();
        FestivalDataItemModel item = new Gson().fromJson(christmas, FestivalDataItemModel.class);
        List<Object> items = new ArrayList<>(Collections.singletonList(item));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is built directly around one item, and its holder uses the view type the
        // adapter reports for position 0.
        ListingAdapter adapter = new ListingAdapter(host, items, 1);
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.findViewById(R.id.cv_festival).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FestivalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Christmas", new Gson().fromJson(open.getStringExtra("festival_data"), FestivalDataItemModel.class).getFestival_name());

        // the greeting is the replacement's image (48 x 32), fetched through the backend setting
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The provider was registered just before this, so media store inserts and file opens made
        // during download and share reach MediaProvider.
        FestivalActivity festival = Robolectric.buildActivity(FestivalActivity.class, open).setup().get();
        festival.findViewById(R.id.ll_download).performClick();
        // list() is null while the Downloads directory does not exist, so the wait checks for null
        // before counting entries.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertTrue(AppHost.idleUntil(() -> downloads.list() != null && downloads.list().length > 0, 10000));
        // Only the first saved file's width is checked, against the 48-pixel image.
        assertEquals(48, BitmapFactory.decodeFile(downloads.listFiles()[0].getPath()).getWidth());

        festival.findViewById(R.id.ll_share).performClick();
        // AppHost.nextStarted waits with a limit of 10000, since the share starts only after the
        // image is ready.
        Intent chooser = AppHost.nextStarted(festival, 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT. That intent's EXTRA_STREAM uri
        // is opened through the content resolver to check the shared bytes.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(48, BitmapFactory.decodeStream(festival.getContentResolver().openInputStream(shared)).getWidth());
    }
}
