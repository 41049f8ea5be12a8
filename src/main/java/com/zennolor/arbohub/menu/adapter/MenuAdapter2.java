/*
 * Binds a short list of menu entries into RecyclerView rows, turning each MenuModel's string key
 * into an icon, a title and a click action. onCreateViewHolder inflates item_menu, and
 * MenuViewHolder looks up its views once; onBindViewHolder then fills them by position and
 * attaches a press-scale animator whose click listener switches on the same key. Most actions read
 * the shared AppState.moduleStatus.data flags when the row is tapped, not when it is bound, so the
 * same row can open a screen or show the feature-disabled toast depending on that state. The
 * settings and flight search actions cast the held context to HomeActivity, so the adapter expects
 * to be created with that activity.
 */
package com.zennolor.arbohub.menu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixigo.android.sdk.FunnelMode;
import com.ixigo.android.sdk.IxigoSdk;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.BaseNavActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.currencyconverter.ui.activity.NewCurrencyConverterActivity;
import com.zennolor.arbohub.editorji.EditorJiActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamNameListActivity;
import com.zennolor.arbohub.feedback.ui.HelpFeedbackActivity;
import com.zennolor.arbohub.deals360.ui.activity.DealsTabsActivity;
import com.zennolor.arbohub.grabon.ui.activity.GrabonTabsActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.hungama.ui.activity.HungamaTabsActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvActivity;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.ui.BillPayActivity;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastListingActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeSearchActivity;
import com.zennolor.arbohub.settings.BookmarksNewActivity;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;
import com.zennolor.arbohub.watertimings.ui.activity.WaterTimingsActivty;

import java.util.List;

