/*
 * Shows news cards in a RecyclerView with a shimmer placeholder, swipe-to-refresh and an empty
 * view, loading items through an ArticleLoader kept by the LoaderManager under id 1. onCreateView
 * must run first: it builds the views, the adapter and the stored context that the loader
 * callbacks and tracking use. Each result replaces the adapter contents and installs a scroll
 * listener that, on every scroll event, posts the visible items' ids and trackData to the feed's
 * tracking URL as a signed asynchronous request. Subclasses change what is loaded by overriding
 * onCreateLoader.
 */
package com.zennolor.arbohub.newsfeed.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.newsfeed.ArticleLoader;
import com.zennolor.arbohub.newsfeed.EmptyRecyclerView;
import com.zennolor.arbohub.newsfeed.FeedUrls;
import com.zennolor.arbohub.newsfeed.NewsItem;
import com.zennolor.arbohub.newsfeed.adapter.NewsCardAdapter;
import com.zennolor.arbohub.newsfeed.api.NewsFeedApi;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFeedFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<List<NewsItem>> {
    private static final String TAG = NewsFeedFragment.class.getName();
    ShimmerFrameLayout shimmerView;
    private NewsCardAdapter adapter;
    private EmptyRecyclerView recyclerView;
    private TextView emptyView;
    private View rootView;
    private Context context;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The isConnected argument is not read. LoaderManager.restartLoader drops any loader with id 1
     * and builds a new one through onCreateLoader, so each call starts a fresh fetch.
     */
    private void initLoader(boolean isConnected) {
        getLoaderManager().restartLoader(1, null, this);
    }
    private void refreshNews() {
        boolean isConnected=isNetworkAvailable();
        initLoader(isConnected);
    }


    /**
     * Needs the fragment to be attached, since getActivity() supplies the system service. False
     * when no network is active or it is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        recyclerView = (EmptyRecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipe_color_1),
                getResources().getColor(R.color.swipe_color_2), getResources().getColor(R.color.swipe_color_3),
                getResources().getColor(R.color.swipe_color_4));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.i(TAG, "onRefresh called from SwipeRefreshLayout");
                // The toast shows at once, before the restarted loader delivers; the spinner stops
                // later in onLoadFinished.
                refreshNews();
                Toast.makeText(getActivity(), getString(R.string.updated_just_now), Toast.LENGTH_SHORT).show();
            }
        });
        shimmerView = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer stays visible until the first onLoadFinished hides it.
        shimmerView.setVisibility(View.VISIBLE);
        shimmerView.startShimmerAnimation();
        emptyView = (TextView) rootView.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(emptyView);
        adapter = new NewsCardAdapter(getActivity(), new ArrayList<NewsItem>());
        // Kept for sendTrackingEvent, which runs from scroll callbacks after the view exists.
        context=getActivity();
        recyclerView.setAdapter(adapter);
        // Goes through initLoader, which reuses an existing loader with id 1 and redelivers its
        // last result instead of fetching again.
        restartLoader(isNetworkAvailable());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so on first display the loader initialised there is replaced at
        // once by a restarted one, and every later resume refetches.
        initLoader(isNetworkAvailable());
    }

    @Override
    public Loader<List<NewsItem>> onCreateLoader(int i, Bundle bundle) {
        // The channels URI is built only to be logged; the loader uses the items URL below.
        Uri.Builder builder = FeedUrls.buildChannelsUri(getContext());
        Log.e(TAG, builder.toString());
        // Loads the items of the channel named by the entertainment string resource.
        String channelsUrl = FeedUrls.buildItemsUrl(getContext(), getString(R.string.entertainment));

        return new ArticleLoader(getActivity(), channelsUrl);
    }

    @Override
    public void onLoadFinished(Loader<List<NewsItem>> loader, final List<NewsItem> data) {
        shimmerView.setVisibility(View.GONE);
        shimmerView.stopShimmerAnimation();
        // The empty text is set only once a result arrives, so it is not shown while the shimmer
        // is loading.
        emptyView.setText(R.string.no_news);
        // A null or empty result leaves the list cleared and the empty view in charge.
        adapter.clear();
        if (data != null && !data.isEmpty()) {
            adapter.replaceArticles(data);
        }
        refreshLayout.setRefreshing(false);
        // Only this result's listener stays, and a null result tracks nothing.
        recyclerView.clearOnScrollListeners();
        if(data != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int scrolledx, int scrolledy){
                    super.onScrolled(recyclerView, scrolledx, scrolledy);
                    // Positions index straight into data, the list this result delivered.
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // NO_POSITION means no item is laid out, so there is nothing to track.
                    if (firstVisiblePosition == RecyclerView.NO_POSITION) { return; }
                    // the last visible position is inclusive
                    List<NewsItem> visibleItemsList = data.subList(firstVisiblePosition, lastVisiblePosition + 1);
                    if(visibleItemsList.size() > 0) {
                        visibleItemsList.get(0).toString();
                    }
                    String.valueOf(visibleItemsList.size());
                    // Fires on every scroll event, so the same items can be reported many times
                    // while they stay on screen.
                    trackViewedItems(visibleItemsList);
                }
            });


        }

    }

    /**
     * Appends ts (epoch millis), partner and puid with '&', so uriString must already carry a
     * query. Any exception, including a null uriString, leaves the result null.
     */
    public static Uri appendTrackingParams(String uriString){
        Uri uri = null;
        try {
            uriString += "&ts=" + System.currentTimeMillis();
            uriString += "&partner="+ "YOUR_PARTNER_ID";
            uriString += "&puid=" + BaseActivity.sharedPrefManager.getString2("user_model_data");
            BaseActivity.sharedPrefManager.getString2("user_model_data");
            uri = Uri.parse(uriString);
        }catch (Exception e){
        }
        return uri;
    }
    /**
     * The list must be non-empty: get(0) runs first and only JsonIOException is caught. The body
     * has the form {"viewedDate": millis, "stories": [{"id", "trackData"}, ...]}, and the URL
     * comes from the first item, which parseNews sets to the same trackUrl for every item of a
     * page.
     */
    void trackViewedItems(List<NewsItem> itemsList){
        try {
            NewsItem item = itemsList.get(0);
            Uri uri = appendTrackingParams(item.trackUrl);

            JsonObject parentOb = new JsonObject();
            JsonArray storiesJson = new JsonArray();
            parentOb.addProperty("viewedDate", System.currentTimeMillis());
            for(int i = 0; i < itemsList.size(); i++){
                NewsItem viewedItem = itemsList.get(i);
                JsonObject storiesBodyJson = new JsonObject();
                storiesBodyJson.addProperty("id", viewedItem.getId());
                storiesBodyJson.addProperty("trackData", viewedItem.trackData);
                storiesJson.add(storiesBodyJson);
            }
            if(itemsList.size() > 0){
                parentOb.add("stories", storiesJson);
                parentOb.toString();
                sendTrackingEvent(uri, parentOb);

            }

        } catch (JsonIOException e) {
            e.printStackTrace();
        }

    }
/**
 * Signs the tracking URI's query for POST, then sends the full URI and body asynchronously. Both
 * callbacks are empty, so responses and failures have no effect.
 */
void sendTrackingEvent(Uri uri,JsonObject body){
    String signature = null;
    signature = NewsFeedApi.signRequest(uri.getQuery(), "POST");
    AuthAPI jsonApi = ApiFactory.createApiForUrl(context,signature);

    Call<ResponseBody> trackNews = jsonApi.trackNewsConsumption(uri.toString(),body);
    trackNews.enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {

        }
    });
}
    @Override
    public void onLoaderReset(Loader<List<NewsItem>> loader) {
        // Drops the items so the adapter no longer shows data from the reset loader.
        adapter.clear();
    }
    private void restartLoader(boolean isConnected) {
        // Calls initLoader, which creates loader 1 only if none exists yet.
        getLoaderManager().initLoader(1, null, this);
    }
}
