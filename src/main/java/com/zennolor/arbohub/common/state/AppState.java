/*
 * Holds the app's shared in-memory data as public static fields: feature lists, maps and model
 * objects that any code in the process reads and assigns directly, with no accessors or locking.
 * Each object-typed field starts as an empty collection, a new model or an empty string, so
 * readers get empty values rather than null before data loads. resetState swaps many fields for
 * fresh empty instances and leaves the rest holding their earlier values, such as the user
 * settings models and the selection strings.
 */
package com.zennolor.arbohub.common.state;

import com.zennolor.arbohub.accuweather.models.AccuCurrentCondtionsModel;
import com.zennolor.arbohub.accuweather.models.AccuHeadlineModel;
import com.zennolor.arbohub.accuweather.models.AccuWeatherDayDataModel;
import com.zennolor.arbohub.common.model.OrderModel;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.model.config.ConfigModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.dailydigest.model.DDDataModel;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterCatModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterStoresModel;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;
import com.zennolor.arbohub.horoscope.models.AstroCategoriesModel;
import com.zennolor.arbohub.horoscope.models.AstroSigns;
import com.zennolor.arbohub.horoscope.models.HoroscopeModel;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.model.HungamaDataModel;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.login.model.UserCricketSettingsModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserNotificationSettingsModel;
import com.zennolor.arbohub.login.model.UserPreferenceSettingsModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.BookmarkModel;
import com.zennolor.arbohub.newsfeed.NewsItem;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;
import com.zennolor.arbohub.pricee.model.PriceeFilterModel;
import com.zennolor.arbohub.settings.models.LanguageModel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;
import com.zennolor.arbohub.weather.model.LocationModel;
import com.zennolor.arbohub.weather.model.Weather;
import com.zennolor.arbohub.weather.model.WeatherImageModel;
import com.zennolor.arbohub.weather.model.WeatherModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static fields last as long as this class stays loaded in the process, so the data survives
 * across screens but not a process restart.
 */
public class AppState {

    // The values built in the bare static blocks below are not kept anywhere
    static {
        // Only an in-memory list of names is built; no file is opened here, and nothing can reach
        // the list once the block ends.
        Arrays.asList(
                "ABInsuranceBillFormats.json",
                "LICBillFormats.json",
                "ActBroadbandFormats.json",
                "MMTRIPFormats.json",
                "AirCostaFormats.json",
                "MSEDCLBillFormats.json",
                "MusafirFormats.json",
                "AirtelFormats.json",
                "PaytmFormats.json",
                "AMEXFormats.json",
                "PNBMetLifeFormats.json",
                "AxisBankFormats.json",
                "RedBusFormats.json",
                "BESCOMFormats.json",
                "BookMyShowFormats.json",
                "S2CinemasFormats.json",
                "BSNLFormats.json",
                "SBIBankFormats.json",
                "categoryRulesSchema.json",
                "SCBankFormats.json",
                "CitiBankFormats.json",
                "ClearTripFormats.json",
                "SpiceJetFormats.json",
                "GoibiboFormats.json",
                "TANGEDCOBillFormats.json",
                "HDFCBankFormats.json",
                "TataSkyFormats.json",
                "HSBCBankFormats.json",
                "TSBillFormats.json",
                "ICICIBankFormats.json",
                "TSRTCBusFormats.json",
                "IndigoFormats.json",
                "ViaComFormats.json",
                "IRCTCFormats.json",
                "VistaraFormats.json",
                "JetAirwaysFormats.json",
                "VodafoneFormats.json",
                "KOTAKBankFormats.json",
                "YatraFormats.json",
                "KSRTCFormats.json");
    }

    /**
     * A key with no entry gives null from get, not an empty list, so callers must handle both.
     */
    public static Map<String,List<Article>> articlesByKey = new HashMap<>();
    /**
     * Not replaced by resetState, unlike articles and featuredArticles.
     */
    public static List<NewsItem> newsFeedItems = new ArrayList<>();
    /**
     * Starts false and is never changed in this class; resetState leaves it as it was.
     */
    public static boolean isReady;
    public static BookmarkModel bookmarks = new BookmarkModel();
    public static List<OrderModel> orders = new ArrayList<>();
    public static List<CricketModel> cricketMatches = new ArrayList<>();
    /**
     * Insertion order is kept, so iteration returns matches in the order they were put. resetState
     * replaces cricketMatches but not this map, so after a reset this map still holds the earlier
     * entries.
     */
    public static LinkedHashMap<String,CricketModel> cricketMatchesById = new LinkedHashMap<>();
    public static AstroSigns astroSigns = new AstroSigns();
    /**
     * Two-level map from an outer key to an inner key to a model; a missing outer key gives null
     * before the inner lookup can happen.
     */
    public static Map<String,Map<String,AstroCategoriesModel>> astroCategories = new HashMap<>();
    public static DailyDigestModel dailyDigest = new DailyDigestModel();
    public static ConfigModel config = new ConfigModel();
    /**
     * A separate instance from currentUser; resetState replaces currentUser but keeps this one.
     */
    public static UserModel userModel = new UserModel();
    public static WeatherModel weather = new WeatherModel();

    static {
        new LocationModel();
    }

    public static LanguageModel language = new LanguageModel();
    public static HoroscopeModel horoscope = new HoroscopeModel();
    public static Map<String,String> preferences= new HashMap<>();
    public static List<Category> categories = new ArrayList<>();
    public static List<Article> articles  = new ArrayList<>();
    public static List<Article> featuredArticles  = new ArrayList<>();
    public static List<WeatherImageModel> weatherImages = new ArrayList<>();



    public static UserModel currentUser = new UserModel();

    static {
        new Weather();
    }

