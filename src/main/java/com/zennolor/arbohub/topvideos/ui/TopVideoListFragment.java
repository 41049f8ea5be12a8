/*
 * Shows one category's top videos as cards with ads interleaved. newInstance packs the tab name
 * and the video list into the arguments Bundle as a Serializable. onCreateView reads them back,
 * inflates the placeholder layout and adds the cards; any exception makes it return no view.
 */
package com.zennolor.arbohub.topvideos.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.card.AdCardHolder;
import com.zennolor.arbohub.topvideos.model.TopVideoItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopVideoListFragment extends Fragment {

    private PlaceHolderView placeHolderView;
    /**
     * Replaced by the list read from the arguments in onCreateView.
     */
    private List<TopVideoItem> videoItems = new ArrayList<>();

    public static TopVideoListFragment newInstance(String tab, List<TopVideoItem> videoItems) {

        Bundle args = new Bundle();
        args.putString("tab", tab);
        // The cast needs the runtime list to be Serializable. Gson fills List fields with an
        // ArrayList, and TopVideoItem and its thumbnail classes implement Serializable.
        args.putSerializable("items", (Serializable) videoItems);

        TopVideoListFragment fragment = new TopVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            getArguments().getString("tab");
            // Unchecked cast back to the list stored by newInstance. With 10 items, ads go before
            // items 5 and 10, giving 12 views.
            videoItems = (List<TopVideoItem>) getArguments().getSerializable("items");
            View view = inflater.inflate(R.layout.fragment_placeholder_view, container, false);

            placeHolderView = (PlaceHolderView) view.findViewById(R.id.phv_main);
            int count = 0;
            for (TopVideoItem item : videoItems) {
                count++;
                // an ad card goes before every fifth video
                if (count % 5 == 0) {
                    placeHolderView.addView(new AdCardHolder(getContext()));
                    placeHolderView.addView(new BookmarkableVideoCard(item, getContext()));
                } else {
                    placeHolderView.addView(new BookmarkableVideoCard(item, getContext()));
                }
            }
            return view;
        } catch (Exception es) {
            es.printStackTrace();
            return null;
        }
    }
}
