/*
 * Feeds a grid of string items, each drawn by a GridItemView that is marked selected when its
 * position is in the static selectedPositions list.
 */
package com.zennolor.arbohub.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zennolor.arbohub.livetv.ui.GridItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Live Tv Adapter to populate grid data
 */
public class LiveTvAdapter extends BaseAdapter {
    private List<String> items;
    private Activity activity;
    /**
     * Static, so every instance shares it and it outlives any one adapter; it holds positions, not
     * items.
     */
    public static List<Integer> selectedPositions = new ArrayList<>();

    public LiveTvAdapter(List<String> items, Activity activity, String screenName) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        GridItemView currentGridItemView;
        // The cast in the else branch relies on recycled views having come from this adapter.
        if (view == null) {
            currentGridItemView = new GridItemView(activity);
        } else {
            currentGridItemView = (GridItemView) view;
        }
        currentGridItemView.setItem(items.get(i), selectedPositions.contains(i));

        return currentGridItemView;
    }

}
