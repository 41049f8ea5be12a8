/*
 * Checks every layout that DataBinderMapperImpl maps: MAPPED pairs each layout name with the
 * simple name of the binding class expected for it. For each pair the layout id is found by
 * reflection on R.layout, the layout is inflated through DataBindingUtil in a fresh activity, and
 * the binding is checked for its class, for being attached to its root, for every View field being
 * set and inside the inflated tree, and for running its pending bindings. Last, the mapper's
 * lookup from a root tag back to the layout id is checked. Failures are collected per layout and
 * reported together, so one broken layout does not hide the others.
 */
package com.zennolor.arbohub.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import com.zennolor.arbohub.DataBinderMapperImpl;
import com.zennolor.arbohub.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Only layouts listed in MAPPED are checked; a layout the mapper gains without a row here is not
 * covered.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Every layout DataBinderMapperImpl maps, with the binding class it names. */
    private static final String[][] MAPPED = {
            {"home_games_view", "GamesListBinding"},
            {"home_hungama_view", "HungamaBinding"},
            {"home_ixigo_flight_card", "IxigoCardBinding"},
            {"home_podcast_view", "HomePodcastViewBinding"},
            {"item_accu_weather", "WeatherItemBindingImpl"},
            {"item_bill_pay", "TransactionCardBinding"},
            {"item_celebrations", "BirthdayItemBinding"},
            {"item_celebrations_recycler_view", "CelebrationsBindingImpl"},
            {"item_common_card_phv", "PlaceHolderBinding2"},
            {"item_common_card_rv", "ListHeaderBindingImpl"},
            {"item_cricket", "CricketScoreBinding"},
            {"item_cricket_batting", "ScorecardRowBinding"},
            {"item_cricket_bowling", "ScorecardBinding2"},
            {"item_cricket_series", "CricketMatchBinding2"},
            {"item_cricket_upcoming", "CricketMatchBinding3"},
            {"item_currency", "CurrencyInfoBinding"},
            {"item_daily_digest", "ItemDailyDigestBinding"},
            {"item_deals_featured", "DealItemBindingImpl"},
            {"item_deals_filter", "CategoryStoreItemBinding"},
            {"item_exam_schedule", "ExamItemBinding"},
            {"item_festival_listing", "FestivalItemBindingImpl"},
            {"item_grabon_coupon", "CouponItemBinding"},
            {"item_home_astrology", "HoroscopeDetailBindingImpl"},
            {"item_home_deals", "DealItemBinding"},
            {"item_home_news", "NewsItemBinding"},
            {"item_horscope", "ValueItemBinding"},
            {"item_hungama_home", "HungamaItemBinding"},
            {"item_hungama_music", "MovieItemBinding"},
            {"item_important_dates", "FestivalBinding2"},
            {"item_local_news", "ItemLocalNewsBinding"},
            {"item_news", "NewsItemBindingImpl"},
            {"item_ola", "CabItemBinding"},
            {"item_phv_inside_withoutcard", "PlaceholderListBinding"},
            {"item_placeholder_view", "PlaceholderFeedBindingImpl"},
            {"item_podcast_home", "GameItemBinding"},
            {"item_points_table", "PointsTableRowBindingImpl"},
            {"item_pricee_filter", "CategoryStoreBinding"},
            {"item_pricee_item", "ProductItemBinding"},
            {"item_pricee_recent_search", "ProductItemBinding2"},
            {"item_pricee_search_suggestion", "ProductItemBinding3"},
            {"item_recycler_view", "GeneralListBinding"},
            {"item_uber", "CabPriceBinding"},
            {"item_water_timing", "ItemWaterTimingBinding"},
            {"ixigo_flight_card", "CardItemBindingImpl"},
            {"movies_card_home", "ScreenBindingImpl"},
            {"news_card_image", "NewsArticleBinding"},
            {"search_items", "SearchItemBindingImpl"},
            {"activity_base", "NavigationDrawerBindingImpl"},
            {"activity_bill_pay", "RechargeMenuBinding"},
            {"activity_bmsfilter", "FilterBindingImpl"},
            {"activity_bmssearch", "SearchBinding"},
            {"activity_book_cab", "HeaderTabsBinding"},
            {"activity_bookmarks_new", "AdShimmerBinding"},
            {"activity_cab_select_location", "AddressSettingsBinding"},
            {"activity_cricket_series_details", "CricketSeriesTabsBinding"},
            {"activity_cricket_settings", "CricketUpdatesBinding"},
            {"activity_cricket_tabs", "CricketSettingsBinding"},
            {"activity_cricket_team", "MainLayoutBindingImpl"},
            {"activity_currency_list", "CurrencySearchBindingImpl"},
            {"activity_daily_digest", "DigestBinding"},
            {"activity_deals_filter", "FilterLayoutBindingImpl"},
            {"activity_deals_tabs", "DealsFragmentBinding"},
            {"activity_exam_board_list", "ExamSearchBindingImpl"},
            {"activity_exam_name_list", "ExamSearchBinding2"},
            {"activity_exam_results_list", "ExamScheduleBinding"},
            {"activity_festival", "FestivalBinding"},
            {"activity_game_loft_listing", "HomeBinding"},
            {"activity_game_zop_webivew", "ActivityGameZopWebviewBinding"},
            {"activity_gamezop_list", "GamesBinding"},
            {"activity_grabon_tabs", "GrabOnBinding"},
            {"activity_home", "BottomNavLayoutBindingImpl"},
            {"activity_hungama_language", "LanguageSelectBindingImpl"},
            {"activity_hungama_tabs", "HomeTabsBinding"},
            {"activity_initial_language_selection", "LanguageLayoutBindingImpl"},
            {"activity_live_tv_filter", "FilterBinding"},
            {"activity_menu", "NavMenuBindingImpl"},
            {"activity_new_currency_converter", "CurrencyConverterBinding"},
            {"activity_new_phone_stats", "AdTabsBinding2"},
            {"activity_new_webview", "WebViewBinding"},
            {"activity_notification_settings", "NotificationSettingsBinding2"},
            {"activity_one_feed", "ActivityOneFeedBinding"},
            {"activity_peferences", "HoroscopePreferencesBinding"},
            {"activity_podcast_episode_listing", "PodcastEpisodesBinding"},
            {"activity_podcast_listing", "PodcastLayoutBindingImpl"},
            {"activity_pricee_filter", "StoreFilterBindingImpl"},
            {"activity_pricee_results", "SearchLayoutBinding2"},
            {"activity_pricee_search", "SearchLayoutBindingImpl"},
            {"activity_profile_view", "ProfileBinding"},
            {"activity_score_card", "MatchDetailBinding2"},
            {"activity_search", "SearchActivityBindingImpl"},
            {"activity_select_location", "CabBookingBinding"},
            {"activity_select_location_box", "LocationFormBinding"},
            {"activity_set_office_work_location", "LocationTypeBinding"},
            {"activity_transactions", "ActivityTransactionsBinding"},
            {"activity_water_timings_activty", "WaterTimingBinding"},
            {"activity_welcome", "WelcomeBinding"},
            {"cab_home_card", "CabBookLayoutBindingImpl"},
            {"card_daily_digest", "DailyDigestBindingImpl"},
            {"card_editorji", "SwiggyHeaderBinding2"},
            {"card_exams_home", "ExamRemindersBindingImpl"},
            {"card_home_celebrations", "HeaderRecyclerBinding"},
            {"card_now_showing", "ItemCardBinding"},
            {"card_one_feed", "FeedHeaderBindingImpl"},
            {"card_podcast_listing", "PodcastItemBinding"},
            {"card_pollution", "PollutionInfoBindingImpl"},
            {"card_swiggy", "SwiggyHeaderBinding"},
            {"cricket_fragment", "CricketFragmentBinding"},
            {"cricket_item_row", "CricketSubscriptionBinding"},
            {"daily_digest_fragment", "DailyDigestDetailBinding"},
            {"deals_card_home", "RefreshLayoutBindingImpl"},
            {"fragment_around_me", "HomeBindingImpl"},
            {"fragment_battery", "FragmentBatteryBinding"},
            {"fragment_coupons", "CouponSearchBindingImpl"},
            {"fragment_cricket_live", "LiveBinding"},
            {"fragment_cricket_results", "SearchResultsBinding"},
            {"fragment_cricket_series", "SeriesBindingImpl"},
            {"fragment_cricket_series_schedule", "CricketUpcomingBinding"},
            {"fragment_cricket_series_upcoming", "CricketUpcomingBindingImpl"},
            {"fragment_cricket_tabs", "CricketMatchesBinding2"},
            {"fragment_cricket_up_coming", "FragmentCricketUpComingBinding"},
            {"fragment_deals", "DealsSearchBinding"},
            {"fragment_deals_featured", "FeaturedBinding"},
            {"fragment_drawer", "NavDrawerBinding2"},
            {"fragment_edit_profile", "ProfileEditBindingImpl"},
            {"fragment_explore", "FragmentExploreBinding"},
            {"fragment_extra", "ToolbarBindingImpl"},
            {"fragment_festivals", "ImportantDatesBinding"},
            {"fragment_finance", "MainBinding"},
            {"fragment_grabon", "GrabOnBindingImpl"},
            {"fragment_home", "WeatherBinding"},
            {"fragment_hungama_albums", "HungamaAlbumsBindingImpl"},
            {"fragment_hungama_playlist", "HungamaPlaylistBinding"},
            {"fragment_hungama_songs", "FragmentHungamaSongsBinding"},
            {"fragment_memory", "BatteryInfoBinding"},
            {"fragment_my_pref", "CategoryChooserBinding"},
            {"fragment_new_home", "WeatherBinding2"},
            {"fragment_ola", "CabsListBindingImpl"},
            {"fragment_onboarding", "FragmentOnboardingBinding"},
            {"fragment_phone_usage", "PhoneUsageBindingImpl"},
            {"fragment_pointstable", "PointsTableBinding"},
            {"fragment_settings", "SettingsBinding"},
            {"fragment_storage", "StorageBindingImpl"},
            {"fragment_system_info", "DeviceInfoBinding"},
            {"fragment_uber", "UberCabsBindingImpl"},
            {"help_feedback_activity", "FeedbackFormBinding"},
            {"home_deals_view", "HomeDealsViewBinding"},
            {"home_game_loft_view", "GameloftListBinding"}
    };

    @Test
    public void everyMappedLayoutBindsToItsClassWithItsViewsSet() throws Exception {
        // Built once; only getLayoutId is called on it, at the end of each layout's check.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        for (String[] mapped : MAPPED) {
            try {
                // getField looks up the generated R.layout constant by name; a misspelt name
                // throws NoSuchFieldException, which is recorded below as that row's failure.
                int layoutId = R.layout.class.getField(mapped[0]).getInt(null);
                // a fresh activity each: the map and place layouts hold <fragment>s with shared ids
                Activity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
                // attachToRoot is false: the FrameLayout only supplies layout params, so the
                // inflated root stays detached and is what getRoot returns.
                ViewDataBinding binding = DataBindingUtil.inflate(
                        activity.getLayoutInflater(), layoutId, new FrameLayout(activity), false);
                // Simple names only, since MAPPED stores them that way.
                assertEquals(mapped[1], binding.getClass().getSimpleName());
                // getBinding on the root must return this same object, which holds only if the
                // binding tagged its root during inflation.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                // Walks from the concrete class up to, but not including, ViewDataBinding, so
                // fields declared in an abstract Binding parent and in its Impl subclass are both
                // checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Only instance fields whose type is View or a subclass; static fields and
                        // non-View fields such as bound variables are skipped.
                        if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                            field.setAccessible(true);
                            View view = (View) field.get(binding);
                            assertTrue(field.getName() + " is not set", view != null);
                            // Climbs parents until it reaches the root or a parent that is not a
                            // View; a TextView inside a LinearLayout under the root climbs two
                            // steps and stops at the root, while a view from elsewhere stops short
                            // and fails the next assert.
                            while (view != binding.getRoot() && view.getParent() instanceof View) {
                                view = (View) view.getParent();
                            }
                            assertSame(field.getName() + " is not in the layout", binding.getRoot(), view);
                        }
                    }
                }
                // Runs the binding expressions now with the variables unset, so an expression that
                // throws on that state is caught here.
                binding.executePendingBindings();
                // DataBindingUtil.bind finds the layout of a root from its tag
                assertEquals(layoutId, mapper.getLayoutId("layout/" + mapped[0] + "_0"));
            } catch (Throwable t) {
                // Throwable rather than Exception, so assertion errors and linkage errors from one
                // layout are recorded and the loop goes on.
                failures.add(mapped[0] + ": " + t);
            }
        }
        // The message gives the count and then one line per failed layout, its name followed by
        // the throwable.
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
