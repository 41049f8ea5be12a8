/*
 * Shows product search suggestions with an optional category line. A tap records the suggestion in
 * a search history stored as Gson JSON in BaseActivity.sharedPrefManager under
 * "last_five_pricee_search", trimmed to five entries, and then starts PriceeResultsActivity with
 * the product name and category as extras. Both history steps go through that static manager, so
 * it must be initialised before a tap.
 */
package com.zennolor.arbohub.pricee.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.LabelValueBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.pricee.model.PriceeSearchDataModel;
import com.zennolor.arbohub.pricee.ui.activity.PriceeResultsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor swaps in the caller's list object, not a copy.
     */
    private List<PriceeSearchDataModel> items = new ArrayList<>();
    /**
     * Each onCreateViewHolder call replaces this, leaving only the most recent row's binding here;
     * rows use the holder's binding.
     */
    LabelValueBinding binding;

    public SearchSuggestionAdapter(Context context, List<PriceeSearchDataModel> prmItems) {
        this.context = context;
        items = prmItems;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        ((SuggestionViewHolder)holder).binding.hintText.setText(items.get(position).getmProdName());

        // An empty category hides both labelText and valueText, and VISIBLE is set explicitly so a
        // recycled row that was hidden shows again.
        if (items.get(position).getmProdCat().isEmpty()){
            ((SuggestionViewHolder)holder).binding.labelText.setVisibility(View.GONE);
            ((SuggestionViewHolder)holder).binding.valueText.setVisibility(View.GONE);
        }
        else {
            ((SuggestionViewHolder)holder).binding.labelText.setVisibility(View.VISIBLE);
            ((SuggestionViewHolder)holder).binding.valueText.setVisibility(View.VISIBLE);
            ((SuggestionViewHolder)holder).binding.valueText.setText(items.get(position).getmProdCat());
        }

        ((SuggestionViewHolder)holder).binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Append the chosen suggestion to the stored search history
                Type type = new TypeToken<List<PriceeSearchDataModel>>() {}.getType();
                String json = BaseActivity.sharedPrefManager.getString2("last_five_pricee_search");
                Gson gson = new Gson();
                // If the stored text is null or empty, Gson returns null, which the next check
                // replaces with an empty history.
                List<PriceeSearchDataModel> arrayList = gson.fromJson(json,type);

                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                // Only name and category are saved. Entries are appended in tap order, newest
                // last, and choosing a stored suggestion again moves it to the end, so the five
                // kept are the last five different searches.
                PriceeSearchDataModel lastPricee = new PriceeSearchDataModel();
                lastPricee.setmProdName(items.get(position).getmProdName());
                lastPricee.setmProdCat(items.get(position).getmProdCat());
                // Walking backwards lets remove(i) run without skipping the element that shifts
                // into slot i. The match ignores case on both name and category, so stored entries
                // need both fields present. Example: history [A, B, C, D, E] and a tap on "c"
                // matching C becomes [A, B, D, E, c].
                for (int i = arrayList.size() - 1; i >= 0; i--) {
                    if (arrayList.get(i).getmProdName().equalsIgnoreCase(lastPricee.getmProdName()) && arrayList.get(i).getmProdCat().equalsIgnoreCase(lastPricee.getmProdCat())) {
                        arrayList.remove(i);
                    }
                }
                arrayList.add(lastPricee);
                // A loop rather than a single removal also trims a stored history longer than
                // five. Example: [A, B, C, D, E] plus new F is six long, so index 0 goes and [B,
                // C, D, E, F] is saved.
                while (arrayList.size() > 5) {
                    arrayList.remove(0);
                }
                BaseActivity.sharedPrefManager.putString("last_five_pricee_search", new Gson().toJson(arrayList));

                // The original suggestion's name and category are sent under the keys "prod_name"
                // and "prod_cat", using the adapter's context to start the activity.
                Intent intent = new Intent(context,PriceeResultsActivity.class);
                intent.putExtra("prod_name",items.get(position).getmProdName());
                intent.putExtra("prod_cat",items.get(position).getmProdCat());
                context.startActivity(intent);
            }
        });

        Log.e("tag", items.toString());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pricee_search_suggestion, parent, false);
        return new SuggestionViewHolder(binding);
    }

    private class SuggestionViewHolder extends RecyclerView.ViewHolder {
        LabelValueBinding binding;
        public SuggestionViewHolder(LabelValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
