/*
 * Builds one deal card in a placeholder list from a Deals360DataModel and turns taps into actions.
 * A featured card shows only the get-deal button, which opens the deal URL in a Custom Tab. Any
 * other card shows only the get-coupon button, which opens a dialog with a copy-to-clipboard code.
 * The bookmark icon reads its starting state through BookmarkRoom.isBookmarked and toggles through
 * BookmarkRoom.addRemoveBookmark, which keeps the shared AppState.bookmarkRooms map in step. Key
 * specs longer than 100 characters switch between a truncated and a full form through a pair of
 * methods that call each other from tappable spans.
 */
package com.zennolor.arbohub.deals.ui.featured;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

/**
 * Card bound to item_deals_featured. The library fills the annotated view fields below and then
 * calls onResolve, so those fields are only usable from onResolve onward.
 */
@Layout(R.layout.item_deals_featured)
public class FeaturedDealItem {
    @com.mindorks.placeholderview.annotations.View(R.id.iv_source_logo)
    AppCompatImageView sourceLogo;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_bookmark)
    AppCompatImageView bookmarkIcon;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_deal_title)
    TextView titleText;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_start_date)
    TextView startDate;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_end_date)
    TextView endDate;

    @com.mindorks.placeholderview.annotations.View(R.id.btn_get_deal)
    Button getDealButton;

    @com.mindorks.placeholderview.annotations.View(R.id.btn_get_coupon)
    Button getCouponButton;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_key_specs)
    TextView keySpecs;

    /**
     * Used for resources, image loading, the clipboard service and dialogs, so it must stay valid
     * while the card is on screen.
     */
    Context context;
    Deals360DataModel dataModel;

    /**
     * Created once per card and mutated on every bookmark tap, so the same instance is what ends
     * up stored in AppState.bookmarkRooms.
     */
    BookmarkRoom bookmarkRoom = new BookmarkRoom();
    /**
     * Chooses the button shown and the bookmark featureType: "featureddeals" when true, "coupons"
     * when false.
     */
    boolean featured;

    /**
     * Fills the bookmark record ahead of any tap, with the model serialised to JSON by Gson as its
     * details. The click handler in onResolve overwrites every one of these fields before saving.
     */
    public FeaturedDealItem(Context context, Deals360DataModel model, boolean featured) {
        this.context = context;
        this.dataModel = model;

        //prepare bookmark obj
        bookmarkRoom.featureType = "featureddeals";
        bookmarkRoom.featureId = model.getId();
        bookmarkRoom.timestamp = DateTimeUtils.getCurrentTimeMillis();
        bookmarkRoom.details = new Gson().toJson(model);

        this.featured = featured;
    }

    @Resolve
    public void onResolve() {
        ViewUtils.loadImageWithPlaceholder(context, sourceLogo, dataModel.getSource_logo(), context.getResources().getDrawable(R.drawable.ic_default_placeholder));

        titleText.setText(dataModel.getTitle());

        // Built from day, month name and year joined by single spaces; the end date below is built
        // the same way.
        String startDateText = DateTimeUtils.getDayOfMonth(dataModel.getDeal_start_date()) + " " + DateTimeUtils.getMonthName(dataModel.getDeal_start_date()) + " " +
                DateTimeUtils.getYearString(dataModel.getDeal_start_date());
        startDate.setText(startDateText);

        String endDateText = DateTimeUtils.getDayOfMonth(dataModel.getDeal_end_date()) + " " + DateTimeUtils.getMonthName(dataModel.getDeal_end_date()) + " " +
                DateTimeUtils.getYearString(dataModel.getDeal_end_date());
        endDate.setText(endDateText);

        // Exactly 100 characters still counts as short and is shown as plain text. 101 or more
        // starts in the truncated "read more" form.
        if (dataModel.getKey_specs().length() > 100) {
            expandText(dataModel.getKey_specs(), keySpecs);
        } else {
            keySpecs.setText(dataModel.getKey_specs());
        }

        // Exactly one of the two action buttons is visible, so each card offers either the deal
        // link or the coupon dialog, never both.
        if (featured) {
            getDealButton.setVisibility(View.VISIBLE);
            getCouponButton.setVisibility(View.GONE);
        } else {
            getDealButton.setVisibility(View.GONE);
            getCouponButton.setVisibility(View.VISIBLE);
        }

        getDealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInCustomTab(dataModel.getUrl());
            }
        });

        getCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog(dataModel);
            }
        });

        // The icon is filled or outlined only when the callback reports source 2. Any other source
        // leaves the icon as the layout set it.
        BookmarkRoom.isBookmarked(context, dataModel.getId(), new DataCallback() {
            @Override
            public void handleData(Object data, int from) {
                if (from == 2) {
                    if ((boolean) data)
                        bookmarkIcon.setImageResource(R.drawable.ic_bookmark_black_24dp);
                    else
                        bookmarkIcon.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                }
            }
        });

        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type, id, timestamp and JSON are refreshed on each tap, so a re-added bookmark
                // carries the current time and the current model contents.
                if(featured)
                    bookmarkRoom.featureType = "featureddeals";
                else
                    bookmarkRoom.featureType = "coupons";
                bookmarkRoom.featureId = dataModel.getId();
                bookmarkRoom.timestamp = DateTimeUtils.getCurrentTimeMillis();
                bookmarkRoom.details = new Gson().toJson(dataModel);

                BookmarkRoom.addRemoveBookmark(context, bookmarkRoom, new DataCallback() {
                    @Override
                    public void handleData(Object data, int from) {
                        // A true result means the bookmark now exists, so it is cached under the
                        // model id and the icon is filled. False means it was removed, so the
                        // cache entry goes and the icon is outlined.
                        if ((boolean) data) {
                            //add the obj into the local map
                            AppState.bookmarkRooms.put(dataModel.getId(), bookmarkRoom);

                            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            //remove obj
                            AppState.bookmarkRooms.remove(dataModel.getId());

                            bookmarkIcon.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the first 100 characters plus "... read more" and makes the trailing words a link to
     * collapseText. Example: 150 characters of specs give a 113-character string. Text is cut at
     * index 100 even in mid-word.
     */
    private void expandText(final String text, final TextView tv_specs) {
        String displayText = text;

        displayText = displayText.substring(0, 100);
        displayText += "... read more";

        SpannableString ss = new SpannableString(displayText);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                collapseText(text, tv_specs);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the usual link underline and paints the link text denim blue on every API
                // level.
                ds.setUnderlineText(false);

                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.M){
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                } else{
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };

        // The last 10 characters are exactly " read more", so only those words are tappable, not
        // the "..." before them. LinkMovementMethod is needed for the span to receive clicks at
        // all.
        ss.setSpan(clickableSpan1, ss.length() - 10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_specs.setText(ss);
        tv_specs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the whole text with " read less" appended and links it back to expandText. The two
     * methods alternate on each tap, rebuilding the span every time. Example: 150 characters of
     * specs become 160, with the span covering positions 150 to 160.
     */
    private void collapseText(final String text, final TextView tv_specs) {
        String displayText = text;

        displayText += " read less";

        SpannableString ss = new SpannableString(displayText);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                expandText(text, tv_specs);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.M){
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                } else{
                    ds.setColor(context.getResources().getColor(R.color.denim_blue));
                }
            }
        };

        // " read less" is also 10 characters long, so the same offset from the end selects just
        // those words.
        ss.setSpan(clickableSpan1, ss.length() - 10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_specs.setText(ss);
        tv_specs.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Static, so it reads resources and the launching activity from BaseActivity's static sContext
     * and sActivity. Those must be set before any tap reaches this method.
     */
    public static void openInCustomTab(String url) {


        Uri webpage = Uri.parse(url);

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int colorInt = BaseActivity.sContext.getResources().getColor(R.color.denim_blue);

        builder.setToolbarColor(colorInt);
        // Decoded as a Bitmap because the Custom Tabs builder takes the close icon as a bitmap,
        // not as a resource id.
        Bitmap backButton = BitmapFactory.decodeResource(BaseActivity.sContext.getResources(), R.drawable.ic_arrow_back_chrome);
        builder.setCloseButtonIcon(backButton);
        builder.setShowTitle(true);
        // Opening slides the tab in from the right using app animations; closing uses the platform
        // slide-left and slide-right animations.
        builder.setStartAnimations(BaseActivity.sContext, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(BaseActivity.sContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();

        // Hands the built intent, the parsed URI and a WebviewFallbackLauncher to
        // CustomTabLauncher, which decides how the page is finally shown.
        CustomTabLauncher.launchCustomTab(BaseActivity.sActivity, customTabsIntent, webpage, new WebviewFallbackLauncher());
    }

    private void showCouponDialog(final Deals360DataModel dataModel) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        // Must run before setContentView, because Android throws once content has been added to
        // the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_get_coupon);
        // A transparent window background leaves the look of the dialog to the dialog_get_coupon
        // layout instead of the light theme's default background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView couponText = dialog.findViewById(R.id.tv_coupon);
        Button copyButton = dialog.findViewById(R.id.btn_copy_code);
        TextView availText = dialog.findViewById(R.id.tv_to_avail);
        TextView okayView = dialog.findViewById(R.id.tv_okay);
        TextView titleText = dialog.findViewById(R.id.tv_title);

        titleText.setText(dataModel.getTitle());
        couponText.setText(dataModel.getDeal_coupon_code());

        String availStr = context.getResources().getString(R.string.go_to_tag) + " ";

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in the dialog, trimmed of surrounding whitespace, rather
                // than reading the model again.
                ClipData clip = ClipData.newPlainText("clip_data", couponText.getText().toString().trim());
                clipboardManager.setPrimaryClip(clip);

                Toast.makeText(context, context.getResources().getString(R.string.coupon_copied_tag), Toast.LENGTH_SHORT).show();
            }
        });

        okayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside or pressing back also closes the dialog, because it was made
                // cancelable.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
