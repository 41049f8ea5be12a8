/*
 * Shows each Deals360DataModel as a row inflated from item_deals_featured, with a logo, title,
 * start and end dates, and key specs. Specs longer than 100 characters get a "read more" form that
 * switches with a full "read less" form. btnNegative opens the deal URL in a Custom Tab. Each bind
 * asks BookmarkRoom.isBookmarked which icon to show. Tapping the icon toggles the bookmark with
 * featureType always "featureddeals" and mirrors the result in the shared AppState.bookmarkRooms
 * map, keyed by deal id.
 */
package com.zennolor.arbohub.deals.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ConfirmDialogBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

public class FeaturedDealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this default with the caller's list reference; every bind and
     * getItemCount read that list.
     */
    private List<Deals360DataModel> deals = new ArrayList<>();
    private Context context;
    /**
     * Holds only the binding from the most recent onCreateViewHolder; each row uses the binding
     * kept in its FeaturedDealViewHolder.
     */
    ConfirmDialogBinding binding;
    /**
     * Row clicks do not use this instance; each click builds its own BookmarkRoom, and that one is
     * put into AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();

    public FeaturedDealsAdapter(Context context, List<Deals360DataModel> deals) {
        this.context = context;
        this.deals = deals;
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The logo and the default placeholder drawable go to ViewUtils together for the icon
        // view.
        ViewUtils.loadImageWithPlaceholder(context, ((FeaturedDealViewHolder) holder).binding.ivDialogIcon, deals.get(position).getSource_logo(), context.getResources().getDrawable(R.drawable.ic_default_placeholder));

        ((FeaturedDealViewHolder) holder).binding.tvTitle.setText(deals.get(position).getTitle());

        // Each date is shown as day of month, month name and year, joined by single spaces.
        String today = DateTimeUtils.getDayOfMonth(deals.get(position).getDeal_start_date());
        String startMonth = DateTimeUtils.getMonthName(deals.get(position).getDeal_start_date());
        String startYear = DateTimeUtils.getYearString(deals.get(position).getDeal_start_date());

        ((FeaturedDealViewHolder) holder).binding.tvNegativeLabel.setText(today + " " + startMonth + " " + startYear);

        // The end date uses the same day, month and year helpers and goes into tvMessage; the
        // start date went into tvNegativeLabel.
        String toDay = DateTimeUtils.getDayOfMonth(deals.get(position).getDeal_end_date());
        String endMonth = DateTimeUtils.getMonthName(deals.get(position).getDeal_end_date());
        String endYear = DateTimeUtils.getYearString(deals.get(position).getDeal_end_date());

        ((FeaturedDealViewHolder) holder).binding.tvMessage.setText(toDay + " " + endMonth + " " + endYear);

        // The 100-character threshold matches substring(0, 100) in setExpandableText, so the cut
        // form is only built when that range exists.
        if (deals.get(position).getKey_specs().length() > 100) {
            setExpandableText(deals.get(position).getKey_specs(), ((FeaturedDealViewHolder) holder).binding.tvPositiveLabel);
        }else {
            ((FeaturedDealViewHolder) holder).binding.tvPositiveLabel.setText(deals.get(position).getKey_specs());
        }

        ((FeaturedDealViewHolder) holder).binding.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the static openInCustomTab, which does not use this adapter's
                // context.
                openInCustomTab(deals.get(position).getUrl());
            }
        });

        // The lookup answers through a callback. Only code 2 sets the icon, filled when data is
        // true and outline when false.
        BookmarkRoom.isBookmarked(context, deals.get(position).getId(), new DataCallback() {
            @Override
            public void handleData(Object data, int code) {
                switch (code) {
                    case 2:
                        if ((Boolean) data) {
                            ((FeaturedDealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            ((FeaturedDealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                        break;
                }
            }
        });

        ((FeaturedDealViewHolder) holder).binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bookmark is built on each tap with the deal id, the tap time, and the
                // whole deal serialized to JSON by Gson.
                final BookmarkRoom bookmark = new BookmarkRoom();
                bookmark.featureType = "featureddeals";
                bookmark.featureId = deals.get(position).getId();
                bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
                bookmark.details = new Gson().toJson(deals.get(position));
                BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                    @Override
                    public void handleData(Object data, int code) {
                        // The toggle result is the new state: true means the deal was added, so
                        // this same object is stored under the deal id. False means the deal was
                        // removed, so the key is deleted and the outline icon is shown.
                        Boolean isBookmarked = (Boolean) data;
                        if (isBookmarked) {
                            AppState.bookmarkRooms.put(deals.get(position).getId(), bookmark);
                            ((FeaturedDealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            AppState.bookmarkRooms.remove(deals.get(position).getId());
                            ((FeaturedDealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                    }
                });
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_deals_featured, parent, false);
        return new FeaturedDealViewHolder(binding);
    }

    private class FeaturedDealViewHolder extends RecyclerView.ViewHolder {
        ConfirmDialogBinding binding;

        public FeaturedDealViewHolder(ConfirmDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * Static, so it depends on BaseActivity.sContext for colours, icon and animations, and on
     * BaseActivity.sActivity for launching. A WebviewFallbackLauncher is passed to
     * CustomTabLauncher along with the built intent.
     */
    public static void openInCustomTab(String url) {
        Uri uri = Uri.parse(url);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(BaseActivity.sContext.getResources().getColor(R.color.denim_blue))
                .setCloseButtonIcon(BitmapFactory.decodeResource(BaseActivity.sContext.getResources(), R.drawable.ic_arrow_back_chrome))
                .setShowTitle(true)
                .setStartAnimations(BaseActivity.sContext, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(BaseActivity.sContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();

        CustomTabLauncher.launchCustomTab(BaseActivity.sActivity, customTabsIntent, uri, new WebviewFallbackLauncher());
    }

    /**
     * Cuts the text to 100 characters and adds "... read more", with the last 10 characters, "
     * read more", as the link. Clicking it calls setCollapsibleText, and the two methods keep
     * replacing each other's text. Input shorter than 100 characters would make substring throw.
     */
    private void setExpandableText(final String text, final TextView textView) {

        String readMoreString = text.substring(0, 100) + "... read more";
        SpannableString ss = new SpannableString(readMoreString);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setCollapsibleText(text, textView);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }else {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };

        // For a 100-character prefix the string has 113 characters, so the span runs from 103 to
        // 113.
        ss.setSpan(clickableSpan, ss.length()-10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the full text plus " read less", whose 10 characters are the link back to the cut
     * form. For 120 characters of text the span covers 120 to 130.
     */
    private void setCollapsibleText(final String text, final TextView textView) {

        String readMoreString = text + " read less";
        SpannableString ss = new SpannableString(readMoreString);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                setExpandableText(text, textView);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }else {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };

        ss.setSpan(clickableSpan, ss.length() - 10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
