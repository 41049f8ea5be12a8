/*
 * Shows popular videos fetched directly from the YouTube Data API, with ad cards interleaved.
 * onCreateView stores the PlaceHolderView before it starts loadTrendingVideos, because the
 * asynchronous callback adds its cards to that view. Each time the view is recreated, a new
 * request runs and fills the new view.
 */
package com.zennolor.arbohub.topvideos.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.card.AdCardHolder;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.topvideos.model.Item;
import com.zennolor.arbohub.topvideos.model.YoutubeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingFragment extends Fragment {

    private PlaceHolderView placeHolderView;
    /**
     * Holds the last successful response; every load replaces it.
     */
    private YoutubeModel youtubeModel;

    private void loadTrendingVideos() {
        // The complete request address, including region, result cap and key, is passed to the API
        // call as a single string.
        ApiFactory.createDefaultApi(getContext()).trendingYoutubeVideos("https://www.googleapis.com/youtube/v3/videos?part=snippet&chart=mostPopular&regionCode=IN&maxResults=50&key=YOUR_API_KEY").enqueue(new Callback<YoutubeModel>() {
            @Override
            public void onResponse(Call<YoutubeModel> call, Response<YoutubeModel> response) {
                try
                {
                // A null body, which Retrofit gives for an error status, is only logged, and no
                // cards are added.
                if (response.body() != null) {
                    youtubeModel = response.body();
                    int count = 0;
                    // Same placement as the other lists: with up to 50 items, ads go before items
                    // 5, 10 and so on up to 50, for at most 60 views.
                    for (Item item : youtubeModel.items) {
                        count++;
                        // an ad card goes before every fifth video
                        if (count % 5 == 0) {
                            placeHolderView.addView(new AdCardHolder(getContext()));
                            placeHolderView.addView(new BookmarkableVideoCard(item, getContext()));
                        } else {
                            placeHolderView.addView(new BookmarkableVideoCard(item, getContext()));
                        }
                    }
                } else {
                    Log.e("TAG", "YOUTUBE API failed");
                }
                }catch (Exception ex)
                {
                    ex.printStackTrace();
                    Log.e("TAG",ex.toString());
                }
            }

            @Override
            public void onFailure(Call<YoutubeModel> call, Throwable t) {
                // A network failure is only logged; the list stays empty and the user sees no
                // message.
                Log.e("TAG", "ERROR");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try
        {
        getArguments().getString("tab");
        View view = inflater.inflate(R.layout.fragment_placeholder_view, container, false);

        placeHolderView = (PlaceHolderView) view.findViewById(R.id.phv_main);
        loadTrendingVideos();

        return view;
    }catch(Exception ex){
            // If building the view fails, null is returned and the page shows no content.
            ex.printStackTrace();
            return null;
        }
}

    /**
     * onCreateView reads getArguments(), so instances are expected to come from this factory,
     * which fills the arguments.
     */
    public static TrendingFragment newInstance(String tabType) {
        Bundle args = new Bundle();
        args.putString("tab", tabType);
        TrendingFragment fragment = new TrendingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
