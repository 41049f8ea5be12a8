/*
 * Screen for choosing live TV languages. It fetches the language list, shows the names through
 * FilterAdapter, and restores an earlier choice from shared preferences. A tap toggles a name in
 * mLangIds and its position in the static FilterAdapter.selectedPositions together. Apply turns
 * the names into a comma-separated id string in the static LiveTvActivity.selectedLanguageIds,
 * saves names and positions, and finishes with result code 1001.
 */
package com.zennolor.arbohub.livetv.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.livetv.model.Language;
import com.zennolor.arbohub.livetv.model.Languages;
import com.zennolor.arbohub.livetv.ui.grid.FilterAdapter;
import com.zennolor.arbohub.login.io.AuthAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTvFilter extends BaseActivity {

    private ArrayList<String> languageName = new ArrayList<>();
    /**
     * Maps each name from the response to its Language record, so saved or tapped names can be
     * turned back into ids.
     */
    private HashMap<String,Language> languagedata = new HashMap<>();

    GridView gridView;
    FilterAdapter adapter;
    private ArrayList<String> mLangIds;
    private ImageView back;
    private TextView apply_filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_filter);

        back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        apply_filter = findViewById(R.id.tv_apply);
        // Reassigned before the adapter is built, so the adapter holds this exact list and names
        // added in the callback reach the grid once notifyDataSetChanged runs.
        languageName = new ArrayList<>();
        gridView = findViewById(R.id.grid);
        mLangIds = new ArrayList<>();
        adapter = new FilterAdapter(languageName, this, mLangIds);
        gridView.setAdapter(adapter);

        AuthAPI mAuthAPI = ApiFactory.createCachedApi(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenantId", 3);

        Call<Languages> yupTvLanguages = mAuthAPI.getYupTvLanguages(map);
        yupTvLanguages.enqueue(new Callback<Languages>() {
            @Override
            public void onResponse(Call<Languages> call, Response<Languages> response) {
                try {
                    // Retrofit gives a null body for an error status, which leaves the grid empty
                    // and the selection untouched.
                    if (response.body() != null) {
                        Languages languageRespose = response.body();
                        List<Language> langList = languageRespose.languages;

                        languagedata.clear();

                        for (Language language : langList){
                            languagedata.put(language.languagename,language);
                            languageName.add(language.languagename);
                        }

                        // A non-empty saved name list means Apply ran before, so that choice is
                        // restored rather than cleared.
                        if(!getFromSharedPref("live_tv_pref").isEmpty()){

                                String langnames = getFromSharedPref("live_tv_pref");
                                String langpos = getFromSharedPref("live_tv_pref_pos");

                                Type type = new TypeToken<ArrayList<String>>() {}.getType();
                                Type type2 = new TypeToken<ArrayList<Integer>>() {}.getType();

                                mLangIds = new Gson().fromJson(langnames, type);
                                // Drops saved names the server no longer returns, so every name
                                // left has a map entry for the id lookup below.
                                mLangIds.retainAll(languagedata.keySet());
                            LiveTvActivity.selectedLanguageIds = "";
                            // For names with ids 4 and 9, this builds "4,9," and the trim below
                            // leaves "4,9"; with no names left, the string stays empty.
                            for (String name : mLangIds){
                                LiveTvActivity.selectedLanguageIds += languagedata.get(name).languageid + ",";
                            }
                            if (!LiveTvActivity.selectedLanguageIds.isEmpty()) {
                                LiveTvActivity.selectedLanguageIds = LiveTvActivity.selectedLanguageIds.substring(0, LiveTvActivity.selectedLanguageIds.length() - 1);
                            }

                            // Replaces the static position list with the saved grid positions;
                            // notifyDataSetChanged then redraws the cells with them.
                            FilterAdapter.selectedPositions = new Gson().fromJson(langpos, type2);
                            adapter.notifyDataSetChanged();
                        }else{
                            // No saved filter exists, so this clears any positions the static list
                            // still holds from an earlier visit.
                            FilterAdapter.selectedPositions.clear();
                            adapter.notifyDataSetChanged();
                        }

                    }

                } catch (Exception ex) {
                  ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Languages> call, Throwable t) {
                Log.e("","");
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // position is autoboxed, so this finds it as a value and yields its index in the
                // list, or -1.
                int langPosition = FilterAdapter.selectedPositions.indexOf(position);

                // The name list and the position list change in step, and the tapped cell is
                // restyled directly without redrawing the grid.
                if (langPosition > -1) {
                    FilterAdapter.selectedPositions.remove(langPosition);
                    ((GridItemView)v).setSelectedState(false);
                    mLangIds.remove(parent.getItemAtPosition(position));
                } else {
                    FilterAdapter.selectedPositions.add(position);
                    ((GridItemView)v).setSelectedState(true);
                    mLangIds.add((String)parent.getItemAtPosition(position));
                }


            }
        });

        apply_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LiveTvActivity.selectedLanguageIds = "";
                for (String name : mLangIds){
                    LiveTvActivity.selectedLanguageIds += languagedata.get(name).languageid + ",";
                }
                // A selection containing the name "all" ends with an empty id string instead of
                // the joined ids.
                if(mLangIds.contains("all")){
                    LiveTvActivity.selectedLanguageIds = "";
                }else if(LiveTvActivity.selectedLanguageIds.length() > 0){
                    LiveTvActivity.selectedLanguageIds = LiveTvActivity.selectedLanguageIds.substring(0, LiveTvActivity.selectedLanguageIds.length() -1);
                }

                // Names are saved after AppUtils.removeDuplicates and positions as they stand;
                // onCreate reads both keys back on the next visit.
                saveToSharedPref("live_tv_pref", new Gson().toJson(AppUtils.removeDuplicates(mLangIds)));
                saveToSharedPref("live_tv_pref_pos", new Gson().toJson(FilterAdapter.selectedPositions));

                // The caller gets result code 1001 only through Apply; the back arrow leaves the
                // default result.
                setResult(1001);
                finish();
            }
        });

    }

    @Override
    public void retryNetwork(String netWorkStatus) {

    }
}
