/*
 * Binds a settings layout of 19 rows, each a LinearLayout with a SwitchCompat, plus a back icon
 * and 20 text views. It feeds two variables kept in the NotificationSettingsBinding superclass:
 * one click listener and a settings model. setVariable or either setter stores a value, sets that
 * value's dirty bit and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. mDirtyFlags is the shared state, and it is only
 * changed while synchronized on this, so a bit set during a bind pass is not erased.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class NotificationSettingsBinding2 extends NotificationSettingsBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Only slots 39 to 59 (the back icon, the header and 19 labels) are found by id. Slots 0
         * to 38, the root plus the row layouts and switches, are not listed and are filled by
         * mapBindings from the views' tags.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.iv_back, 39);
            sViewsWithIds.put(R.id.tv_header, 40);
            sViewsWithIds.put(R.id.tv_breaking_news, 41);
            sViewsWithIds.put(R.id.tv_regular_news, 42);
            sViewsWithIds.put(R.id.tv_dd, 43);
            sViewsWithIds.put(R.id.tv_horoscope, 44);
            sViewsWithIds.put(R.id.tv_weather, 45);
            sViewsWithIds.put(R.id.tv_cricketgeneral, 46);
            sViewsWithIds.put(R.id.tv_games, 47);
            sViewsWithIds.put(R.id.tv_livetv, 48);
            sViewsWithIds.put(R.id.tv_topvideos, 49);
            sViewsWithIds.put(R.id.tv_examschedule, 50);
            sViewsWithIds.put(R.id.tv_bookmyshow, 51);
            sViewsWithIds.put(R.id.tv_shoponline, 52);
            sViewsWithIds.put(R.id.tv_ecomdeals, 53);
            sViewsWithIds.put(R.id.tv_festivals, 54);
            sViewsWithIds.put(R.id.tv_podcast, 55);
            sViewsWithIds.put(R.id.tv_hungama, 56);
            sViewsWithIds.put(R.id.tv_onefeed, 57);
            sViewsWithIds.put(R.id.tv_cab_booking, 58);
            sViewsWithIds.put(R.id.tv_sound, 59);
        }
        // views
        private final android.widget.LinearLayout rootLayout;

        /**
         * The model is held as a whole variable and is never observed. Changes inside a model that
         * is already set do not reach the switches until setSettingsModel or invalidateAll runs
         * again.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    public NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 60 slots, numbered 0 to 59: the root at 0, row layouts at the odd slots 1 to 37,
        // switches at the even slots 2 to 38, the back icon at 39 and the text views at 40 to 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the back icon, then 19
        // row layouts, 19 switches and 20 text views. The k-th switch argument is always the slot
        // right after the k-th row layout, for example 21 then 22. A cast that does not match the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.SwitchCompat) bindings[22]
            , (android.support.v7.widget.SwitchCompat) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[36]
            , (android.support.v7.widget.SwitchCompat) bindings[12]
            , (android.support.v7.widget.SwitchCompat) bindings[6]
            , (android.support.v7.widget.SwitchCompat) bindings[26]
            , (android.support.v7.widget.SwitchCompat) bindings[20]
            , (android.support.v7.widget.SwitchCompat) bindings[28]
            , (android.support.v7.widget.SwitchCompat) bindings[14]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            , (android.support.v7.widget.SwitchCompat) bindings[32]
            , (android.support.v7.widget.SwitchCompat) bindings[16]
            , (android.support.v7.widget.SwitchCompat) bindings[34]
            , (android.support.v7.widget.SwitchCompat) bindings[30]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[24]
            , (android.support.v7.widget.SwitchCompat) bindings[38]
            , (android.support.v7.widget.SwitchCompat) bindings[18]
            , (android.support.v7.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            );
        // The row fields come from the superclass; their tags are cleared here once mapBindings
        // has read them.
        this.llRow1.setTag(null);
        this.llRow2.setTag(null);
        this.llRow3.setTag(null);
        this.llRow4.setTag(null);
        this.llRow5.setTag(null);
        this.llRow6.setTag(null);
        this.llRow7.setTag(null);
        this.llRow8.setTag(null);
        this.llRow9.setTag(null);
        this.llRow10.setTag(null);
        this.llRow11.setTag(null);
        this.llRow12.setTag(null);
        this.llRow13.setTag(null);
        this.llRow14.setTag(null);
        this.llRow15.setTag(null);
        this.llRow16.setTag(null);
        this.llRow17.setTag(null);
        this.llRow18.setTag(null);
        this.llRow19.setTag(null);
        // The root is the only view this class keeps in its own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Switch tags are cleared in the same way as the row tags.
        this.swRow1.setTag(null);
        this.swRow2.setTag(null);
        this.swRow3.setTag(null);
        this.swRow4.setTag(null);
        this.swRow5.setTag(null);
        this.swRow6.setTag(null);
        this.swRow7.setTag(null);
        this.swRow8.setTag(null);
        this.swRow9.setTag(null);
        this.swRow10.setTag(null);
        this.swRow11.setTag(null);
        this.swRow12.setTag(null);
        this.swRow13.setTag(null);
        this.swRow14.setTag(null);
        this.swRow15.setTag(null);
        this.swRow16.setTag(null);
        this.swRow17.setTag(null);
        this.swRow18.setTag(null);
        this.swRow19.setTag(null);
        // The tags are cleared and the root is tagged before invalidateAll, so the first rebind
        // runs on a fully built binding.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidate bit. It matches both masks in executeBindings (0x8 & 0xa
            // and 0x8 & 0xc are both nonzero), so the first bind reads the model and sets every
            // listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 2 and 58 match the values the two setters pass to notifyPropertyChanged. The value
        // is cast without a check, so an object of the wrong type for either id throws
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (58 == variableId) {
            setSettingsModel((com.zennolor.arbohub.login.model.UserNotificationSettingsModel) variable);
        }
        else {
            // Any other id is rejected and the return value reports that.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only the click bit 0x4. With that bit alone, executeBindings rebinds the
            // listeners and leaves the switches as they are.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under id 2 before the bind pass is requested.
        notifyPropertyChanged(2);
        // Requests a bind pass instead of updating views directly, so several setter calls can be
        // applied in one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setSettingsModel(com.zennolor.arbohub.login.model.UserNotificationSettingsModel SettingsModel) {
        // The model is stored before its dirty bit is set, so a bind that sees 0x2 also reads this
        // model.
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            // Bit 0x2 selects the model block: 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only
            // the switches are refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under id 58, the same id setVariable routes to this setter.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of this pass sets its bit again and requests another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in this pass use the same model and
        // handler.
        com.zennolor.arbohub.login.model.UserNotificationSettingsModel settingsModel = this.mSettingsModel;
        android.view.View.OnClickListener clickHandler = this.mClickHandler;
        // These primitives stay false unless the model block below runs, and they are only applied
        // to switches under the same 0xa mask.
        boolean settingsModelPodacstOn1 = false;
        boolean settingsModelOneFeedOn1 = false;
        boolean settingsModelIs_cab_booking_on1 = false;
        boolean settingsModelIsBmsOn1 = false;
        boolean settingsModelIsShopOnlineOn1 = false;
        boolean settingsModelIsNotificationSoundOn1 = false;
        boolean settingsModelIsLiveTvOn1 = false;
        boolean settingsModelIsCricketGeneralOn1 = false;
        boolean settingsModelIsFestivalOn1 = false;
        boolean settingsModelIsDailyDigestOn1 = false;
        boolean settingsModelIsEcomDealsOn1 = false;
        boolean settingsModelIsHoroscopeOn1 = false;
        boolean settingsModelIsWeatherOn1 = false;
        boolean settingsModelIsRegularNewsOn1 = false;
        boolean settingsModelIsBreakingNewsOn1 = false;
        boolean settingsModelHungamaMusicOn1 = false;
        boolean settingsModelIsGamesOn1 = false;
        boolean settingsModelIsExamscheduleOn1 = false;
        boolean settingsModelIsTopVideosOn1 = false;

        // 0xa is 0x2 (model set) combined with 0x8 (invalidateAll). Example: after only
        // setClickHandler, dirtyFlags is 0x4 and 0x4 & 0xa is 0, so the model is not read.
        if ((dirtyFlags & 0xaL) != 0) {
                java.lang.Boolean settingsModelPodacstOn = null;
                java.lang.Boolean settingsModelOneFeedOn = null;
                java.lang.Boolean settingsModelIs_cab_booking_on = null;
                java.lang.Boolean settingsModelIsBmsOn = null;
                java.lang.Boolean settingsModelIsShopOnlineOn = null;
                java.lang.Boolean settingsModelIsNotificationSoundOn = null;
                java.lang.Boolean settingsModelIsLiveTvOn = null;
                java.lang.Boolean settingsModelIsCricketGeneralOn = null;
                java.lang.Boolean settingsModelIsFestivalOn = null;
                java.lang.Boolean settingsModelIsDailyDigestOn = null;
                java.lang.Boolean settingsModelIsEcomDealsOn = null;
                java.lang.Boolean settingsModelIsHoroscopeOn = null;
                java.lang.Boolean settingsModelIsWeatherOn = null;
                java.lang.Boolean settingsModelIsRegularNewsOn = null;
                java.lang.Boolean settingsModelIsBreakingNewsOn = null;
                java.lang.Boolean settingsModelHungamaMusicOn = null;
                java.lang.Boolean settingsModelIsGamesOn = null;
                java.lang.Boolean settingsModelIsExamscheduleOn = null;
                java.lang.Boolean settingsModelIsTopVideosOn = null;

                // With a null model every getter is skipped and all values stay null, so every
                // switch ends up unchecked.
                if (settingsModel != null) {
                    // read settingsModel.podacstOn
                    settingsModelPodacstOn = settingsModel.getPodacstOn();
                    // read settingsModel.oneFeedOn
                    settingsModelOneFeedOn = settingsModel.getOneFeedOn();
                    // read settingsModel.is_cab_booking_on
                    settingsModelIs_cab_booking_on = settingsModel.getIs_cab_booking_on();
                    // read settingsModel.isBmsOn
                    settingsModelIsBmsOn = settingsModel.isBmsOn();
                    // read settingsModel.isShopOnlineOn
                    settingsModelIsShopOnlineOn = settingsModel.isShopOnlineOn();
                    // read settingsModel.isNotificationSoundOn
                    settingsModelIsNotificationSoundOn = settingsModel.isNotificationSoundOn();
                    // read settingsModel.isLiveTvOn
                    settingsModelIsLiveTvOn = settingsModel.isLiveTvOn();
                    // read settingsModel.isCricketGeneralOn
                    settingsModelIsCricketGeneralOn = settingsModel.isCricketGeneralOn();
                    // read settingsModel.isFestivalOn
                    settingsModelIsFestivalOn = settingsModel.isFestivalOn();
                    // read settingsModel.isDailyDigestOn
                    settingsModelIsDailyDigestOn = settingsModel.isDailyDigestOn();
                    // read settingsModel.isEcomDealsOn
                    settingsModelIsEcomDealsOn = settingsModel.isEcomDealsOn();
                    // read settingsModel.isHoroscopeOn
                    settingsModelIsHoroscopeOn = settingsModel.isHoroscopeOn();
                    // read settingsModel.isWeatherOn
                    settingsModelIsWeatherOn = settingsModel.isWeatherOn();
                    // read settingsModel.isRegularNewsOn
                    settingsModelIsRegularNewsOn = settingsModel.isRegularNewsOn();
                    // read settingsModel.isBreakingNewsOn
                    settingsModelIsBreakingNewsOn = settingsModel.isBreakingNewsOn();
                    // read settingsModel.hungamaMusicOn
                    settingsModelHungamaMusicOn = settingsModel.getHungamaMusicOn();
                    // read settingsModel.isGamesOn
                    settingsModelIsGamesOn = settingsModel.isGamesOn();
                    // read settingsModel.isExamscheduleOn
                    settingsModelIsExamscheduleOn = settingsModel.isExamscheduleOn();
                    // read settingsModel.isTopVideosOn
                    settingsModelIsTopVideosOn = settingsModel.isTopVideosOn();
                }

                // a missing value counts as off
                settingsModelPodacstOn1 = ViewDataBinding.safeUnbox(settingsModelPodacstOn);
                settingsModelOneFeedOn1 = ViewDataBinding.safeUnbox(settingsModelOneFeedOn);
                settingsModelIs_cab_booking_on1 = ViewDataBinding.safeUnbox(settingsModelIs_cab_booking_on);
                settingsModelIsBmsOn1 = ViewDataBinding.safeUnbox(settingsModelIsBmsOn);
                settingsModelIsShopOnlineOn1 = ViewDataBinding.safeUnbox(settingsModelIsShopOnlineOn);
                settingsModelIsNotificationSoundOn1 = ViewDataBinding.safeUnbox(settingsModelIsNotificationSoundOn);
                settingsModelIsLiveTvOn1 = ViewDataBinding.safeUnbox(settingsModelIsLiveTvOn);
                settingsModelIsCricketGeneralOn1 = ViewDataBinding.safeUnbox(settingsModelIsCricketGeneralOn);
                settingsModelIsFestivalOn1 = ViewDataBinding.safeUnbox(settingsModelIsFestivalOn);
                settingsModelIsDailyDigestOn1 = ViewDataBinding.safeUnbox(settingsModelIsDailyDigestOn);
                settingsModelIsEcomDealsOn1 = ViewDataBinding.safeUnbox(settingsModelIsEcomDealsOn);
                settingsModelIsHoroscopeOn1 = ViewDataBinding.safeUnbox(settingsModelIsHoroscopeOn);
                settingsModelIsWeatherOn1 = ViewDataBinding.safeUnbox(settingsModelIsWeatherOn);
                settingsModelIsRegularNewsOn1 = ViewDataBinding.safeUnbox(settingsModelIsRegularNewsOn);
                settingsModelIsBreakingNewsOn1 = ViewDataBinding.safeUnbox(settingsModelIsBreakingNewsOn);
                settingsModelHungamaMusicOn1 = ViewDataBinding.safeUnbox(settingsModelHungamaMusicOn);
                settingsModelIsGamesOn1 = ViewDataBinding.safeUnbox(settingsModelIsGamesOn);
                settingsModelIsExamscheduleOn1 = ViewDataBinding.safeUnbox(settingsModelIsExamscheduleOn);
                settingsModelIsTopVideosOn1 = ViewDataBinding.safeUnbox(settingsModelIsTopVideosOn);
        }
        // 0xc is 0x4 (click handler set) combined with 0x8 (invalidateAll).
        if ((dirtyFlags & 0xcL) != 0) {
            // All 19 rows share one listener, which receives the clicked row view and has to tell
            // the rows apart from it.
            this.llRow1.setOnClickListener(clickHandler);
            this.llRow2.setOnClickListener(clickHandler);
            this.llRow3.setOnClickListener(clickHandler);
            this.llRow4.setOnClickListener(clickHandler);
            this.llRow5.setOnClickListener(clickHandler);
            this.llRow6.setOnClickListener(clickHandler);
            this.llRow7.setOnClickListener(clickHandler);
            this.llRow8.setOnClickListener(clickHandler);
            this.llRow9.setOnClickListener(clickHandler);
            this.llRow10.setOnClickListener(clickHandler);
            this.llRow11.setOnClickListener(clickHandler);
            this.llRow12.setOnClickListener(clickHandler);
            this.llRow13.setOnClickListener(clickHandler);
            this.llRow14.setOnClickListener(clickHandler);
            this.llRow15.setOnClickListener(clickHandler);
            this.llRow16.setOnClickListener(clickHandler);
            this.llRow17.setOnClickListener(clickHandler);
            this.llRow18.setOnClickListener(clickHandler);
            this.llRow19.setOnClickListener(clickHandler);
        }
        // Uses the same 0xa mask as the read block, so the values applied here are always the ones
        // just read.
        if ((dirtyFlags & 0xaL) != 0) {
            // Each switch reads one fixed getter, for example swRow2 shows isBreakingNewsOn and
            // swRow19 shows isWeatherOn. Reordering these lines changes which setting each switch
            // shows.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow1, settingsModelIsBmsOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow2, settingsModelIsBreakingNewsOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow3, settingsModelIs_cab_booking_on1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow4, settingsModelIsCricketGeneralOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow5, settingsModelIsDailyDigestOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow6, settingsModelIsEcomDealsOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow7, settingsModelIsExamscheduleOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow8, settingsModelIsFestivalOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow9, settingsModelIsGamesOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow10, settingsModelIsHoroscopeOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow11, settingsModelHungamaMusicOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow12, settingsModelIsLiveTvOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow13, settingsModelOneFeedOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow14, settingsModelPodacstOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow15, settingsModelIsRegularNewsOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow16, settingsModelIsShopOnlineOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow17, settingsModelIsNotificationSoundOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow18, settingsModelIsTopVideosOn1);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRow19, settingsModelIsWeatherOn1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): settingsModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
