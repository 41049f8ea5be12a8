/*
 * Lists songs under a banner ad and publishes the loaded songs to the shared
 * AppState.hungamaItems. Creating the view loads an ad, reads the bucket ids stored as JSON in
 * shared preferences and, if they parse, requests the song bucket's music list. A successful reply
 * first replaces the shared list and then binds a new adapter over the same items. Errors are
 * printed or logged, and the list stays empty.
 */
package com.zennolor.arbohub.hungama.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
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
import com.zennolor.arbohub.hungama.model.HungamaResponseModel;
import com.zennolor.arbohub.home.adapter.HungamaMusicAdapter;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HungamaSongsFragment extends Fragment {
    /**
     * Kept so the asynchronous callback can reach the recycler view.
     */
    private AdRecyclerBinding binding;

    /**
     * Both the manager and the adapter are created per successful reply, not in onCreateView.
     */
    private LinearLayoutManager layoutManager;
    private HungamaMusicAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hungama_songs, container, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // With no stored ids, Gson returns null and nothing is requested.
        HungamaBucketIdModel hungamaBucketIdModel = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("hungama_bucket_id"), HungamaBucketIdModel.class);

        if (hungamaBucketIdModel != null) {
            loadSongs(hungamaBucketIdModel.songBucketId);
        }

        return binding.getRoot();
    }

    private void loadSongs(int bucket_id) {

        // Requests page 1 of the song bucket, with the same fixed first argument the album and
        // playlist fragments use.
        Call<HungamaResponseModel> call = ApiFactory.createHungamaApi(getContext()).getHungamaMusicList("102622489", 1, bucket_id);
        call.enqueue(new Callback<HungamaResponseModel>() {
            @Override
            public void onResponse(Call<HungamaResponseModel> call, Response<HungamaResponseModel> response) {
                try {
                    // The body is null on HTTP failure, and the payload's own status_code must be
                    // 200 before node is touched.
                    if (response.body() != null && response.body().status_code == 200) {
                        // The shared list is cleared and refilled, so it ends up holding exactly
                        // this reply's songs and code reading AppState sees the latest load.
                        AppState.hungamaItems.clear();
                        AppState.hungamaItems.addAll(response.body().node.dataModelList);

                        layoutManager = new LinearLayoutManager(getContext());
                        // The adapter and AppState receive the same list from the response node.
                        adapter = new HungamaMusicAdapter(getContext(), response.body().node.dataModelList);

                        // The recycler view's size does not depend on its content.
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    // Exceptions from the model or the binding are printed and stop the list from
                    // being set up.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HungamaResponseModel> call, Throwable t) {
                // Request failures are logged only.
                Log.e("TAG", "" + t.toString());
            }
        });
    }
}
