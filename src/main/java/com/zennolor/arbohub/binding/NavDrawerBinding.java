/*
 * Abstract data-binding base for the navigation drawer. The constructor receives the drawer's
 * views in a fixed order but keeps only six row layouts and seventeen text views as public final
 * fields. The icons, header, footer, menu, the NavigationView and the remaining rows and texts are
 * dropped. Two bindable variables, a NavModel and a ModuleStatusDataModel, sit in protected fields
 * and are set through abstract setters that a concrete subclass must implement.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.common.model.NavModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusDataModel;

public abstract class NavDrawerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutCategories;

  @NonNull
  public final RelativeLayout layoutStores;

  @NonNull
  public final RelativeLayout layoutOrders;

  @NonNull
  public final RelativeLayout layoutProfile;

  @NonNull
  public final RelativeLayout layoutLogout;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass's setNavModel stores a
   * value; that setter is declared to accept null.
   */
  protected NavModel navModel;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvStores;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvLogout;

  /**
   * Follows the same pattern as navModel: it is null until the subclass's setModuleStatus stores a
   * value, and null is an allowed argument.
   */
  protected ModuleStatusDataModel moduleStatus;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvNotifications;

  /**
   * Parameter names do not always match the field that receives them, and many parameters are not
   * stored. To trace which view a field holds, read the assignments below rather than the names.
   */
  protected NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RelativeLayout rlHome, LinearLayout llHeader, ImageView ivHome,
      ImageView ivCategories, ImageView ivStores, ImageView ivOrders, ImageView ivProfile,
      ImageView ivLogout, ImageView ivHelp, ImageView ivContact, ImageView ivTerms,
      ImageView ivPrivacy, ImageView ivRate, ImageView ivShare, ImageView ivFaq,
      AppCompatImageView ivClose, ImageView ivWallet, ImageView ivLanguage, ImageView ivVersion,
      ImageView ivAvatar, ImageView ivIcon, LinearLayout llFooter, ImageView ivIconOne,
      LinearLayout llMenu, RelativeLayout layoutCategoriesItem, RelativeLayout layoutBanner,
      RelativeLayout layoutAccount, RelativeLayout layoutStoresItem, RelativeLayout layoutWallet,
      RelativeLayout layoutNotifications, RelativeLayout layoutSupport, RelativeLayout layoutLanguage,
      RelativeLayout layoutOrdersItem, RelativeLayout layoutRate, RelativeLayout layoutShare,
      NavigationView navigationView, RelativeLayout layoutProfileItem, RelativeLayout layoutFaqItem,
      RelativeLayout layoutLogoutItem, RelativeLayout rlHelp, RelativeLayout layoutContact,
      RelativeLayout layoutTerms, RelativeLayout layoutPrivacy, RelativeLayout layoutVersion,
      RelativeLayout layoutVersionItem, TextView tvHomeItem, TextView tvCategoriesItem,
      TextView tvStoresItem, TextView tvOrdersItem, TextView tvProfileItem, TextView tvAccount,
      TextView tvLogoutItem, TextView rlVersion, TextView rlLanguage, TextView tvHelpItem,
      TextView rlContact, TextView rlTerms, TextView rlPrivacy, TextView rlRate, TextView rlSupport,
      TextView rlShare, TextView rlFaq, TextView rlWallet, TextView rlNotifications, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // layoutHome takes rlHome, while the other five kept rows take the ...Item layouts; for
    // example, layoutCategories gets layoutCategoriesItem.
    this.layoutHome = rlHome;
    this.layoutCategories = layoutCategoriesItem;
    this.layoutStores = layoutStoresItem;
    this.layoutOrders = layoutOrdersItem;
    this.layoutProfile = layoutProfileItem;
    this.layoutLogout = layoutLogoutItem;
    this.tvHome = tvHomeItem;
    this.tvCategories = tvCategoriesItem;
    this.tvStores = tvStoresItem;
    this.tvOrders = tvOrdersItem;
    this.tvProfile = tvProfileItem;
    this.tvLogout = tvLogoutItem;
    // From here the TextView parameters named rl... fill the tv... fields; for example, tvVersion
    // holds rlVersion. tvHelp is the exception and takes tvHelpItem.
    this.tvVersion = rlVersion;
    this.tvLanguage = rlLanguage;
    this.tvHelp = tvHelpItem;
    this.tvContact = rlContact;
    this.tvTerms = rlTerms;
    this.tvPrivacy = rlPrivacy;
    this.tvRate = rlRate;
    this.tvShare = rlShare;
    this.tvFaq = rlFaq;
    this.tvWallet = rlWallet;
    this.tvNotifications = rlNotifications;
  }

  /**
   * Accepts null per its annotation; the concrete subclass supplies the body.
   */
  public abstract void setNavModel(@Nullable NavModel navModel);

  public abstract void setModuleStatus(@Nullable ModuleStatusDataModel moduleStatus);
}
