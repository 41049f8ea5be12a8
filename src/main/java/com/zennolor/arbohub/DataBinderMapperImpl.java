/*
 * Turns a layout resource id and an inflated root view into the matching data-binding object, and
 * answers the reverse lookups the binding library asks a mapper for. getDataBinder looks up the
 * layout's internal number (1 to 147) in layoutIds and requires the root view to carry a tag. It
 * then sends the number to one of three factory methods by blocks of 50, and each case there
 * builds its binding class only when the tag is that layout's exact "layout/<name>_0" string,
 * throwing otherwise. getLayoutId and convertBrIdToString answer from two static tables, keyed by
 * tag string and by BR id, that are built on first use. The same layout list appears in layoutIds,
 * in the switch cases and in the tag table, and all three must stay in step.
 */
package com.zennolor.arbohub;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.binding.ActivityGameZopWebviewBinding;
import com.zennolor.arbohub.binding.ActivityOneFeedBinding;
import com.zennolor.arbohub.binding.ActivityTransactionsBinding;
import com.zennolor.arbohub.binding.AddressSettingsBinding;
import com.zennolor.arbohub.binding.AdShimmerBinding;
import com.zennolor.arbohub.binding.AdTabsBinding2;
import com.zennolor.arbohub.binding.BatteryInfoBinding;
import com.zennolor.arbohub.binding.BirthdayItemBinding;
import com.zennolor.arbohub.binding.BottomNavLayoutBindingImpl;
import com.zennolor.arbohub.binding.CabBookingBinding;
import com.zennolor.arbohub.binding.CabBookLayoutBindingImpl;
import com.zennolor.arbohub.binding.CabItemBinding;
import com.zennolor.arbohub.binding.CabPriceBinding;
import com.zennolor.arbohub.binding.CabsListBindingImpl;
import com.zennolor.arbohub.binding.CardItemBindingImpl;
import com.zennolor.arbohub.binding.CategoryChooserBinding;
import com.zennolor.arbohub.binding.CategoryStoreBinding;
import com.zennolor.arbohub.binding.CategoryStoreItemBinding;
import com.zennolor.arbohub.binding.CelebrationsBindingImpl;
import com.zennolor.arbohub.binding.CouponItemBinding;
import com.zennolor.arbohub.binding.CouponSearchBindingImpl;
import com.zennolor.arbohub.binding.CricketFragmentBinding;
import com.zennolor.arbohub.binding.CricketMatchBinding2;
import com.zennolor.arbohub.binding.CricketMatchBinding3;
import com.zennolor.arbohub.binding.CricketMatchesBinding2;
import com.zennolor.arbohub.binding.CricketScoreBinding;
import com.zennolor.arbohub.binding.CricketSeriesTabsBinding;
import com.zennolor.arbohub.binding.CricketSettingsBinding;
import com.zennolor.arbohub.binding.CricketSubscriptionBinding;
import com.zennolor.arbohub.binding.CricketUpcomingBinding;
import com.zennolor.arbohub.binding.CricketUpcomingBindingImpl;
import com.zennolor.arbohub.binding.CricketUpdatesBinding;
import com.zennolor.arbohub.binding.CurrencyConverterBinding;
import com.zennolor.arbohub.binding.CurrencyInfoBinding;
import com.zennolor.arbohub.binding.CurrencySearchBindingImpl;
import com.zennolor.arbohub.binding.DailyDigestBindingImpl;
import com.zennolor.arbohub.binding.DailyDigestDetailBinding;
import com.zennolor.arbohub.binding.DealItemBinding;
import com.zennolor.arbohub.binding.DealItemBindingImpl;
import com.zennolor.arbohub.binding.DealsFragmentBinding;
import com.zennolor.arbohub.binding.DealsSearchBinding;
import com.zennolor.arbohub.binding.DeviceInfoBinding;
import com.zennolor.arbohub.binding.DigestBinding;
import com.zennolor.arbohub.binding.ExamItemBinding;
import com.zennolor.arbohub.binding.ExamRemindersBindingImpl;
import com.zennolor.arbohub.binding.ExamScheduleBinding;
import com.zennolor.arbohub.binding.ExamSearchBinding2;
import com.zennolor.arbohub.binding.ExamSearchBindingImpl;
import com.zennolor.arbohub.binding.FeaturedBinding;
import com.zennolor.arbohub.binding.FeedbackFormBinding;
import com.zennolor.arbohub.binding.FeedHeaderBindingImpl;
import com.zennolor.arbohub.binding.FestivalBinding;
import com.zennolor.arbohub.binding.FestivalBinding2;
import com.zennolor.arbohub.binding.FestivalItemBindingImpl;
import com.zennolor.arbohub.binding.FilterBinding;
import com.zennolor.arbohub.binding.FilterBindingImpl;
import com.zennolor.arbohub.binding.FilterLayoutBindingImpl;
import com.zennolor.arbohub.binding.FragmentBatteryBinding;
import com.zennolor.arbohub.binding.FragmentCricketUpComingBinding;
import com.zennolor.arbohub.binding.FragmentExploreBinding;
import com.zennolor.arbohub.binding.FragmentHungamaSongsBinding;
import com.zennolor.arbohub.binding.FragmentOnboardingBinding;
import com.zennolor.arbohub.binding.GameItemBinding;
import com.zennolor.arbohub.binding.GameloftListBinding;
import com.zennolor.arbohub.binding.GamesBinding;
import com.zennolor.arbohub.binding.GamesListBinding;
import com.zennolor.arbohub.binding.GeneralListBinding;
import com.zennolor.arbohub.binding.GrabOnBinding;
import com.zennolor.arbohub.binding.GrabOnBindingImpl;
import com.zennolor.arbohub.binding.HeaderRecyclerBinding;
import com.zennolor.arbohub.binding.HeaderTabsBinding;
import com.zennolor.arbohub.binding.HomeBinding;
import com.zennolor.arbohub.binding.HomeBindingImpl;
import com.zennolor.arbohub.binding.HomeDealsViewBinding;
import com.zennolor.arbohub.binding.HomePodcastViewBinding;
import com.zennolor.arbohub.binding.HomeTabsBinding;
import com.zennolor.arbohub.binding.HoroscopeDetailBindingImpl;
import com.zennolor.arbohub.binding.HoroscopePreferencesBinding;
import com.zennolor.arbohub.binding.HungamaAlbumsBindingImpl;
import com.zennolor.arbohub.binding.HungamaBinding;
import com.zennolor.arbohub.binding.HungamaItemBinding;
import com.zennolor.arbohub.binding.HungamaPlaylistBinding;
import com.zennolor.arbohub.binding.ImportantDatesBinding;
import com.zennolor.arbohub.binding.IxigoCardBinding;
import com.zennolor.arbohub.binding.ItemCardBinding;
import com.zennolor.arbohub.binding.ItemDailyDigestBinding;
import com.zennolor.arbohub.binding.ItemLocalNewsBinding;
import com.zennolor.arbohub.binding.ItemWaterTimingBinding;
import com.zennolor.arbohub.binding.LanguageLayoutBindingImpl;
import com.zennolor.arbohub.binding.LanguageSelectBindingImpl;
import com.zennolor.arbohub.binding.LiveBinding;
import com.zennolor.arbohub.binding.ListHeaderBindingImpl;
import com.zennolor.arbohub.binding.LocationFormBinding;
import com.zennolor.arbohub.binding.LocationTypeBinding;
import com.zennolor.arbohub.binding.MainBinding;
import com.zennolor.arbohub.binding.MainLayoutBindingImpl;
import com.zennolor.arbohub.binding.MatchDetailBinding2;
import com.zennolor.arbohub.binding.MovieItemBinding;
import com.zennolor.arbohub.binding.NavDrawerBinding2;
import com.zennolor.arbohub.binding.NavigationDrawerBindingImpl;
import com.zennolor.arbohub.binding.NavMenuBindingImpl;
import com.zennolor.arbohub.binding.NewsArticleBinding;
import com.zennolor.arbohub.binding.NewsItemBinding;
import com.zennolor.arbohub.binding.NewsItemBindingImpl;
import com.zennolor.arbohub.binding.NotificationSettingsBinding2;
import com.zennolor.arbohub.binding.PhoneUsageBindingImpl;
import com.zennolor.arbohub.binding.PlaceHolderBinding2;
import com.zennolor.arbohub.binding.PlaceholderFeedBindingImpl;
import com.zennolor.arbohub.binding.PlaceholderListBinding;
import com.zennolor.arbohub.binding.PodcastEpisodesBinding;
import com.zennolor.arbohub.binding.PodcastItemBinding;
import com.zennolor.arbohub.binding.PodcastLayoutBindingImpl;
import com.zennolor.arbohub.binding.PointsTableBinding;
import com.zennolor.arbohub.binding.PointsTableRowBindingImpl;
import com.zennolor.arbohub.binding.PollutionInfoBindingImpl;
import com.zennolor.arbohub.binding.ProductItemBinding;
import com.zennolor.arbohub.binding.ProductItemBinding2;
import com.zennolor.arbohub.binding.ProductItemBinding3;
import com.zennolor.arbohub.binding.ProfileBinding;
import com.zennolor.arbohub.binding.ProfileEditBindingImpl;
import com.zennolor.arbohub.binding.RechargeMenuBinding;
import com.zennolor.arbohub.binding.RefreshLayoutBindingImpl;
import com.zennolor.arbohub.binding.ScorecardBinding2;
import com.zennolor.arbohub.binding.ScorecardRowBinding;
import com.zennolor.arbohub.binding.ScreenBindingImpl;
import com.zennolor.arbohub.binding.SearchActivityBindingImpl;
import com.zennolor.arbohub.binding.SearchBinding;
import com.zennolor.arbohub.binding.SearchItemBindingImpl;
import com.zennolor.arbohub.binding.SearchLayoutBinding2;
import com.zennolor.arbohub.binding.SearchLayoutBindingImpl;
import com.zennolor.arbohub.binding.SearchResultsBinding;
import com.zennolor.arbohub.binding.SeriesBindingImpl;
import com.zennolor.arbohub.binding.SettingsBinding;
import com.zennolor.arbohub.binding.StorageBindingImpl;
import com.zennolor.arbohub.binding.StoreFilterBindingImpl;
import com.zennolor.arbohub.binding.SwiggyHeaderBinding;
import com.zennolor.arbohub.binding.SwiggyHeaderBinding2;
import com.zennolor.arbohub.binding.ToolbarBindingImpl;
import com.zennolor.arbohub.binding.TransactionCardBinding;
import com.zennolor.arbohub.binding.UberCabsBindingImpl;
import com.zennolor.arbohub.binding.ValueItemBinding;
import com.zennolor.arbohub.binding.WaterTimingBinding;
import com.zennolor.arbohub.binding.WeatherBinding;
import com.zennolor.arbohub.binding.WeatherBinding2;
import com.zennolor.arbohub.binding.WeatherItemBindingImpl;
import com.zennolor.arbohub.binding.WebViewBinding;
import com.zennolor.arbohub.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Per-layout dispatch for the app's data-binding layouts, plugged into the binding library through
 * the DataBinderMapper methods it overrides. All state is static and filled by static
 * initializers, so an instance holds nothing and the only per-call inputs are the component, the
 * views and the ids passed in. For a layout id it does not know, each lookup method returns null
 * or 0 instead of throwing, which tells the caller this mapper has no answer for that id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each R.layout resource id to a dense internal number, 1 to 147, that the factory
     * switches use as case labels. SparseIntArray.get returns 0 for a missing key, so 0 doubles as
     * "not one of these layouts", and no layout may be given 0. The initial capacity of 147 equals
     * the number of puts below, so the array does not have to grow while the static block runs;
     * lookups are a binary search over the sorted resource ids.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(147);

    static {
        // Numbering starts at 1 because 0 is the miss value of SparseIntArray.get; activity_base
        // gets 1 and is built by case 1 of createBindingFromFirstGroup. The numbers follow the
        // alphabetical order of the layout names, so a layout inserted in the middle shifts every
        // later number, and each shifted number must move in the case labels and group boundaries
        // as well.
        layoutIds.put(R.layout.activity_base, 1);
        layoutIds.put(R.layout.activity_bill_pay, 2);
        layoutIds.put(R.layout.activity_bmsfilter, 3);
        layoutIds.put(R.layout.activity_bmssearch, 4);
        layoutIds.put(R.layout.activity_book_cab, 5);
        layoutIds.put(R.layout.activity_bookmarks_new, 6);
        layoutIds.put(R.layout.activity_cab_select_location, 7);
        layoutIds.put(R.layout.activity_cricket_series_details, 8);
        layoutIds.put(R.layout.activity_cricket_settings, 9);
        layoutIds.put(R.layout.activity_cricket_tabs, 10);
        layoutIds.put(R.layout.activity_cricket_team, 11);
        layoutIds.put(R.layout.activity_currency_list, 12);
        layoutIds.put(R.layout.activity_daily_digest, 13);
        layoutIds.put(R.layout.activity_deals_filter, 14);
        layoutIds.put(R.layout.activity_deals_tabs, 15);
        layoutIds.put(R.layout.activity_exam_board_list, 16);
        layoutIds.put(R.layout.activity_exam_name_list, 17);
        layoutIds.put(R.layout.activity_exam_results_list, 18);
        layoutIds.put(R.layout.activity_festival, 19);
        layoutIds.put(R.layout.activity_game_loft_listing, 20);
        layoutIds.put(R.layout.activity_game_zop_webivew, 21);
        layoutIds.put(R.layout.activity_gamezop_list, 22);
        layoutIds.put(R.layout.activity_grabon_tabs, 23);
        layoutIds.put(R.layout.activity_home, 24);
        layoutIds.put(R.layout.activity_hungama_language, 25);
        layoutIds.put(R.layout.activity_hungama_tabs, 26);
        layoutIds.put(R.layout.activity_initial_language_selection, 27);
        layoutIds.put(R.layout.activity_live_tv_filter, 28);
        layoutIds.put(R.layout.activity_menu, 29);
        layoutIds.put(R.layout.activity_new_currency_converter, 30);
        layoutIds.put(R.layout.activity_new_phone_stats, 31);
        layoutIds.put(R.layout.activity_new_webview, 32);
        layoutIds.put(R.layout.activity_notification_settings, 33);
        layoutIds.put(R.layout.activity_one_feed, 34);
        layoutIds.put(R.layout.activity_peferences, 35);
        layoutIds.put(R.layout.activity_podcast_episode_listing, 36);
        layoutIds.put(R.layout.activity_podcast_listing, 37);
        layoutIds.put(R.layout.activity_pricee_filter, 38);
        layoutIds.put(R.layout.activity_pricee_results, 39);
        layoutIds.put(R.layout.activity_pricee_search, 40);
        layoutIds.put(R.layout.activity_profile_view, 41);
        layoutIds.put(R.layout.activity_score_card, 42);
        layoutIds.put(R.layout.activity_search, 43);
        layoutIds.put(R.layout.activity_select_location, 44);
        layoutIds.put(R.layout.activity_select_location_box, 45);
        layoutIds.put(R.layout.activity_set_office_work_location, 46);
        layoutIds.put(R.layout.activity_transactions, 47);
        layoutIds.put(R.layout.activity_water_timings_activty, 48);
        layoutIds.put(R.layout.activity_welcome, 49);
        // 50 is the last number of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it
        // to createBindingFromFirstGroup, where case 50 is the final case.
        layoutIds.put(R.layout.cab_home_card, 50);
        // 51 opens the second block: (51 - 1) / 50 = 1, so card_daily_digest is built by
        // createBindingFromSecondGroup rather than the first factory.
        layoutIds.put(R.layout.card_daily_digest, 51);
        layoutIds.put(R.layout.card_editorji, 52);
        layoutIds.put(R.layout.card_exams_home, 53);
        layoutIds.put(R.layout.card_home_celebrations, 54);
        layoutIds.put(R.layout.card_now_showing, 55);
        layoutIds.put(R.layout.card_one_feed, 56);
        layoutIds.put(R.layout.card_podcast_listing, 57);
        layoutIds.put(R.layout.card_pollution, 58);
        layoutIds.put(R.layout.card_swiggy, 59);
        layoutIds.put(R.layout.cricket_fragment, 60);
        layoutIds.put(R.layout.cricket_item_row, 61);
        layoutIds.put(R.layout.daily_digest_fragment, 62);
        layoutIds.put(R.layout.deals_card_home, 63);
        layoutIds.put(R.layout.fragment_around_me, 64);
        layoutIds.put(R.layout.fragment_battery, 65);
        layoutIds.put(R.layout.fragment_coupons, 66);
        layoutIds.put(R.layout.fragment_cricket_live, 67);
        layoutIds.put(R.layout.fragment_cricket_results, 68);
        layoutIds.put(R.layout.fragment_cricket_series, 69);
        layoutIds.put(R.layout.fragment_cricket_series_schedule, 70);
        layoutIds.put(R.layout.fragment_cricket_series_upcoming, 71);
        layoutIds.put(R.layout.fragment_cricket_tabs, 72);
        layoutIds.put(R.layout.fragment_cricket_up_coming, 73);
        layoutIds.put(R.layout.fragment_deals, 74);
        layoutIds.put(R.layout.fragment_deals_featured, 75);
        layoutIds.put(R.layout.fragment_drawer, 76);
        layoutIds.put(R.layout.fragment_edit_profile, 77);
        layoutIds.put(R.layout.fragment_explore, 78);
        layoutIds.put(R.layout.fragment_extra, 79);
        layoutIds.put(R.layout.fragment_festivals, 80);
        layoutIds.put(R.layout.fragment_finance, 81);
        layoutIds.put(R.layout.fragment_grabon, 82);
        layoutIds.put(R.layout.fragment_home, 83);
        layoutIds.put(R.layout.fragment_hungama_albums, 84);
        layoutIds.put(R.layout.fragment_hungama_playlist, 85);
        layoutIds.put(R.layout.fragment_hungama_songs, 86);
        layoutIds.put(R.layout.fragment_memory, 87);
        layoutIds.put(R.layout.fragment_my_pref, 88);
        layoutIds.put(R.layout.fragment_new_home, 89);
        layoutIds.put(R.layout.fragment_ola, 90);
        layoutIds.put(R.layout.fragment_onboarding, 91);
        layoutIds.put(R.layout.fragment_phone_usage, 92);
        layoutIds.put(R.layout.fragment_pointstable, 93);
        layoutIds.put(R.layout.fragment_settings, 94);
        layoutIds.put(R.layout.fragment_storage, 95);
        layoutIds.put(R.layout.fragment_system_info, 96);
        layoutIds.put(R.layout.fragment_uber, 97);
        layoutIds.put(R.layout.help_feedback_activity, 98);
        layoutIds.put(R.layout.home_deals_view, 99);
        // 100 is the last number sent to createBindingFromSecondGroup, since (100 - 1) / 50 = 1
        // still gives the second branch.
        layoutIds.put(R.layout.home_game_loft_view, 100);
        // 101 is the first number whose quotient (101 - 1) / 50 is 2, which moves home_games_view
        // to createBindingFromThirdGroup.
        layoutIds.put(R.layout.home_games_view, 101);
        layoutIds.put(R.layout.home_hungama_view, 102);
        layoutIds.put(R.layout.home_ixigo_flight_card, 103);
        layoutIds.put(R.layout.home_podcast_view, 104);
        layoutIds.put(R.layout.item_accu_weather, 105);
        layoutIds.put(R.layout.item_bill_pay, 106);
        layoutIds.put(R.layout.item_celebrations, 107);
        layoutIds.put(R.layout.item_celebrations_recycler_view, 108);
        layoutIds.put(R.layout.item_common_card_phv, 109);
        layoutIds.put(R.layout.item_common_card_rv, 110);
        layoutIds.put(R.layout.item_cricket, 111);
        layoutIds.put(R.layout.item_cricket_batting, 112);
        layoutIds.put(R.layout.item_cricket_bowling, 113);
        layoutIds.put(R.layout.item_cricket_series, 114);
        layoutIds.put(R.layout.item_cricket_upcoming, 115);
        layoutIds.put(R.layout.item_currency, 116);
        layoutIds.put(R.layout.item_daily_digest, 117);
        layoutIds.put(R.layout.item_deals_featured, 118);
        layoutIds.put(R.layout.item_deals_filter, 119);
        layoutIds.put(R.layout.item_exam_schedule, 120);
        layoutIds.put(R.layout.item_festival_listing, 121);
        layoutIds.put(R.layout.item_grabon_coupon, 122);
        layoutIds.put(R.layout.item_home_astrology, 123);
        layoutIds.put(R.layout.item_home_deals, 124);
        layoutIds.put(R.layout.item_home_news, 125);
        layoutIds.put(R.layout.item_horscope, 126);
        layoutIds.put(R.layout.item_hungama_home, 127);
        layoutIds.put(R.layout.item_hungama_music, 128);
        layoutIds.put(R.layout.item_important_dates, 129);
        layoutIds.put(R.layout.item_local_news, 130);
        layoutIds.put(R.layout.item_news, 131);
        layoutIds.put(R.layout.item_ola, 132);
        layoutIds.put(R.layout.item_phv_inside_withoutcard, 133);
        layoutIds.put(R.layout.item_placeholder_view, 134);
        layoutIds.put(R.layout.item_podcast_home, 135);
        layoutIds.put(R.layout.item_points_table, 136);
        layoutIds.put(R.layout.item_pricee_filter, 137);
        layoutIds.put(R.layout.item_pricee_item, 138);
        layoutIds.put(R.layout.item_pricee_recent_search, 139);
        layoutIds.put(R.layout.item_pricee_search_suggestion, 140);
        layoutIds.put(R.layout.item_recycler_view, 141);
        layoutIds.put(R.layout.item_uber, 142);
        layoutIds.put(R.layout.item_water_timing, 143);
        layoutIds.put(R.layout.ixigo_flight_card, 144);
        layoutIds.put(R.layout.movies_card_home, 145);
        layoutIds.put(R.layout.news_card_image, 146);
        // 147 is the highest number in use. The third block can still take 148 to 150 without any
        // change to getDataBinder, while 151 gives (151 - 1) / 50 = 3, a quotient that
        // getDataBinder has no branch for.
        layoutIds.put(R.layout.search_items, 147);
    }

    /**
     * Builds bindings for internal numbers 101 to 147, the block getDataBinder picks when (id - 1)
     * / 50 is 2; for example 101 gives 100 / 50 = 2 and 147 gives 146 / 50 = 2. Each case accepts
     * only its own layout's exact root tag. Calling equals on the string literal yields false for
     * a null or non-String tag, so those reach the IllegalArgumentException, whose message
     * includes the tag through string concatenation. A match constructs the binding class with the
     * caller's component and root view and returns it at once.
     */
    private final ViewDataBinding createBindingFromThirdGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            // First number of this block. Round trip: the tag accepted here is a key of
            // InnerLayoutIdLookup whose value is R.layout.home_games_view, and layoutIds maps that
            // resource id back to 101, so getLayoutId and this case agree on the same layout.
            case 101: {
                if ("layout/home_games_view_0".equals(tag)) {
                    return new GamesListBinding(component, view);
                }
                // Reached when layoutIds says the view came from home_games_view but its root tag
                // names another layout or differs in any character. Throwing here, rather than
                // returning null, stops a view from being wrapped by a binding class built for a
                // different layout.
                throw new IllegalArgumentException("The tag for home_games_view is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/home_hungama_view_0".equals(tag)) {
                    return new HungamaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_hungama_view is invalid. Received: " + tag);
            }
            case 103: {
                if ("layout/home_ixigo_flight_card_0".equals(tag)) {
                    return new IxigoCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_ixigo_flight_card is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/home_podcast_view_0".equals(tag)) {
                    return new HomePodcastViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_podcast_view is invalid. Received: " + tag);
            }
            case 105: {
                if ("layout/item_accu_weather_0".equals(tag)) {
                    return new WeatherItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_accu_weather is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/item_bill_pay_0".equals(tag)) {
                    return new TransactionCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bill_pay is invalid. Received: " + tag);
            }
            case 107: {
                // The tags of item_celebrations and item_celebrations_recycler_view share a
                // prefix, but equals compares whole strings, so
                // "layout/item_celebrations_recycler_view_0" arriving under number 107 is rejected
                // instead of matched; number 108 below handles it.
                if ("layout/item_celebrations_0".equals(tag)) {
                    return new BirthdayItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_celebrations is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/item_celebrations_recycler_view_0".equals(tag)) {
                    return new CelebrationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_celebrations_recycler_view is invalid. Received: " + tag);
            }
            case 109: {
                // Builds PlaceHolderBinding2 for item_common_card_phv. The class names here follow
                // no fixed pattern from the layout names, so the case number and tag string, not
                // the class name, tie each binding class to its layout.
                if ("layout/item_common_card_phv_0".equals(tag)) {
                    return new PlaceHolderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_card_phv is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/item_common_card_rv_0".equals(tag)) {
                    return new ListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_card_rv is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/item_cricket_0".equals(tag)) {
                    return new CricketScoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cricket is invalid. Received: " + tag);
            }
            case 112: {
                // Numbers 112 and 113 build unrelated classes (ScorecardRowBinding and
                // ScorecardBinding2). Every constructor in these switches takes the same
                // (component, view) pair, so swapping two case bodies would still compile and
                // would only show up when a view is bound to the wrong class at run time.
                if ("layout/item_cricket_batting_0".equals(tag)) {
                    return new ScorecardRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cricket_batting is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/item_cricket_bowling_0".equals(tag)) {
                    return new ScorecardBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cricket_bowling is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/item_cricket_series_0".equals(tag)) {
                    return new CricketMatchBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cricket_series is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/item_cricket_upcoming_0".equals(tag)) {
                    return new CricketMatchBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cricket_upcoming is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/item_currency_0".equals(tag)) {
                    return new CurrencyInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_currency is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/item_daily_digest_0".equals(tag)) {
                    return new ItemDailyDigestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_digest is invalid. Received: " + tag);
            }
            case 118: {
                // item_deals_featured builds DealItemBindingImpl, while item_home_deals at 124
                // builds DealItemBinding. The two similar names are distinct classes, each tied to
                // its own layout, so neither can stand in for the other.
                if ("layout/item_deals_featured_0".equals(tag)) {
                    return new DealItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_deals_featured is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/item_deals_filter_0".equals(tag)) {
                    return new CategoryStoreItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_deals_filter is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/item_exam_schedule_0".equals(tag)) {
                    return new ExamItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exam_schedule is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/item_festival_listing_0".equals(tag)) {
                    return new FestivalItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_festival_listing is invalid. Received: " + tag);
            }
            case 122: {
                if ("layout/item_grabon_coupon_0".equals(tag)) {
                    return new CouponItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_grabon_coupon is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/item_home_astrology_0".equals(tag)) {
                    return new HoroscopeDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_astrology is invalid. Received: " + tag);
            }
            case 124: {
                if ("layout/item_home_deals_0".equals(tag)) {
                    return new DealItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_deals is invalid. Received: " + tag);
            }
            case 125: {
                // item_home_news builds NewsItemBinding, and item_news at 131 builds
                // NewsItemBindingImpl; keep each case paired with its own tag when editing either
                // one.
                if ("layout/item_home_news_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_home_news is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/item_horscope_0".equals(tag)) {
                    return new ValueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_horscope is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/item_hungama_home_0".equals(tag)) {
                    return new HungamaItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hungama_home is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/item_hungama_music_0".equals(tag)) {
                    return new MovieItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_hungama_music is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/item_important_dates_0".equals(tag)) {
                    return new FestivalBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_important_dates is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/item_local_news_0".equals(tag)) {
                    return new ItemLocalNewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_news is invalid. Received: " + tag);
            }
            case 131: {
                // Number 131 is reached from layout item_news only. A view tagged
                // "layout/item_home_news_0" that reaches this case throws, because its tag belongs
                // to number 125.
                if ("layout/item_news_0".equals(tag)) {
                    return new NewsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/item_ola_0".equals(tag)) {
                    return new CabItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ola is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/item_phv_inside_withoutcard_0".equals(tag)) {
                    return new PlaceholderListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_phv_inside_withoutcard is invalid. Received: " + tag);
            }
            case 134: {
                // Number 134 builds PlaceholderFeedBindingImpl, and number 133 above builds
                // PlaceholderListBinding for a different placeholder layout; the two are not
                // interchangeable even though both names mention placeholders.
                if ("layout/item_placeholder_view_0".equals(tag)) {
                    return new PlaceholderFeedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_placeholder_view is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/item_podcast_home_0".equals(tag)) {
                    return new GameItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_podcast_home is invalid. Received: " + tag);
            }
            case 136: {
                if ("layout/item_points_table_0".equals(tag)) {
                    return new PointsTableRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_points_table is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/item_pricee_filter_0".equals(tag)) {
                    return new CategoryStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pricee_filter is invalid. Received: " + tag);
            }
            case 138: {
                // Numbers 138, 139 and 140 build ProductItemBinding, ProductItemBinding2 and
                // ProductItemBinding3 respectively, one class per layout. A new sibling layout
                // would need its own number, case, tag check and InnerLayoutIdLookup entry.
                if ("layout/item_pricee_item_0".equals(tag)) {
                    return new ProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pricee_item is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/item_pricee_recent_search_0".equals(tag)) {
                    return new ProductItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pricee_recent_search is invalid. Received: " + tag);
            }
            case 140: {
                if ("layout/item_pricee_search_suggestion_0".equals(tag)) {
                    return new ProductItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pricee_search_suggestion is invalid. Received: " + tag);
            }
            case 141: {
                // Number 141 builds GeneralListBinding for item_recycler_view. The same class name
                // does not appear for any other number in the three switches.
                if ("layout/item_recycler_view_0".equals(tag)) {
                    return new GeneralListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_recycler_view is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/item_uber_0".equals(tag)) {
                    return new CabPriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_uber is invalid. Received: " + tag);
            }
            case 143: {
                // item_water_timing builds ItemWaterTimingBinding, while
                // activity_water_timings_activty at number 48 builds WaterTimingBinding in the
                // first factory; the tag strings keep the two apart.
                if ("layout/item_water_timing_0".equals(tag)) {
                    return new ItemWaterTimingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_water_timing is invalid. Received: " + tag);
            }
            case 144: {
                if ("layout/ixigo_flight_card_0".equals(tag)) {
                    return new CardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ixigo_flight_card is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/movies_card_home_0".equals(tag)) {
                    return new ScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for movies_card_home is invalid. Received: " + tag);
            }
            case 146: {
                // Number 146 sits in the third block because (146 - 1) / 50 = 2; its binding class
                // is NewsArticleBinding.
                if ("layout/news_card_image_0".equals(tag)) {
                    return new NewsArticleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for news_card_image is invalid. Received: " + tag);
            }
            case 147: {
                // Last case of the third block, number 147, for search_items. Numbers 148 to 150
                // would also be routed to this method, so a new layout numbered in that range
                // needs only a case here plus its table entries.
                if ("layout/search_items_0".equals(tag)) {
                    return new SearchItemBindingImpl(component, view);
                }
                // As in every case, a tag naming another layout throws instead of falling through,
                // so a view never reaches a later case or the final return.
                throw new IllegalArgumentException("The tag for search_items is invalid. Received: " + tag);
            }
        }
        // Reached only for a number between 101 and 150 with no case above, such as 148; layoutIds
        // holds no such number, and getDataBinder would pass this null on as "no binding".
        return null;
    }

    /**
     * Builds bindings for internal numbers 1 to 50; getDataBinder routes here when (id - 1) / 50
     * is 0, so 1 gives 0 / 50 = 0 and 50 gives 49 / 50 = 0. Each case compares the root tag with
     * its layout's "layout/<name>_0" string and either constructs the binding class with the
     * caller's component and view or throws IllegalArgumentException.
     */
    private final ViewDataBinding createBindingFromFirstGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 1: {
                // activity_base builds NavigationDrawerBindingImpl; as elsewhere, the class name
                // is not derived from the layout name, so look up the case number in layoutIds
                // before changing either.
                if ("layout/activity_base_0".equals(tag)) {
                    return new NavigationDrawerBindingImpl(component, view);
                }
                // The message names the expected layout and the tag received; for example, a root
                // tagged "layout/activity_menu_0" under number 1 is reported with that tag after
                // "Received: ".
                throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_bill_pay_0".equals(tag)) {
                    return new RechargeMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_pay is invalid. Received: " + tag);
            }
            case 3: {
                // Number 3 builds FilterBindingImpl, number 14 builds FilterLayoutBindingImpl and
                // number 28 builds FilterBinding. They are three separate classes for three
                // separate layouts, so a rename or swap must keep each one on its own number.
                if ("layout/activity_bmsfilter_0".equals(tag)) {
                    return new FilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bmsfilter is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_bmssearch_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bmssearch is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_book_cab_0".equals(tag)) {
                    return new HeaderTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_book_cab is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_bookmarks_new_0".equals(tag)) {
                    return new AdShimmerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bookmarks_new is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_cab_select_location_0".equals(tag)) {
                    return new AddressSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cab_select_location is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_cricket_series_details_0".equals(tag)) {
                    return new CricketSeriesTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cricket_series_details is invalid. Received: " + tag);
            }
            case 9: {
                // activity_cricket_settings builds CricketUpdatesBinding, while
                // activity_cricket_tabs at number 10 builds CricketSettingsBinding. When changing
                // either, go by the case number and tag, not by how the class is named.
                if ("layout/activity_cricket_settings_0".equals(tag)) {
                    return new CricketUpdatesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cricket_settings is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/activity_cricket_tabs_0".equals(tag)) {
                    return new CricketSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cricket_tabs is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_cricket_team_0".equals(tag)) {
                    return new MainLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cricket_team is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_currency_list_0".equals(tag)) {
                    return new CurrencySearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_currency_list is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_daily_digest_0".equals(tag)) {
                    return new DigestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_daily_digest is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_deals_filter_0".equals(tag)) {
                    return new FilterLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_deals_filter is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/activity_deals_tabs_0".equals(tag)) {
                    return new DealsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_deals_tabs is invalid. Received: " + tag);
            }
            case 16: {
                // Number 16 builds ExamSearchBindingImpl and number 17 builds ExamSearchBinding2;
                // the shared stem does not make them interchangeable.
                if ("layout/activity_exam_board_list_0".equals(tag)) {
                    return new ExamSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exam_board_list is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_exam_name_list_0".equals(tag)) {
                    return new ExamSearchBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exam_name_list is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_exam_results_list_0".equals(tag)) {
                    return new ExamScheduleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_exam_results_list is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/activity_festival_0".equals(tag)) {
                    return new FestivalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_festival is invalid. Received: " + tag);
            }
            case 20: {
                // Number 20 builds HomeBinding, and number 64 in the second factory builds
                // HomeBindingImpl. They are distinct classes, each paired with one layout only.
                if ("layout/activity_game_loft_listing_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_game_loft_listing is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_game_zop_webivew_0".equals(tag)) {
                    return new ActivityGameZopWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_game_zop_webivew is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_gamezop_list_0".equals(tag)) {
                    return new GamesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_gamezop_list is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_grabon_tabs_0".equals(tag)) {
                    return new GrabOnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_grabon_tabs is invalid. Received: " + tag);
            }
            case 24: {
                // activity_home builds BottomNavLayoutBindingImpl; its tag check is the same exact
                // match as every other case, so a root tagged for any other layout throws.
                if ("layout/activity_home_0".equals(tag)) {
                    return new BottomNavLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_hungama_language_0".equals(tag)) {
                    return new LanguageSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hungama_language is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_hungama_tabs_0".equals(tag)) {
                    return new HomeTabsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hungama_tabs is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_initial_language_selection_0".equals(tag)) {
                    return new LanguageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_initial_language_selection is invalid. Received: " + tag);
            }
            case 28: {
                // Number 28 builds FilterBinding, the plain-named one of the three filter binding
                // classes noted at number 3.
                if ("layout/activity_live_tv_filter_0".equals(tag)) {
                    return new FilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_tv_filter is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_menu_0".equals(tag)) {
                    return new NavMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_new_currency_converter_0".equals(tag)) {
                    return new CurrencyConverterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_currency_converter is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_new_phone_stats_0".equals(tag)) {
                    return new AdTabsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_phone_stats is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_new_webview_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_webview is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_notification_settings_0".equals(tag)) {
                    return new NotificationSettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_one_feed_0".equals(tag)) {
                    return new ActivityOneFeedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_one_feed is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/activity_peferences_0".equals(tag)) {
                    return new HoroscopePreferencesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_peferences is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_podcast_episode_listing_0".equals(tag)) {
                    return new PodcastEpisodesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_podcast_episode_listing is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_podcast_listing_0".equals(tag)) {
                    return new PodcastLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_podcast_listing is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_pricee_filter_0".equals(tag)) {
                    return new StoreFilterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pricee_filter is invalid. Received: " + tag);
            }
            case 39: {
                // Number 39 builds SearchLayoutBinding2 and number 40 builds
                // SearchLayoutBindingImpl; despite the shared stem they are separate classes.
                if ("layout/activity_pricee_results_0".equals(tag)) {
                    return new SearchLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pricee_results is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_pricee_search_0".equals(tag)) {
                    return new SearchLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pricee_search is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_profile_view_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_view is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_score_card_0".equals(tag)) {
                    return new MatchDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_score_card is invalid. Received: " + tag);
            }
            case 43: {
                // activity_search (number 43) builds SearchActivityBindingImpl, while number 4
                // builds SearchBinding; the similar names belong to different layouts.
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_select_location_0".equals(tag)) {
                    return new CabBookingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
            }
            case 45: {
                // "layout/activity_select_location_0" is a prefix of this case's tag, but equals
                // needs the whole string, so a view from activity_select_location cannot pass
                // here; it is handled by number 44.
                if ("layout/activity_select_location_box_0".equals(tag)) {
                    return new LocationFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_location_box is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_set_office_work_location_0".equals(tag)) {
                    return new LocationTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_office_work_location is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_transactions_0".equals(tag)) {
                    return new ActivityTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_transactions is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/activity_water_timings_activty_0".equals(tag)) {
                    return new WaterTimingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_water_timings_activty is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/activity_welcome_0".equals(tag)) {
                    return new WelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }
            case 50: {
                // Last case of the first block, number 50. A layout numbered 51 placed here would
                // never be reached, because (51 - 1) / 50 = 1 sends it to
                // createBindingFromSecondGroup.
                if ("layout/cab_home_card_0".equals(tag)) {
                    return new CabBookLayoutBindingImpl(component, view);
                }
                // Same rule as every case: the exact tag or an exception, so a mismatched root is
                // not bound to CabBookLayoutBindingImpl.
                throw new IllegalArgumentException("The tag for cab_home_card is invalid. Received: " + tag);
            }
        }
        // Reached only for a number from 1 to 50 with no case above; with the current table all 50
        // are covered, so the null return is not reached through getDataBinder.
        return null;
    }

    /**
     * Builds bindings for internal numbers 51 to 100; getDataBinder routes here when (id - 1) / 50
     * is 1, so 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1. Cases follow the same pattern as
     * the other factories: exact tag match, construction with the caller's component and view, or
     * IllegalArgumentException.
     */
    private final ViewDataBinding createBindingFromSecondGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case 51: {
                // First case of this block. The matching table entries are layoutIds' put of
                // card_daily_digest with 51 and InnerLayoutIdLookup's key
                // "layout/card_daily_digest_0".
                if ("layout/card_daily_digest_0".equals(tag)) {
                    return new DailyDigestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_daily_digest is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/card_editorji_0".equals(tag)) {
                    return new SwiggyHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for card_editorji is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/card_exams_home_0".equals(tag)) {
                    return new ExamRemindersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_exams_home is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/card_home_celebrations_0".equals(tag)) {
                    return new HeaderRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_home_celebrations is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/card_now_showing_0".equals(tag)) {
                    return new ItemCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_now_showing is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/card_one_feed_0".equals(tag)) {
                    return new FeedHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_one_feed is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/card_podcast_listing_0".equals(tag)) {
                    return new PodcastItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_podcast_listing is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/card_pollution_0".equals(tag)) {
                    return new PollutionInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for card_pollution is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/card_swiggy_0".equals(tag)) {
                    return new SwiggyHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_swiggy is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/cricket_fragment_0".equals(tag)) {
                    return new CricketFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cricket_fragment is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/cricket_item_row_0".equals(tag)) {
                    return new CricketSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cricket_item_row is invalid. Received: " + tag);
            }
            case 62: {
                if ("layout/daily_digest_fragment_0".equals(tag)) {
                    return new DailyDigestDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for daily_digest_fragment is invalid. Received: " + tag);
            }
            case 63: {
                // deals_card_home builds RefreshLayoutBindingImpl; use the case number, not the
                // class name, to find which layout a binding class belongs to.
                if ("layout/deals_card_home_0".equals(tag)) {
                    return new RefreshLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for deals_card_home is invalid. Received: " + tag);
            }
            case 64: {
                // Pairs with number 20's HomeBinding noted in the first factory; only
                // HomeBindingImpl is built for fragment_around_me.
                if ("layout/fragment_around_me_0".equals(tag)) {
                    return new HomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_around_me is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/fragment_battery_0".equals(tag)) {
                    return new FragmentBatteryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_battery is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/fragment_coupons_0".equals(tag)) {
                    return new CouponSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
            }
            case 67: {
                if ("layout/fragment_cricket_live_0".equals(tag)) {
                    return new LiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_live is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fragment_cricket_results_0".equals(tag)) {
                    return new SearchResultsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_results is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_cricket_series_0".equals(tag)) {
                    return new SeriesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_series is invalid. Received: " + tag);
            }
            case 70: {
                // fragment_cricket_series_schedule (70) builds CricketUpcomingBinding, and
                // fragment_cricket_series_upcoming (71) builds CricketUpcomingBindingImpl; the two
                // are separate classes.
                if ("layout/fragment_cricket_series_schedule_0".equals(tag)) {
                    return new CricketUpcomingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_series_schedule is invalid. Received: " + tag);
            }
            case 71: {
                if ("layout/fragment_cricket_series_upcoming_0".equals(tag)) {
                    return new CricketUpcomingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_series_upcoming is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fragment_cricket_tabs_0".equals(tag)) {
                    return new CricketMatchesBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_tabs is invalid. Received: " + tag);
            }
            case 73: {
                // Worked route for this case: layoutIds gives 73 for fragment_cricket_up_coming,
                // (73 - 1) / 50 = 1 picks this factory, and the tag must be
                // "layout/fragment_cricket_up_coming_0", distinct from number 71's
                // "layout/fragment_cricket_series_upcoming_0".
                if ("layout/fragment_cricket_up_coming_0".equals(tag)) {
                    return new FragmentCricketUpComingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cricket_up_coming is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fragment_deals_0".equals(tag)) {
                    return new DealsSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
            }
            case 75: {
                if ("layout/fragment_deals_featured_0".equals(tag)) {
                    return new FeaturedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deals_featured is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_drawer_0".equals(tag)) {
                    return new NavDrawerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_edit_profile_0".equals(tag)) {
                    return new ProfileEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_explore_0".equals(tag)) {
                    return new FragmentExploreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fragment_extra_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_extra is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/fragment_festivals_0".equals(tag)) {
                    return new ImportantDatesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_festivals is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_finance_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_finance is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/fragment_grabon_0".equals(tag)) {
                    return new GrabOnBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_grabon is invalid. Received: " + tag);
            }
            case 83: {
                // fragment_home (83) builds WeatherBinding, and fragment_new_home (89) builds
                // WeatherBinding2; each class is tied to its own layout.
                if ("layout/fragment_home_0".equals(tag)) {
                    return new WeatherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case 84: {
                if ("layout/fragment_hungama_albums_0".equals(tag)) {
                    return new HungamaAlbumsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hungama_albums is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/fragment_hungama_playlist_0".equals(tag)) {
                    return new HungamaPlaylistBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hungama_playlist is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_hungama_songs_0".equals(tag)) {
                    return new FragmentHungamaSongsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hungama_songs is invalid. Received: " + tag);
            }
            case 87: {
                // fragment_memory builds BatteryInfoBinding, while fragment_battery at number 65
                // builds FragmentBatteryBinding; the class names do not follow the layout names.
                if ("layout/fragment_memory_0".equals(tag)) {
                    return new BatteryInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_memory is invalid. Received: " + tag);
            }
            case 88: {
                if ("layout/fragment_my_pref_0".equals(tag)) {
                    return new CategoryChooserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_pref is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/fragment_new_home_0".equals(tag)) {
                    return new WeatherBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
            }
            case 90: {
                if ("layout/fragment_ola_0".equals(tag)) {
                    return new CabsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ola is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new FragmentOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            }
            case 92: {
                if ("layout/fragment_phone_usage_0".equals(tag)) {
                    return new PhoneUsageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_phone_usage is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_pointstable_0".equals(tag)) {
                    return new PointsTableBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pointstable is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_storage_0".equals(tag)) {
                    return new StorageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/fragment_system_info_0".equals(tag)) {
                    return new DeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_system_info is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_uber_0".equals(tag)) {
                    return new UberCabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_uber is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/help_feedback_activity_0".equals(tag)) {
                    return new FeedbackFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for help_feedback_activity is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/home_deals_view_0".equals(tag)) {
                    return new HomeDealsViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_deals_view is invalid. Received: " + tag);
            }
            // Last case of the second block, number 100, since (100 - 1) / 50 = 1; number 101
            // already belongs to the third factory.
            case 100: {
                if ("layout/home_game_loft_view_0".equals(tag)) {
                    return new GameloftListBinding(component, view);
                }
                // A mismatched tag throws here as in all other cases, so control never falls
                // through to the return below.
                throw new IllegalArgumentException("The tag for home_game_loft_view is invalid. Received: " + tag);
            }
        }
        // Reached only for a number from 51 to 100 with no case above; with the current table
        // every number in that range has a case.
        return null;
    }

    /**
     * Resolves layoutId through layoutIds. A result of 0 means the layout is not one of these 147,
     * and the method returns null without reading the view. For a known layout, the root view must
     * carry a tag, and the chosen factory then accepts only that layout's own tag. For example, a
     * layout mapped to 73 gives (73 - 1) / 50 = 1, so createBindingFromSecondGroup builds the
     * binding for case 73.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and the next test treats that as an
        // unknown layout.
        int id = layoutIds.get(layoutId);
        // All stored numbers are 1 to 147, so a positive id always means a known layout and a case
        // exists for it in one of the three factories.
        if (id > 0) {
            // Only the root view's tag is read; it is the value each factory case compares with
            // its layout's string.
            Object tag = view.getTag();
            if (tag == null) {
                // Fails before any factory runs, so a known layout whose root has no tag cannot be
                // bound through this mapper. This plain RuntimeException differs from the
                // IllegalArgumentException a wrong but present tag produces.
                throw new RuntimeException("view must have a tag");
            } else {
                // internal ids are handled in groups of 50 per factory method
                switch ((id - 1) / 50) {
                    case 0:
                        // Numbers 1 to 50 give quotient 0.
                        return createBindingFromFirstGroup(component, view, id, tag);
                    case 1:
                        // Numbers 51 to 100 give quotient 1.
                        return createBindingFromSecondGroup(component, view, id, tag);
                    case 2:
                        // Numbers 101 to 150 give quotient 2; only 101 to 147 occur in layoutIds.
                        return createBindingFromThirdGroup(component, view, id, tag);
                }
            }
        }
        // Reached for unknown layouts, and also for any stored number above 150, whose quotient of
        // 3 or more matches no branch of the switch.
        return null;
    }

    /**
     * Variant for layouts bound from several root views at once. It returns null for a null or
     * empty array and for layouts missing from layoutIds. For a known layout it only requires the
     * first view to carry a tag and then also returns null, so no binding object is built from a
     * view array here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checking the length first keeps views[0] below from indexing an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same known-layout test as the single-view method: 0 from SparseIntArray.get means the
        // layout is not one of these 147.
        if (layoutIds.get(layoutId) > 0) {
            // Only the first view's tag is checked; a missing tag throws the same RuntimeException
            // as the single-view path.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every path through this method ends in null or in that exception.
            return null;
        }
        return null;
    }

    /**
     * Lists the mappers this one depends on: a single instance of the base-adapters library
     * mapper, newly created on each call, so that the caller can consult it for ids this class
     * does not handle.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a root view's tag, "layout/<name>_0", to its layout resource id, for
     * DataBindingUtil.bind. Any other tag, null included, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here means a null tag does not touch InnerLayoutIdLookup.sKeys, so it does not
        // cause that 147-entry map to be built on first use.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
        // so the map is built on the first non-null lookup and reused afterwards. The JVM runs
        // that initializer once, even if several threads arrive together.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null on a miss, which becomes 0, the same "unknown" value layoutIds
        // uses; a hit is unboxed to the R.layout id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a binding variable id (see BR). An id shared by several variables gives the first
     * name; an unknown id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first use of InnerBrLookup runs its static block, so the 63 names are filled on
        // demand; SparseArray.get then does a binary search over the sorted ids and gives null on
        // a miss.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder for the BR-id-to-name table. Because it is a nested class with its own static
     * initializer, it is loaded when convertBrIdToString first reads sKeys, not when
     * DataBinderMapperImpl itself is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 63 equals the number of puts below, so the backing arrays need not grow.
         * SparseArray keeps its keys sorted whatever the insertion order, and SparseArray.put
         * replaces any name already held under the same key.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(63);
        static {
            // BR._all is the id that stands for every property at once in change notifications; it
            // is named here like any other variable.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.date, "date");
            sKeys.put(BR.clickListener, "clickListener");
            // Each string equals its BR field name character for character, underscores included.
            // A new binding variable needs both its BR constant and a matching put here for
            // convertBrIdToString to name it.
            sKeys.put(BR.a1_score, "a1_score");
            sKeys.put(BR.enabled, "enabled");
            sKeys.put(BR.b1_score, "b1_score");
            sKeys.put(BR.source, "source");
            sKeys.put(BR.preferenceSettings, "preferenceSettings");
            sKeys.put(BR.a1_wickets, "a1_wickets");
            sKeys.put(BR.maleChecked, "maleChecked");
            sKeys.put(BR.promo_image, "promo_image");
            sKeys.put(BR.feedId, "feedId");
            sKeys.put(BR.b2_wickets, "b2_wickets");
            sKeys.put(BR.id, "id");
            sKeys.put(BR.live_status, "live_status");
            sKeys.put(BR.a1_flag, "a1_flag");
            sKeys.put(BR.image, "image");
            sKeys.put(BR.subscriptionModel, "subscriptionModel");
            sKeys.put(BR.navModel, "navModel");
            sKeys.put(BR.format, "format");
            sKeys.put(BR.b2_overs, "b2_overs");
            sKeys.put(BR.a2_score, "a2_score");
            sKeys.put(BR.toss, "toss");
            sKeys.put(BR.article, "article");
            sKeys.put(BR.related_name, "related_name");
            sKeys.put(BR.newsId, "newsId");
            sKeys.put(BR.b1_key, "b1_key");
            sKeys.put(BR.b1_flag, "b1_flag");
            sKeys.put(BR.femaleChecked, "femaleChecked");
            sKeys.put(BR.short_name, "short_name");
            sKeys.put(BR.status, "status");
            sKeys.put(BR.venue, "venue");
            sKeys.put(BR.a1_overs, "a1_overs");
            sKeys.put(BR.a2_wickets, "a2_wickets");
            sKeys.put(BR.link, "link");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.result, "result");
            sKeys.put(BR.digest_date, "digest_date");
            sKeys.put(BR.url, "url");
            sKeys.put(BR.b1_overs, "b1_overs");
            sKeys.put(BR.settingsModel, "settingsModel");
            sKeys.put(BR.key, "key");
            sKeys.put(BR.pubdate, "pubdate");
            sKeys.put(BR.timestamp, "timestamp");
            sKeys.put(BR.bookmarked, "bookmarked");
            sKeys.put(BR.b1_wickets, "b1_wickets");
            sKeys.put(BR.a2_overs, "a2_overs");
            sKeys.put(BR.match, "match");
            sKeys.put(BR.b2_score, "b2_score");
            sKeys.put(BR.digest_id, "digest_id");
            // model, listener and similar generic names each have a single BR constant, so every
            // layout that declares a variable with that name shares this one id and this one
            // entry.
            sKeys.put(BR.model, "model");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.a1_key, "a1_key");
            sKeys.put(BR.articleList, "articleList");
            sKeys.put(BR.winning_team, "winning_team");
            sKeys.put(BR.totalarticles, "totalarticles");
            sKeys.put(BR.user, "user");
            sKeys.put(BR.categoryId, "categoryId");
            sKeys.put(BR.horoscope, "horoscope");
            sKeys.put(BR.heading, "heading");
            sKeys.put(BR.language, "language");
            // Last of the 63 entries; any id without a put in this block makes convertBrIdToString
            // return null.
            sKeys.put(BR.onboarding, "onboarding");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is
     * initialized on the first access to sKeys rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With 147 entries and HashMap's default 0.75 load factor, the requested capacity rounds
         * up to a 256-slot table whose resize threshold is 192, so the static block does not
         * trigger a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(147);
        static {
            // Keys are the same tag strings the factory cases compare against, and values are the
            // same R.layout ids that layoutIds numbers. For activity_base, getLayoutId returns
            // R.layout.activity_base, layoutIds maps that to 1, and case 1 accepts this very tag.
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_bill_pay_0", R.layout.activity_bill_pay);
            sKeys.put("layout/activity_bmsfilter_0", R.layout.activity_bmsfilter);
            sKeys.put("layout/activity_bmssearch_0", R.layout.activity_bmssearch);
            sKeys.put("layout/activity_book_cab_0", R.layout.activity_book_cab);
            sKeys.put("layout/activity_bookmarks_new_0", R.layout.activity_bookmarks_new);
            sKeys.put("layout/activity_cab_select_location_0", R.layout.activity_cab_select_location);
            sKeys.put("layout/activity_cricket_series_details_0", R.layout.activity_cricket_series_details);
            sKeys.put("layout/activity_cricket_settings_0", R.layout.activity_cricket_settings);
            sKeys.put("layout/activity_cricket_tabs_0", R.layout.activity_cricket_tabs);
            sKeys.put("layout/activity_cricket_team_0", R.layout.activity_cricket_team);
            sKeys.put("layout/activity_currency_list_0", R.layout.activity_currency_list);
            sKeys.put("layout/activity_daily_digest_0", R.layout.activity_daily_digest);
            sKeys.put("layout/activity_deals_filter_0", R.layout.activity_deals_filter);
            sKeys.put("layout/activity_deals_tabs_0", R.layout.activity_deals_tabs);
            sKeys.put("layout/activity_exam_board_list_0", R.layout.activity_exam_board_list);
            sKeys.put("layout/activity_exam_name_list_0", R.layout.activity_exam_name_list);
            sKeys.put("layout/activity_exam_results_list_0", R.layout.activity_exam_results_list);
            sKeys.put("layout/activity_festival_0", R.layout.activity_festival);
            sKeys.put("layout/activity_game_loft_listing_0", R.layout.activity_game_loft_listing);
            sKeys.put("layout/activity_game_zop_webivew_0", R.layout.activity_game_zop_webivew);
            sKeys.put("layout/activity_gamezop_list_0", R.layout.activity_gamezop_list);
            sKeys.put("layout/activity_grabon_tabs_0", R.layout.activity_grabon_tabs);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_hungama_language_0", R.layout.activity_hungama_language);
            sKeys.put("layout/activity_hungama_tabs_0", R.layout.activity_hungama_tabs);
            sKeys.put("layout/activity_initial_language_selection_0", R.layout.activity_initial_language_selection);
            sKeys.put("layout/activity_live_tv_filter_0", R.layout.activity_live_tv_filter);
            sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
            sKeys.put("layout/activity_new_currency_converter_0", R.layout.activity_new_currency_converter);
            sKeys.put("layout/activity_new_phone_stats_0", R.layout.activity_new_phone_stats);
            sKeys.put("layout/activity_new_webview_0", R.layout.activity_new_webview);
            sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
            sKeys.put("layout/activity_one_feed_0", R.layout.activity_one_feed);
            sKeys.put("layout/activity_peferences_0", R.layout.activity_peferences);
            sKeys.put("layout/activity_podcast_episode_listing_0", R.layout.activity_podcast_episode_listing);
            sKeys.put("layout/activity_podcast_listing_0", R.layout.activity_podcast_listing);
            sKeys.put("layout/activity_pricee_filter_0", R.layout.activity_pricee_filter);
            sKeys.put("layout/activity_pricee_results_0", R.layout.activity_pricee_results);
            sKeys.put("layout/activity_pricee_search_0", R.layout.activity_pricee_search);
            sKeys.put("layout/activity_profile_view_0", R.layout.activity_profile_view);
            sKeys.put("layout/activity_score_card_0", R.layout.activity_score_card);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
            sKeys.put("layout/activity_select_location_box_0", R.layout.activity_select_location_box);
            sKeys.put("layout/activity_set_office_work_location_0", R.layout.activity_set_office_work_location);
            sKeys.put("layout/activity_transactions_0", R.layout.activity_transactions);
            sKeys.put("layout/activity_water_timings_activty_0", R.layout.activity_water_timings_activty);
            sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
            // Entries run in the same order as layoutIds, so this one corresponds to number 50 and
            // the next to 51, the boundary between the first and second factories.
            sKeys.put("layout/cab_home_card_0", R.layout.cab_home_card);
            sKeys.put("layout/card_daily_digest_0", R.layout.card_daily_digest);
            sKeys.put("layout/card_editorji_0", R.layout.card_editorji);
            sKeys.put("layout/card_exams_home_0", R.layout.card_exams_home);
            sKeys.put("layout/card_home_celebrations_0", R.layout.card_home_celebrations);
            sKeys.put("layout/card_now_showing_0", R.layout.card_now_showing);
            sKeys.put("layout/card_one_feed_0", R.layout.card_one_feed);
            sKeys.put("layout/card_podcast_listing_0", R.layout.card_podcast_listing);
            sKeys.put("layout/card_pollution_0", R.layout.card_pollution);
            sKeys.put("layout/card_swiggy_0", R.layout.card_swiggy);
            sKeys.put("layout/cricket_fragment_0", R.layout.cricket_fragment);
            sKeys.put("layout/cricket_item_row_0", R.layout.cricket_item_row);
            sKeys.put("layout/daily_digest_fragment_0", R.layout.daily_digest_fragment);
            sKeys.put("layout/deals_card_home_0", R.layout.deals_card_home);
            sKeys.put("layout/fragment_around_me_0", R.layout.fragment_around_me);
            sKeys.put("layout/fragment_battery_0", R.layout.fragment_battery);
            sKeys.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
            sKeys.put("layout/fragment_cricket_live_0", R.layout.fragment_cricket_live);
            sKeys.put("layout/fragment_cricket_results_0", R.layout.fragment_cricket_results);
            sKeys.put("layout/fragment_cricket_series_0", R.layout.fragment_cricket_series);
            sKeys.put("layout/fragment_cricket_series_schedule_0", R.layout.fragment_cricket_series_schedule);
            sKeys.put("layout/fragment_cricket_series_upcoming_0", R.layout.fragment_cricket_series_upcoming);
            sKeys.put("layout/fragment_cricket_tabs_0", R.layout.fragment_cricket_tabs);
            sKeys.put("layout/fragment_cricket_up_coming_0", R.layout.fragment_cricket_up_coming);
            sKeys.put("layout/fragment_deals_0", R.layout.fragment_deals);
            sKeys.put("layout/fragment_deals_featured_0", R.layout.fragment_deals_featured);
            sKeys.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
            sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
            sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
            sKeys.put("layout/fragment_extra_0", R.layout.fragment_extra);
            sKeys.put("layout/fragment_festivals_0", R.layout.fragment_festivals);
            sKeys.put("layout/fragment_finance_0", R.layout.fragment_finance);
            sKeys.put("layout/fragment_grabon_0", R.layout.fragment_grabon);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_hungama_albums_0", R.layout.fragment_hungama_albums);
            sKeys.put("layout/fragment_hungama_playlist_0", R.layout.fragment_hungama_playlist);
            sKeys.put("layout/fragment_hungama_songs_0", R.layout.fragment_hungama_songs);
            sKeys.put("layout/fragment_memory_0", R.layout.fragment_memory);
            sKeys.put("layout/fragment_my_pref_0", R.layout.fragment_my_pref);
            sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
            sKeys.put("layout/fragment_ola_0", R.layout.fragment_ola);
            sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
            sKeys.put("layout/fragment_phone_usage_0", R.layout.fragment_phone_usage);
            sKeys.put("layout/fragment_pointstable_0", R.layout.fragment_pointstable);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_storage_0", R.layout.fragment_storage);
            sKeys.put("layout/fragment_system_info_0", R.layout.fragment_system_info);
            sKeys.put("layout/fragment_uber_0", R.layout.fragment_uber);
            sKeys.put("layout/help_feedback_activity_0", R.layout.help_feedback_activity);
            sKeys.put("layout/home_deals_view_0", R.layout.home_deals_view);
            sKeys.put("layout/home_game_loft_view_0", R.layout.home_game_loft_view);
            // Corresponds to number 101, the first layout handled by createBindingFromThirdGroup.
            sKeys.put("layout/home_games_view_0", R.layout.home_games_view);
            sKeys.put("layout/home_hungama_view_0", R.layout.home_hungama_view);
            sKeys.put("layout/home_ixigo_flight_card_0", R.layout.home_ixigo_flight_card);
            sKeys.put("layout/home_podcast_view_0", R.layout.home_podcast_view);
            sKeys.put("layout/item_accu_weather_0", R.layout.item_accu_weather);
            sKeys.put("layout/item_bill_pay_0", R.layout.item_bill_pay);
            sKeys.put("layout/item_celebrations_0", R.layout.item_celebrations);
            sKeys.put("layout/item_celebrations_recycler_view_0", R.layout.item_celebrations_recycler_view);
            sKeys.put("layout/item_common_card_phv_0", R.layout.item_common_card_phv);
            sKeys.put("layout/item_common_card_rv_0", R.layout.item_common_card_rv);
            sKeys.put("layout/item_cricket_0", R.layout.item_cricket);
            sKeys.put("layout/item_cricket_batting_0", R.layout.item_cricket_batting);
            sKeys.put("layout/item_cricket_bowling_0", R.layout.item_cricket_bowling);
            sKeys.put("layout/item_cricket_series_0", R.layout.item_cricket_series);
            sKeys.put("layout/item_cricket_upcoming_0", R.layout.item_cricket_upcoming);
            sKeys.put("layout/item_currency_0", R.layout.item_currency);
            sKeys.put("layout/item_daily_digest_0", R.layout.item_daily_digest);
            sKeys.put("layout/item_deals_featured_0", R.layout.item_deals_featured);
            sKeys.put("layout/item_deals_filter_0", R.layout.item_deals_filter);
            sKeys.put("layout/item_exam_schedule_0", R.layout.item_exam_schedule);
            sKeys.put("layout/item_festival_listing_0", R.layout.item_festival_listing);
            sKeys.put("layout/item_grabon_coupon_0", R.layout.item_grabon_coupon);
            sKeys.put("layout/item_home_astrology_0", R.layout.item_home_astrology);
            sKeys.put("layout/item_home_deals_0", R.layout.item_home_deals);
            sKeys.put("layout/item_home_news_0", R.layout.item_home_news);
            sKeys.put("layout/item_horscope_0", R.layout.item_horscope);
            sKeys.put("layout/item_hungama_home_0", R.layout.item_hungama_home);
            sKeys.put("layout/item_hungama_music_0", R.layout.item_hungama_music);
            sKeys.put("layout/item_important_dates_0", R.layout.item_important_dates);
            sKeys.put("layout/item_local_news_0", R.layout.item_local_news);
            sKeys.put("layout/item_news_0", R.layout.item_news);
            sKeys.put("layout/item_ola_0", R.layout.item_ola);
            sKeys.put("layout/item_phv_inside_withoutcard_0", R.layout.item_phv_inside_withoutcard);
            sKeys.put("layout/item_placeholder_view_0", R.layout.item_placeholder_view);
            sKeys.put("layout/item_podcast_home_0", R.layout.item_podcast_home);
            sKeys.put("layout/item_points_table_0", R.layout.item_points_table);
            sKeys.put("layout/item_pricee_filter_0", R.layout.item_pricee_filter);
            sKeys.put("layout/item_pricee_item_0", R.layout.item_pricee_item);
            sKeys.put("layout/item_pricee_recent_search_0", R.layout.item_pricee_recent_search);
            sKeys.put("layout/item_pricee_search_suggestion_0", R.layout.item_pricee_search_suggestion);
            sKeys.put("layout/item_recycler_view_0", R.layout.item_recycler_view);
            sKeys.put("layout/item_uber_0", R.layout.item_uber);
            sKeys.put("layout/item_water_timing_0", R.layout.item_water_timing);
            sKeys.put("layout/ixigo_flight_card_0", R.layout.ixigo_flight_card);
            sKeys.put("layout/movies_card_home_0", R.layout.movies_card_home);
            sKeys.put("layout/news_card_image_0", R.layout.news_card_image);
            // Last of the 147 entries. A layout added to layoutIds and a factory without a key
            // here would still be bound by resource id, but getLayoutId would return 0 for its
            // tag.
            sKeys.put("layout/search_items_0", R.layout.search_items);
        }
    }
}
