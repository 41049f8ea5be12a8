/*
 * Exercises the podcast screens against a fresh MediaBackend for each test: the paged podcast
 * list, one podcast's episode list with its play and continue flow, and the home-screen row
 * adapter. Rows are read by binding a view holder straight through the adapter, so no layout pass
 * is needed. Started activities are read from the application's shadow, so starts made from any
 * context are caught. The continue dialog depends on PodcastEpisodeListingActivity's static flag,
 * which setUp clears before each test.
 */
package com.zennolor.arbohub.podcasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.MediaBackend;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.podcasts.home.PodcastHomeAdapter;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastEpisodeListingActivity;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastListingActivity;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastEpisodeDataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PodcastListingActivityTest {

    private MediaBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, which tearDown stops.
        backend = new MediaBackend();
        // The flag is static and so outlives a test; clearing it keeps an earlier play from
        // putting up the continue dialog here.
        PodcastEpisodeListingActivity.shouldShowContinueDialog = false;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Creates and binds a holder for any position directly, so rows of a list that was never laid
     * out can still be inspected.
     */
    private static View bind(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void podcastsLoadPageByPageAndPlayOpensTheEpisodes() throws Exception {
        PodcastListingActivity activity = Robolectric.buildActivity(PodcastListingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.phv_podcast);
        // Three a page: the second page is fetched as the end of the first comes near
        MediaBackend.await(() -> list.getAdapter().getItemCount() == 4);

        // Position 1 is the second podcast; its play button passes the whole model as POD_DATA.
        View card = bind(list, 1);
        assertEquals("Cricket Talk", ((TextView) card.findViewById(R.id.tv_podcast_title)).getText().toString());
        card.findViewById(R.id.btn_podcast_play).performClick();
        Intent episodes = nextStarted();
        assertEquals(PodcastEpisodeListingActivity.class.getName(), episodes.getComponent().getClassName());
        assertEquals("102", ((PodcastDataModel) episodes.getSerializableExtra("POD_DATA")).podcast_id);
    }

    @Test
    public void episodesShowUnderThePodcastAndPlayingOneOffersToContinueOnReturn() throws Exception {
        // The first hubhopper podcast in the backend data is read into the model the listing
        // passes, so the screen starts as if opened from there.
        PodcastDataModel podcast = new Gson().fromJson(backend.server.data.getAsJsonObject("hubhopper").getAsJsonArray("podcasts").get(0), PodcastDataModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastEpisodeListingActivity.class).putExtra("POD_DATA", podcast);
        ActivityController<PodcastEpisodeListingActivity> controller = Robolectric.buildActivity(PodcastEpisodeListingActivity.class, intent).setup();
        PodcastEpisodeListingActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.phv_podcast_episodes);
        MediaBackend.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("The Morning Brief", ((TextView) activity.findViewById(R.id.tv_podcast_title)).getText().toString());
        assertEquals("Daily India", ((TextView) activity.findViewById(R.id.tv_podcast_author)).getText().toString());
        // The count line is the episode total followed by the localized episodes tag.
        assertEquals("2 " + activity.getString(R.string.episodes_tag), ((TextView) activity.findViewById(R.id.tv_episodes_count)).getText().toString());

        // Playing the first episode opens the in-app web view in podcast mode with episode ep1's
        // model attached.
        bind(list, 0).findViewById(R.id.iv_play).performClick();
        Intent player = nextStarted();
        assertEquals(NewWebviewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("podcast", player.getStringExtra("type"));
        assertTrue(player.getBooleanExtra("is_podcast_inside", false));
        assertEquals("ep1", ((PodcastEpisodeDataModel) player.getSerializableExtra("PodcastDataModel")).episodeId);

        // Pausing and resuming stands for coming back from the player. The latest dialog must then
        // be the continue offer, and continuing opens the episode's audio URL with ACTION_VIEW.
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_continue).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://media.hubhopper.com/ep1.mp3", play.getDataString());
    }

    @Test
    public void theHomeRowOpensAPodcast() throws Exception {
        PodcastListingActivity activity = Robolectric.buildActivity(PodcastListingActivity.class).setup().get();
        // The home screen's load (BaseActivity.getPodcastsList)
        activity.getPodcastsList(1);
        // AppState.podcasts must hold three podcasts once page 1 has loaded.
        MediaBackend.await(() -> AppState.podcasts.size() == 3);

        // A standalone list with the home adapter over AppState.podcasts stands in for the home
        // row. It gets a layout manager but is never laid out, since bind is used.
        RecyclerView row = new RecyclerView(activity);
        row.setLayoutManager(new LinearLayoutManager(activity));
        row.setAdapter(new PodcastHomeAdapter(activity, AppState.podcasts));
        // The third card, Money Matters, opens the web view in podcast mode with its model.
        bind(row, 2).findViewById(R.id.cvParent).performClick();
        Intent page = nextStarted();
        assertEquals(NewWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("podcast", page.getStringExtra("type"));
        assertEquals("Money Matters", ((PodcastDataModel) page.getSerializableExtra("PodcastDataModel")).title);
    }
}
