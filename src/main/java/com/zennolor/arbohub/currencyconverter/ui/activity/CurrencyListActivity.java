/*
 * Shows a searchable list of currencies and hands the chosen one back to the calling screen. The
 * code-to-name map arrives in the "MAP" intent extra, is turned into models sorted by name and
 * shown in a RecyclerView. Each edit of the search field narrows the adapter's items by name. The
 * submit button returns the value stored under "selected_currency" in shared preferences as the
 * "SELECTED_CUR" result.
 */
package com.zennolor.arbohub.currencyconverter.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SearchBinding2;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.currencyconverter.ui.adapter.CurrencyListAdapter;
import com.zennolor.arbohub.currencyconverter.ui.model.CurrencyKeyValueModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CurrencyListActivity extends BaseActivity implements View.OnClickListener {

    SearchBinding2 binding;
    ImageView backArrow;
    TextView headerText;
    CurrencyListAdapter adapter;
    /**
     * Code-to-name map from the launching intent; stays empty if the extra is missing or cannot be
     * read.
     */
    HashMap<String,String> currencyMap = new HashMap<>();
    List<String> currencyCodes = new ArrayList<>();
    List<String> currencyNames = new ArrayList<>();
    /**
     * Full, sorted list the filter always starts from, so narrowing never loses rows for later
     * searches.
     */
    List<CurrencyKeyValueModel> currencyModels = new ArrayList<>();

    /**
     * Static, so it outlives this instance; onDestroy drops it only while it still points at this
     * instance's button.
     */
    public static Button goBackButton;

    @Override
    public void retryNetwork(String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_currency_list);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_list);

        backArrow = findViewById(R.id.iv_back_arrow);
        headerText = findViewById(R.id.tv_header);

        backArrow.setOnClickListener(this);

        headerText.setText(getResources().getString(R.string.currency_converter_header));


        goBackButton = binding.submitButton;
        goBackButton.setOnClickListener(this);



        // Runs before the text watcher is added, so the adapter exists by the time a search can
        // filter.
        loadCurrencies();

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable editable)
            {
                String text = editable.toString();
                filterCurrencies(text);

            }
        });
    }

    private void loadCurrencies(){

        Intent intent = getIntent();

        try {
            // A failed read is ignored and leaves the map empty, which yields an empty list.
            if (intent.hasExtra("MAP")) {
                currencyMap = (HashMap<String, String>) intent.getSerializableExtra("MAP");
            }
        } catch (Exception e) {

        }



        // Cleared first so a repeated call does not duplicate rows.
        currencyModels.clear();

        for(String key : currencyMap.keySet()){

            currencyModels.add(new CurrencyKeyValueModel(key,currencyMap.get(key)));
        }

        currencyCodes.addAll(currencyMap.keySet());

        for (String key : currencyMap.keySet()){

            currencyNames.add(currencyMap.get(key));
        }

        // Sorts by display name, ignoring case, not by currency code.
        Collections.sort(currencyModels, new Comparator<CurrencyKeyValueModel>() {
            @Override
            public int compare(CurrencyKeyValueModel o1, CurrencyKeyValueModel o2) {
                return o1.getValue().compareToIgnoreCase(o2.getValue());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(CurrencyListActivity.this);
        binding.resultsRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets both the map and the sorted models.
        adapter = new CurrencyListAdapter(CurrencyListActivity.this,currencyMap,currencyModels);
        binding.resultsRecyclerView.setAdapter(adapter);
    }

    void filterCurrencies(String constraint) {

        List<CurrencyKeyValueModel> filteredModel = new ArrayList<>();

        List<String> filterCurrencyValueList = new ArrayList<>();

        for(CurrencyKeyValueModel model : currencyModels)
        {
            // Case-insensitive substring match on the name, e.g. "ro" matches any name containing
            // "Ro" or "ro"; an empty search matches every row and restores the full list.
            if(model.getValue().toLowerCase().contains(constraint.toLowerCase())) {
                filteredModel.add(model);
            }
        }

        // When nothing matches, the adapter keeps showing its previous items.
        if(filteredModel.size()!=0)
            adapter.setItems(filteredModel);

    }

    @Override
    protected void onDestroy()
    {
        // Another instance may have replaced the static button since, so only this instance's own
        // reference is cleared.
        if (binding != null && goBackButton == binding.submitButton) {
            goBackButton = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view)
    {

        switch (view.getId()){

            case R.id.btn_go_back:

                // The returned currency is whatever is currently stored in preferences, not a row
                // read from the list here.
                String selectedCurrency = sharedPrefManager.getString2("selected_currency");
                Intent scanIntent = new Intent();
                scanIntent.putExtra("SELECTED_CUR", selectedCurrency);
                setResult(RESULT_OK, scanIntent);
                finish();

                break;

            case R.id.iv_back_arrow:

                onBackPressed();
                break;

        }
    }
}
