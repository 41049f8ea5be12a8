/*
 * Keeps one app-wide gateway to Firebase Realtime Database, Auth and Remote Config, and mirrors
 * what it reads into AppState and local ORMLite tables. Construction enables disk persistence,
 * builds the node references and starts anonymous sign-in. getInstance then attaches the caller's
 * context and AppPreferences, which the load methods rely on. Each load registers a value listener
 * whose callback parses the snapshot, replaces shared AppState entries, often empties and refills
 * a DBHelper table, and reports to a DataHandler or CricketDataListener. User-scoped reads and
 * writes go under users/<id>, with the id taken from UserDataHelper.
 */
package com.zennolor.arbohub.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.j256.ormlite.dao.Dao;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.model.CitiesModel;
import com.zennolor.arbohub.common.model.OrderModel;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.model.config.ConfigModel;
import com.zennolor.arbohub.common.model.config.DictionaryModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.callback.CricketDataListener;
import com.zennolor.arbohub.cricket.model.BattingModel;
import com.zennolor.arbohub.cricket.model.BowlingModel;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.model.InningsModel;
import com.zennolor.arbohub.cricket.model.MatchModel;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.horoscope.Utils.SignData;
import com.zennolor.arbohub.horoscope.models.AstroCategoriesModel;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.weather.model.WeatherImageModel;
import com.zennolor.arbohub.weather.model.WeatherItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseManager {

    /**
     * Lazily created by getInstance and kept for the process; the constructor is package-private,
     * so other packages reach the manager only through getInstance.
     */
    private static FirebaseManager instance;
    /**
     * The context passed to the latest getInstance call. It is null until the first getInstance
     * call has built the instance, so nothing run from the constructor may use it.
     */
    Context context;
    /**
     * Supplies the language preference keys that pick the news, config and digest nodes. It is set
     * together with context by getInstance.
     */
    AppPreferences preferences;
    private FirebaseAuth firebaseAuth;
    private FirebaseDatabase database;
    /**
     * Created once in initFirebase from the root reference; all of these except rootRef and
     * horoscopeRef are marked keepSynced.
     */
    private DatabaseReference rootRef, configRef, newsDigestRef, newsFeedsRef, cricketRef, horoscopeRef;
    private String userId;
    /**
     * Public, and configured in initFirebase with developer mode off.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Ids of the user's bookmarked articles, each mapped to true. loadBookmarks rebuilds it from
     * scratch on every change it sees.
     */
    public Map<String, Boolean> bookmarkedIds = new HashMap<String, Boolean>();
    /**
     * Becomes true only when an anonymous sign-in completes successfully; signInAnonymously sends
     * no request while it is true.
     */
    private boolean signedIn = false;


    /**
     * Order matters: initFirebase must come first because it enables persistence before anything
     * else touches FirebaseDatabase. It also sets firebaseAuth and database for the two calls
     * after it.
     */
    FirebaseManager() {
        new com.google.gson.Gson();
        initFirebase();
        addAuthListener();
        signInAnonymously();

    }

    /**
     * Replaces the whole orders table with the current AppState.orders on a background AsyncTask.
     * A SQLException is only printed, leaving the table as far as the delete or insert got.
     */
    private void cacheOrders() {
        // Copied on the calling thread before the task starts, so the background insert works on a
        // fixed list even if AppState.orders changes meanwhile.
        final List<OrderModel> orders = new ArrayList<OrderModel>(AppState.orders);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    DBHelper helper = new DBHelper(context);
                    Dao<OrderModel, Integer> arbohubDao = helper.getOrderModelDao();
                    // Every row is deleted before the insert, so the table ends up mirroring
                    // exactly this list; an empty list leaves the table empty.
                    arbohubDao.deleteBuilder().delete();
                    arbohubDao.create(orders);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

    }

    /**
     * Registers a new auth-state listener on each run. The onCancelled handlers of loadOrders and
     * loadCricketHomepage also call it, so every cancelled read adds one more listener.
     */
    public void addAuthListener() {

        // Fills firebaseAuth and database if they are still null; the same pair of guards opens
        // most load and save methods below.
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        if (database == null)
            database = FirebaseDatabase.getInstance();
        FirebaseAuth.AuthStateListener mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser user = firebaseAuth.getCurrentUser();


                // Only a non-null user is handled; a callback with no current user does nothing
                // here.
                if (user != null) {
                    // User is signed in
                    userId = user.getUid();

                    // Clearing the flag makes signInAnonymously send a new sign-in request even
                    // after an earlier success.
                    signedIn = false;
                    signInAnonymously();
                }

            }
        };
        firebaseAuth.addAuthStateListener(mAuthListener);


    }

    /**
     * Starts an anonymous Firebase sign-in unless one has already succeeded; the result arrives
     * asynchronously in the completion listener.
     */
    public void signInAnonymously() {


        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        // signedIn turns true only inside the completion callback, so calls made while a request
        // is still pending each start their own request.
        if (!signedIn) {
            firebaseAuth.signInAnonymously()
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            // A failure leaves signedIn false, so the next call retries; the
                            // exception is logged with an empty tag.
                            if (!task.isSuccessful()) {
                                signedIn = false;
                                Log.w("", "signInAnonymously", task.getException());
                            } else {
                                // On success, true is written under a fixed root child keyed by
                                // the new uid, and only then is the flag set.
                                database.getReference().child("PB79bdtjI").child(firebaseAuth.getCurrentUser().getUid()).setValue(true);
                                signedIn = true;
                            }
                        }
                    });
        }


    }


    /**
     * Returns the shared manager, creating it on first use. It is synchronized so that concurrent
     * first calls build only one instance.
     */
    public static synchronized FirebaseManager getInstance(Context context) {
        if (instance == null) {

            instance = new FirebaseManager();


        }
        // Runs on every call, so context and preferences end up belonging to the most recent
        // caller. Any exception here is swallowed and the instance is still returned.
        try {
            instance.setContext(context);
            instance.setPreferences(AppPreferences.getInstance(context));
            ProgressDialog progressDialog = new ProgressDialog(context);

        } catch (Exception e) {

        }

        return instance;
    }

    /**
     * Restores the user's saved zodiac sign from users/<id>/horoscope/ZodiacSign into AppState and
     * preferences; when there is no user id it resets them instead.
     */
    public void loadZodiacSign() {
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        if (database == null)
            database = FirebaseDatabase.getInstance();

        // A null id and an empty id are both treated as no user.
        String uid = UserDataHelper.getCurrentUserId(context);

        if (uid != null && !uid.isEmpty()) {
            database.getReference().child("users").child(uid).child("horoscope").child("ZodiacSign")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {


                            // A missing value leaves AppState and preferences as they were, and
                            // the empty onCancelled below changes nothing either.
                            if (dataSnapshot.exists()) {
                                String value = String.valueOf(dataSnapshot.getValue());
                                // Upper-cases only the first letter for display: a stored leo
                                // becomes Leo.
                                String capitalized = value.substring(0, 1).toUpperCase() + value.substring(1);

                                AppState.horoscope.selectedHoroscope.set(capitalized);
                                // The position is looked up from the raw stored value, not the
                                // capitalized one, and is saved as a string both in AppState and
                                // in preferences.
                                AppState.horoscope.selectedHoroscopePosition.set(String.valueOf(SignData.getSignIndex(String.valueOf(dataSnapshot.getValue()))));
                                preferences.putString("zodiac_position", String.valueOf(SignData.getSignIndex(String.valueOf(dataSnapshot.getValue()))));
                                // zodiac_name keeps the raw casing, unlike selectedHoroscope.
                                preferences.putString("zodiac_name", value);

                            }


                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }

                    });
        } else {

            // With no user, the selection is cleared and the position reset to 0; zodiac_name in
            // preferences is left untouched.
            AppState.horoscope.selectedHoroscope.set("");
            AppState.horoscope.selectedHoroscopePosition.set("0");
            preferences.putString("zodiac_position", "0");
        }

    }

    /**
     * Builds the node references and the Remote Config settings. The constructor calls it before
     * any other database use, which the persistence call below requires.
     */
    public void initFirebase() {

        // Firebase accepts setPersistenceEnabled only before the database instance is used for
        // anything else. It lets reads be served from the on-disk cache while offline.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        try {

            rootRef = FirebaseDatabase.getInstance().getReference();
            remoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every reference below is derived from rootRef, so these lines depend on the try block
        // above having set it.
        horoscopeRef = rootRef.child("horoscope")
                .child("predictions");
        newsDigestRef = rootRef.child("news_digest");
        // keepSynced keeps each of these subtrees downloaded in the local cache even with no
        // active listener, so single-value reads can be answered from the cache.
        newsDigestRef.keepSynced(true);
        newsFeedsRef = rootRef.child("news_feeds");
        newsFeedsRef.keepSynced(true);
        configRef = rootRef.child("configurations");
        configRef.keepSynced(true);
        cricketRef = rootRef.child("cricket");
        cricketRef.keepSynced(true);

        firebaseAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled();


    }

    public void setContext(Context context) {
        this.context = context;

    }

    public void setPreferences(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Adds the article to users/<id>/bookmark or removes it from there. b true pushes a copy;
     * false deletes every entry whose link equals article.link. Without a user id nothing happens.
     */
    public void updateBookmark(final Article article, final boolean b) {
        if (UserDataHelper.getCurrentUserId(context) != null) {
            if (firebaseAuth == null)
                firebaseAuth = FirebaseAuth.getInstance();
            if (database == null)
                database = FirebaseDatabase.getInstance();
            if (b) {
                DatabaseReference myRef = database.getReference();

                // push generates a new unique child key each time, so bookmarking the same article
                // twice stores two entries.
                myRef.child("users").child(UserDataHelper.getCurrentUserId(context)).child("bookmark")
                        .push()
                        .setValue(article);


            } else {

                // Removal matches entries by link, whereas bookmarkedIds in loadBookmarks is keyed
                // by article id.
                Query query = database.getReference()
                        .child("users")
                        .child(UserDataHelper.getCurrentUserId(context))
                        .child("bookmark")
                        .orderByChild("link")
                        .equalTo(article.link);

                query.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Every matching entry is removed, so duplicates from repeated pushes all
                        // go. Any listener attached by loadBookmarks then receives the reduced
                        // list.
                        for (DataSnapshot appleSnapshot : dataSnapshot.getChildren()) {
                            appleSnapshot.getRef().removeValue();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("MyFirebaseManager", "onCancelled", databaseError.toException());
                    }
                });


            }


        }


    }

    /**
     * Attaches a NewsListener to news_feeds/<language abbreviation>; it parses in the background
     * and reports to handler with dataType.
     */
    public void loadNewsFeeds(final DataHandler handler, final int dataType) {

        try {

            // addValueEventListener stays attached and fires again on every change under the node,
            // and each call attaches one more listener. A missing preference or any other
            // exception is only printed.
            newsFeedsRef.child(preferences.getString2("pref_lang_selected_abrivated")).addValueEventListener(new NewsListener(FirebaseManager.this, handler, dataType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the order node once into AppState.orders, then mirrors it into the local orders table
     * through cacheOrders.
     */
    public void loadOrders() {
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        if (database == null)
            database = FirebaseDatabase.getInstance();

        database.getReference().child("order")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                        GenericTypeIndicator<OrderModel> typeI = new GenericTypeIndicator<OrderModel>() {
                        };

                        // Cleared before parsing, so a failure partway leaves only the orders read
                        // before it. cacheOrders is then skipped and the previous table stays.
                        AppState.orders.clear();
                        try {

                            for (DataSnapshot child : children) {

                                OrderModel order = child.getValue(typeI);

                                AppState.orders.add(order);

                            }
                            cacheOrders();
                        } catch (Exception e) {


                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("MyFirebaseManager", "getOrderData Error");
                        // A cancelled read registers another auth listener. That listener fires
                        // with the current user and, if there is one, resets signedIn and signs in
                        // again.
                        addAuthListener();
                    }
                });

    }

    /**
     * On the first load (AppState.cricketMatches empty), every match is indexed by key. The list
     * is rebuilt with "started" matches first (case-insensitive), then the rest by ascending
     * timestamp. Later loads copy scores, wickets, overs, status, result and live status into the
     * existing objects by key, keeping list order, and add a new match at the end. The handler
     * receives AppState.cricketMatches from the finally block even after an error, but only if the
     * node exists.
     */
    public void loadCricketHomepage(final DataHandler handler, final int dataType) {
        rootRef.child("cricket").keepSynced(true);
        cricketRef.child("homepage")

                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {

                            List<CricketModel> started = new ArrayList<CricketModel>();
                            List<CricketModel> other = new ArrayList<CricketModel>();

                            try {
                                // A non-empty match list marks a later load. Existing objects are
                                // updated in place, so references to them held elsewhere see the
                                // new values and the list order stays as it was.
                                if (AppState.cricketMatches.size() > 0) {

                                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                                        CricketModel match = child.getValue(CricketModel.class);
                                        // A match not loaded before is added at the end.
                                        if (!AppState.cricketMatchesById.containsKey(match.getKey())) {
                                            AppState.cricketMatchesById.put(match.getKey(), match);
                                            AppState.cricketMatches.add(match);
                                            continue;
                                        }
                                        // Only the score, wicket, over, status, result and
                                        // live-status fields are copied; the other fields keep
                                        // their first-loaded values. A match absent from this
                                        // snapshot stays in the list.
                                        AppState.cricketMatchesById.get(match.getKey()).setA1_score(match.getA1_score());
                                        AppState.cricketMatchesById.get(match.getKey()).setA1_wickets(match.getA1_wickets());
                                        AppState.cricketMatchesById.get(match.getKey()).setA1_overs(match.getA1_overs());
                                        AppState.cricketMatchesById.get(match.getKey()).setA2_overs(match.getA2_overs());
                                        AppState.cricketMatchesById.get(match.getKey()).setA2_wickets(match.getA2_wickets());
                                        AppState.cricketMatchesById.get(match.getKey()).setA2_score(match.getA2_score());
                                        AppState.cricketMatchesById.get(match.getKey()).setB1_overs(match.getB1_overs());
                                        AppState.cricketMatchesById.get(match.getKey()).setB1_wickets(match.getB1_wickets());
                                        AppState.cricketMatchesById.get(match.getKey()).setB1_score(match.getB1_score());
                                        AppState.cricketMatchesById.get(match.getKey()).setB2_overs(match.getB2_overs());
                                        AppState.cricketMatchesById.get(match.getKey()).setB2_wickets(match.getB2_wickets());
                                        AppState.cricketMatchesById.get(match.getKey()).setB2_score(match.getB2_score());
                                        AppState.cricketMatchesById.get(match.getKey()).setStatus(match.getStatus());
                                        AppState.cricketMatchesById.get(match.getKey()).setResult(match.getResult());
                                        AppState.cricketMatchesById.get(match.getKey()).setLive_status(match.getLive_status());



                                    }
                                } else {
                                    // First load: matches are split by status, and every match
                                    // goes into cricketMatchesById whichever list it lands in.
                                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                                        CricketModel match = child.getValue(CricketModel.class);
                                        // status is compared case-insensitively, so Started and
                                        // STARTED also count as started.
                                        if (match.status.equalsIgnoreCase("started")) {

                                            started.add(match);
                                            AppState.cricketMatchesById.put(match.getKey(), match);
                                        } else {
                                            other.add(match);
                                            AppState.cricketMatchesById.put(match.getKey(), match);
                                        }
                                    }

                                    Collections.sort(other, new Comparator<CricketModel>() {
                                        @Override
                                        public int compare(CricketModel lhs, CricketModel rhs) {

                                            // Ascending by timestamp: timestamps 300, 100 and 200
                                            // come out as 100, 200, 300. Started matches are not
                                            // sorted and keep the order the snapshot gave them.
                                            return (int) (lhs.timestamp - rhs.timestamp);

                                        }
                                    });
                                    // Started matches lead, followed by the sorted rest: a started
                                    // S1 plus others at 100 and 300 gives S1, 100, 300.
                                    started.addAll(other);

                                    AppState.cricketMatches.clear();
                                    AppState.cricketMatches.addAll(started);
                                }


                            } catch (Exception e) {

                                e.printStackTrace();

                            } finally {
                                // Reached after success or after a caught exception, and passes
                                // whatever the list holds by then.
                                if (handler != null) {
                                    handler.handleData(AppState.cricketMatches, dataType);

                                }

                            }


                        }


                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Log.e("CRICKET", databaseError.getMessage());
                        // Logs the error and registers another auth listener; the handler is not
                        // called for a cancelled read.
                        addAuthListener();
                    }

                });

    }

    /**
     * Writes the sign string to the path that loadZodiacSign reads. With no user id nothing is
     * written; AppState and preferences are not touched here.
     */
    public void saveZodiacSign(String str) {
        String uid = UserDataHelper.getCurrentUserId(context);

        if (uid != null && !uid.isEmpty()) {
            if (firebaseAuth == null)
                firebaseAuth = FirebaseAuth.getInstance();
            if (database == null)
                database = FirebaseDatabase.getInstance();


            database.getReference().child("users").child(uid).child("horoscope").child("ZodiacSign")
                    .setValue(str);
        }
    }

    /**
     * Reads cricket/match_details/<matchId> once, hands the match to the listener, then starts one
     * innings read per entry of its innings map. A missing node or a cancel calls nothing.
     */
    public void loadMatchDetails(final CricketDataListener listener, final String matchId) {
        cricketRef.child("match_details").child(matchId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {


                    MatchModel match = dataSnapshot.getValue(MatchModel.class);


                    // onMatchLoaded runs before any innings request starts, so the listener gets
                    // the match first. The innings then arrive through onInningsLoaded, one
                    // callback each.
                    listener.onMatchLoaded(match, matchId);
                    Collection<String> inningsIds = match.innings.keySet();
                    for (String inningsId : inningsIds) {

                        // The map's values, not its keys, are the ids looked up under
                        // cricket/innings.
                        loadInnings(listener, match.innings.get(inningsId));
                    }


                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps AppState.bookmarks.bookMarkedArticles and bookmarkedIds in step with
     * users/<id>/bookmark, calling handler with type 6 after each change, cancel or parse error.
     * With no user id no listener is attached and handler is never called.
     */
    public void loadBookmarks(final DataHandler handler) {
        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        if (database == null)
            database = FirebaseDatabase.getInstance();

        if (UserDataHelper.getCurrentUserId(context) != null && !UserDataHelper.getCurrentUserId(context).isEmpty()) {
            DatabaseReference ref = database.getReference()
                    .child("users")
                    .child(UserDataHelper.getCurrentUserId(context))
                    .child("bookmark");


            // A persistent listener that stays attached. Each further call adds another one, and
            // each of them refills the same shared collections.
            ref.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Iterable<DataSnapshot> children = dataSnapshot.getChildren();
                    GenericTypeIndicator<Article> typeI = new GenericTypeIndicator<Article>() {
                    };

                    try {
                        // Both collections are rebuilt from the full snapshot each time, so
                        // removals made through updateBookmark disappear here too.
                        AppState.bookmarks.bookMarkedArticles.clear();
                        bookmarkedIds.clear();
                        for (DataSnapshot child : children) {

                            Article article = child.getValue(typeI);
                            // Duplicate entries for one article collapse to a single id here, but
                            // each one still appears in the article list.
                            bookmarkedIds.put(article.id, true);
                            AppState.bookmarks.bookMarkedArticles.add(article);

                        }
                        handler.handleData(AppState.bookmarks.bookMarkedArticles, 6);
                    } catch (Exception e) {

                        e.printStackTrace();
                        // On a parse error the handler still gets the articles read before the
                        // failure.
                        handler.handleData(AppState.bookmarks.bookMarkedArticles, 6);
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    handler.handleData(AppState.bookmarks.bookMarkedArticles, 6);
                }
            });

        }


    }

    /**
     * Reads the weather node once. Each child is a city whose weather child lists forecast items,
     * and the parsed cities replace the local cities table.
     */
    public void loadWeather() {

        if (firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();
        if (database == null)
            database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference()
                .child("weather");


        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    try {
                        Iterable<DataSnapshot> nodes = dataSnapshot.getChildren();

                        Map<String, CitiesModel> citiesModelMap = new HashMap<>();
                        List<CitiesModel> citiesModelList = new ArrayList<>();
                        List<WeatherItem> allItems = new ArrayList<>();

                        for (DataSnapshot node : nodes) {
                            // Forecast items are parsed separately from the nested weather child
                            // and then attached to the city model as weatherDetails.
                            DataSnapshot weatherDataSnapshot = node.child("weather");
                            List<WeatherItem> weatherList = new ArrayList<>();
                            for (DataSnapshot s : weatherDataSnapshot.getChildren()) {
                                WeatherItem item = s.getValue(WeatherItem.class);
                                weatherList.add(item);

                            }
                            CitiesModel model = node.getValue(CitiesModel.class);

                            model.weatherDetails = weatherList;

                            for (WeatherItem item : weatherList) {
                                // Each item is stamped with its city's name, so the item carries
                                // its city once it is taken out of the model.
                                item.cityName = model.name;
                                allItems.add(item);
                            }


                            citiesModelList.add(model);

                            citiesModelMap.put(node.getKey(), model);

                        }

                        // The table is emptied and refilled only after every city has parsed, so
                        // an exception earlier leaves the old rows. A failed insert after the
                        // delete may leave the table empty or partly filled.
                        DBHelper helper = new DBHelper(context);

                        Dao<CitiesModel, String> citiesModelStringDao = helper.getCitiesDao();


                        citiesModelStringDao.deleteBuilder().delete();
                        citiesModelStringDao.create(citiesModelList);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Reads cricket/innings/<inningsId> once, attaches batting and bowling lists sorted by their
     * order field and passes the innings to the listener. A missing node or a cancel calls
     * nothing.
     */
    public void loadInnings(final CricketDataListener listener, final String inningsId) {
        cricketRef.child("innings").child(inningsId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    if (dataSnapshot.exists()) {
                        InningsModel inningsModel = dataSnapshot.getValue(InningsModel.class);
                        DataSnapshot battingDataSnapshot = dataSnapshot.child("batting");
                        List<BattingModel> battingModelList = new ArrayList<BattingModel>();
                        for (DataSnapshot snapshot : battingDataSnapshot.getChildren()) {
                            BattingModel battingModel = snapshot.getValue(BattingModel.class);
                            battingModelList.add(battingModel);
                        }
                        // Ascending by order: batters with orders 3, 1 and 2 come out as 1, 2, 3.
                        // The bowling list below is sorted the same way.
                        Collections.sort(battingModelList, new Comparator<BattingModel>() {
                            @Override
                            public int compare(BattingModel o1, BattingModel o2) {
                                return o1.order - o2.order;
                            }
                        });

                        DataSnapshot bowlingDataSnapshot = dataSnapshot.child("bowling");
                        List<BowlingModel> bowlingModelList = new ArrayList<>();
                        for (DataSnapshot snapshot : bowlingDataSnapshot.getChildren()) {
                            BowlingModel bowlingModel = snapshot.getValue(BowlingModel.class);
                            bowlingModelList.add(bowlingModel);
                        }
                        Collections.sort(bowlingModelList, new Comparator<BowlingModel>() {
                            @Override
                            public int compare(BowlingModel o1, BowlingModel o2) {
                                return o1.order - o2.order;
                            }
                        });

                        inningsModel.battingList = battingModelList;
                        inningsModel.bowlingList = bowlingModelList;

                        // The listener key is bat_team, an underscore and the innings value:
                        // bat_team A with innings 2 gives A_2.
                        listener.onInningsLoaded(inningsModel, inningsModel.bat_team + "_" + inningsModel.innings);
                    }
                } catch (Exception ex) {
                    // Any exception is shown as a short toast with the manager's current context,
                    // and the listener is not called.
                    Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * An inner, non-static class, so each instance needs an enclosing FirebaseManager, as in
     * manager.new ArticleTimestampComparator() in NewsSyncTask.
     */
    public class ArticleTimestampComparator implements Comparator<Article> {

        @Override
        public int compare(Article object1, Article object2) {
            // Newest first: timestamps 100 and 200 give 200 - 100 = 100 > 0, so the article at 100
            // sorts after the one at 200.
            return (int) (Long.valueOf(object2.timestamp) - Long.valueOf(object1.timestamp));
        }

    }


    /**
     * Reads the configurations node once and rebuilds the dictionary, news categories and weather
     * images for the selected language. It replaces the matching local tables and
     * AppState.preferences, categories, weatherImages and config, then calls handler with
     * AppState.config.
     */
    public void loadConfig(final DataHandler handler, final int dataType) {

        configRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {


                    List<DictionaryModel> list = new ArrayList<>();
                    ConfigModel config = dataSnapshot.getValue(ConfigModel.class);

                    // This local map shadows the preferences field, which is why the field is
                    // reached as FirebaseManager.this.preferences below. The map becomes
                    // AppState.preferences.
                    Map<String, String> preferences = new HashMap<>();
                    Map<String, Category> categories = new LinkedHashMap<>();

                    List<Category> cats = new ArrayList<>();
                    List<WeatherImageModel> weatherImagesList = new ArrayList<>();
                    try {


                        DataSnapshot preferencesDataSnapshot = dataSnapshot.child("dictionary").child(FirebaseManager.this.preferences.getString2("pref_lang_selected_abrivated"));
                        for (DataSnapshot snapshot : preferencesDataSnapshot.getChildren()) {
                            DictionaryModel model = snapshot.getValue(DictionaryModel.class);
                            list.add(model);
                            // Keys are lower-cased in the map but stored unchanged in the
                            // dictionary list: a key Title is mapped as title.
                            preferences.put(model.key.toLowerCase(), model.value);
                        }

                        // The digest template from the config root is added as one more dictionary
                        // entry, both to the table list and to the map.
                        DictionaryModel model = new DictionaryModel();
                        model.key = "news_digest_template";
                        model.value = config.newsdigest_template;
                        list.add(model);
                        preferences.put(model.key, model.value);


                        // Categories are read per language. The LinkedHashMap keeps the snapshot's
                        // order, while the list is sorted later.
                        DataSnapshot catDS = dataSnapshot.child("news_feeds").child("categories").child(FirebaseManager.this.preferences.getString2("pref_lang_selected_abrivated"));

                        for (DataSnapshot snapshot : catDS.getChildren()) {

                            cats.add(snapshot.getValue(Category.class));
                            categories.put(snapshot.getKey(), snapshot.getValue(Category.class));
                        }

                        // Day images come before night ones in the list, and is_day marks which
                        // set each came from.
                        DataSnapshot dayWeatherImagesDataSnapshot = dataSnapshot.child("weather_images").child("day");
                        for (DataSnapshot snapshot : dayWeatherImagesDataSnapshot.getChildren()) {

                            WeatherImageModel weatherImageModel = snapshot.getValue(WeatherImageModel.class);
                            weatherImageModel.is_day = true;

                            weatherImagesList.add(weatherImageModel);
                        }

                        DataSnapshot nightWeatherImagesDataSnapshot = dataSnapshot.child("weather_images").child("night");
                        for (DataSnapshot snapshot : nightWeatherImagesDataSnapshot.getChildren()) {

                            WeatherImageModel weatherImageModel = snapshot.getValue(WeatherImageModel.class);
                            weatherImageModel.is_day = false;

                            weatherImagesList.add(weatherImageModel);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                        // The return does not skip the finally block. Tables and AppState are
                        // still replaced with whatever was parsed before the exception, and the
                        // handler is still called.
                        return;

                    } finally {

                        try {
                            // The steps run in a fixed order. A failure midway leaves the earlier
                            // tables replaced, the later tables and the remaining AppState fields
                            // unchanged, and the handler uncalled.
                            DBHelper helper = new DBHelper(context);
                            Dao<Category, String> categoryStringDao = helper.getCategoryDao();

                            categoryStringDao.deleteBuilder().delete();

                            categoryStringDao.create(cats);

                            Dao<WeatherImageModel, String> weatherImageModelStringDao = helper.getWeatherImageDao();
                            weatherImageModelStringDao.deleteBuilder().delete();
                            weatherImageModelStringDao.create(weatherImagesList);
                            AppState.weatherImages = weatherImagesList;
                            // Sorting happens after the categories were written, so the table
                            // keeps the snapshot order while AppState.categories gets the list
                            // after sortCategories.
                            AppUtils.sortCategories(cats);


                            AppState.categories = cats;
                            AppState.preferences = preferences;
                            // A second deserialization gives AppState.config its own object,
                            // separate from config above; its categories are then set from the
                            // per-language map.
                            AppState.config = dataSnapshot.getValue(ConfigModel.class);
                            AppState.config.categories = categories;
                            Dao<DictionaryModel, String> stringDao = helper.getDictionaryDao();
                            stringDao.deleteBuilder().delete();
                            stringDao.create(list);


                            if (handler != null) {
                                handler.handleData(AppState.config, dataType);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else if (handler != null) {
                    // A missing node leaves everything as it was and reports the current
                    // AppState.config.
                    handler.handleData(AppState.config, dataType);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancel also reports the unchanged AppState.config.
                Log.e("CONFIG", databaseError.getMessage());
                if (handler != null) {
                    handler.handleData(AppState.config, dataType);
                }
            }

        });

    }


    /**
     * One-shot read of news_digest for the selected language, hi or en as BaseActivity.getDD picks
     * it, into AppState.dailyDigest. The handler gets the digest as it then stands.
     */
    public void onNewsDigestSaved(final DataHandler handler, final int dataType) {
        // Chooses hi when temp_pref_lang_selected equals the hindi string resource, ignoring case,
        // and en otherwise. This is a different preference key from the one the news and config
        // loads use.
        String lang = preferences.getString2("temp_pref_lang_selected").equalsIgnoreCase(context.getString(R.string.hindi)) ? "hi" : "en";
        newsDigestRef.child(lang).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    if (dataSnapshot.exists()) {
                        // Replaced only when the node exists; a parse error keeps the previous
                        // digest.
                        AppState.dailyDigest = dataSnapshot.getValue(DailyDigestModel.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (handler != null) {
                        handler.handleData(AppState.dailyDigest, dataType);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("DIGEST", databaseError.getMessage());
                if (handler != null) {
                    handler.handleData(AppState.dailyDigest, dataType);
                }
            }
        });
    }

    /**
     * One-shot read of horoscope/predictions into AppState.astroCategories, keyed as
     * BaseActivity.generateAstroSignsMap keys it: the sign, then today, tomorrow and yesterday.
     * The map is replaced as a whole; the handler gets it as it then stands.
     */
    public void onCricketSaved(final DataHandler handler, final int dataType) {
        horoscopeRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    if (dataSnapshot.exists()) {
                        // The map is filled completely before it is assigned, so a failure midway
                        // keeps the previous AppState.astroCategories.
                        Map<String, Map<String, AstroCategoriesModel>> categoriesMap = new HashMap<>();
                        for (DataSnapshot sign : dataSnapshot.getChildren()) {
                            Map<String, AstroCategoriesModel> days = new HashMap<>();
                            for (String day : new String[]{"today", "tomorrow", "yesterday"}) {
                                // A sign that lacks one of the three day children gets a null
                                // value for that day rather than a missing key.
                                days.put(day, sign.child(day).getValue(AstroCategoriesModel.class));
                            }
                            categoriesMap.put(sign.getKey(), days);
                        }
                        AppState.astroCategories = categoriesMap;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (handler != null) {
                        handler.handleData(AppState.astroCategories, dataType);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("HOROSCOPE", databaseError.getMessage());
                if (handler != null) {
                    handler.handleData(AppState.astroCategories, dataType);
                }
            }
        });
    }


}
