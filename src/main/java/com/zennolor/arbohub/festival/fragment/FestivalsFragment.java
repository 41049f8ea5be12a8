/*
 * Fetches the festival list for the user's language and shows it in a RecyclerView, or shows an
 * empty-state container instead. onCreateView inflates the binding, starts a banner ad request and
 * then calls loadFestivals, whose Retrofit callback runs later and writes to that binding, so the
 * binding must exist before the request is enqueued. Each successful non-empty load replaces the
 * fragment's list with the response list and installs a new layout manager and FestivalAdapter.
 */
package com.zennolor.arbohub.festival.fragment;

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
import com.zennolor.arbohub.binding.AdListBinding;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.festival.adapter.FestivalAdapter;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FestivalsFragment extends Fragment {

    AdListBinding binding;
    LinearLayoutManager layoutManager;
    FestivalAdapter adapter;
    /**
     * Starts empty and is replaced wholesale, not appended to, on each successful response; the
     * adapter then shares this same list object.
     */
    private List<FestivalDataItemModel> festivals = new ArrayList<>();

    public FestivalsFragment() {
        // Required empty public constructor
    }

    public void loadFestivals() {
        // The language code stored under pref_lang_selected_abrivated is the only request
        // parameter.
        String selectedLang = AppPreferences.getInstance(getContext()).getString2("pref_lang_selected_abrivated");

        ApiFactory.createBackendMediaApi(getContext()).getFestivalsList(selectedLang).enqueue(
                new Callback<CommonResponseModel>() {
                    @Override
                    public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                        try {
                            // Retrofit gives a null body for non-2xx responses. That, or a null
                            // data model or list, ends in the catch below, where the empty state
                            // is shown.
                            if (response.body().getStatusModel().isStatus()) {
                                FestivalsFragment.this.festivals = response.body().getCommonDataModel().getFestivalDataItemModels();

                                // A non-empty list shows the RecyclerView and hides rlContainer;
                                // an empty one does the reverse, so rlContainer acts as the empty
                                // state.
                                if (FestivalsFragment.this.festivals.size() > 0) {
                                    binding.rvList.setVisibility(View.VISIBLE);
                                    binding.rlContainer.setVisibility(View.GONE);

                                    layoutManager = new LinearLayoutManager(getContext());
                                    adapter = new FestivalAdapter(getContext(), FestivalsFragment.this.festivals);
                                    binding.rvList.setLayoutManager(layoutManager);
                                    binding.rvList.setAdapter(adapter);
                                } else {
                                    binding.rvList.setVisibility(View.GONE);
                                    binding.rlContainer.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A false status flag only logs; neither the list nor the
                                // empty-state container changes visibility, so the screen keeps
                                // whatever it showed before.
                                Log.e("TAG", "Get all festivals list API failed");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.rvList.setVisibility(View.GONE);
                            binding.rlContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                        // Network or conversion failures are only logged, so the views stay as
                        // they were and no empty state is shown.
                        Log.e("TAG", t.toString());
                    }
                }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_festivals, container, false);

        // A default AdRequest with no extra options is loaded into the layout's adView before the
        // festival request starts; the two loads run independently.
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        loadFestivals();
        return binding.getRoot();
    }
}
