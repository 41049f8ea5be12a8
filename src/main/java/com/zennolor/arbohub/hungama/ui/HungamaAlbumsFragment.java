/*
 * Shows album entries in a scrolling list under a banner ad. When the view is created, the
 * fragment starts an ad load and reads the bucket ids that are stored as JSON in shared
 * preferences. If they parse, it requests the music list for the album bucket. The asynchronous
 * reply builds the layout manager and adapter and attaches them to the recycler view; failures are
 * only logged.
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
import com.zennolor.arbohub.binding.AdRecyclerBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.model.HungamaResponseModel;
import com.zennolor.arbohub.home.adapter.HungamaMusicAdapter;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HungamaAlbumsFragment extends Fragment {
    /**
     * Set in onCreateView and read later by the network callback to reach the recycler view.
     */
    private AdRecyclerBaseBinding binding;

    /**
     * Stays null until a successful response arrives, as does the adapter below.
     */
    private LinearLayoutManager layoutManager;
    private HungamaMusicAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hungama_albums, container, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // If no usable JSON is stored, Gson yields null, no request is made and the list stays
        // empty.
        HungamaBucketIdModel hungamaBucketIdModel = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("hungama_bucket_id"), HungamaBucketIdModel.class);

        if (hungamaBucketIdModel != null) {
            loadAlbums(hungamaBucketIdModel.albumBucketId);
        }

        return binding.getRoot();
    }

    private void loadAlbums(int bucket_id) {

        // Requests page 1 of the music list for the given bucket; the playlist and songs fragments
        // pass the same fixed first argument.
        Call<HungamaResponseModel> call = ApiFactory.createHungamaApi(getContext()).getHungamaMusicList("102622489", 1, bucket_id);
        // enqueue returns at once, so the root view is returned before any data exists and the
        // list fills in later.
        call.enqueue(new Callback<HungamaResponseModel>() {
            @Override
            public void onResponse(Call<HungamaResponseModel> call, Response<HungamaResponseModel> response) {
                try {
                    // A failed HTTP reply leaves the body null, and the body's own status_code
                    // must also be 200 before node is read.
                    if (response.body() != null && response.body().status_code == 200) {

                        layoutManager = new LinearLayoutManager(getContext());
                        adapter = new HungamaMusicAdapter(getContext(), response.body().node.dataModelList);

                        // Tells RecyclerView that content changes never resize the view itself.
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    // Any exception while building the list is printed and the recycler view is
                    // left without an adapter.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HungamaResponseModel> call, Throwable t) {
                // Network and conversion errors are only logged; the user sees an empty list.
                Log.e("TAG", "" + t.toString());
            }
        });
    }
}
