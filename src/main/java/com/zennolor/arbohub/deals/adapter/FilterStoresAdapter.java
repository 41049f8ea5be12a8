/*
 * Shows store filters as checkbox rows inflated from item_deals_filter, with each box checked from
 * the store model's isChecked when bound. Tapping a row flips the box and writes the new state to
 * the first entry in the shared AppState.dealsStoreFilters list with the same name. The adapter's
 * own stores list is only read on tap. setStores swaps in a new list and redraws every row.
 */
package com.zennolor.arbohub.deals.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CheckBoxItemBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.deals360.model.Deals360FilterStoresModel;

import java.util.ArrayList;
import java.util.List;

public class FilterStoresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference from the constructor or setStores; every bind and
     * getItemCount read it.
     */
    private List<Deals360FilterStoresModel> stores = new ArrayList<>();
    CheckBoxItemBinding binding;

    public FilterStoresAdapter(Context context, List<Deals360FilterStoresModel> stores) {
        this.stores = stores;
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Both branches set the box, so a recycled row always shows this store's state.
        if (stores.get(position).isChecked()) {
            ((FilterStoresViewHolder) holder).binding.cbSelect.setChecked(true);
        } else {
            ((FilterStoresViewHolder) holder).binding.cbSelect.setChecked(false);
        }

        ((FilterStoresViewHolder) holder).binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox as shown decides the new state, and the flipped value is then
                // copied into the shared filter list.
                if (((FilterStoresViewHolder) holder).binding.cbSelect.isChecked()) {
                    ((FilterStoresViewHolder) holder).binding.cbSelect.setChecked(false);
                    String name = stores.get(position).getName();
                    // Looks up the store by exact name. Only the first match is changed, and a
                    // name missing from the shared list changes only the box.
                    for (Deals360FilterStoresModel filterModel : AppState.dealsStoreFilters) {
                        if (name.equals(filterModel.getName())) {
                            filterModel.setChecked(false);
                            break;
                        }
                    }
                } else {
                    ((FilterStoresViewHolder) holder).binding.cbSelect.setChecked(true);
                    String name = stores.get(position).getName();
                    for (Deals360FilterStoresModel filterModel : AppState.dealsStoreFilters) {
                        if (name.equals(filterModel.getName())) {
                            filterModel.setChecked(true);
                            break;
                        }
                    }
                }
            }
        });
        ((FilterStoresViewHolder) holder).binding.tvLabel.setText(stores.get(position).getName());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_deals_filter, parent, false);
        return new FilterStoresViewHolder(binding);
    }

    private class FilterStoresViewHolder extends RecyclerView.ViewHolder {
        CheckBoxItemBinding binding;

        public FilterStoresViewHolder(CheckBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    public void setStores(List<Deals360FilterStoresModel> stores) {
        this.stores = stores;
        // Rebinds all rows, so every box is read again from the new list.
        notifyDataSetChanged();
    }
}
