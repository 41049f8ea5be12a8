/*
 * Renders product offers as cards: title, product image, price prefixed with the
 * R.string.rs_symbol text, an optional discount line, seller logo and name, a bullet list of offer
 * texts and a button. The offer bullets are TextViews created in code and added to binding.layout,
 * with the divider shown only when at least one bullet exists. The button hands the item's URL to
 * the static openCustomTab, which styles a Custom Tab from resources reached through
 * BaseActivity.sContext and launches it from BaseActivity.sActivity, so those statics must be set
 * before any tap.
 */
package com.zennolor.arbohub.pricee.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CouponBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.pricee.model.PriceeDataItemModel;

import java.util.ArrayList;
import java.util.List;

public class PriceeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<PriceeDataItemModel> items = new ArrayList<>();
    /**
     * Overwritten on every onCreateViewHolder, so only the newest row's binding sits here; binding
     * uses the holder's copy.
     */
    CouponBinding binding;

    public PriceeItemAdapter(Context context, List<PriceeDataItemModel> prmItems) {
        this.context = context;
        items = prmItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ((PriceeItemViewHolder)holder).binding.secondText.setText(items.get(position).getTitle());
        ViewUtils.loadImageWithPlaceholder(context,((PriceeItemViewHolder)holder).binding.imageView1, items.get(position).getImage(),
                context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        ((PriceeItemViewHolder)holder).binding.titleText.setText(context.getResources().getString(R.string.rs_symbol) + " " + items.get(position).getSource_mrp());

        // getDiscount must not be null; an empty string hides firstText with GONE so it leaves no
        // gap, and VISIBLE is set again because a recycled row may have been hidden.
        if (!items.get(position).getDiscount().isEmpty()){
            ((PriceeItemViewHolder)holder).binding.firstText.setVisibility(View.VISIBLE);
            ((PriceeItemViewHolder)holder).binding.firstText.setText(items.get(position).getDiscount());
        }
        else {
            ((PriceeItemViewHolder)holder).binding.firstText.setVisibility(View.GONE);
        }

        ViewUtils.loadImageWithPlaceholder(context,((PriceeItemViewHolder)holder).binding.imageView2, items.get(position).getSource_logo(),
                context.getResources().getDrawable(R.drawable.ic_default_placeholder));
        ((PriceeItemViewHolder)holder).binding.thirdText.setText(items.get(position).getSource_name());

        // Offers are first copied into a separate list, and the loop below walks that copy.
        List<String> offers = new ArrayList<>();
        TextView textView;

        ((PriceeItemViewHolder)holder).binding.layout.removeAllViews();
        ((PriceeItemViewHolder)holder).binding.divider.setVisibility(View.GONE);
        for (String productModel : items.get(position).getOffers()) {
            offers.add(productModel);
        }

        // One bullet line per non-empty offer
        for (String offer : offers) {
            // Before the loop the layout was emptied and the divider hidden, so a recycled card
            // shows only this item's offers. The divider ends visible exactly when a bullet was
            // added: offers ["A", "", "B"] give two bullets and a visible divider, because the
            // empty entry sees one child already; ["", ""] add nothing and the divider stays GONE.
            if (!offer.isEmpty()){
                ((PriceeItemViewHolder)holder).binding.divider.setVisibility(View.VISIBLE);
                textView = new TextView(context);
                // Each line is the bullet character followed by two spaces and the offer text, and
                // setTextSize(14) is in sp.
                textView.setText("\u2022  " + offer);
                textView.setTextSize(14);
                ((PriceeItemViewHolder)holder).binding.layout.addView(textView);
            }
            else {
                ((PriceeItemViewHolder)holder).binding.divider.setVisibility(
                        ((PriceeItemViewHolder)holder).binding.layout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            }


        }

        ((PriceeItemViewHolder)holder).binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects the item, and its URL is read at the
                // moment of the tap.
                openCustomTab(items.get(position).getUrl());
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pricee_item, parent, false);
        return new PriceeItemViewHolder(binding);
    }

    private class PriceeItemViewHolder extends RecyclerView.ViewHolder {
        CouponBinding binding;
        public PriceeItemViewHolder(CouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Opens the given URL in a Custom Tab, falling back to a web view
    public static void openCustomTab(String prmUrl){
        // prmUrl is not checked here; whatever Uri.parse yields is what the tab opens.
        Uri uri = Uri.parse(prmUrl);

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Toolbar colour, close icon and animations all come from resources through the static
        // BaseActivity.sContext, which lets this method run without an adapter instance.
        intentBuilder.setToolbarColor(BaseActivity.sContext.getResources().getColor(R.color.denim_blue));
        // The builder needs a Bitmap for the close button, so the drawable resource is decoded
        // here.
        intentBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(BaseActivity.sContext.getResources(), R.drawable.ic_arrow_back_chrome));
        intentBuilder.setShowTitle(true);
        // The tab enters from the right, and the exit pair uses the platform slide-in-left and
        // slide-out-right animations so the screen slides back the way it came.
        intentBuilder.setStartAnimations(BaseActivity.sContext,R.anim.slide_in_right,R.anim.slide_out_left);
        intentBuilder.setExitAnimations(BaseActivity.sContext,android.R.anim.slide_in_left,android.R.anim.slide_out_right);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // Launching needs an Activity, taken from the static BaseActivity.sActivity rather than
        // from the adapter's context.
        CustomTabLauncher.launchCustomTab(BaseActivity.sActivity, customTabsIntent, uri,
                new WebviewFallbackLauncher());
    }
}
