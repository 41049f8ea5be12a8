/*
 * Shows the horoscope text and date for one day taken from an AstroDays object. The constructor
 * stores the AstroDays, fallback text and a day label, and onCreateView picks that day's complete
 * text and date when present. The text is rendered as HTML, and the date row is hidden when there
 * is no date. Nothing is filled in when the day label is null, and any failure while filling the
 * views is printed while the inflated view is still returned.
 */
package com.zennolor.arbohub.horoscope.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.horoscope.models.AstroDays;

public class HoroscopeFragment extends Fragment {
    /**
     * Chooses which AstroDays entry is shown; only the exact strings "Today", "Tomorrow" and
     * "Yesterday" match, and any other value keeps the constructor text.
     */
    String day;
    /**
     * Starts as the text passed to the constructor and is replaced only when the chosen day's
     * entry is non-null.
     */
    private String data;
    private String dateText;
    AstroDays astroDays;

    /**
     * The framework re-creates fragments through this constructor, which leaves day null, so
     * onCreateView then shows an empty layout.
     */
    public HoroscopeFragment() {
    }

    @SuppressLint("ValidFragment")
    public HoroscopeFragment(AstroDays astroDays, String s, String day) {
        this.astroDays = astroDays;
        data = s;
        this.day = day;
    }

    private TextView dataView;
    private TextView dateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        v = inflater.inflate(R.layout.horoscope_fragment,container,false);

        try {
            dataView = (TextView) v.findViewById(R.id.tv_data);
            dateView = (TextView) v.findViewById(R.id.tv_date);
            if(day != null){

                // String switch compares with equals and is case-sensitive: "today" matches no
                // case, so data stays as given, dateText stays null and the date row is hidden.
                switch (day){

                    case "Today":{
                        if(astroDays.today != null){
                            data = astroDays.today.getCompleteData();
                            dateText = astroDays.today.getDate();
                        }
                        break;
                    }

                    case "Tomorrow":{
                        if(astroDays.tomorrow != null){
                            data = astroDays.tomorrow.getCompleteData();
                            dateText = astroDays.tomorrow.getDate();
                        }
                        break;
                    }

                    case "Yesterday":{

                        if(astroDays.yesterday != null){
                            data = astroDays.yesterday.getCompleteData();
                            dateText = astroDays.yesterday.getDate();
                        }
                        break;
                    }
                }

                // Html.fromHtml turns the day's markup into styled text.
                dataView.setText(Html.fromHtml(data));

                // GONE rather than INVISIBLE, so a missing or empty date takes no space in the
                // layout.
                if(dateText == null || dateText.isEmpty()){
                    dateView.setVisibility(View.GONE);
                }else{
                    dateView.setVisibility(View.VISIBLE);
                    dateView.setText(dateText);
                }
            }

        }
        catch (Exception E) {
            // Any exception during lookup or binding lands here, and the view below is returned
            // possibly half filled.
            E.printStackTrace();
        }
        return  v;
    }
}
