/*
 * Shows currency entries in a RecyclerView, with each row showing a model's key as its subtitle
 * and its value as its title. Tapping a row stores that model's key under "selected_currency" in
 * the shared preferences and then clicks the list screen's back button. The constructor fills the
 * rows from the models list it is given, and setItems later replaces that list and redraws every
 * row.
 */
package com.zennolor.arbohub.currencyconverter.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.StatusBarBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.currencyconverter.ui.activity.CurrencyListActivity;
import com.zennolor.arbohub.currencyconverter.ui.model.CurrencyKeyValueModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrencyListAdapter extends RecyclerView.Adapter<CurrencyListAdapter.CurrencyViewHolder> {


    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        StatusBarBinding binding;

        public CurrencyViewHolder(StatusBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    StatusBarBinding binding;
    List<String> currencyKeys = new ArrayList<>();
    List<String> currencyValues = new ArrayList<>();

    List<CurrencyKeyValueModel> models = new ArrayList<>();

    public CurrencyListAdapter(Context mContext, HashMap<String, String> items, List<CurrencyKeyValueModel> models) {
        currencyKeys.addAll(items.keySet());
        this.models = models;
        for (String key : items.keySet()) {
            currencyValues.add(items.get(key));
        }
    }

    /**
     * Keeps the list passed in rather than a copy, so later changes to it show only after another
     * notify call; notifyDataSetChanged rebinds all rows.
     */
    public void setItems(List<CurrencyKeyValueModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes from the models list, not from the map given to the constructor.
        return models.size();
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_currency without attaching to the parent; RecyclerView
        // attaches it itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_currency, parent, false);
        return new CurrencyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, final int position) {

        holder.binding.subtitleText.setText(models.get(position).getKey());
        holder.binding.titleText.setText(models.get(position).getValue());

        // A new listener is set on every bind, replacing the one left by the row's previous item.
        holder.binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remember the chosen currency and leave the list screen
                BaseActivity.sharedPrefManager.putString("selected_currency", models.get(position).getKey());
                // goBackButton is a static field of CurrencyListActivity, so it must be set before
                // any row is tapped.
                CurrencyListActivity.goBackButton.performClick();
            }
        });
    }

}
