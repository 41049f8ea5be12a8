/*
 * Setters store a model, set a dirty bit and call requestRebind, which has the data binding
 * library run executeBindings later. That pass copies seventeen labels and five visibility values
 * into views and clears the bits. The private constructor receives the view array that mapBindings
 * builds from sViewsWithIds and the layout's binding tags, clears those tags and schedules the
 * first pass. mDirtyFlags is the one piece of state shared by the setters, the two observed-field
 * callbacks and executeBindings, and each method touches it only inside synchronized(this).
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the navigation drawer. Row texts come from navModel and five row visibilities come from
 * moduleStatus. Both are redrawn in executeBindings() according to the bits in mDirtyFlags. Bit 0x4 marks
 * navModel, 0x8 moduleStatus, invalidateAll sets 0x10, and the two observed local fields set 0x1 and 0x2.
 */
public class NavigationDrawerBindingImpl extends NavDrawerBinding {

    /**
     * Null tells mapBindings there are no included-layout bindings to create for this root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 23 to 65 of the array that mapBindings returns. Slots 0 to 22 are not
     * listed here; mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_parent, 23);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.container, 24);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_nav_drawer, 25);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_nav_parent, 26);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_user_profile_first_layout, 27);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_profileImage, 28);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_triangle, 29);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.tv_profile, 30);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.expanded_view_layout, 31);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_edit_profile, 32);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.logout, 33);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_logout, 34);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_logout, 35);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_login, 36);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_login, 37);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.parent_view_layout, 38);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_currencyConverter, 39);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_currencyConverter, 40);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_phoneStats, 41);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_home, 42);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_home, 43);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_news_update, 44);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_horoscope, 45);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_cricket, 46);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_stocks, 47);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_stocks, 48);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_birthday, 49);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.view_one, 50);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_bookmarks, 51);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_bookmarks, 52);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_settings, 53);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_settings, 54);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_help, 55);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_help, 56);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_terms_conditons, 57);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_terms_conditions, 58);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_poc, 59);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_poc, 60);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.tv_currency_converter, 61);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_travel, 62);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_travel, 63);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_book_cab, 64);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_cab, 65);
    }

    /**
     * Starts at -1, with every bit set, so the binding reports pending work from the moment the
     * field is initialised. The constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 66-element array, one slot for each indexed view
     * from 0 to 65, which the private constructor casts into the superclass's view fields.
     */
    public NavigationDrawerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the model before setting 0x4, so the pass that requestRebind triggers reads the new
     * object. The bit is raised under the lock because executeBindings clears it under the same
     * lock. notifyPropertyChanged uses id 22, the same id that setVariable routes here, so
     * property-change callbacks registered on this binding hear of the change.
     */
    @Override
    public void setNavModel(com.zennolor.arbohub.common.model.NavModel model) {
        this.navModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Follows the same pattern with bit 0x8, but sends no property-change notification.
     * setVariable never routes here, so a rebind for moduleStatus comes from calling this setter
     * or invalidateAll.
     */
    @Override
    public void setModuleStatus(com.zennolor.arbohub.common.model.config.ModuleStatusDataModel moduleStatus) {
        this.moduleStatus = moduleStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Works in two stages: it first reads every needed value from the two models into locals, then
     * writes to the views, and both stages are guarded by the same masks. Example: after only
     * setNavModel, dirtyFlags is 0x4. Since 0x4 & 0x18 is 0, the visibilities are left alone;
     * since 0x4 & 0x14 is 0x4, all seventeen texts are rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and zeroes the field inside one lock. A setter that runs during this
        // pass therefore sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model field is copied once to a local, so the whole pass works from one object even
        // if a setter swaps the field meanwhile.
        com.zennolor.arbohub.common.model.NavModel navModel = this.navModel;
        java.lang.String navModelTravelSms = null;
        java.lang.String navModelNewsUpdate = null;
        java.lang.String navModelEditProfile = null;
        java.lang.String navModelHelpAndFeedback = null;
        java.lang.String navModelBirthdayAndAniversary = null;
        java.lang.String navModelHoroscope = null;
        java.lang.String navModelLogOut = null;
        java.lang.String navModelSettings = null;
        java.lang.String navModelCurrencyConverter = null;
        java.lang.String navModelBookmarks = null;
        java.lang.String navModelBookCab = null;
        java.lang.String navModelHome = null;
        java.lang.String navModelCricket = null;
        java.lang.String navModelStorckAndShares = null;
        com.zennolor.arbohub.common.model.config.ModuleStatusDataModel moduleStatus = this.moduleStatus;
        java.lang.String navModelPhoneStats = null;
        java.lang.String navModelLogin = null;
        java.lang.String navModelTermsAndConditions = null;
        // Each visibility int and boolean starts at 0 or false. They are overwritten only when the
        // 0x18 group runs and reach views only under that same condition, so these defaults are
        // never applied to a view.
        int moduleStatusHoroscopeViewGONEViewVISIBLE = 0;
        int moduleStatusNewsViewGONEViewVISIBLE = 0;
        boolean moduleStatusCelebrations = false;
        boolean moduleStatusPhoneStats = false;
        boolean moduleStatusNews = false;
        int moduleStatusCricketViewGONEViewVISIBLE = 0;
        boolean moduleStatusHoroscope = false;
        boolean moduleStatusCricket = false;
        int moduleStatusPhoneStatsViewGONEViewVISIBLE = 0;
        int moduleStatusCelebrationsViewGONEViewVISIBLE = 0;

        // 0x18 combines the moduleStatus bit 0x8 with the invalidateAll bit 0x10. Bits 0x1 and 0x2
        // from the observed fields fall in neither this mask nor 0x14.
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null moduleStatus the five booleans stay false, so each row still receives
            // ViewUtils.toVisibility(false) below rather than being skipped.
            if(moduleStatus != null) {
                // read moduleStatus.news
                moduleStatusNews = moduleStatus.isNews();
                // read moduleStatus.horoscope
                moduleStatusHoroscope = moduleStatus.isHoroscope();
                // read moduleStatus.celebrations
                moduleStatusCelebrations = moduleStatus.isCelebrations();
                // read moduleStatus.phone_stats
                moduleStatusPhoneStats = moduleStatus.isPhone_stats();
                // read moduleStatus.cricket
                moduleStatusCricket = moduleStatus.isCricket();
            }


            // read ViewUtils.toVisibility(moduleStatus.news)
            moduleStatusNewsViewGONEViewVISIBLE = com.zennolor.arbohub.common.util.ViewUtils.toVisibility(moduleStatusNews);
            // read ViewUtils.toVisibility(moduleStatus.horoscope)
            moduleStatusHoroscopeViewGONEViewVISIBLE = com.zennolor.arbohub.common.util.ViewUtils.toVisibility(moduleStatusHoroscope);
            // read ViewUtils.toVisibility(moduleStatus.celebrations)
            moduleStatusCelebrationsViewGONEViewVISIBLE = com.zennolor.arbohub.common.util.ViewUtils.toVisibility(moduleStatusCelebrations);
            // read ViewUtils.toVisibility(moduleStatus.phone_stats)
            moduleStatusPhoneStatsViewGONEViewVISIBLE = com.zennolor.arbohub.common.util.ViewUtils.toVisibility(moduleStatusPhoneStats);
            // read ViewUtils.toVisibility(moduleStatus.cricket)
            moduleStatusCricketViewGONEViewVISIBLE = com.zennolor.arbohub.common.util.ViewUtils.toVisibility(moduleStatusCricket);
        }

        // 0x14 combines the navModel bit 0x4 with 0x10. With a null navModel every label local
        // stays null, and null is what the seventeen setText calls receive.
        if ((dirtyFlags & 0x14L) != 0) {

                if (navModel != null) {
                    // read navModel.travel_sms
                    navModelTravelSms = navModel.travel_sms;
                    // read navModel.newsUpdate
                    navModelNewsUpdate = navModel.newsUpdate;
                    // read navModel.editProfile
                    navModelEditProfile = navModel.editProfile;
                    // read navModel.helpAndFeedback
                    navModelHelpAndFeedback = navModel.helpAndFeedback;
                    // read navModel.birthdayAndAniversary
                    navModelBirthdayAndAniversary = navModel.birthdayAndAniversary;
                    // read navModel.horoscope
                    navModelHoroscope = navModel.horoscope;
                    // read navModel.logOut
                    navModelLogOut = navModel.logOut;
                    // read navModel.settings
                    navModelSettings = navModel.settings;
                    // read navModel.currencyConverter
                    navModelCurrencyConverter = navModel.currencyConverter;
                    // read navModel.bookmarks
                    navModelBookmarks = navModel.bookmarks;
                    // read navModel.book_cab
                    navModelBookCab = navModel.book_cab;
                    // read navModel.home
                    navModelHome = navModel.home;
                    // read navModel.cricket
                    navModelCricket = navModel.cricket;
                    // read navModel.storckAndShares
                    navModelStorckAndShares = navModel.storckAndShares;
                    // read navModel.phoneStats
                    navModelPhoneStats = navModel.phoneStats;
                    // read navModel.login
                    navModelLogin = navModel.login;
                    // read navModel.termsAndConditions
                    navModelTermsAndConditions = navModel.termsAndConditions;
                }
        }
        // Each layout is tied to a module flag by this list alone, not by matching names, so
        // renaming a view or a flag means editing the pairing here.
        if ((dirtyFlags & 0x18L) != 0) {

                this.layoutCategories.setVisibility(moduleStatusCelebrationsViewGONEViewVISIBLE);
                this.layoutStores.setVisibility(moduleStatusCricketViewGONEViewVISIBLE);
                this.layoutOrders.setVisibility(moduleStatusHoroscopeViewGONEViewVISIBLE);
                this.layoutProfile.setVisibility(moduleStatusNewsViewGONEViewVISIBLE);
                this.layoutLogout.setVisibility(moduleStatusPhoneStatsViewGONEViewVISIBLE);
        }
        // Texts are paired the same way: tvHome shows birthdayAndAniversary and tvVersion shows
        // helpAndFeedback. Read the pairing from these calls, not from the view names.
        if ((dirtyFlags & 0x14L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHome, navModelBirthdayAndAniversary);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategories, navModelBookmarks);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStores, navModelBookCab);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrders, navModelCricket);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfile, navModelCurrencyConverter);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogout, navModelEditProfile);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, navModelHelpAndFeedback);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLanguage, navModelHome);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHelp, navModelHoroscope);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, navModelLogin);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTerms, navModelLogOut);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivacy, navModelNewsUpdate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, navModelPhoneStats);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShare, navModelSettings);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFaq, navModelStorckAndShares);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWallet, navModelTermsAndConditions);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotifications, navModelTravelSms);
        }
    }
    /**
     * Returns true while any bit is set, including 0x1 and 0x2, which executeBindings clears
     * without touching a view. The check is locked so it sees the latest setter write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that hold only a ViewDataBinding. Id 22 is cast to NavModel and
     * passed to setNavModel; any other id returns false and changes nothing. A value of the wrong
     * type for id 22 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setNavModel((com.zennolor.arbohub.common.model.NavModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Replaces all pending bits with 0x10 rather than adding to them. 0x10 alone triggers both
     * groups in executeBindings(), so no view goes unrefreshed.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private NavigationDrawerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields and matches cases 0 and 1 in onFieldChange(). Views are
        // passed by slot, and many neighbouring arguments share a type, so a swapped slot still
        // compiles but binds the wrong view.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[60]
                , (android.support.v7.widget.AppCompatImageView) bindings[28]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[64]
                , (android.widget.RelativeLayout) bindings[51]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[55]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[34]
                , (android.support.design.widget.NavigationView) bindings[25]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[59]
                , (android.widget.RelativeLayout) bindings[53]
                , (android.widget.RelativeLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[57]
                , (android.widget.RelativeLayout) bindings[62]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[50]
                );
        // Clears each bound view's lookup tag after mapBindings has used it; by this point the
        // views are already held in the superclass fields.
        this.layoutHome.setTag(null);
        this.layoutCategories.setTag(null);
        this.layoutStores.setTag(null);
        this.layoutOrders.setTag(null);
        this.layoutProfile.setTag(null);
        this.layoutLogout.setTag(null);
        this.tvHome.setTag(null);
        this.tvCategories.setTag(null);
        this.tvStores.setTag(null);
        this.tvOrders.setTag(null);
        this.tvProfile.setTag(null);
        this.tvLogout.setTag(null);
        this.tvVersion.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvHelp.setTag(null);
        this.tvContact.setTag(null);
        this.tvTerms.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvRate.setTag(null);
        this.tvShare.setTag(null);
        this.tvFaq.setTag(null);
        this.tvWallet.setTag(null);
        this.tvNotifications.setTag(null);
        // setRootTag links root to this binding, so the library can return this object when asked
        // for the binding of that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, hasPendingBindings returns true because
        // mDirtyFlags is 0x10.
        invalidateAll();
    }
    /**
     * The library calls this when an observed local field reports a change, and localFieldId
     * selects the field: 0 is cast to WeatherModel and 1 to UserModel. Returning true makes
     * ViewDataBinding request a rebind, while false ignores the change. Any other id falls through
     * the switch to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherModel((com.zennolor.arbohub.weather.model.WeatherModel) object, fieldId);
            case 1 :
                return onChangeUserModel((com.zennolor.arbohub.login.model.UserModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; it is the id the library uses for a change to the whole object. It
     * sets bit 0x1 and returns true, while any other property id returns false with no bit set.
     */
    private boolean onChangeWeatherModel(com.zennolor.arbohub.weather.model.WeatherModel WeatherModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the user model, using bit 0x2.
     */
    private boolean onChangeUserModel(com.zennolor.arbohub.login.model.UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
