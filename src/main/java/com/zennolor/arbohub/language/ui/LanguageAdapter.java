/*
 * Shows a list of language names in a RecyclerView, one TextView row per entry, and reports a
 * tapped row through LanguageSelectListener with its position and name. The adapter reads the list
 * it was given directly, so the size and order of that list decide what is shown.
 */
package com.zennolor.arbohub.language.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.language.listener.LanguageSelectListener;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private LanguageSelectListener listener;
    private ArrayList<String> languages;

    public LanguageAdapter(Context context, ArrayList<String> languages, LanguageSelectListener listener) {
        this.languages = languages;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, final int position) {
        holder.label.setText(languages.get(position));
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.label.setText(languages.get(position));
                listener.onLanguageSelected(position, languages.get(position));
            }
        });
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_layout, parent, false);
        return new LanguageViewHolder(v);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public LanguageViewHolder(View v) {
            super(v);
            // The inflated root of language_layout is cast straight to TextView, so that layout's
            // root must be a TextView or this throws ClassCastException.
            label = (TextView) v;
        }
    }
}