public class MenuAdapter2 extends RecyclerView.Adapter<MenuAdapter2.MenuViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up in position
     * lookups here, including inside click listeners created by earlier binds.
     */
    private List<MenuModel> menuItems;
    /**
     * Used both for resources, such as titles and toasts, and for startActivity calls; Android
     * requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity context, and
     * no branch adds it.
     */
    private Context context;

    /**
     * Stores the context and list as given, with no null check, so a null list only fails later
     * when getItemCount reads its size.
     */
    public MenuAdapter2(Context context, List<MenuModel> menuItems, DataCallback dataCallback) {
        this.context = context;
        this.menuItems = menuItems;
    }

    // Shows at most four menu items
    @Override
    public int getItemCount() {
        // Example: a list of 7 entries reports 4 rows, a list of 3 reports 3, and an empty list
        // reports 0; entries past index 3 are never bound or clickable.
        return menuItems.size() <= 4 ? menuItems.size() : 4;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        MenuViewHolder vh = new MenuViewHolder(view);
        return vh;
    }

    /**
     * Caches the views of one item_menu row so each bind reuses them instead of repeating
     * findViewById; as a non-static inner class, each holder also keeps a reference to its
     * adapter.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, actionImg;
        TextView label;
        LinearLayout container;

        public MenuViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.iv_menu_icon);
            actionImg = (ImageView) v.findViewById(R.id.iv_menu_action);
            label = (TextView) v.findViewById(R.id.tv_menu_item);
            // The press animation and the click handling are attached to this container, not to
            // the row's root view.
            container = (LinearLayout) v.findViewById(R.id.ll_parent);
        }
    }

    /**
     * Called for a new row and again whenever a recycled holder is reused, so
     * PressScaleAnimator.attach and setOnClickListener run on every bind.
     */
    @Override
    public void onBindViewHolder(MenuViewHolder holder, final int position) {

        // The same key string drives the icon, the title and the case in the click switch below,
        // so a new menu entry needs its key handled in all three places.
        holder.icon.setImageResource(ViewUtils
                .getTagIcon(menuItems.get(position).getKey()));
        holder.label.setText(ViewUtils.getTagTitle(context, menuItems.get(position).getKey()));

        // Create the scale animator for the button
        PressScaleAnimator animator = PressScaleAnimator.attach(holder.container);
        // With 0.75f the container is scaled to three quarters of its size while pressed, and the
        // 50 ms down and up durations make both halves of the press equally short.
        animator.setPressedScale(0.75f);
        animator.setDownDuration(50L);
        animator.setUpDuration(50L);
        animator.setPressInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);
        animator.setReleaseInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);

        // The click listener is given to the animator, not the container, and position is captured
        // as final, so a tap looks up whichever entry sits at that index in menuItems at the
        // moment of the click.
        animator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws NullPointerException if getKey returns null; keys
                // with no matching case reach default and do nothing.
                switch (menuItems.get(position).getKey()) {
                    // Home only records the click event and opens no screen.
                    case "home":
                        EventLogger.noOp(context, "menu_click", "home");
                        break;

                    case "news":
                        if (AppState.moduleStatus.data.news) {
                            // News opens a source-picker dialog instead of an activity and logs no
                            // menu_click event in this adapter.
                            BaseActivity.showChooseNewsSourceDialog(context);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "horoscope":
                        // The try covers reading the flag: if reading
                        // AppState.moduleStatus.data.horoscope throws, the catch still logs and
                        // opens the horoscope screen, so only a flag that is read as false shows
                        // the toast.
                        try {
                            if (AppState.moduleStatus.data.horoscope) {
                                EventLogger.noOp(context, "menu_click", "horoscope");
                                Intent horoscopeIntent = new Intent(context, HoroscopeSelectionActivity.class);
                                context.startActivity(horoscopeIntent);

                            } else
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        } catch (Exception ex) {
                            EventLogger.noOp(context, "menu_click", "horoscope");
                            Intent horoscopeIntent = new Intent(context, HoroscopeSelectionActivity.class);
                            context.startActivity(horoscopeIntent);

                        }
                        break;

                    case "celebrations":
                        if (AppState.moduleStatus.data.celebrations) {
                            // The event label is "birthday", not the key, so clicks on this entry
                            // are recorded under that name.
                            EventLogger.noOp(context, "menu_click", "birthday");
                            context.startActivity(new Intent(context, CelebrationsListingActivity.class));

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "bookmarks":
                        EventLogger.noOp(context, "menu_click", "bookmarks");
                        context.startActivity(new Intent(context, BookmarksNewActivity.class));

                        break;

                    case "settings":
                        // Settings reuses MenuActivity and tags the launch with a "from" extra of
                        // "settings"; the HomeActivity cast that follows requires the context to
                        // be that activity, and finishing it after startActivity means going back
                        // from the menu screen does not return to it.
                        Intent setting = new Intent(context, MenuActivity.class);
                        setting.putExtra("from", "settings");
                        context.startActivity(setting);
                        ((HomeActivity) context).finish();
                        break;

                    case "help_feedback":
                        EventLogger.noOp(context, "menu_click", "help");
                        Intent feedback = new Intent(context, HelpFeedbackActivity.class);
                        context.startActivity(feedback);
                        break;

                    case "cricket":
                        if (AppState.moduleStatus.data.cricket) {
                            EventLogger.noOp(context, "menu_click", "cricket");
                            context.startActivity(new Intent(context, CricketTabsActivity.class));

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "currency_converter":
                        if (AppState.moduleStatus.data.currency_conversion) {
                            EventLogger.noOp(context, "menu_click", "CurrencyConverter");
                            Intent currencyConverterIntent = new Intent(context, NewCurrencyConverterActivity.class);
                            context.startActivity(currencyConverterIntent);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "phone_stats":
                        if (AppState.moduleStatus.data.phone_stats) {
                            EventLogger.noOp(context, "menu_click", "PhoneStats");
                            Intent phoneStatsIntent = new Intent(context, NewPhoneStatsActivity.class);
                            context.startActivity(phoneStatsIntent);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "terms_conditions":
                        // Terms and conditions opens through a static BaseNavActivity call that
                        // takes no context, unlike the other branches.
                        EventLogger.noOp(context, "menu_click", "Terms&Conditions");
                        BaseNavActivity.openTermsAndConditions();
                        break;

                    case "book_cab":
                        // From this branch on, only the food branch records an event, and it uses
                        // logFood instead of a menu_click event.
                        if (AppState.moduleStatus.data.book_cab) {
                            Intent bookCabIntent = new Intent(context, LocationMapActivity.class);
                            context.startActivity(bookCabIntent);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "billpay":
                        // This branch and exams test data for null first, so a missing module
                        // status shows the disabled toast instead of reading the flag.
                        if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.bill_pay) {
                            Intent billPayIntent = new Intent(context, BillPayActivity.class);
                            context.startActivity(billPayIntent);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "editor_ji":
                        if (AppState.moduleStatus.data.editorji) {
                            Intent editorJiIntent = new Intent(context, EditorJiActivity.class);
                            context.startActivity(editorJiIntent);

                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "games":
                        // Games shows a chooser dialog and is not gated by any module flag.
                        BaseActivity.showChooseGameDialog(context);
                        break;

                    case "live_tv":
                        if (AppState.moduleStatus.data.live_tv) {
                            Intent intent = new Intent(context, LiveTvActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "top_videos":
                        if (AppState.moduleStatus.data.top_videos) {
                            Intent intent = new Intent(context, TopVideoActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;

                    case "flight_search":
                        // When IxigoSdk.isInitialized() is false the click does nothing: no toast and no log.
                        // Otherwise the context is cast to HomeActivity for the call below.
                        if (!IxigoSdk.isInitialized())
                            return;

                        // No module status flag is checked for flights; the SDK's own
                        // initialization, tested above, is the only gate.
                        IxigoSdk.getInstance().launchFlights((HomeActivity) context, FunnelMode.FLIGHTS);
                        break;

                    case "shop_online":
                        if (AppState.moduleStatus.data.price_comparion) {
                            Intent intent = new Intent(context, PriceeSearchActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "exams":
                        // Same null guard as billpay, so a missing status object leads to the
                        // toast branch.
                        if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.exam) {
                            Intent intent = new Intent(context, ExamNameListActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "water_timings":
                        if (AppState.moduleStatus.data.water_timings) {
                            Intent intent = new Intent(context, WaterTimingsActivty.class);
                            // Tags this launch with a "from" extra of "regular_flow" so the opened
                            // activity receives the flow name along with the request.
                            intent.putExtra("from", "regular_flow");
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "deals_360":
                        if (AppState.moduleStatus.data.deals_360) {
                            context.startActivity(new Intent(context, DealsTabsActivity.class));
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "coupons":
                        // The key and the flag names differ here: coupons is gated by grab_on, as
                        // shop_online is by price_comparion and editor_ji by editorji, so renaming
                        // either side needs the other checked.
                        if (AppState.moduleStatus.data.grab_on) {
                            Intent intent = new Intent(context, GrabonTabsActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "podcast":
                        if (AppState.moduleStatus.data.podcast) {
                            Intent intent = new Intent(context, PodcastListingActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "hungama":
                        if (AppState.moduleStatus.data.hungama) {
                            Intent intent = new Intent(context, HungamaTabsActivity.class);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "food":
                        if (AppState.moduleStatus.data.food) {
                            // Lunch is tested first, so if both windows match, the event is
                            // labelled lunch; a tap outside both windows is labelled other. The
                            // label only changes the logged event; the same web view opens in all
                            // three cases.
                            if (DateTimeUtils.isLunchTime()) {
                                EventLogger.logFood(context, "swiggy", "lunch");
                            } else if (DateTimeUtils.isEveningWindow()) {
                                EventLogger.logFood(context, "swiggy", "dinner");
                            } else {
                                EventLogger.logFood(context, "swiggy", "other");
                            }
                            // The food page opens in the generic web view, with the type extra and
                            // the base URL from MyApplication.config choosing what it loads, not
                            // in a native screen.
                            Intent intent = new Intent(context, NewWebviewActivity.class);
                            intent.putExtra("type", "swiggy");
                            intent.putExtra("url", MyApplication.config.SWIGGY_BASE_URL);
                            context.startActivity(intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    // Keys not listed above, such as an entry whose icon and title still resolve
                    // through ViewUtils, produce no action on tap.
                    default:
                        break;
                }
            }
        });
    }
}
