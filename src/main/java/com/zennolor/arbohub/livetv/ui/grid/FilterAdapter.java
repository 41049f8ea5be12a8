/*
 * Supplies GridItemView cells to a GridView from a list of label strings, drawing a cell as
 * selected when its position appears in the static selectedPositions list. The owning activity
 * adds labels to the same list object, edits the positions, and calls notifyDataSetChanged to
 * redraw.
 */
package com.zennolor.arbohub.livetv.ui.grid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zennolor.arbohub.livetv.ui.GridItemView;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends BaseAdapter {
        private List<String> items;
        private Activity activity;
        List<String> mCategoryList = new ArrayList<>();

        /**
         * Static, so every adapter instance shares it, and LiveTvFilter reads, edits and replaces
         * it directly; it holds grid positions, not labels.
         */
        public static List<Integer> selectedPositions = new ArrayList<>();

        public FilterAdapter(List<String> items, Activity activity, List<String> list) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemView gridView;
            // A recycled cell may arrive here, so setItem resets both its text and its selection
            // state on every call.
            if (convertView == null) {
                gridView = new GridItemView(activity);
            } else {
                gridView = (GridItemView) convertView;
            }

            gridView.setItem(items.get(position), selectedPositions.contains(position));

            return gridView;
        }

    }
