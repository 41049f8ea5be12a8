/*
 * Lets the user pick a music language from the keys of AppState.hungamaBuckets, shown in a grid
 * with the stored language marked. The current choice is read back as JSON from the
 * "hungama_bucket_id" preference. A tap writes the chosen language's bucket ids to that same
 * preference and finishes with RESULT_OK. HungamaTabsActivity writes a default to the preference
 * before launching this screen with request code 1, and it refreshes itself on that result.
 */
package com.zennolor.arbohub.hungama.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.GridBinding2;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.livetv.ui.GridItemView;
import com.zennolor.arbohub.home.adapter.LiveTvAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HungamaLanguageActivity extends BaseActivity {

    private GridBinding2 binding;
    private ImageView backButton;
    private LiveTvAdapter adapter;
    private String selectedLanguage = "";
    /**
     * Holds the grid contents in the key iteration order of AppState.hungamaBuckets, so a grid
     * position is an index into this list.
     */
    private List<String> languageList = new ArrayList<>();


    @Override
    public void retryNetwork(String languageId) {

    }

    private void initBackButton() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hungama_language);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hungama_language);
        initBackButton();

        Set<String> set = AppState.hungamaBuckets.keySet();
        languageList.clear();
        languageList.addAll(set);

        HungamaBucketIdModel hungamaBucketIdModel = new Gson().fromJson(sharedPrefManager.getString2("hungama_bucket_id"),
                HungamaBucketIdModel .class);
        selectedLanguage = hungamaBucketIdModel.lang;
        adapter = new LiveTvAdapter(languageList, HungamaLanguageActivity.this,selectedLanguage);
        // selectedPositions is static on LiveTvAdapter and shared. This adds the stored language's
        // grid index, or -1 when that name is not among the keys.
        LiveTvAdapter.selectedPositions.add(languageList.indexOf(selectedLanguage));
        languageList.indexOf(selectedLanguage);
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the choices and resetting selectedPositions to just i leaves one marked
                // cell: the refresh redraws the other cells unmarked, and then the tapped view is
                // set selected.
                binding.gridView.clearChoices();
                adapter.notifyDataSetChanged();
                LiveTvAdapter.selectedPositions.clear();
                LiveTvAdapter.selectedPositions.add(i);
                ((GridItemView) view).setSelectedState(true);
                selectedLanguage =  (String) adapterView.getItemAtPosition(i);
                showProgressBar();
                // Store a copy of the chosen language's bucket ids as JSON
                HungamaBucketIdModel hungamaBucketIdModel = AppState.hungamaBuckets.get(selectedLanguage);
                HungamaBucketIdModel hungamaBucketIdModel2 = new HungamaBucketIdModel(hungamaBucketIdModel.lang,
                        hungamaBucketIdModel.albumBucketId,hungamaBucketIdModel.songBucketId,hungamaBucketIdModel.playlistBucketId);
                String jsonBucket = new Gson().toJson(hungamaBucketIdModel2);
                // This is the same key that onCreate reads, so the next opening of this screen
                // marks this language.
                sharedPrefManager.putString("hungama_bucket_id", jsonBucket);
                Intent intent = new Intent();
                // RESULT_OK is what makes HungamaTabsActivity refresh. The intent is empty because
                // the choice travels through the preference.
                setResult(RESULT_OK, intent);
                hideProgressBar();
                finish();
            }
        });
    }
}
