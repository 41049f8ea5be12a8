/*
 * Declares the binding for the navigation menu: the constructor keeps fourteen of sixteen views in
 * public final fields covering the menu content, profile image and name, login, logout and
 * edit-profile rows, the favorites and more-menu lists and a settings container.
 * NavMenuBindingImpl supplies the views and reads rootLayout after this constructor sets it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class NavMenuBinding extends ViewDataBinding {
    // views/components
    public final FrameLayout rootLayout;
    public final FrameLayout menuContent;
    public final ImageView menuIcon;
    public final AppCompatImageView profileImage;
    public final LinearLayout editProfileLayout;
    public final LinearLayout loginLayout;
    public final LinearLayout logoutLayout;
    public final RecyclerView favoritesList;
    public final RecyclerView moreMenuList;
    public final FrameLayout settingsContainer;
    public final TextView doneLabel;
    public final TextView editLabel;
    public final TextView noItemsLabel;
    public final TextView userName;
    /**
     * rlToolbarMenu and rlUserProfileLayout are accepted but not stored, so neither is reachable
     * through this class.
     */
    protected NavMenuBinding(Object bindingComponent, View root, int localFieldCount,
         FrameLayout rootView
        , FrameLayout flMenuContent
        , ImageView ivMenu
        , AppCompatImageView ivProfileImage
        , LinearLayout layoutEditProfile
        , LinearLayout layoutLogin
        , LinearLayout layoutLogout
        , RelativeLayout rlToolbarMenu
        , RelativeLayout rlUserProfileLayout
        , RecyclerView rvFavoritesView
        , RecyclerView rvMoreMenuItemsView
        , FrameLayout settingsLayoutContainer
        , TextView tvDone
        , TextView tvEditDone
        , TextView tvNoFavoritesTitle
        , TextView userNameView
) {
        super(bindingComponent, root, localFieldCount);
        // rootView is the layout's root; NavMenuBindingImpl passes bindings[0] here and clears its
        // tag through this field right after the super call returns.
        this.rootLayout = rootView;
        this.menuContent = flMenuContent;
        this.menuIcon = ivMenu;
        this.profileImage = ivProfileImage;
        this.editProfileLayout = layoutEditProfile;
        this.loginLayout = layoutLogin;
        this.logoutLayout = layoutLogout;
        this.favoritesList = rvFavoritesView;
        this.moreMenuList = rvMoreMenuItemsView;
        this.settingsContainer = settingsLayoutContainer;
        // tvDone becomes doneLabel and tvEditDone becomes editLabel; in NavMenuBindingImpl these
        // receive the views with ids tv_done and tv_Edit.
        this.doneLabel = tvDone;
        this.editLabel = tvEditDone;
        this.noItemsLabel = tvNoFavoritesTitle;
        this.userName = userNameView;
    }
}
