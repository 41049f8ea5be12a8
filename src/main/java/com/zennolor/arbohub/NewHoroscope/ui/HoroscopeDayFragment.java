/*
 * Renders one day of horoscope entries as a vertical list of key and value rows. newInstance
 * stores the day in the fragment arguments under "day". onCreateView reads the day back and puts a
 * "date" entry, built from the day's date, at the top of the results unless one is already there.
 * populateContent then shows either the list or the empty layout.
 */
package com.zennolor.arbohub.NewHoroscope.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennolor.arbohub.NewHoroscope.models.HoroscopeContentKeyValueModel;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeDayModel;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.horoscope.HoroscopeAdapter;

@SuppressLint("ValidFragment")
public class HoroscopeDayFragment extends Fragment {

    private RecyclerView contentRecycler;
    private LinearLayout contentLayout, emptyLayout;

    private HoroscopeDayModel dayModel;
    private LinearLayoutManager layoutManager;
    private HoroscopeAdapter contentAdapter;

    /**
     * onCreateView reads its day from the arguments, so fragments are created through this
     * factory. It wraps the serializable day in a Bundle under "day".
     */
    public static HoroscopeDayFragment newInstance(HoroscopeDayModel day) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("day", day);

        HoroscopeDayFragment fragment = new HoroscopeDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The list is shown only when a day was passed; a null day hides the content layout and shows
     * the empty layout. Each call builds a new layout manager and adapter, and the adapter
     * receives the results list with the date entry already added.
     */
    private void populateContent() {

        if(dayModel != null) {

            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            layoutManager = new LinearLayoutManager(getContext());
            contentRecycler.setLayoutManager(layoutManager);
            contentRecycler.hasFixedSize();
            contentAdapter = new HoroscopeAdapter(getContext(), dayModel.results, contentRecycler);
            contentRecycler.setAdapter(contentAdapter);

        } else {

            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_horoscope_day, container, false);

        contentRecycler = v.findViewById(R.id.rv_horoscope_content);

        contentLayout = v.findViewById(R.id.ll_content);
        emptyLayout = v.findViewById(R.id.ll_no_content);

        // This is the same key that newInstance wrote.
        dayModel = (HoroscopeDayModel) getArguments().getSerializable("day");

        if(dayModel != null) {

            HoroscopeContentKeyValueModel date = new HoroscopeContentKeyValueModel();
            date.key = "date";
            date.value = dayModel.date;

            // Prepend the date entry unless the results already contain one
            boolean addDate = true;
            // The loop keeps going after a match. Any key equal to "date", ignoring case, stops
            // the insert, so the date entry is never added twice to the same list.
            for (HoroscopeContentKeyValueModel kvModel : dayModel.results) {
                if (kvModel.key.equalsIgnoreCase("date")) {
                    addDate = false;
                }
            }

            if (addDate) {
                // Index 0 puts the date row first; for example, a result list of two entries
                // becomes three, with the date at position 0.
                dayModel.results.add(0, date);
            }
        }

        populateContent();

        return v;
    }

}
