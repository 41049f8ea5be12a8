/*
 * Binds the settings screen and wires one click listener to its three tagged views.
 * setClickListener stores the listener, sets bit 2 and requests a rebind. invalidateAll sets bit
 * 8, and a change on the observed language model sets bit 1. executeBindings reattaches the
 * listener only when bit 2 or bit 8 is set, so bit 1 alone leaves the views as they are.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.settings.models.LanguageModel;

public class SettingsBinding extends LanguageSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The untagged ids take slots 4 to 13; slots 0 to 3 hold the root coordinator and the tagged
     * views that receive the listener.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SettingsBinding.sViewsWithIds.put(R.id.rl_toolbar, 4);
        SettingsBinding.sViewsWithIds.put(R.id.iv_menu, 5);
        SettingsBinding.sViewsWithIds.put(R.id.tv_settings_header, 6);
        SettingsBinding.sViewsWithIds.put(R.id.iv_save, 7);
        SettingsBinding.sViewsWithIds.put(R.id.iv_language, 8);
        SettingsBinding.sViewsWithIds.put(R.id.iv_language_value, 9);
        SettingsBinding.sViewsWithIds.put(R.id.tv_app_version, 10);
        SettingsBinding.sViewsWithIds.put(R.id.rl_bottom_layout, 11);
        SettingsBinding.sViewsWithIds.put(R.id.tv_privacy_policy, 12);
        SettingsBinding.sViewsWithIds.put(R.id.tv_terms_conditions, 13);
    }

    private long mDirtyFlags;

    public SettingsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, SettingsBinding.sIncludes, SettingsBinding.sViewsWithIds));
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 lies inside the 0xA mask tested in executeBindings, and property id 2 is the
            // id that setVariable routes here.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHeading(final String s) {
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // keeps its bit for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        // 0xA is bit 2 from setClickListener plus bit 8 from invalidateAll; the same listener goes
        // to all three views.
        if ((mDirtyFlags & 0xAL) != 0L) {
            this.doneText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.languageList.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ids 2, 83 and 84 route to their setters, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (83 == variableId) {
            setHeading((String) variable);
        }
        else if (84 == variableId) {
            setLanguage((LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside the 0xA mask, so the first pass attaches the listener.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Only observed field 0 is handled; its value is cast to LanguageModel.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeLanguage((LanguageModel)object, fieldId);
    }

    @Override
    public void setLanguage(final LanguageModel language) {
    }

    private boolean onChangeLanguage(final LanguageModel language, final int fieldId) {
        // Field id 0 sets bit 1 and returns true so that a rebind follows; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private SettingsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 1 is the observed field count, which is why onFieldChange accepts local field 0.
        super(bindingComponent, view, 1, (TextView)array[8], (TextView)array[9], (ImageView)array[5], (TextView)array[3], (TextView)array[2], (ImageView)array[7], (LinearLayout)array[1], (RelativeLayout)array[11], (RelativeLayout)array[4], (CoordinatorLayout)array[0], (TextView)array[10], (TextView)array[12], (TextView)array[6], (TextView)array[13]);
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the markers that mapBindings used to find the tagged views
        // and the root.
        this.doneText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.languageList.setTag((Object)null);
        this.rootCoordinator.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
