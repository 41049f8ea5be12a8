/*
 * Supplies one GamezopGameFragment per game for a ViewPager, with the page count taken straight
 * from the size of the games list.
 */
package com.zennolor.arbohub.common.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import com.zennolor.arbohub.common.ui.GamezopGameFragment;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;

import java.util.List;

public class GamezopPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so changes to the caller's list change getCount; the pager
     * still has to be notified of them.
     */
    List<GamezopGameModel> games;

    public GamezopPagerAdapter(FragmentManager fm, List<GamezopGameModel> games, Context _context) {
        super(fm);
        this.games = games;
        LayoutInflater inflater = LayoutInflater.from(_context);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    // Out-of-range positions fall back to the first game
    @Override
    public Fragment getItem(int position) {
        if(games.size()>0) {
            if(position < games.size()) {
                return GamezopGameFragment.newInstance(position, games.get(position));
            } else {
                // For example, with 3 games, position 5 yields the fragment for index 0.
                return GamezopGameFragment.newInstance(0, games.get(0));
            }
        } else {
            // An empty list makes getCount 0, so a pager normally asks for no pages; this branch
            // builds a fragment from the position alone.
            return GamezopGameFragment.newInstance(position);
        }
    }
}
