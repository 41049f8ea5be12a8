/*
 * Supplies one GameLoftFeaturedFragment page per game in the list given to the constructor, with
 * the page count equal to the list size.
 */
package com.zennolor.arbohub.gameloft.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import com.zennolor.arbohub.gameloft.featured.GameLoftFeaturedFragment;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;

import java.util.List;

public class GameLoftPagerAdapter extends FragmentPagerAdapter {

    List<GameLoftDataModel> games;

    public GameLoftPagerAdapter(FragmentManager fm, List<GameLoftDataModel> games, Context context) {
        super(fm);
        this.games = games;
        LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Three cases: an in-range position gets the game at that index; a position past the end
        // falls back to the first game with position 0; an empty list gives a fragment carrying
        // only its position and no game.
        if (games.size() > 0) {
            if (position < games.size()) {
                return GameLoftFeaturedFragment.newInstance(position, games.get(position));
            } else
                return GameLoftFeaturedFragment.newInstance(0, games.get(0));
        } else {
            return GameLoftFeaturedFragment.newInstance(position);
        }
    }
}
