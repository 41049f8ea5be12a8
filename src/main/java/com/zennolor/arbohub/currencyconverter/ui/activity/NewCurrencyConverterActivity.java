/*
 * Converts an amount typed in a base currency into a target currency using rates fetched for that
 * base. The base and target codes, shown on two labels, are restored from shared preferences or
 * default to INR and USD. They are saved again when leaving through onBackPressed. Tapping a label
 * opens CurrencyListActivity, and the result changes the base or the target. A new base triggers a
 * fresh rate fetch, while a new target only recalculates with the existing rates. Every edit of
 * the amount field and every completed fetch run the same calculate-button path, so conversion
 * always passes through its checks.
 */
package com.zennolor.arbohub.currencyconverter.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CurrencyConverterBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.currencyconverter.ui.model.CurrencyExchangeModel;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewCurrencyConverterActivity extends BaseActivity implements View.OnClickListener
{
    CurrencyConverterBaseBinding binding;

    ImageView backArrow;
    TextView headerText;
    /**
     * Rates keyed by currency code, relative to the base of the last successful fetch. Entries are
     * overwritten, and cleared when a fetch fails.
     */
    LinkedHashMap<String, Double> rates = new LinkedHashMap<>();
    /**
     * Insertion-ordered map from currency code to display name, used for the labels and sent to
     * the picker as the "MAP" extra.
     */
    LinkedHashMap<String, String> currencyNames = new LinkedHashMap<>();
    /**
     * Stay empty until setupCurrencyLabels assigns them.
     */
    String baseCurrency = "", targetCurrency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_currency_converter);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_currency_converter);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        backArrow = findViewById(R.id.iv_back_arrow);
        headerText = findViewById(R.id.tv_header);

        backArrow.setOnClickListener(this);

        headerText.setText(getResources().getString(R.string.currency_converter_header));

        binding.tvBaseKey.setOnClickListener(this);
        binding.tvTargetKey.setOnClickListener(this);
        binding.btnCalculate.setOnClickListener(this);
        binding.ivSwapCurrency.setOnClickListener(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // Must run after the binding exists, because it writes to bound views and starts the first
        // rate fetch.
        setupCurrencyLabels();

        binding.etBaseValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Any change, including the "1" written after a fetch, goes through the calculate
                // checks, so clearing the field shows the empty-amount toast.
                binding.btnCalculate.performClick();
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_calculate:

                // Codes are compared ignoring case; equal codes never reach convertAmount.
                if (targetCurrency.equalsIgnoreCase(baseCurrency)) {

                    showToast(getResources().getString(R.string.error_same_currency_values));
                } else {

                    if (binding.etBaseValue.getText().toString().trim().isEmpty()) {

                        showToast(getResources().getString(R.string.error_empty_currency_tag));
                        return;
                    } else {

                        convertAmount();
                    }
                }


                break;

            case R.id.tv_base_key:

                // Request code 1 marks a base selection; onActivityResult branches on it.
                Intent intent = new Intent(NewCurrencyConverterActivity.this, CurrencyListActivity.class);
                intent.putExtra("MAP", currencyNames);
                startActivityForResult(intent, 1);

                break;

            case R.id.tv_target_key:

                // Request code 2 marks a target selection.
                Intent target_intent = new Intent(NewCurrencyConverterActivity.this, CurrencyListActivity.class);
                target_intent.putExtra("MAP", currencyNames);
                startActivityForResult(target_intent, 2);

                break;

            case R.id.iv_back_arrow:

                onBackPressed();
                break;

            case R.id.iv_swap_currency:

                swapCurrencies();

                break;
        }
    }

    /**
     * logic for the currency conversion
     */
    private void convertAmount()
    {
        try
        {
            String base = binding.etBaseValue.getText().toString().trim();
            Double baseVal = Double.parseDouble(base);


            // Rates are per one unit of the base, so the amount is multiplied directly, e.g. 250 ×
            // 0.012 gives 3.0. A missing rate or an unparsable amount throws, and the catch leaves
            // the target field unchanged.
            Double targetValue = baseVal * rates.get(targetCurrency);


            // Shows "0" instead of "0.0" for a zero result.
            if (targetValue == 0.0) {
                binding.etTargetValue.setText("0");
            } else {

                // Written in Double's own string form, with no rounding.
                binding.etTargetValue.setText(String.valueOf(targetValue));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Fills the currency names and restores the saved base and target currencies.
     */
    private void setupCurrencyLabels()
    {
        currencyNames.put("INR",getResources().getString(R.string.indian_rupee));
        currencyNames.put("USD",getResources().getString(R.string.us_doller));
        currencyNames.put("JPY",getResources().getString(R.string.Japanese_Yen));
        currencyNames.put("BGN",getResources().getString(R.string.Bulgarian_Lev));
        currencyNames.put("CZK",getResources().getString(R.string.Czech_Koruna));
        currencyNames.put("DKK",getResources().getString(R.string.Danish_Krone));
        currencyNames.put("GBP",getResources().getString(R.string.Pound_Sterling));
        currencyNames.put("HUF",getResources().getString(R.string.Hungarian_Forint));
        currencyNames.put("PLN",getResources().getString(R.string.Polish_Zloty));
        currencyNames.put("RON",getResources().getString(R.string.Romanian_Leu));
        currencyNames.put("SEK",getResources().getString(R.string.Swedish_Krona));
        currencyNames.put("CHF",getResources().getString(R.string.Swiss_Franc));
        currencyNames.put("NOK",getResources().getString(R.string.Norwegian_Krone));
        currencyNames.put("HRK",getResources().getString(R.string.Croatian_Kuna));
        currencyNames.put("RUB",getResources().getString(R.string.Russian_Rouble));
        currencyNames.put("TRY",getResources().getString(R.string.Turkish_Lira));
        currencyNames.put("AUD",getResources().getString(R.string.Australian_Dollar));
        currencyNames.put("BRL",getResources().getString(R.string.Brazilian_Real));
        currencyNames.put("CAD",getResources().getString(R.string.Canadian_Dollar));
        currencyNames.put("CNY",getResources().getString(R.string.Chinese_Yuan_Renminbi));
        currencyNames.put("HKD",getResources().getString(R.string.Hong_Kong_Dollar));
        currencyNames.put("IDR",getResources().getString(R.string.Indonesian_Rupiah));
        currencyNames.put("ILS",getResources().getString(R.string.Israeli_Shekel));
        currencyNames.put("KRW",getResources().getString(R.string.South_Korean_Won));
        currencyNames.put("MXN",getResources().getString(R.string.Mexican_Peso));
        currencyNames.put("MYR",getResources().getString(R.string.Malaysian_Ringgit));
        currencyNames.put("NZD",getResources().getString(R.string.New_Zealand_Dollar));
        currencyNames.put("PHP",getResources().getString(R.string.Philippine_Piso));
        currencyNames.put("SGD",getResources().getString(R.string.Singapore_Dollar));
        currencyNames.put("THB",getResources().getString(R.string.Thai_Baht));
        currencyNames.put("ZAR",getResources().getString(R.string.South_African_Rand));
        currencyNames.put("ISK",getResources().getString(R.string.Icelandic_Krona));
        currencyNames.put("EUR",getResources().getString(R.string.Euro));

        // Both saved codes must be present; if either is empty, both fall back to INR and USD.
        if(sharedPrefManager.getString2("user_base_cur").isEmpty() || sharedPrefManager.getString2("user_target_cur").isEmpty()){

            binding.tvCurrenyInfoBase.setText(currencyNames.get("INR"));
            binding.tvBaseKey.setText("INR");

            binding.tvCurrenyInfoTarget.setText(currencyNames.get("USD"));
            binding.tvTargetKey.setText("USD");

            baseCurrency = "INR";
            targetCurrency = "USD";

            // Passing true converts an amount of 1 as soon as the rates arrive.
            fetchRates("INR", true);
        }
        else{

            binding.tvCurrenyInfoBase.setText(currencyNames.get(sharedPrefManager.getString2("user_base_cur")));
            binding.tvBaseKey.setText(sharedPrefManager.getString2("user_base_cur"));

            binding.tvCurrenyInfoTarget.setText(currencyNames.get(sharedPrefManager.getString2("user_target_cur")));
            binding.tvTargetKey.setText(sharedPrefManager.getString2("user_target_cur"));

            baseCurrency = sharedPrefManager.getString2("user_base_cur");
            targetCurrency = sharedPrefManager.getString2("user_target_cur");

            fetchRates(sharedPrefManager.getString2("user_base_cur"), true);
        }


    }

    /**
     * Fetches rate from server
     *
     * @param base currency to base
     * @param resetAmount whether to reset the amount to 1 and recalculate
     */
    public void fetchRates(final String base, final boolean resetAmount)
    {

        // Hidden again in both onResponse and onFailure.
        showProgressBar("Just a moment...");

        ApiFactory.createFixerApi(getApplicationContext()).getCurrencyRates(MyApplication.config.currencyAccessKey, base).enqueue(new Callback<CurrencyExchangeModel>()
        {
            @Override
            public void onResponse(Call<CurrencyExchangeModel> call, Response<CurrencyExchangeModel> response) {

                hideProgressBar();


                try {
                    // The rates object is turned into a string and parsed as JSON. A null body or
                    // bad text lands in the outer catch, which empties all rates.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body().getRates()));

                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        try {
                            Object value = jsonObject.get(key);
                            // Whole-number rates parse as Integer and are widened here, so the map
                            // only ever holds Double. A value of any other non-Double type fails
                            // the cast below and, through the outer catch, clears every rate.
                            if (value instanceof Integer) {
                                Double keyValue = Double.parseDouble(String.valueOf(value));
                                rates.put(key, keyValue);
                            } else {
                                rates.put(key, (Double) value);
                            }

                        } catch (JSONException e) {
                            // Something went wrong!
                            e.printStackTrace();
                            showToast("Something went wrong! Try again later ");
                        }

                    }

                    // Setting "1" already fires the text watcher's calculate click; the explicit
                    // click runs the calculation once more.
                    if (resetAmount)
                    {
                        binding.etBaseValue.setText("1");
                        binding.btnCalculate.performClick();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    rates.clear();
                    showToast("Something went wrong! Try again later ");
                }

            }

            @Override
            public void onFailure(Call<CurrencyExchangeModel> call, Throwable t)
            {
                // On failure the previous rates are cleared, as they may belong to another base.
                Log.e("FAILED",t.toString());
                hideProgressBar();
                rates.clear();
                showToast("Something went wrong! Try again later ");
            }
        });
    }


    /**
     * interchanges Base Currency and Target Currency.
     */
    public void swapCurrencies() {

        // The fetch is started with the old target, which becomes the new base. Its callback runs
        // on the main thread after this method returns, so it sees the swapped fields below.
        fetchRates(targetCurrency, true);

        // Clears the stale result until the new rates arrive and recalculate.
        binding.etTargetValue.setText("");

        binding.tvBaseKey.setText(targetCurrency);
        binding.tvCurrenyInfoBase.setText(currencyNames.get(targetCurrency));

        binding.tvTargetKey.setText(baseCurrency);
        binding.tvCurrenyInfoTarget.setText(currencyNames.get(baseCurrency));

        // The fields are swapped last; the labels above were set from their old values.
        String temp = baseCurrency;
        baseCurrency = targetCurrency;
        targetCurrency = temp;
    }

    @Override
    public void retryNetwork(String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);


        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // A new base needs new rates, because stored rates are relative to the previous
                // base.
                String selectedCurrency = intent.getStringExtra("SELECTED_CUR");

                baseCurrency = selectedCurrency;
                fetchRates(baseCurrency, true);

                binding.etTargetValue.setText("");

                binding.tvBaseKey.setText(selectedCurrency);
                binding.tvCurrenyInfoBase.setText(currencyNames.get(selectedCurrency));

                // Logged after the fields are updated, so the event carries the new pair.
                EventLogger.logCurrencyConversion(this,baseCurrency,targetCurrency);
                EventLogger.logValueEvent(this,"Base_Currency",selectedCurrency);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK)
            {
                String selectedCurrency = intent.getStringExtra("SELECTED_CUR");
                // Only the lookup key changes, so the existing rates are reused and the
                // calculation runs at once.
                targetCurrency = selectedCurrency;
                binding.etTargetValue.setText("");

                binding.tvTargetKey.setText(selectedCurrency);
                binding.tvCurrenyInfoTarget.setText(currencyNames.get(selectedCurrency));

                binding.btnCalculate.performClick();

                EventLogger.logCurrencyConversion(this,baseCurrency,targetCurrency);
                EventLogger.logValueEvent(this,"Target_Currency",selectedCurrency);
            }
        }

    }

    @Override
    public void onBackPressed()
    {
        // Saved here so setupCurrencyLabels restores the pair next time; the back arrow reaches
        // this through onBackPressed too.
        sharedPrefManager.putString("user_base_cur", baseCurrency);
        sharedPrefManager.putString("user_target_cur", targetCurrency);


        super.onBackPressed();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Logged on every resume, including returns from the currency picker.
        EventLogger.logPageVisit(this, "Currency_Conversion_Page");
    }
}
