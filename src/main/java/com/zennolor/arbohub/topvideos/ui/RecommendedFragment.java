/*
 * Shows the recommended videos held in shared AppState as a card list with ad cards mixed in.
 * newInstance stores a tab label in the arguments. onCreateView inflates the shared placeholder
 * layout, finds the PlaceHolderView and fills it synchronously from
 * AppState.youtubeRecommendations, so that list must be populated before this fragment's view is
 * created.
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
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;

public class RecommendedFragment extends Fragment {

    private PlaceHolderView placeHolderView;

    public static RecommendedFragment newInstance(String tabType) {
        Bundle args = new Bundle();
        args.putString("tab", tabType);
        RecommendedFragment fragment = new RecommendedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Walks the shared list once. With 7 videos, count reaches 5 on the fifth, which gives V1 to
     * V4, an ad, then V5 to V7: 8 views in total.
     */
    private void addRecommendedItems() {
        int count = 0;
        for (YoutubeRecommededDataModel model : AppState.youtubeRecommendations) {
            count++;
            // an ad card goes before every fifth video
            if (count % 5 == 0) {
                placeHolderView.addView(new AdCardHolder(getContext()));
                placeHolderView.addView(new BookmarkableVideoCard(model, getContext()));
            } else {
                placeHolderView.addView(new BookmarkableVideoCard(model, getContext()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArguments().getString("tab");
        View view = inflater.inflate(R.layout.fragment_placeholder_view, container, false);
        // The view must be found before addRecommendedItems runs, because that method adds
        // straight into it.
        placeHolderView = (PlaceHolderView) view.findViewById(R.id.phv_main);
        addRecommendedItems();
        return view;
    }
}
