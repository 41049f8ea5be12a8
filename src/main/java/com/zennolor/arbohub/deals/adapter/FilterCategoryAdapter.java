/*
 * Shows category filters as checkbox rows inflated from item_deals_filter, with each box checked
 * from the model's isChecked when bound. Tapping a row flips the box and writes the new state to
 * the first entry in the shared AppState.dealsCategoryFilters list with the same name. The
 * adapter's own categories list is only read on tap. setCategories swaps in a new list and redraws
 * every row.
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
import com.zennolor.arbohub.deals360.model.Deals360FilterCatModel;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor and in setCategories; getItemCount and
     * binding read from it.
     */
    private List<Deals360FilterCatModel> categories = new ArrayList<>();
    CheckBoxItemBinding binding;
    public FilterCategoryAdapter(Context context, List<Deals360FilterCatModel> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The box is set in both cases, so a recycled row never keeps the previous category's
        // check.
        if (categories.get(position).isChecked()) {
            ((FilterCategoryViewHolder)holder).binding.cbSelect.setChecked(true);
        }else {
            ((FilterCategoryViewHolder)holder).binding.cbSelect.setChecked(false);
        }

        ((FilterCategoryViewHolder)holder).binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state on screen, not the model, decides the new value: a checked box becomes
                // unchecked and the other way round.
                if (((FilterCategoryViewHolder) holder).binding.cbSelect.isChecked()) {
                    ((FilterCategoryViewHolder) holder).binding.cbSelect.setChecked(false);
                    String name = categories.get(position).getName();
                    // Matching is by exact, case-sensitive name. Only the first match is updated,
                    // and if no entry matches, only the checkbox changes.
                    for (Deals360FilterCatModel filterModel : AppState.dealsCategoryFilters) {
                        if (name.equals(filterModel.getName())) {
                            filterModel.setChecked(false);
                            break;
                        }
                    }
                }else {
                    ((FilterCategoryViewHolder) holder).binding.cbSelect.setChecked(true);
                    String name = categories.get(position).getName();
                    for (Deals360FilterCatModel filterModel : AppState.dealsCategoryFilters) {
                        if (name.equals(filterModel.getName())) {
                            filterModel.setChecked(true);
                            break;
                        }
                    }
                }

            }
        });
        ((FilterCategoryViewHolder)holder).binding.tvLabel.setText(categories.get(position).getName());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_deals_filter, parent, false);
        return new FilterCategoryViewHolder(binding);
    }

    private class FilterCategoryViewHolder extends RecyclerView.ViewHolder {
        CheckBoxItemBinding binding;

        public FilterCategoryViewHolder(CheckBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * notifyDataSetChanged rebinds all rows, so every checkbox is read again from the new list.
     */
    public void setCategories(List<Deals360FilterCatModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }
}
