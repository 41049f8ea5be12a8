/*
 * Binds the navigation drawer layout. Unlike the other concrete bindings here, its executeBindings
 * copies thirteen String fields of navModel into thirteen tagged text views. It also registers one
 * observable slot (field count 1) for a UserModel, whose change sets a dirty bit and requests a
 * rebind. Dirty bits live in mDirtyFlags under a lock. invalidateAll and field changes set bits,
 * requestRebind schedules a pass, and executeBindings snapshots and clears the bits before masking
 * them to decide whether to read the model and write the texts.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.NavModel;
import com.zennolor.arbohub.login.model.UserModel;

public class NavDrawerBinding2 extends NavDrawerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 14 to 51 come from view ids. Slots 0 to 13 have no entry because the root FrameLayout
     * and the thirteen text views that executeBindings writes are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_nav_drawer, 14);
        sViewsWithIds.put(R.id.ll_nav_parent, 15);
        sViewsWithIds.put(R.id.rl_user_profile_first_layout, 16);
        sViewsWithIds.put(R.id.iv_profileImage, 17);
        sViewsWithIds.put(R.id.iv_triangle, 18);
        sViewsWithIds.put(R.id.tv_profile, 19);
        sViewsWithIds.put(R.id.expanded_view_layout, 20);
        sViewsWithIds.put(R.id.rl_edit_profile, 21);
        sViewsWithIds.put(R.id.logout, 22);
        sViewsWithIds.put(R.id.rl_logout, 23);
        sViewsWithIds.put(R.id.iv_logout, 24);
        sViewsWithIds.put(R.id.rl_login, 25);
        sViewsWithIds.put(R.id.iv_login, 26);
        sViewsWithIds.put(R.id.parent_view_layout, 27);
        sViewsWithIds.put(R.id.rl_home, 28);
        sViewsWithIds.put(R.id.iv_home, 29);
        sViewsWithIds.put(R.id.rl_news_update, 30);
        sViewsWithIds.put(R.id.iv_news_update, 31);
        sViewsWithIds.put(R.id.rl_horoscope, 32);
        sViewsWithIds.put(R.id.iv_horoscope, 33);
        sViewsWithIds.put(R.id.rl_cricket, 34);
        sViewsWithIds.put(R.id.iv_cricket, 35);
        sViewsWithIds.put(R.id.rl_stocks, 36);
        sViewsWithIds.put(R.id.iv_stocks, 37);
        sViewsWithIds.put(R.id.rl_birthday, 38);
        sViewsWithIds.put(R.id.iv_birthday, 39);
        sViewsWithIds.put(R.id.view_one, 40);
        sViewsWithIds.put(R.id.rl_bookmarks, 41);
        sViewsWithIds.put(R.id.iv_bookmarks, 42);
        sViewsWithIds.put(R.id.rl_settings, 43);
        sViewsWithIds.put(R.id.iv_settings, 44);
        sViewsWithIds.put(R.id.rl_help, 45);
        sViewsWithIds.put(R.id.iv_help, 46);
        sViewsWithIds.put(R.id.rl_terms_conditons, 47);
        sViewsWithIds.put(R.id.iv_terms_conditions, 48);
        sViewsWithIds.put(R.id.rl_poc, 49);
        sViewsWithIds.put(R.id.iv_poc, 50);
        sViewsWithIds.put(R.id.tv_currency_converter, 51);
    }

    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = -1L;
    /**
     * The slot-0 FrameLayout is kept here because the superclass constructor takes no argument for
     * it; it is used only to clear its tag.
     */
    private final FrameLayout rootContainer;

    public NavDrawerBinding2(DataBindingComponent bindingComponent, View root) {
        // 52 must exceed the largest slot (51, the currency text) or mapBindings would write past
        // the array; a new id with a higher slot needs this raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private NavDrawerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves observable slot 0, which onFieldChange treats as a UserModel. The
        // 51 views that follow are in NavDrawerLayoutBinding's parameter order, not slot order;
        // for example slot 20 comes first and slot 0 is not passed at all.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[20]
                , (ImageView) bindings[39]
                , (ImageView) bindings[42]
                , (ImageView) bindings[35]
                , (ImageView) bindings[46]
                , (ImageView) bindings[29]
                , (ImageView) bindings[33]
                , (ImageView) bindings[26]
                , (ImageView) bindings[24]
                , (ImageView) bindings[31]
                , (ImageView) bindings[50]
                , (AppCompatImageView) bindings[17]
                , (ImageView) bindings[44]
                , (ImageView) bindings[37]
                , (ImageView) bindings[48]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[22]
                , (LinearLayout) bindings[27]
                , (RelativeLayout) bindings[38]
                , (RelativeLayout) bindings[41]
                , (RelativeLayout) bindings[34]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[23]
                , (NavigationView) bindings[14]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[49]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[47]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[51]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (View) bindings[40]
        );
        this.rootContainer = (FrameLayout) bindings[0];
        // Clears the tags on the root and on the thirteen text views found by tag, which are the
        // same views executeBindings writes; setRootTag then attaches this binding to root and
        // invalidateAll queues the first pass.
        this.rootContainer.setTag(null);
        this.tvProfileName.setTag(null);
        this.tvEmail.setTag(null);
        this.tvVersion.setTag(null);
        this.tvItemOne.setTag(null);
        this.tvItemTwo.setTag(null);
        this.tvItemThree.setTag(null);
        this.tvItemFour.setTag(null);
        this.tvItemFive.setTag(null);
        this.tvItemSix.setTag(null);
        this.tvItemSeven.setTag(null);
        this.tvItemEight.setTag(null);
        this.tvItemNine.setTag(null);
        this.tvItemTen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask tested in executeBindings, so a full invalidation,
            // including the one made by the constructor, makes the next pass rewrite all thirteen
            // texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0 exists; any other id falls through to false, which tells
        // ViewDataBinding nothing changed and no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeUserModel((UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserModel(UserModel userModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true so a rebind is requested; other field ids
        // are ignored. The text writes in executeBindings test only bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a bit set while the pass runs stays
        // in mDirtyFlags for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model reference once into a local, so all thirteen strings in this pass come
        // from the same object.
        NavModel navModel = this.navModel;
        // Every string starts as null, so when navModel is null or the mask test fails they stay
        // null; if the mask passes with a null model, each of the thirteen views is handed null.
        String navModelBookmarks = null;
        String navModelEditProfile = null;
        String navModelHelpAndFeedback = null;
        String navModelStorckAndShares = null;
        String navModelCricket = null;
        String navModelHome = null;
        String navModelNewsUpdate = null;
        String navModelHoroscope = null;
        String navModelBirthdayAndAniversary = null;
        String navModelLogin = null;
        String navModelLogOut = null;
        String navModelSettings = null;
        String navModelTermsAndConditions = null;
        // 0x6 selects bits 0x2 and 0x4. For example, after invalidateAll the flags are 0x4, and
        // 0x4 & 0x6 = 0x4 is nonzero, so texts are refreshed. Flags of exactly 0x1 give 0, so both
        // blocks are skipped.
        long dirtyFlagsOrNavModel = dirtyFlags & 0x6L;
        if (dirtyFlagsOrNavModel != 0) {
                if (navModel != null) {
                    // read navModel.bookmarks
                    navModelBookmarks = navModel.bookmarks;
                    // read navModel.editProfile
                    navModelEditProfile = navModel.editProfile;
                    // read navModel.helpAndFeedback
                    navModelHelpAndFeedback = navModel.helpAndFeedback;
                    // read navModel.storckAndShares
                    navModelStorckAndShares = navModel.storckAndShares;
                    // read navModel.cricket
                    navModelCricket = navModel.cricket;
                    // read navModel.home
                    navModelHome = navModel.home;
                    // read navModel.newsUpdate
                    navModelNewsUpdate = navModel.newsUpdate;
                    // read navModel.horoscope
                    navModelHoroscope = navModel.horoscope;
                    // read navModel.birthdayAndAniversary
                    navModelBirthdayAndAniversary = navModel.birthdayAndAniversary;
                    // read navModel.login
                    navModelLogin = navModel.login;
                    // read navModel.logOut
                    navModelLogOut = navModel.logOut;
                    // read navModel.settings
                    navModelSettings = navModel.settings;
                    // read navModel.termsAndConditions
                    navModelTermsAndConditions = navModel.termsAndConditions;
                }
        }
        // Same test as the read block, so views are written only in passes where the strings were
        // read. TextViewBindingAdapter.setText returns early when the new text matches the view's
        // current text, so unchanged labels are not set again.
        if (dirtyFlagsOrNavModel != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileName, navModelBirthdayAndAniversary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, navModelBookmarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, navModelCricket);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemOne, navModelEditProfile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTwo, navModelHelpAndFeedback);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemThree, navModelHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemFour, navModelHoroscope);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemFive, navModelLogin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSix, navModelLogOut);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSeven, navModelNewsUpdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemEight, navModelSettings);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemNine, navModelStorckAndShares);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTen, navModelTermsAndConditions);
        }
    }
}
