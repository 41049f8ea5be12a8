/*
 * Shows each Deals360DataModel as a row inflated from item_deals_featured, and listType decides
 * the row's action. When listType is "DEALS" in any letter case, btnNegative opens the deal URL in
 * a Custom Tab; for any other value, btnPositive opens a dialog with the coupon code and a copy
 * button. Every bind asks BookmarkRoom.isBookmarked which bookmark icon to show. Tapping that icon
 * toggles the bookmark through BookmarkRoom.addRemoveBookmark and mirrors the result in the shared
 * AppState.bookmarkRooms map, keyed by deal id. Key specs longer than 100 characters switch
 * between a cut "read more" form and a full "read less" form.
 */
package com.zennolor.arbohub.deals.adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

public class DealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads the caller's list directly; getItemCount and every bind index into it.
     */
    private List<Deals360DataModel> deals = new ArrayList<>();
    private Context context;
    /**
     * Compared case-insensitively with "DEALS" both when binding and when a bookmark is tapped, so
     * it must not be null. It picks which button is visible and the featureType stored with
     * bookmarks.
     */
    private String listType = "";
    /**
     * Holds only the binding from the latest onCreateViewHolder call; row code always goes through
     * the binding kept in each DealViewHolder.
     */
    ConfirmDialogBinding binding;
    /**
     * Each row's bookmark click builds its own instance, and that instance is what gets stored in
     * AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();

    /**
     * The context is kept for resources, image loading, bookmark lookups and the coupon dialog.
     */
    public DealsAdapter(Context context, List<Deals360DataModel> deals, String listType) {
        this.context = context;
        this.deals = deals;
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A recycled holder may have shown either button before, so both visibilities are set on
        // every bind and never left from an earlier row.
        if (this.listType.equalsIgnoreCase("DEALS")) {
            ((DealViewHolder) holder).binding.btnNegative.setVisibility(View.VISIBLE);
            ((DealViewHolder) holder).binding.btnPositive.setVisibility(View.GONE);
        }else {
            ((DealViewHolder) holder).binding.btnNegative.setVisibility(View.GONE);
            ((DealViewHolder) holder).binding.btnPositive.setVisibility(View.VISIBLE);
        }

        ((DealViewHolder) holder).binding.btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static openInCustomTab takes its resources and launching activity from
                // BaseActivity statics, not from this adapter's context.
                openInCustomTab(deals.get(position).getUrl());
            }
        });


        ((DealViewHolder) holder).binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon dialog for the deal that was bound at this position.
                showCouponDialog(deals.get(position));
            }
        });


        // The lookup answers through a callback, and only code 2 changes the icon; any other code
        // leaves the icon as it was.
        BookmarkRoom.isBookmarked(context, deals.get(position).getId(), new DataCallback() {
            @Override
            public void handleData(Object data, int code) {
                switch (code) {
                    case 2:
                        // A data value of true selects the filled icon, and false selects the
                        // outline icon.
                        if ((Boolean) data) {
                            ((DealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            ((DealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                        break;
                }
            }
        });

        ((DealViewHolder) holder).binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bookmark carries a type, the deal id as featureId, the click time, and the
                // deal as JSON.
                final BookmarkRoom bookmark = new BookmarkRoom();
                if (listType.equalsIgnoreCase("DEALS")) {
                    // Deal lists save bookmarks as "featureddeals", and every other list type
                    // saves them as "coupons".
                    bookmark.featureType = "featureddeals";
                } else {
                    bookmark.featureType = "coupons";
                }
                bookmark.featureId = deals.get(position).getId();
                bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
                // Gson serializes the whole deal model, so the stored bookmark keeps every field
                // as it was at tap time.
                bookmark.details = new Gson().toJson(deals.get(position));
                BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                    @Override
                    public void handleData(Object data, int code) {
                        // The toggle reports the new state as a Boolean: true means the deal is
                        // now bookmarked. The code argument is not checked here.
                        Boolean isBookmarked = (Boolean) data;
                        if (isBookmarked) {
                            // Keeps the in-memory map the same as storage: an add puts this new
                            // object under the deal id, and a removal deletes that key.
                            AppState.bookmarkRooms.put(deals.get(position).getId(), bookmark);
                            ((DealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            AppState.bookmarkRooms.remove(deals.get(position).getId());
                            ((DealViewHolder) holder).binding.ivClose.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                    }
                });

            }
        });

       // The placeholder drawable is handed over together with the logo value for the icon view.
       ViewUtils.loadImageWithPlaceholder(context, ((DealViewHolder) holder).binding.ivDialogIcon, deals.get(position).getSource_logo(), context.getResources().getDrawable(R.drawable.ic_default_placeholder));

        ((DealViewHolder) holder).binding.tvTitle.setText(deals.get(position).getTitle());

        // Each date is shown as three parts joined by single spaces: day of month, month name,
        // then year.
        String toDay = DateTimeUtils.getDayOfMonth(deals.get(position).getDeal_start_date());
        String MonthName = DateTimeUtils.getMonthName(deals.get(position).getDeal_start_date());
        String startYear = DateTimeUtils.getYearString(deals.get(position).getDeal_start_date());

        ((DealViewHolder) holder).binding.tvNegativeLabel.setText(toDay + " " + MonthName + " " + startYear);

        // The end date goes through the same three helpers and into tvMessage; the start date went
        // into tvNegativeLabel.
        String toDayTo = DateTimeUtils.getDayOfMonth(deals.get(position).getDeal_end_date());
        String MonthNameTo = DateTimeUtils.getMonthName(deals.get(position).getDeal_end_date());
        String endYear = DateTimeUtils.getYearString(deals.get(position).getDeal_end_date());

        ((DealViewHolder) holder).binding.tvMessage.setText(toDayTo + " " + MonthNameTo + " " + endYear);

        // The conditions section is hidden only when all three condition strings are empty. The
        // getters must return non-null strings because isEmpty is called on each.
        if (deals.get(position).getDeal_min_purchase().isEmpty() && deals.get(position).getDeal_max_discount().isEmpty() && deals.get(position).getDeal_applicable_on().isEmpty()) {
            ((DealViewHolder) holder).binding.layoutBottom.setVisibility(View.GONE);
        } else {
            ((DealViewHolder) holder).binding.layoutBottom.setVisibility(View.VISIBLE);

            // Lines are added in a fixed order: applicable-on, minimum purchase, maximum discount.
            // Each line is a bullet, its label resource, a space and the value, so a deal with
            // only a minimum purchase of "500" gets the single line "• <label> 500".
            List<String> deal_conditions = new ArrayList<>();

            if (!deals.get(position).getDeal_applicable_on().isEmpty())
                deal_conditions.add("\u2022 " + context.getResources().getString(R.string.applicable_on_tag) + " " + deals.get(position).getDeal_applicable_on());

            if (!deals.get(position).getDeal_min_purchase().isEmpty())
                deal_conditions.add("\u2022 " + context.getResources().getString(R.string.deal_min_purchase_tag) + " " + deals.get(position).getDeal_min_purchase());

            if (!deals.get(position).getDeal_max_discount().isEmpty())
                deal_conditions.add("\u2022 " + context.getResources().getString(R.string.deal_max_discount_tag) + " " + deals.get(position).getDeal_max_discount());

            ((DealViewHolder) holder).binding.layoutTop.removeAllViews();

            // layoutTop was emptied just before this loop, so a recycled row does not keep the
            // previous deal's lines. Each condition becomes a new TextView.
            for (String condition : deal_conditions) {
                if (!condition.isEmpty()) {
                    TextView textView = new TextView(context);
                    textView.setText(condition);
                    // setTextSize(float) takes scaled pixels, so these lines are 12sp.
                    textView.setTextSize(12);
                    ((DealViewHolder) holder).binding.layoutTop.addView(textView);
                }
            }

        }

        // Only text longer than 100 characters gets the cut form. This keeps substring(0, 100) in
        // setExpandableText within range; text of 100 characters or fewer is shown as is.
        if (deals.get(position).getKey_specs().length() > 100) {
            setExpandableText(deals.get(position).getKey_specs(), ((DealViewHolder) holder).binding.tvPositiveLabel);
        } else {
            ((DealViewHolder) holder).binding.tvPositiveLabel.setText(deals.get(position).getKey_specs());
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_deals_featured, parent, false);
        return new DealViewHolder(binding);
    }

    /**
     * Keeps the row's own binding, so every bind and click writes to this row's views.
     */
    private class DealViewHolder extends RecyclerView.ViewHolder {
        ConfirmDialogBinding binding;

        public DealViewHolder(ConfirmDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * Shows the first 100 characters followed by "... read more", and only the trailing link part
     * is clickable. A click calls setCollapsibleText, which links back here, so each tap replaces
     * the text with a new SpannableString and span. The text must have at least 100 characters or
     * substring throws.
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
                // The link is drawn without an underline and in denim_blue on every API level.
                ds.setUnderlineText(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }else {
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };

        // The last 10 characters are " read more", a space plus nine letters. For 100 kept
        // characters the string is 113 long, so the span covers 103 to 113.
        ss.setSpan(clickableSpan, ss.length()-10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This method is static, so it relies on BaseActivity.sContext and BaseActivity.sActivity
     * being set before any click. It builds a tab with a denim_blue toolbar, a back-arrow close
     * icon, the page title, and slide animations for entering and leaving. It then hands the tab
     * to CustomTabLauncher along with a WebviewFallbackLauncher.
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
     * Shows the full text followed by " read less", and those last 10 characters form the link. A
     * tap goes back to the 100-character form.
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

        // The span starts 10 characters before the end. For a 150-character text the string is 160
        // long, so the span covers 150 to 160.
        ss.setSpan(clickableSpan, ss.length() - 10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void showCouponDialog(Deals360DataModel deal) {

        // Theme_Light is a non-dialog theme, and the dialog can be cancelled with back or by
        // tapping outside.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        // requestFeature must come before setContentView, because Android throws if a window
        // feature is requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_coupon);
        // A transparent window background lets the layout's own shapes show without the theme's
        // backdrop.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView couponView = dialog.findViewById(R.id.tv_coupon);
        final Button copyBtn = dialog.findViewById(R.id.btn_copy_code);
        final TextView avalMsg = dialog.findViewById(R.id.tv_to_avail);
        final TextView okBtn = dialog.findViewById(R.id.tv_okay);
        TextView titleView = dialog.findViewById(R.id.tv_title);

        titleView.setText(deal.getTitle());
        // The coupon code shown here is also the text the copy button reads.
        couponView.setText(deal.getDeal_coupon_code());
        String goTo = context.getResources().getString(R.string.go_to_tag) + " ";

        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the code as shown, trimmed of surrounding whitespace, as plain text
                // labelled "clip_data". A toast then confirms the copy.
                ClipData clip = ClipData.newPlainText("clip_data", couponView.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getResources().getString(R.string.coupon_copied_tag), Toast.LENGTH_SHORT).show();

            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the okay text closes the dialog from inside; copying leaves it open.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
