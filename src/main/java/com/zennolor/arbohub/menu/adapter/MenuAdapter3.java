/*
 * Shows side-menu entries as icon-and-title rows and turns a tap into either a favorite edit or a
 * screen launch. A shared-preference flag, "menu_edit_on", picks the mode on each bind. In edit
 * mode each row shows an add button. That button appends the entry to the shared
 * AppState.menuItems favorites list, refreshes MenuActivity.favoritesAdapter and pings the
 * callback. Otherwise a tap on the row is switched on the entry key to open a screen, a dialog or
 * a fragment, most of them gated by a flag in AppState.moduleStatus.data. The adapter leans on
 * static state held by AppState, BaseActivity and MenuActivity.
 */
package com.zennolor.arbohub.menu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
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
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FragmentHelper;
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
import com.zennolor.arbohub.settings.SettingsFragment;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;
import com.zennolor.arbohub.watertimings.ui.activity.WaterTimingsActivty;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor keeps the caller's list reference rather than a copy, so outside edits show only
 * after the owner calls a notify method.
 */
public class MenuAdapter3 extends RecyclerView.Adapter<MenuAdapter3.MenuViewHolder> {

    /**
     * This must be an Activity for the home case and a MenuActivity for flight_search, because
     * both casts happen at click time.
     */
    private Context context;
    private List<MenuModel> menuItems;
    /**
     * Used only by the settings case, to place SettingsFragment into the R.id.settingsContainer
     * view.
     */
    private FragmentManager fragmentManager;

    /**
     * Gets handleData("REFRESH", 1) after each add attempt that passes the cap and home checks,
     * whether the entry was new or a duplicate.
     */
    DataCallback refreshListener;

    public MenuAdapter3(Context context, List<MenuModel> menuItems, FragmentManager fragmentManager, DataCallback callback) {
        this.context = context;
        this.menuItems = menuItems;
        this.fragmentManager = fragmentManager;
        this.refreshListener = callback;
    }

