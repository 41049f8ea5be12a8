/*
 * Shows the user's daily horoscope on the home screen, or a prompt to pick a sun sign when none is
 * stored. onResolve reads the saved sign from BaseActivity.sharedPrefManager and switches between
 * two CardViews. showHoroscope then parses a cached JSON backup with Gson, finds the sign's icon
 * in the list from SignData.buildSignData, and fills the text from the "personal_life" entry. The
 * edit icon and the start-now prompt both open HoroscopeSelectionActivity, while read-more passes
 * the whole sign list to HoroscopeDetailActivity.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeContentKeyValueModel;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeDataModel;
import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.horoscope.Utils.SignData;
import com.zennolor.arbohub.horoscope.models.DataHolder;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;

import java.util.ArrayList;

@Layout(R.layout.card_horoscope_home)
public class HoroscopeCard {

    private Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_sunsign_name)
    TextView sunSignName;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_sunsign_logo)
    AppCompatImageView sunSignLogo;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_horoscope_content)
    TextView horoscopeText;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_read_more)
    TextView readMoreText;

    @com.mindorks.placeholderview.annotations.View(R.id.cv_horoscope_content)
    CardView horoscopeCardView;

    @com.mindorks.placeholderview.annotations.View(R.id.cv_no_horoscope)
    CardView noHoroscopeCardView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_start_now_tag)
    TextView startNowText;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_header)
    TextView headerText;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_edit)
    AppCompatImageView editButton;


    /**
     * Overwritten from shared preferences on every resolve; an empty value selects the
     * no-horoscope state.
     */
    private String selectedSunSign = "";

    /**
     * Not reset between resolves, so when no sign name matches, the index keeps its earlier value,
     * which is 0 on the first bind and shows the first sign's icon.
     */
    private int selectedIndex = 0;

    public HoroscopeCard(Context context) {
        this.context = context;
    }

    /**
     * Hides the content card and shows the prompt card, whose start-now tag opens the sign picker.
     */
    private void showNoHoroscope() {

        headerText.setText(context.getResources().getString(R.string.daily_horoscope));

        horoscopeCardView.setVisibility(View.GONE);
        noHoroscopeCardView.setVisibility(View.VISIBLE);

        startNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, HoroscopeSelectionActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Resolve
    public void onResolve() {

        selectedSunSign = BaseActivity.sharedPrefManager.getString2("user_selected_sunsign");

        // The two branches set opposite visibilities on the same pair of CardViews, so exactly one
        // of them is shown after each resolve.
        if (!selectedSunSign.isEmpty()) {
            showHoroscope();
        } else {
            showNoHoroscope();
        }
    }

    private void showHoroscope() {

        headerText.setText(context.getResources().getString(R.string.astro_prediction));

        horoscopeCardView.setVisibility(View.VISIBLE);
        noHoroscopeCardView.setVisibility(View.GONE);

        Gson gson = new Gson();
        String jsonString = BaseActivity.sharedPrefManager.getString2("horoscope_data_backup");
        // Gson returns null for a null or empty JSON string, which is why the content lookup below
        // checks horoscopeDataModel for null.
        HoroscopeDataModel horoscopeDataModel = gson.fromJson(jsonString, HoroscopeDataModel.class);

        ArrayList<DataHolder> signs = SignData.buildSignData();


        // The loop compares names case-insensitively and has no break, so the last matching entry
        // decides selectedIndex.
        for (DataHolder dataHolder : signs) {

            if (dataHolder.getName().equalsIgnoreCase(selectedSunSign)) {
                selectedIndex = signs.indexOf(dataHolder);
            }
        }

        sunSignLogo.setImageResource(signs.get(selectedIndex).image);
        sunSignName.setText(AppUtils.lookupLowercase(selectedSunSign));

        readMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HoroscopeDetailActivity.class);
                Bundle bundle = new Bundle();

                // The list is sent as a Serializable inside a nested Bundle, so the receiver must
                // read the "BUNDLE" extra and then the "ARRAYLIST" key.
                bundle.putSerializable("ARRAYLIST", signs);
                intent.putExtra("BUNDLE", bundle);
                context.startActivity(intent);
            }
        });


        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, HoroscopeSelectionActivity.class);
                context.startActivity(intent);
            }
        });


        // English content is preferred; Hindi is used only when today's English data is missing
        if (horoscopeDataModel != null && horoscopeDataModel.en != null && horoscopeDataModel.en.today != null) {

            // The loop has no break, so if several entries have the key "personal_life", the last
            // one's value is shown; if none do, the text view keeps whatever it already held.
            for (HoroscopeContentKeyValueModel model : horoscopeDataModel.en.today.results) {

                if (model.key.equalsIgnoreCase("personal_life")) {
                    horoscopeText.setText(model.value);
                }

            }
        } else if (horoscopeDataModel != null && horoscopeDataModel.hi != null && horoscopeDataModel.hi.today != null) {
            // Same key lookup as the English branch, applied to the Hindi results.
            for (HoroscopeContentKeyValueModel model : horoscopeDataModel.hi.today.results) {

                if (model.key.equalsIgnoreCase("personal_life")) {
                    horoscopeText.setText(model.value);
                }

            }
        }

    }
}
