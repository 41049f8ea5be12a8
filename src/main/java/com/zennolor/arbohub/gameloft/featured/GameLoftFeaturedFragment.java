/*
 * Shows one featured game as a pager page: a cover image sized through
 * ViewUtils.setHeightFor16By9, the English name, and a tap target that logs the event and opens
 * NewWebviewActivity with the game. The game arrives in the arguments bundle set by newInstance
 * and is read back in onCreateView, so it survives the fragment being recreated by the framework.
 */
package com.zennolor.arbohub.gameloft.featured;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

@SuppressLint("ValidFragment")
public class GameLoftFeaturedFragment extends Fragment {
    AppCompatImageView coverImage;
    TextView nameView;
    FrameLayout container;
    GameLoftDataModel game;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; all per-page
     * state comes from the arguments bundle.
     */
    public GameLoftFeaturedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments().getInt("position");
        // The game is read from the "data" argument and its fields are used below, so the fragment
        // needs to be created with the two-argument newInstance.
        game = (GameLoftDataModel) getArguments().getSerializable("data");

        View v = inflater.inflate(R.layout.fragment_games_featured_list, container, false);
        coverImage = (AppCompatImageView) v.findViewById(R.id.iv_games_image);

        ViewUtils.setHeightFor16By9(getContext(), coverImage);


        nameView = (TextView) v.findViewById(R.id.tv_game_name);
        this.container = (FrameLayout) v.findViewById(R.id.frame_container);

        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logGameplayGameloft(getContext(), game.gameloftNameModel.en);
                Intent i = new Intent(getContext(), NewWebviewActivity.class);
                i.putExtra("type", "gameloft");
                i.putExtra("gameloftdatamodel", game);
                // This is the fragment's own startActivity, so no Context has to be stored for the
                // launch.
                startActivity(i);
            }
        });

        ViewUtils.loadImageWithPlaceholder(getContext(), coverImage, game.gameloftAssetModel.image, null);
        nameView.setText(game.gameloftNameModel.en);

        return v;
    }

    /**
     * Stores only the position; the "data" key stays unset.
     */
    public static GameLoftFeaturedFragment newInstance(int num) {
        GameLoftFeaturedFragment f = new GameLoftFeaturedFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("position", num);

        f.setArguments(args);

        return f;
    }

    public static GameLoftFeaturedFragment newInstance(int num, GameLoftDataModel game) {
        GameLoftFeaturedFragment f = new GameLoftFeaturedFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("position", num);
        // The model goes in as a Serializable under "data", the key onCreateView reads.
        args.putSerializable("data", game);

        f.setArguments(args);

        return f;
    }
}
