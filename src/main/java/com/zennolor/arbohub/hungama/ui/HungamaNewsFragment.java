/*
 * Fetches a news feed as raw JSON, turns each item into a feed model and shows the items in a list
 * under a banner ad. The request starts only when bucket ids can be read from shared preferences.
 * The reply is parsed by parseFeed, which copies each item's first image URL into a thumbnail
 * field before Gson maps it. The parsed list replaces the shared AppState.hungamaFeeds, which the
 * video fragment also overwrites, so the feed that loaded last is the one held there.
 */
package com.zennolor.arbohub.hungama.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AdRecyclerBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.home.adapter.HungamaFeedAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HungamaNewsFragment extends Fragment {
    private AdRecyclerBinding binding;

    private LinearLayoutManager layoutManager;
    private HungamaFeedAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fragment inflates the songs layout and its binding type.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hungama_songs, container, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        HungamaBucketIdModel hungamaBucketIdModel = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("hungama_bucket_id"), HungamaBucketIdModel.class);

        if (hungamaBucketIdModel != null) {
            // The song bucket id is passed, but the news request below does not use it.
            loadNews(hungamaBucketIdModel.songBucketId);
        }

        return binding.getRoot();
    }

    private void loadNews(int bucket_id) {
        // Asks for the "news" feed with a count of 10, the current time in milliseconds and
        // English; the body arrives as unparsed text.
        Call<ResponseBody> call = ApiFactory.createBollywoodHungamaApi(getContext()).getHungamaNewsContent("news", 10, System.currentTimeMillis(), "en", "YOUR_PARTNER_ID");

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.body()!=null){
                        // string() reads and consumes the whole body, so it can be read only once.
                        String response_string = response.body().string();
                        List<HungamaFeedModel> models = parseFeed(response_string);
                        // Clearing before adding makes the shared list hold exactly this feed.
                        AppState.hungamaFeeds.clear();
                        AppState.hungamaFeeds.addAll(models);

                        layoutManager = new LinearLayoutManager(getContext());
                        // The "hungama-gossip" tag is handed to the adapter together with the
                        // items.
                        adapter = new HungamaFeedAdapter(getContext(), models, "hungama-gossip");

                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(adapter);

                    }
                } catch (Exception e) {
                    // This also catches a null from parseFeed, because addAll then throws; the
                    // list stays unset.
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the list simply stays empty.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns one model per element of the top-level "data" array. For example,
     * {"data":[{"images":[{"url":"u"}]}]} yields one model whose JSON also carries
     * "thumbnail":"u".
     */
    private List<HungamaFeedModel> parseFeed(String response) {
        // Empty or null input returns null, not an empty list.
        if(TextUtils.isEmpty(response)) return null;

        List<HungamaFeedModel> models = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray array = jsonObject.getJSONArray("data");

            for(int i = 0; i < array.length(); i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                JSONArray imageArray = jsonObject1.getJSONArray("images");

                // An item with an empty images array throws JSONException here, which ends the
                // whole loop.
                JSONObject imageObject = imageArray.getJSONObject(0);

                // The first image's URL becomes the item's thumbnail
                jsonObject1.put("thumbnail", imageObject.get("url"));

                // getJSONObject returns the object stored in the array, so the thumbnail added
                // above is included in this string.
                HungamaFeedModel model = new Gson().fromJson(array.getJSONObject(i).toString(), HungamaFeedModel.class);
                models.add(model);
            }
        } catch (JSONException e) {}
        return models;
    }
}
