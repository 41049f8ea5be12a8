/*
 * Opens the app's ORMLite SQLite database and hands out one cached DAO per table, creating each on
 * first request. Loader methods read rows and copy them into static AppState fields, so
 * loadConfigFromDb must run before loadAllNewsFeedfromDb, which walks AppState.categories.
 * onCreate creates the tables and onUpgrade drops them and calls onCreate, so a version change
 * discards stored data. Failures are printed or logged rather than thrown, so callers see null
 * DAOs, null or empty lists, or an empty string instead.
 */
package com.zennolor.arbohub.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zennolor.arbohub.common.model.CitiesModel;
import com.zennolor.arbohub.common.model.OrderModel;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.model.config.DictionaryModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.dailydigest.model.Article;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.horoscope.models.AstroSigns;
import com.zennolor.arbohub.weather.model.WeatherImageModel;
import com.zennolor.arbohub.weather.model.WeatherItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Each DAO stays null until its getter succeeds; if getDao throws, the field stays null, the
     * getter returns null and the next call tries again.
     */
    private Dao<DailyDigestModel, Integer> dailyDigestModels;
    private Dao<Article, Integer> articleDao;
    private Dao<com.zennolor.arbohub.news.model.Article, Integer> newsArticleDao;
    private Dao<AstroSigns, Integer> astroSignsDao;
    private Dao<OrderModel, Integer> orderModelDao;
    private Dao<DictionaryModel, String> dictionaryDao;
    private Dao<Category, String> categoryDao;
    private Dao<CitiesModel, String> citiesDao;
    private Dao<WeatherImageModel, String> weatherImageModelDao;
    public static final String DB_NAME = "arbohub.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which drops and
     * recreates the tables.
     */
    private static final int DB_VERSION = 2;
    /**
     * Static, so the source given to onCreate is shared by all instances and reused by onUpgrade.
     */
    public static ConnectionSource connectionSource;
    /**
     * Used only to read the image resolution preference in queryWeatherImage.
     */
    private Context mContext;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    public Dao<DailyDigestModel, Integer> getDailyDigestModels() {
        if (dailyDigestModels == null) {
            try {
                dailyDigestModels = getDao(DailyDigestModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return dailyDigestModels;
    }

    /**
     * DAO for digest articles, separate from the news Article DAO below.
     */
    public Dao<Article, Integer> articleDao() {
        if (articleDao == null) {
            try {
                articleDao = getDao(Article.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return articleDao;
    }

    public Dao<com.zennolor.arbohub.news.model.Article, Integer> getNewsArticleDao() {
        if (newsArticleDao == null) {
            try {
                newsArticleDao = getDao(com.zennolor.arbohub.news.model.Article.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return newsArticleDao;
    }

    /**
     * getWritableDatabase creates or upgrades the database file as needed, which is when onCreate
     * or onUpgrade run.
     */
    public void dropAllTables() {
        getWritableDatabase();
    }

    public Dao<AstroSigns, Integer> getAstroSignsDao() {
        if (astroSignsDao == null) {
            try {
                astroSignsDao = getDao(AstroSigns.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return astroSignsDao;
    }


    public Dao<OrderModel, Integer> getOrderModelDao() {
        if (orderModelDao == null) {
            try {
                orderModelDao = getDao(OrderModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return orderModelDao;
    }

    /**
     * Returns every digest row, or null when a DAO is missing or the query throws. Every article
     * row, whatever digest it belongs to, is placed on the first digest, replacing its ORMLite
     * collection only when at least one article exists. For example, two digests and ten articles
     * give a list of two whose first entry holds all ten.
     */
    public List<DailyDigestModel> getDailyDigestData() {
        List<DailyDigestModel> dailyDigestModels1 = null;
        try {
            // Called for their side effect of filling the fields checked on the next line.
            getDailyDigestModels();
            articleDao();
            if (dailyDigestModels != null && articleDao != null) {
                dailyDigestModels1 = dailyDigestModels.queryForAll();
                if (dailyDigestModels1 != null && dailyDigestModels1.size() > 0) {
                    DailyDigestModel digestModel = dailyDigestModels1.get(0);
                    List<Article> articles = articleDao.queryForAll();
                    if (articles != null && articles.size() > 0) {
                        digestModel.articleList = articles;
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dailyDigestModels1;
    }

    /**
     * Starts from an empty list, which is returned unchanged when the DAO is missing or the query
     * throws. Otherwise it returns all rows and also stores the first one in AppState.astroSigns.
     */
    public List<AstroSigns> getAstroSignsData() {
        List<AstroSigns> astroSigns = new ArrayList<>();
        try {
            getAstroSignsDao();
            if (astroSignsDao != null) {
                astroSigns = astroSignsDao.queryForAll();
                if (astroSigns != null && astroSigns.size() > 0) {
                    AstroSigns signs = astroSigns.get(0);
                    AppState.astroSigns = signs;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return astroSigns;
    }


    /**
     * Records the connection source for onUpgrade, then creates nine tables in order. An
     * SQLException stops at the failing table, so later tables are not created, and the error is
     * only logged.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            DBHelper.connectionSource = connectionSource;
            TableUtils.createTable(connectionSource, DailyDigestModel.class);
            TableUtils.createTable(connectionSource, Article.class);
            TableUtils.createTable(connectionSource, com.zennolor.arbohub.news.model.Article.class);
            TableUtils.createTable(connectionSource, AstroSigns.class);
            TableUtils.createTable(connectionSource, OrderModel.class);
            TableUtils.createTable(connectionSource, DictionaryModel.class);
            TableUtils.createTable(connectionSource, Category.class);
            TableUtils.createTable(connectionSource, CitiesModel.class);
            TableUtils.createTable(connectionSource, WeatherImageModel.class);
        } catch (SQLException sqle) {
            Log.e("DBError", "Cant create table");
        }
    }

    /**
     * Fills AppState.articlesByKey, keyed by category id, with the stored news articles of each
     * category in AppState.categories; a category with no rows leaves its existing entry alone. An
     * article whose link matches a bookmarked article's link, ignoring case, gets bookmarked set,
     * so "A" matches "a". Any exception, such as one from a null link, ends the loop, and
     * categories already handled keep their results.
     */
    public void loadAllNewsFeedfromDb() {

        try {
            QueryBuilder<com.zennolor.arbohub.news.model.Article, Integer> queryBuilder = getNewsArticleDao().queryBuilder();
            List<com.zennolor.arbohub.news.model.Article> articlesList = new ArrayList<>();
            for (Category category : AppState.categories) {
                // Each call to where() starts a fresh filter on the reused builder, so only the
                // current category id applies.
                queryBuilder.where().eq("categoryId", category.category_id);
                PreparedQuery<com.zennolor.arbohub.news.model.Article> preparedQuery = queryBuilder.prepare();
                articlesList = getNewsArticleDao().query(preparedQuery);
                if (articlesList.size() > 0) {
                    if (AppState.bookmarks.bookMarkedArticles != null && AppState.bookmarks.bookMarkedArticles.size() > 0) {
                        for (com.zennolor.arbohub.news.model.Article article : articlesList) {
                            for (com.zennolor.arbohub.news.model.Article article1 : AppState.bookmarks.bookMarkedArticles) {
                                if (article.link.equalsIgnoreCase(article1.link)) {
                                    article.bookmarked = true;
                                }

                            }
                        }

                    }
                    AppState.articlesByKey.put(category.category_id, articlesList);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every dictionary row into AppState.preferences under its lower-cased key, so the
     * lookup of "news_digest_template" finds a key stored as "News_Digest_Template". It then loads
     * all categories, orders them through AppUtils.sortCategories and publishes them as
     * AppState.categories. A failure before that last step leaves the previous categories in
     * place, and a row with a null key ends the copy through the general catch.
     */
    public void loadConfigFromDb() {
        List<DictionaryModel> list;
        try {
            list = getDictionaryDao().queryBuilder().query();
            for (DictionaryModel model : list) {
                AppState.preferences.put(model.key.toLowerCase(), model.value);
            }
            AppState.config.newsdigest_template = AppState.preferences.get("news_digest_template");
            List<Category> categoryList = getCategoryDao().queryBuilder().query();
            AppUtils.sortCategories(categoryList);
            AppState.categories = categoryList;
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ignores both version numbers: it drops ten tables, skipping any that do not exist, then
     * calls onCreate, so all stored rows are lost on any upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int i, int i1) {
        try {
            // Keeps a source recorded earlier, and otherwise takes the one passed in.
            if (DBHelper.connectionSource == null)
                DBHelper.connectionSource = connectionSource;
            Log.i(DBHelper.class.getName(), "onUpgrade");
            TableUtils.dropTable(DBHelper.connectionSource, DailyDigestModel.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, Article.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, com.zennolor.arbohub.news.model.Article.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, AstroSigns.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, OrderModel.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, DictionaryModel.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, Category.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, CitiesModel.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, WeatherItem.class, true);
            TableUtils.dropTable(DBHelper.connectionSource, WeatherImageModel.class, true);
            onCreate(database, DBHelper.connectionSource);
        } catch (SQLException e) {
            Log.e(DBHelper.class.getName(), "Can't drop databases", e);
        }
    }

    /**
     * The dictionary, category, city and weather image DAOs are keyed by String and follow the
     * same lazy pattern.
     */
    public Dao<DictionaryModel, String> getDictionaryDao() {
        if (dictionaryDao == null) {
            try {
                dictionaryDao = getDao(DictionaryModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return dictionaryDao;
    }


    public Dao<Category, String> getCategoryDao() {
        if (categoryDao == null) {
            try {
                categoryDao = getDao(Category.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return categoryDao;
    }

    public Dao<CitiesModel, String> getCitiesDao() {
        if (citiesDao == null) {
            try {
                citiesDao = getDao(CitiesModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return citiesDao;
    }

    public Dao<WeatherImageModel, String> getWeatherImageDao() {
        if (weatherImageModelDao == null) {
            try {
                weatherImageModelDao = getDao(WeatherImageModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return weatherImageModelDao;
    }


    /**
     * Looks up weather images by a day flag and a lower-cased condition, so stored conditions must
     * be lower case to match. The full result goes to AppState.weatherImages, even when empty. The
     * first match's path, the resolution preference and its name are joined with no separator:
     * "w/", "hd/" and "rain.png" give "w/hd/rain.png". No match or an SQLException returns an
     * empty string, while a null condition throws past the catch.
     */
    public String queryWeatherImage(boolean is_day, String condition) {
        try {
            QueryBuilder<WeatherImageModel, String> queryBuilder = getWeatherImageDao().queryBuilder();
            queryBuilder.where().eq("is_day", is_day).and().eq("condition", condition.toLowerCase());
            PreparedQuery<WeatherImageModel> preparedQuery = queryBuilder.prepare();
            AppState.weatherImages = getWeatherImageDao().query(preparedQuery);
            if (AppState.weatherImages.size() > 0) {
                WeatherImageModel weatherImageModel = AppState.weatherImages.get(0);
                String image_url = weatherImageModel.image_path + AppPreferences.getInstance(mContext).getString2("image_resolution") + weatherImageModel.image_name;
                return image_url;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return "";
    }
}
