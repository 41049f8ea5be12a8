/*
 * Shows recent searches as rows, each with the product name capitalised and the category lines
 * shown only when a category is present. Tapping a row passes its PriceeSearchDataModel to
 * openResults on the hosting PriceeSearchActivity, so the adapter must be created with that
 * activity as its context.
 */
package com.zennolor.arbohub.pricee.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractTextRowBinding;
import com.zennolor.arbohub.pricee.model.PriceeSearchDataModel;
import com.zennolor.arbohub.pricee.ui.activity.PriceeSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    AbstractTextRowBinding binding;
    /**
     * The caller's list is kept by reference rather than copied, so its size drives getItemCount.
     */
    private List<PriceeSearchDataModel> searchItems = new ArrayList<>();

    public RecentSearchAdapter(Context context,List<PriceeSearchDataModel> prmSearchItems) {
        this.context = context;
        searchItems = prmSearchItems;
    }


    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    /**
     * Only the first character of the name is upper-cased and the rest is kept as stored, so
     * "redmi note" shows as "Redmi note"; the name must have at least one character for the
     * substring calls.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Capitalise the first letter of the product name
        String strName = searchItems.get(position).getmProdName().substring(0,1).toUpperCase() + searchItems.get(position).getmProdName().substring(1);
        ((RecentSearchViewHolder)holder).binding.valueText.setText(strName);

        // An empty category hides both titleText and subtitleText. Otherwise both are shown, but
        // only subtitleText gets text here, and VISIBLE is restored because a recycled row may
        // have hidden them.
        if (searchItems.get(position).getmProdCat().isEmpty()){
            ((RecentSearchViewHolder)holder).binding.titleText.setVisibility(View.GONE);
            ((RecentSearchViewHolder)holder).binding.subtitleText.setVisibility(View.GONE);
        }
        else {
            ((RecentSearchViewHolder)holder).binding.titleText.setVisibility(View.VISIBLE);
            ((RecentSearchViewHolder)holder).binding.subtitleText.setVisibility(View.VISIBLE);
            ((RecentSearchViewHolder)holder).binding.subtitleText.setText(searchItems.get(position).getmProdCat());
        }

        ((RecentSearchViewHolder)holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be a PriceeSearchActivity; any other
                // context makes this tap throw ClassCastException.
                PriceeSearchActivity myActivity = (PriceeSearchActivity) context;
                myActivity.openResults(searchItems.get(position));
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pricee_recent_search, parent, false);
        return new RecentSearchViewHolder(binding);
    }

    private class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        AbstractTextRowBinding binding;

        public RecentSearchViewHolder(AbstractTextRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
