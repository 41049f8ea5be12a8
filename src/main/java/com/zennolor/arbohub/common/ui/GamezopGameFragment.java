/*
 * Shows one game as a page with a cover image and its name; tapping the frame opens the game's URL
 * in a web-view activity. Instances are created through newInstance, which stores the page
 * position and the serialized game model in the arguments that onCreateView reads back.
 */
package com.zennolor.arbohub.common.ui;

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
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.gamezop.ui.activity.GameZopWebivewActivity;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;

@SuppressLint("ValidFragment")
public class GamezopGameFragment extends Fragment {

    TextView gameName;
    FrameLayout container;
    AppCompatImageView gameImage;
    /**
     * Read from the arguments in onCreateView and used later by the click listener, so it must
     * stay set while the view exists.
     */
    GamezopGameModel game;

    public static GamezopGameFragment newInstance(int page, GamezopGameModel game) {
        Bundle args = new Bundle();
        args.putInt("position", page);
        args.putSerializable("data", game);
        GamezopGameFragment fragment = new GamezopGameFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int position = getArguments().getInt("position");
        // Expects the "data" argument written by the two-argument newInstance.
        game = (GamezopGameModel) getArguments().getSerializable("data");

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_games_featured_list, container, false);
        gameImage = (AppCompatImageView) rootView.findViewById(R.id.iv_games_image);

        ViewUtils.setHeightFor16By9(getContext(), gameImage);

        gameName = (TextView) rootView.findViewById(R.id.tv_game_name);
        this.container = (FrameLayout) rootView.findViewById(R.id.frame_container);

        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The web activity receives the game's URL and display name as the GAME_URL and
                // GAME_NAME extras.
                Intent intent = new Intent(getContext(), GameZopWebivewActivity.class);

                intent.putExtra("GAME_URL", game.getUrl());
                intent.putExtra("GAME_NAME", game.getGamezopNameModel().getName());
                getContext().startActivity(intent);

            }
        });


        ViewUtils.loadImageWithPlaceholder(getContext(), gameImage, game.getGamezopAssestsModel().getCover(), null);
        gameName.setText(game.getGamezopNameModel().getName());

        return rootView;
    }


    /**
     * Stores only the position; a fragment built this way carries no "data" argument.
     */
    public static GamezopGameFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("position", page);
        GamezopGameFragment fragment = new GamezopGameFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
