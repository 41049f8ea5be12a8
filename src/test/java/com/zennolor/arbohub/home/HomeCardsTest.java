/*
 * Robolectric tests that each show one home card in a plain Activity, tap it, and check the intent
 * the tap started, read with AppHost.nextStarted and a 1000 ms wait. One test instead opens the
 * live TV page directly and checks the URL its WebView loaded. Each test calls AppHost.backend
 * first, and the food test also sets a URL on the static MyApplication.config before building its
 * card.
 */
package com.zennolor.arbohub.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.model.CabModel;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.food.card.FoodCard;
import com.zennolor.arbohub.home.cards.CabHomeCard;
import com.zennolor.arbohub.home.cards.HoroscopeCard;
import com.zennolor.arbohub.home.cards.SectionCardHolder;
import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.home.ui.activity.YuppTvWebviewActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Home cards open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * Wraps the card in a PlaceHolderView set as the activity's content, then creates and binds
     * the holder at position 0 directly, so its views exist without a layout pass; it is
     * package-private so other home tests can reuse it.
     */
    static RecyclerView.ViewHolder show(Activity activity, Object card) {
        PlaceHolderView cards = new PlaceHolderView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(cards);
        cards.addView(card);
        RecyclerView.ViewHolder holder = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void foodCardOpensTheSwiggyPage() {
        AppHost.backend();
        // The card's intent carries this URL from the static config, so it is set before the card
        // is built.
        MyApplication.config.SWIGGY_BASE_URL = "https://www.swiggy.com/";
        // A bare Activity is enough to host a card, because show gives it its content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        show(activity, new FoodCard(activity)).itemView.findViewById(R.id.cv_parent).performClick();
        Intent next = AppHost.nextStarted(activity, 1000);
        assertEquals(NewWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("swiggy", next.getStringExtra("type"));
        assertEquals("https://www.swiggy.com/", next.getStringExtra("url"));
    }

    @Test
    public void cabCardOpensTheCabMap() {
        AppHost.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A cab card for the "towork" trip with an empty UserSettingsModel; tapping its layout
        // opens the map with type OLA.
        CabModel cab = new CabModel("Book a cab to work", new UserSettingsModel(), "towork");
        show(activity, new CabHomeCard(activity, cab)).itemView.findViewById(R.id.rl_ola_layout).performClick();
        Intent next = AppHost.nextStarted(activity, 1000);
        assertEquals(LocationMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OLA", next.getStringExtra("type"));
    }

    @Test
    public void liveTvPageLoadsTheChannel() {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuppTvWebviewActivity.class)
                .putExtra("URL", "https://www.yupptv.com/channels/news-24/live");
        // The page's address comes in as the URL extra and is loaded by the time setup finishes.
        YuppTvWebviewActivity activity = Robolectric.buildActivity(YuppTvWebviewActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        assertEquals("https://www.yupptv.com/channels/news-24/live", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void horoscopeCardOpensTheStoredSignsReadings() {
        AppHost.backend();
        // The sign stored before the card is built is the one the card shows and passes on.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("user_selected_sunsign", "leo");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.ViewHolder card = show(activity, new HoroscopeCard(activity));
        assertEquals("leo", ((TextView) card.itemView.findViewById(R.id.tv_sunsign_name)).getText().toString());
        card.itemView.findViewById(R.id.tv_read_more).performClick();
        Intent next = AppHost.nextStarted(activity, 1000);
        assertEquals(HoroscopeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets a list of 12 readings inside the "BUNDLE" extra, under ARRAYLIST.
        assertEquals(12, ((List<?>) next.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST")).size());
    }

    @Test
    public void cricketCardViewAllOpensTheCricketTabs() {
        AppHost.backend();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A cricket section card built from whatever AppState.cricketMatches holds; its footer
        // opens the cricket tabs.
        RecyclerView.ViewHolder card = show(activity, new SectionCardHolder(activity, AppState.cricketMatches, "cricket", 0));
        card.itemView.findViewById(R.id.tv_footer).performClick();
        Intent next = AppHost.nextStarted(activity, 1000);
        assertEquals(CricketTabsActivity.class.getName(), next.getComponent().getClassName());
    }
}