    @Override
    public int getItemCount() {
        // The count comes from menuItems alone, yet the add button indexes AppState.sideMenuItems
        // with the same position.
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        // The icon is looked up from the entry key and the title is the entry value, so two rows
        // with the same key share an icon.
        holder.iconView.setImageResource(ViewUtils.getTagIcon(menuItems.get(position).getKey()));
        holder.titleView.setText(menuItems.get(position).getValue());

        // Read on every bind and captured as a final local by both listeners below. Toggling the
        // preference therefore changes a row only once it is rebound, for example after
        // notifyDataSetChanged. The match ignores case, so "TRUE" also turns edit mode on.
        final String menuEditOn = BaseActivity.sharedPrefManager.getString2("menu_edit_on");
        if(menuEditOn.equalsIgnoreCase("true")) {
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setImageResource(R.drawable.add_favorite);
        }else{
            // A GONE view takes no touches, so the listener set below only fires in edit mode.
            holder.actionView.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the one from the row's previous
        // position. Without that, a recycled holder would act on a stale index.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap is checked before anything else. With four favorites already saved, only
                // the toast shows and the refresh callback is not called.
                if (AppState.menuItems.size() >= 4) {
                    Toast.makeText(context, context.getString(R.string.only_4_fav_tag), Toast.LENGTH_SHORT).show();
                } else {
                    //Home can't be added to the favorites
                    if (AppState.sideMenuItems.get(position).getKey().equalsIgnoreCase("home")) {
                        Toast.makeText(context, context.getString(R.string.error_cant_add_home_fav_tag), Toast.LENGTH_SHORT).show();
                    } else {
                        // The entry is read from AppState.sideMenuItems at this adapter position, not
                        // from menuItems. The two lists are expected to line up index for index.
                        MenuModel model = AppState.sideMenuItems.get(position);
                        // Duplicates are found by title (getValue), not by key. For example, with
                        // favorites titled [News, Cricket], tapping an entry titled Cricket shows
                        // the already-added toast and leaves the list as it was.
                        List<String> titles = new ArrayList<>();
                        for (int i = 0; i < AppState.menuItems.size(); i++) {
                            titles.add(AppState.menuItems.get(i).getValue());
                        }
                        if (!titles.contains(model.getValue())) {
                            // Appends at the end of the shared list, then redraws through the
                            // static favoritesAdapter, which must already be assigned by
                            // MenuActivity.
                            AppState.menuItems.add(model);
                            MenuActivity.favoritesAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.already_added_favorite_tag), Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both the added and the duplicate case, so the host refreshes
                        // even when nothing changed.
                        refreshListener.handleData("REFRESH", 1);
                    }
                }
            }
        });

        // Attached on every bind. Row taps go through the animator's listener, set below, and not
        // through a click listener on the view itself.
        PressScaleAnimator pressScaleAnimator = PressScaleAnimator.attach(holder.parentLayout);
        // The row shrinks to 75% of its size over 50 ms on press and springs back over 50 ms on
        // release, with the animator's default easing both ways.
        pressScaleAnimator.setPressedScale(0.75f);
        pressScaleAnimator.setDownDuration(50L);
        pressScaleAnimator.setUpDuration(50L);
        pressScaleAnimator.setPressInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);
        pressScaleAnimator.setReleaseInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);

        pressScaleAnimator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a row tap does nothing; only the add button acts.
                if(!menuEditOn.equalsIgnoreCase("true")) {
                    // The switch uses the key from menuItems. A key with no case here falls
                    // through and does nothing.
                    switch (menuItems.get(position).getKey()) {
                        case "home":
                            // Home closes this menu by sending a back press to the hosting
                            // Activity instead of starting a new screen.
                            EventLogger.noOp(context, "menu_click", "home");
                            ((Activity) context).onBackPressed();
                            break;

                        case "horoscope":
                            // If reading the flag throws, for instance because moduleStatus or its
                            // data is null, the catch block still logs and opens the horoscope
                            // screen. An unknown status therefore counts as enabled here.
                            try {
                                if (AppState.moduleStatus.data.horoscope) {
                                    EventLogger.noOp(context, "menu_click", "horoscope");
                                    Intent horoscopeSelectionIntent = new Intent(context, HoroscopeSelectionActivity.class);
                                    context.startActivity(horoscopeSelectionIntent);
                                } else {
                                    Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                EventLogger.noOp(context, "menu_click", "horoscope");
                                Intent horoscopeSelectionIntent = new Intent(context, HoroscopeSelectionActivity.class);
                                context.startActivity(horoscopeSelectionIntent);
                            }
                            break;

                        case "celebrations":
                            // Like most cases below, this reads AppState.moduleStatus.data without
                            // a null check, and a false flag gives the long feature-disabled
                            // toast.
                            if (AppState.moduleStatus.data.celebrations) {
                                EventLogger.noOp(context, "menu_click", "birthday");
                                context.startActivity(new Intent(context, CelebrationsListingActivity.class));
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;



                        case "bookmarks":
                            EventLogger.noOp(context, "menu_click", "bookmarks");
                            context.startActivity(new Intent(context, BookmarksNewActivity.class));
                            break;

                        case "settings":
                            // The static container in MenuActivity is made visible before the
                            // fragment replace, so settings appear over the menu rather than in a
                            // new Activity. The fragment is tagged with its class name.
                            MenuActivity.settingsContainer.setVisibility(View.VISIBLE);
                            EventLogger.noOp(context, "menu_click", "settings");
                            FragmentHelper.replaceFragment(R.id.settingsContainer, new SettingsFragment(), fragmentManager,
                                    SettingsFragment.class.getName());
                            break;

                        case "help_feedback": {
                            EventLogger.noOp(context, "menu_click", "help");
                            Intent feedbackIntent = new Intent(context, HelpFeedbackActivity.class);
                            context.startActivity(feedbackIntent);
                            break;
                        }

                        case "cricket": {
                            if (AppState.moduleStatus.data.cricket) {
                                EventLogger.noOp(context, "menu_click", "cricket");
                                Intent cricketIntent = new Intent(context, CricketTabsActivity.class);
                                context.startActivity(cricketIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;
                        }


                        case "currency_converter":
                            if (AppState.moduleStatus.data.currency_conversion) {
                                EventLogger.noOp(context, "menu_click", "CurrencyConverter");
                                Intent currencyIntent = new Intent(context, NewCurrencyConverterActivity.class);
                                context.startActivity(currencyIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;



                        case "phone_stats":
                            if (AppState.moduleStatus.data.phone_stats) {
                                EventLogger.noOp(context, "menu_click", "PhoneStats");
                                Intent phoneIntent = new Intent(context, NewPhoneStatsActivity.class);
                                context.startActivity(phoneIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "terms_conditions":
                            EventLogger.noOp(context, "menu_click", "Terms&Conditions");
                            // A static helper on BaseNavActivity opens the page, so no context
                            // from this adapter is passed.
                            BaseNavActivity.openTermsAndConditions();
                            break;

                        case "book_cab":
                            // From this case down to top_videos, screens start without an
                            // EventLogger call.
                            if (AppState.moduleStatus.data.book_cab) {
                                Intent cabIntent = new Intent(context, LocationMapActivity.class);
                                context.startActivity(cabIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "editor_ji":
                            if (AppState.moduleStatus.data.editorji) {
                                Intent editorIntent = new Intent(context, EditorJiActivity.class);
                                context.startActivity(editorIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;


                        case "billpay":
                            // billpay checks that data is non-null first, so a missing status
                            // shows the disabled toast instead of reaching the flag.
                            if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.bill_pay) {
                                Intent cabIntent = new Intent(context, BillPayActivity.class);
                                context.startActivity(cabIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "games":
                            // Games and news have no feature flag here; each opens a chooser
                            // dialog through a static BaseActivity helper using this context.
                            BaseActivity.showChooseGameDialog(context);
                            break;

                        case "news":
                            BaseActivity.showChooseNewsSourceDialog(context);
                            break;

                        case "live_tv":
                            if (AppState.moduleStatus.data.live_tv) {
                                Intent livetv = new Intent(context, LiveTvActivity.class);
                                context.startActivity(livetv);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "top_videos":
                            if (AppState.moduleStatus.data.top_videos) {
                                Intent topvideosintent = new Intent(context, TopVideoActivity.class);
                                context.startActivity(topvideosintent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;


                        case "flight_search":
                            // When the Ixigo SDK is not initialized the tap does nothing, with no
                            // toast. The context is cast to MenuActivity for the launch.
                            if (IxigoSdk.isInitialized()) {
                                IxigoSdk.getInstance().launchFlights((MenuActivity) context, FunnelMode.FLIGHTS);
                            }
                            break;

                        case "exams":
                            // Exams gets the same null guard on data as billpay.
                            if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.exam) {
                                Intent examIntent = new Intent(context, ExamNameListActivity.class);
                                context.startActivity(examIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "water_timings":
                            if (AppState.moduleStatus.data.water_timings) {
                                Intent waterIntent = new Intent(context, WaterTimingsActivty.class);
                                // The extra "from" = "regular_flow" tells WaterTimingsActivty how
                                // it was entered.
                                waterIntent.putExtra("from", "regular_flow");
                                context.startActivity(waterIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "shop_online":
                            // Gated by the price_comparion flag, spelled as the model field is.
                            if (AppState.moduleStatus.data.price_comparion) {
                                Intent priceeIntent = new Intent(context, PriceeSearchActivity.class);
                                context.startActivity(priceeIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "deals_360":
                            if (AppState.moduleStatus.data.deals_360) {
                                context.startActivity(new Intent(context, DealsTabsActivity.class));
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;
                        case "coupons":
                            // The coupons key is gated by the grab_on flag.
                            if (AppState.moduleStatus.data.grab_on) {
                                Intent grabonIntent = new Intent(context, GrabonTabsActivity.class);
                                context.startActivity(grabonIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "podcast":
                            if (AppState.moduleStatus.data.podcast) {
                                Intent podcastIntent = new Intent(context, PodcastListingActivity.class);
                                context.startActivity(podcastIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "hungama":
                            if (AppState.moduleStatus.data.hungama) {
                                Intent hungamaintent = new Intent(context, HungamaTabsActivity.class);
                                context.startActivity(hungamaintent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;

                        case "food":
                            if (AppState.moduleStatus.data.food) {
                                // The meal label is picked in order: lunch time first, then the
                                // evening window, else "other". So if both checks held at once,
                                // "lunch" would be logged.
                                if (DateTimeUtils.isLunchTime()) {
                                    EventLogger.logFood(context, "swiggy", "lunch");
                                } else if (DateTimeUtils.isEveningWindow()) {
                                    EventLogger.logFood(context, "swiggy", "dinner");
                                } else {
                                    EventLogger.logFood(context, "swiggy", "other");
                                }

                                // Opens the generic web view Activity with the same type string
                                // used in logFood and a base URL read from MyApplication.config.
                                Intent foodIntent = new Intent(context, NewWebviewActivity.class);
                                foodIntent.putExtra("type", "swiggy");
                                foodIntent.putExtra("url", MyApplication.config.SWIGGY_BASE_URL);
                                context.startActivity(foodIntent);
                            } else {
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent without attaching lets item_menu's root take its layout params, while
        // RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(itemView);
    }

    /**
     * Looks the child views up once per created row, so binds reuse them instead of searching the
     * layout again.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, actionView;
        TextView titleView;
        LinearLayout parentLayout;

        public MenuViewHolder(View view) {
            super(view);
            // These ids must exist in R.layout.item_menu. ll_parent is the LinearLayout that the
            // press animator scales and listens on.
            iconView = view.findViewById(R.id.iv_menu_icon);
            actionView = view.findViewById(R.id.iv_menu_action);
            titleView = view.findViewById(R.id.tv_menu_item);
            parentLayout = view.findViewById(R.id.ll_parent);
        }
    }
}
