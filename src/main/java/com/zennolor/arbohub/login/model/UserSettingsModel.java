/*
 * Maps the stored user settings JSON into three blocks (menu favourites, notifications and
 * preferences), plus home and work locations, a zodiac and an anniversary. It also rebuilds the
 * shared menu from those settings. loadMenuFavList chooses the stored JSON by guest status, then
 * falls back to a local copy and then to an empty model. It then refills AppState.menuItems from
 * the saved favourites or from four built-in entries.
 */
package com.zennolor.arbohub.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.model.MenuModelList;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsModel {

    /**
     * Starts as an empty list, so a model built with new always has a non-null list.
     */
    @SerializedName("user_menu_fav_settings")
    private MenuModelList menuModelList = new MenuModelList();

    @SerializedName("user_notification_settings")
    private UserNotificationSettingsModel userNotificationSettingsModel;

    @SerializedName("user_preference_settings")
    private UserPreferenceSettingsModel userPreferenceSettingsModel;

    public LocationModel homeAddress,workAddress;
    public String selectedZodiac,aniversaryDate;

    public static void loadMenuFavList(Context context) {
        UserSettingsModel userSettings;
        AppPreferences sharedPreferences = AppPreferences.getInstance(context);
        // Guests read "user_settings_data_local"; other users read "user_settings_data" first.
        if (sharedPreferences.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            userSettings = new Gson().fromJson(sharedPreferences.getString2("user_settings_data_local"), UserSettingsModel.class);
        } else {
            userSettings = new Gson().fromJson(sharedPreferences.getString2("user_settings_data"), UserSettingsModel.class);
        }
        // If the chosen JSON parses to null, the local copy is tried next and then an empty model,
        // so userSettings is never null after this block.
        if (userSettings == null) {
            userSettings = new Gson().fromJson(sharedPreferences.getString2("user_settings_data_local"), UserSettingsModel.class);
            if (userSettings == null) {
                userSettings = new UserSettingsModel();
            }
        }
        MenuModelList menuModelList = userSettings.getMenuModelList();
        // The shared list is cleared before it is refilled, so repeated calls replace the menu
        // instead of appending to it.
        AppState.menuItems.clear();
        List<MenuModel> menuModels = new ArrayList<>();
        // The four defaults (home, news, horoscope, celebrations, in that order, each with an
        // icon, a localized title and a key) are used only when the model's list is null. The
        // empty-model fallback carries a non-null list, so it takes the else branch.
        if (userSettings.getMenuModelList() == null) {
            menuModels.add(new MenuModel(R.drawable.ic_home_new, context.getResources()
                    .getString(R.string.home), "home"));

            menuModels.add(new MenuModel(R.drawable.ic_news_new, context.getResources()
                    .getString(R.string.news), "news"));

            menuModels.add(new MenuModel(R.drawable.ic_horoscopes, context.getResources()
                    .getString(R.string.horoscope), "horoscope"));

            menuModels.add(new MenuModel(R.drawable.ic_celebration_new, context.getResources()
                    .getString(R.string.celebrations), "celebrations"));
            AppState.menuItems.addAll(menuModels);
        } else {
            AppState.menuItems.addAll(menuModelList.getMenuModels());
        }
    }

    public MenuModelList getMenuModelList() {
        return menuModelList;
    }

    public UserNotificationSettingsModel getUserNotificationSettingsModel() {
        return userNotificationSettingsModel;
    }

    public UserPreferenceSettingsModel getUserPreferenceSettingsModel() {
        return userPreferenceSettingsModel;
    }

    public void setMenuModelList(MenuModelList menuModelList) {
        this.menuModelList = menuModelList;
    }

    public void setUserNotificationSettingsModel(UserNotificationSettingsModel userNotificationSettingsModel) {
        this.userNotificationSettingsModel = userNotificationSettingsModel;
    }

    public void setUserPreferenceSettingsModel(UserPreferenceSettingsModel userPreferenceSettingsModel) {
        this.userPreferenceSettingsModel = userPreferenceSettingsModel;
    }
}
