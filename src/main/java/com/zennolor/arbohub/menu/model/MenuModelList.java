package com.zennolor.arbohub.menu.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite menu entries, stored under user_menu_fav_settings and in menu_fav_list. A new
 * list is empty but never null.
 */
public class MenuModelList {

    @SerializedName("menu_models")
    private List<MenuModel> menuModels = new ArrayList<>();

    public List<MenuModel> getMenuModels() {
        return menuModels;
    }

    public void setMenuModels(List<MenuModel> menuModels) {
        this.menuModels = menuModels;
    }
}