    /**
     * Starts at 0 and keeps its value through resetState, as do ids and names below.
     */
    public static int pendingCount = 0;
    public static List<String> ids = new ArrayList<>();
    public static List<String> names = new ArrayList<>();
    /**
     * These four settings models are not replaced by resetState, so their contents carry over a
     * reset.
     */
    public static UserCricketSettingsModel cricketSettings = new UserCricketSettingsModel();
    public static UserPreferenceSettingsModel preferenceSettings = new UserPreferenceSettingsModel();
    public static UserSettingsModel userSettings = new UserSettingsModel();
    public static UserNotificationSettingsModel notificationSettings = new UserNotificationSettingsModel();
    public static List<GamezopGameModel> gamezopGames = new ArrayList<>();
    /**
     * Typed as Object, so it can hold mixed item types, and readers must check each item's type
     * before casting.
     */
    public static List<Object> placeholderItems = new ArrayList<>();
    public static List<FestivalDataItemModel> festivalItems = new ArrayList<>();
    public static List<AccuWeatherDayDataModel> accuDailyForecasts = new ArrayList<>();
    public static AccuCurrentCondtionsModel accuCurrentConditions = new AccuCurrentCondtionsModel();
    public static AccuHeadlineModel accuHeadline = new AccuHeadlineModel();
    public static ModuleStatusModel moduleStatus = new ModuleStatusModel();
    /**
     * menuItems and sideMenuItems are separate lists; resetState empties both.
     */
    public static List<MenuModel> menuItems = new ArrayList<>();
    public static List<MenuModel> sideMenuItems = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    /**
     * Both selection strings, like currentSearch, start empty rather than null and are not cleared
     * by resetState.
     */
    public static String selectedCategory = "";
    public static String selectedRegion = "";
    /**
     * All four filter lists here are replaced by resetState.
     */
    public static List<PriceeFilterModel> priceeFilters = new ArrayList<>();
    public static List<PriceeFilterModel> priceeFilterOptions = new ArrayList<>();
    public static List<Deals360FilterStoresModel> dealsStoreFilters = new ArrayList<>();
    public static List<Deals360FilterCatModel> dealsCategoryFilters = new ArrayList<>();

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    public static List<Deals360DataModel> dealsItems = new ArrayList<>();
    /**
     * resetState replaces dealsItems, dealsRecent and dealsFeatured but not dealsList, so
     * dealsList can still hold items after a reset.
     */
    public static List<Deals360DataModel> dealsList = new ArrayList<>();
    public static List<Deals360DataModel> dealsRecent = new ArrayList<>();
    public static List<Deals360DataModel> dealsFeatured = new ArrayList<>();
    /**
     * Keyed by string; unlike bookmarks, this map is not replaced by resetState.
     */
    public static HashMap<String,BookmarkRoom> bookmarkRooms = new HashMap<>();
    public static String currentSearch = "";
    public static List<GameLoftDataModel> gameLoftGames = new ArrayList<>();
    public static HashMap<String,HungamaBucketIdModel> hungamaBuckets = new HashMap<>();
    public static List<PodcastDataModel> podcasts = new ArrayList<>();
    public static List<HungamaDataModel> hungamaItems = new ArrayList<>();
    /**
     * resetState replaces hungamaItems and hungamaBuckets but not hungamaFeeds.
     */
    public static List<HungamaFeedModel> hungamaFeeds = new ArrayList<>();

    static {
        new ArrayList<>();
    }

    public static List<YoutubeRecommededDataModel> youtubeRecommendations = new ArrayList<>();
    /**
     * Distinct from dailyDigest above, which has a different model type; resetState replaces both.
     */
    public static DDDataModel dailyDigestData = new DDDataModel();



    /**
     * Assigns new objects instead of clearing the old ones, so code that kept a reference to an
     * earlier list or model still sees the old contents and must re-read the static field after a
     * reset. Each assignment is independent, so their order has no effect, and a field added to
     * the class is reset only if a line is added here.
     */
    public static void resetState(){
        dailyDigestData = new DDDataModel();
        youtubeRecommendations = new ArrayList<>();
        hungamaItems = new ArrayList<>();
        podcasts = new ArrayList<>();
        hungamaBuckets = new HashMap<>();
        gameLoftGames = new ArrayList<>();
        dealsFeatured = new ArrayList<>();
        dealsRecent = new ArrayList<>();
        dealsItems = new ArrayList<>();
        dealsCategoryFilters = new ArrayList<>();
        dealsStoreFilters = new ArrayList<>();
        priceeFilterOptions = new ArrayList<>();
        priceeFilters = new ArrayList<>();
        featuredArticles = new ArrayList<>();
        festivalItems = new ArrayList<>();
        placeholderItems = new ArrayList<>();
        articlesByKey = new HashMap<>();
        bookmarks = new BookmarkModel();
        orders = new ArrayList<>();
        astroSigns = new AstroSigns();
        astroCategories = new HashMap<>();
        dailyDigest = new DailyDigestModel();
        config = new ConfigModel();
        weather = new WeatherModel();
        new LocationModel();
        language = new LanguageModel();
        horoscope = new HoroscopeModel();
        preferences= new HashMap<>();
        categories = new ArrayList<>();
        articles  = new ArrayList<>();
        cricketMatches = new ArrayList<>();
        weatherImages = new ArrayList<>();
        new Weather();
        currentUser = new UserModel();
        gamezopGames = new ArrayList<>();
        accuDailyForecasts = new ArrayList<>();
        accuCurrentConditions = new AccuCurrentCondtionsModel();
        accuHeadline = new AccuHeadlineModel();
        moduleStatus = new ModuleStatusModel();
        menuItems = new ArrayList<>();
        sideMenuItems = new ArrayList<>();
        new ArrayList<>();
    }

}
