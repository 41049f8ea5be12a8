/*
 * Shows up to four menu shortcuts in a RecyclerView and turns a tap on one into navigation chosen
 * by the item's key. Each bind reads the "menu_edit_on" preference. In edit mode a remove icon
 * appears and taps on the item itself do nothing; otherwise the tap goes through a switch on the
 * key. Most keys open a screen only when the matching flag in AppState.moduleStatus.data is set,
 * and show a "feature disabled" toast otherwise. Removing an item edits the shared
 * AppState.menuItems list, redraws the list and reports "REFRESH" with code 1 to the DataCallback
 * given at construction.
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

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    /**
     * Used for resources, toasts and starting activities. The home case casts it to Activity and
     * the flight case casts it to MenuActivity, so those taps need the hosting MenuActivity here.
     */
    private Context context;
    /**
     * Backing list read by key at each bound position; only its first four entries are ever bound.
     */
    private List<MenuModel> menuItems;
    /**
     * Used only by the settings case, which swaps SettingsFragment into the menu screen's settings
     * container.
     */
    private FragmentManager fragmentManager;
    /**
     * Receives ("REFRESH", 1) after an item is removed in edit mode, so the host can react to the
     * changed list.
     */
    DataCallback callback;
    public MenuAdapter(Context context, List<MenuModel> menuItems, FragmentManager fragmentManager, DataCallback callback) {
        this.context = context;
        this.menuItems = menuItems;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at four: a list of 6 items reports 4, a list of 3 reports 3 and
        // an empty list reports 0, so later entries are never bound.
        return menuItems.size()<=4? menuItems.size() : 4;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        // Icon and title are both looked up from the item's key, so the key alone decides how the
        // row looks and, in the switch below, what a tap does.
        holder.icon.setImageResource(ViewUtils.getTagIcon(menuItems.get(position).getKey()));
        holder.label.setText(ViewUtils.getTagTitle(context, menuItems.get(position).getKey()));

        // In edit mode the remove icon is shown and item taps are ignored
        String editOn = BaseActivity.sharedPrefManager.getString2("menu_edit_on");
        // The preference is a string compared ignoring case, so "TRUE" also turns on edit mode and
        // any other value means normal mode. The value is read once per bind and captured by the
        // tap listener below, so a change takes effect only after the row is bound again.
        if(editOn.equalsIgnoreCase("true")){
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.actionIcon.setImageResource(R.drawable.remove_favorite);
        }else{
            // In normal mode the icon is hidden, so its remove listener cannot be reached by a
            // tap.
            holder.actionIcon.setVisibility(View.GONE);
        }

        // Removes from the shared AppState.menuItems at this holder's bind-time position, redraws
        // every row so positions are bound afresh, then tells the host to refresh.
        holder.actionIcon.setOnClickListener(view -> {
            AppState.menuItems.remove(position);
            notifyDataSetChanged();
            callback.handleData("REFRESH",1);
        });

        // The pressable container shrinks to 75% of its size over 50 ms on press and returns over
        // 50 ms on release. The tap handler is set through the animator rather than on the view
        // directly.
        final PressScaleAnimator menu_icon_animator = PressScaleAnimator.attach(holder.container);
        menu_icon_animator.setPressedScale(0.75f);
        menu_icon_animator.setDownDuration(50L);
        menu_icon_animator.setUpDuration(50L);
        menu_icon_animator.setPressInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);
        menu_icon_animator.setReleaseInterpolator(PressScaleAnimator.DEFAULT_INTERPOLATOR);

        menu_icon_animator.setOnClickListener(view ->{
            // Uses the editOn value captured at bind, so rows bound while edit mode was on ignore
            // taps. A key with no matching case falls through the switch and the tap does nothing.
            if(!editOn.equalsIgnoreCase("true")){
                switch (menuItems.get(position).getKey()) {
                    case "home":
                        EventLogger.noOp(context, "menu_click", "home");
                        ((Activity) context).onBackPressed();
                        break;

                    case "settings":
                        // The container is made visible before the fragment is placed in it, and
                        // the fragment is tagged with its class name.
                        MenuActivity.settingsContainer.setVisibility(View.VISIBLE);
                        EventLogger.noOp(context, "menu_click", "settings");

                        FragmentHelper.replaceFragment(R.id.settingsContainer, new SettingsFragment(),
                                fragmentManager, SettingsFragment.class.getName());

                        break;
                    case "help_feedback":
                        EventLogger.noOp(context, "menu_click", "help");
                        Intent helpIntent = new Intent(context, HelpFeedbackActivity.class);
                        context.startActivity(helpIntent);
                        break;
                    case "cricket":
                        // This is the pattern most cases below follow: the key's flag in
                        // AppState.moduleStatus.data decides between starting the screen and a
                        // long toast with the feature_disabled string.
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
                            Intent phoneStats = new Intent(context, NewPhoneStatsActivity.class);
                            context.startActivity(phoneStats);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "terms_conditions":
                        EventLogger.noOp(context, "menu_click", "Terms&Conditions");
                        // A static call on BaseNavActivity, so it does not go through this
                        // adapter's context.
                        BaseNavActivity.openTermsAndConditions();
                        break;
                    case "book_cab":
                        if (AppState.moduleStatus.data.book_cab) {
                            Intent myIntent = new Intent(context, LocationMapActivity.class);
                            context.startActivity(myIntent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "billpay":
                        // Checks data for null before reading the flag, so a null data object
                        // shows the disabled toast here.
                        if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.bill_pay) {
                            Intent billPay = new Intent(context, BillPayActivity.class);
                            context.startActivity(billPay);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "games":
                        // Not gated by any module flag; the game chooser dialog is shown on every
                        // tap.
                        BaseActivity.showChooseGameDialog(context);
                        break;
                    case "live_tv":
                        if (AppState.moduleStatus.data.live_tv) {
                            Intent livetv = new Intent(context, LiveTvActivity.class);
                            context.startActivity(livetv);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "top_videos":
                        if (AppState.moduleStatus.data.top_videos) {
                            Intent top_videos = new Intent(context, TopVideoActivity.class);
                            context.startActivity(top_videos);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;
                    case "flight_search":
                        // When IxigoSdk.isInitialized() is false the tap ends here with no toast.
                        if (!IxigoSdk.isInitialized())
                            return;

                        // The SDK is handed the context cast to MenuActivity, so this case needs
                        // that activity as the host.
                        IxigoSdk.getInstance().launchFlights((MenuActivity) context, FunnelMode.FLIGHTS);

                        break;
                    case "water_timings":
                        if (AppState.moduleStatus.data.water_timings) {
                            Intent water_timings = new Intent(context, WaterTimingsActivty.class);
                            // Tells the water timings screen it was opened from the normal menu
                            // flow.
                            water_timings.putExtra("from", "regular_flow");
                            context.startActivity(water_timings);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;
                    case "shop_online":
                        // The shop_online key is gated by the price_comparion flag and opens the
                        // price search screen.
                        if (AppState.moduleStatus.data.price_comparion) {
                            Intent shop_online = new Intent(context, PriceeSearchActivity.class);
                            context.startActivity(shop_online);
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
                        // The coupons key is gated by the grab_on flag.
                        if (AppState.moduleStatus.data.grab_on) {
                            Intent coupons = new Intent(context, GrabonTabsActivity.class);
                            context.startActivity(coupons);
                        }else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "podcast":
                        if (AppState.moduleStatus.data.podcast) {
                            Intent podcast = new Intent(context, PodcastListingActivity.class);
                            context.startActivity(podcast);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "hungama":
                        if (AppState.moduleStatus.data.hungama) {
                            Intent hungama = new Intent(context, HungamaTabsActivity.class);
                            context.startActivity(hungama);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "food":
                        if (AppState.moduleStatus.data.food) {
                            // Lunch is checked first, so a time that falls in both windows is
                            // logged as lunch, and a time in neither window is logged as other.
                            // Logging happens only when the food flag is set.
                            if (DateTimeUtils.isLunchTime()) {
                                EventLogger.logFood(context, "swiggy", "lunch");
                            } else if (DateTimeUtils.isEveningWindow()) {
                                EventLogger.logFood(context, "swiggy", "dinner");
                            } else {
                                EventLogger.logFood(context, "swiggy", "other");
                            }
                            // Food opens in the shared web view screen. The "type" extra tells it
                            // which page it shows, and "url" carries the address taken from
                            // MyApplication.config.
                            Intent swiggy = new Intent(context, NewWebviewActivity.class);
                            swiggy.putExtra("type", "swiggy");
                            swiggy.putExtra("url", MyApplication.config.SWIGGY_BASE_URL);
                            context.startActivity(swiggy);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;

                    case "bookmarks":
                        // Bookmarks are not gated by any module flag.
                        EventLogger.noOp(context, "menu_click", "bookmarks");
                        Intent intent = new Intent(context, BookmarksNewActivity.class);
                        context.startActivity(intent);
                        break;
                    case "horoscope":
                        // If reading the flag throws, the catch opens the horoscope screen anyway,
                        // so the screen still opens when module status cannot be read.
                        try {
                            if (AppState.moduleStatus.data.horoscope) {
                                EventLogger.noOp(context, "menu_click", "horoscope");
                                Intent horoscope = new Intent(context, HoroscopeSelectionActivity.class);
                                context.startActivity(horoscope);
                            } else
                                Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            EventLogger.noOp(context, "menu_click", "horoscope");
                            Intent horoscope = new Intent(context, HoroscopeSelectionActivity.class);
                            context.startActivity(horoscope);
                        }

                        break;

                    case "celebrations":

                        if (AppState.moduleStatus.data.celebrations) {
                            // The celebrations screen is reported to EventLogger under the name
                            // "birthday".
                            EventLogger.noOp(context, "menu_click", "birthday");
                            Intent celebrations = new Intent(context, CelebrationsListingActivity.class);
                            context.startActivity(celebrations);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "editor_ji":

                        if (AppState.moduleStatus.data.editorji) {
                            Intent editor_ji_intent = new Intent(context, EditorJiActivity.class);
                            context.startActivity(editor_ji_intent);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                    case "news":
                        if (AppState.moduleStatus.data.news) {
                            // News opens a source chooser dialog rather than a screen.
                            BaseActivity.showChooseNewsSourceDialog(context);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();

                        break;
                    case "exams":
                        // Like billpay, this guards against null data before reading the exam
                        // flag.
                        if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.exam) {
                            Intent exams = new Intent(context, ExamNameListActivity.class);
                            context.startActivity(exams);
                        } else
                            Toast.makeText(context, context.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself;
        // the parent's context keeps the row's theme.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(v);
    }

    /**
     * Finds the four row views once per inflated row, so each bind only sets values and listeners.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon, actionIcon;
        TextView label;
        LinearLayout container;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu_icon);
            actionIcon = itemView.findViewById(R.id.iv_menu_action);
            label = itemView.findViewById(R.id.tv_menu_item);
            container = itemView.findViewById(R.id.ll_parent);
        }
    }
}
