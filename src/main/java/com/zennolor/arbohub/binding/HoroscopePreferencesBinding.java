/*
 * Concrete data binding for the horoscope-preferences layout. It wires one click listener to four
 * layouts and drives the pollution switch from a preferences model. Each setter stores its value,
 * sets a dirty bit, notifies the property change and requests a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose bits are set. setVariable routes
 * numeric variable ids to the setters, and onFieldChange marks a dirty bit when the observed
 * horoscope field changes.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.horoscope.models.HoroscopeModel;
import com.zennolor.arbohub.login.model.UserPreferenceSettingsModel;

public class HoroscopePreferencesBinding extends AbstractHoroscopePreferencesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is a horoscope field change, 2 is the click listener, 8 is the preference settings
     * and 16 is a full invalidation. The starting value of -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public HoroscopePreferencesBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: indices 0 to 5 are filled without sViewsWithIds, and 6 to 15 through it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.ll_parent, 8);
        sViewsWithIds.put(R.id.iv_horoscope, 9);
        sViewsWithIds.put(R.id.iv_horoscope_value, 10);
        sViewsWithIds.put(R.id.iv_pollution_updates, 11);
        sViewsWithIds.put(R.id.iv_cricket_updates, 12);
        sViewsWithIds.put(R.id.iv_change_preferences, 13);
        sViewsWithIds.put(R.id.tv_livetv, 14);
        sViewsWithIds.put(R.id.tv_livetv2, 15);
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Sets bit 2, which executeBindings tests through the mask 18.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean realPollutionUpdatePreference = false;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during the
            // pass then sets a bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        UserPreferenceSettingsModel userPreferenceSettingsModel = this.preferenceSettings;
        // 18 is bit 2 plus bit 16, so the listener is reapplied to all four layouts when it
        // changes or after invalidateAll.
        if ((18 & dirtyFlags) != 0) {
            this.parentLayout.setOnClickListener(onClickListener);
            this.backLayout.setOnClickListener(onClickListener);
            this.pollutionLayout.setOnClickListener(onClickListener);
            this.changePreferencesLayout.setOnClickListener(onClickListener);
        }
        // 24 is bit 8 plus bit 16. Without a model the switch falls back to unchecked. For
        // example, setPreferenceSettings(null) gives flags of 8; 24 & 8 is nonzero, so setChecked
        // receives false.
        if ((24 & dirtyFlags) != 0 && userPreferenceSettingsModel != null) {
            realPollutionUpdatePreference = userPreferenceSettingsModel.isPollutionUpdateOn();
        }
        if ((24 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pollutionSwitch, realPollutionUpdatePreference);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 9 are the same ids that setClickListener and setPreferenceSettings pass to
        // notifyPropertyChanged. Any id not listed returns false, so the caller can tell it was
        // not handled.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setPreferenceSettings((UserPreferenceSettingsModel) variable);
        }
        else if (48 == variableId) {
            setTitle((String) variable);
        }
        else if (82 == variableId) {
            setHoroscope((HoroscopeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and both masks in executeBindings include it, so a full pass
            // redoes the listeners and the switch.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private HoroscopePreferencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves one observable slot, the one that onFieldChange handles as
        // localFieldId 0. Arguments are positional; for example, bindings[4] becomes parentLayout
        // and bindings[3] the pollution switch.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[1], (AppCompatImageView) bindings[6], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[2], (SwitchCompat) bindings[3], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[15]);
        // Indices 0 to 5 have no sViewsWithIds entry; these six views have their tags reset to
        // null after mapping.
        this.parentLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.backLayout.setTag(null);
        this.pollutionLayout.setTag(null);
        this.changePreferencesLayout.setTag(null);
        this.pollutionSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPreferenceSettings(UserPreferenceSettingsModel preferenceSettings) {
        this.preferenceSettings = preferenceSettings;
        synchronized (this) {
            // Bit 8 alone passes only the 24 mask, so this pass updates the switch and leaves the
            // listeners as they are.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setHoroscope(HoroscopeModel horoscope) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library a rebind is needed; changes in any other slot are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onHoroscopeChanged((HoroscopeModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHoroscopeChanged(HoroscopeModel horoscope, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 1 and reports a change. Any other field id
            // returns false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
