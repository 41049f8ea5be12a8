/*
 * Fills the profile edit form from a UserModel and two Boolean flags, and keeps it current.
 * Setters and change callbacks only record which inputs changed, as bits in mDirtyFlags, and call
 * requestRebind. executeBindings later takes and clears those bits under the lock, calls only the
 * user getters whose bits are set, and writes the results into the name, phone and birth date
 * fields and the two radio buttons. The user is registered as observable slot 0, so its property
 * changes arrive through onFieldChange and onChangeUser.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.login.model.UserModel;

public class ProfileEditBindingImpl extends ProfileEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and ids start at slot 6. Slots 1 to 5 hold the five views that
        // receive values (the name, phone and birth date EditTexts and the two radio buttons) and
        // have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 6);
        sViewsWithIds.put(R.id.iv_back_arrow, 7);
        sViewsWithIds.put(R.id.tv_header, 8);
        sViewsWithIds.put(R.id.iv_edit_profile, 9);
        sViewsWithIds.put(R.id.ll_parent, 10);
        sViewsWithIds.put(R.id.ll_profile_image, 11);
        sViewsWithIds.put(R.id.fl_profile_pic, 12);
        sViewsWithIds.put(R.id.iv_profileImage, 13);
        sViewsWithIds.put(R.id.iv_uploadPicture, 14);
        sViewsWithIds.put(R.id.ll_name, 15);
        sViewsWithIds.put(R.id.tv_name_tag, 16);
        sViewsWithIds.put(R.id.ll_number, 17);
        sViewsWithIds.put(R.id.tv_number_tag, 18);
        sViewsWithIds.put(R.id.ll_dob, 19);
        sViewsWithIds.put(R.id.tv_dob_tag, 20);
        sViewsWithIds.put(R.id.ll_gender, 21);
        sViewsWithIds.put(R.id.tv_gender_tag, 22);
        sViewsWithIds.put(R.id.rg_gender, 23);
        sViewsWithIds.put(R.id.ll_add_fb, 24);
        sViewsWithIds.put(R.id.tv_facebook_tag, 25);
        sViewsWithIds.put(R.id.et_add_fb, 26);
        sViewsWithIds.put(R.id.btn_fb_login, 27);
        sViewsWithIds.put(R.id.ll_add_google, 28);
        sViewsWithIds.put(R.id.tv_google_tag, 29);
        sViewsWithIds.put(R.id.et_add_google, 30);
        sViewsWithIds.put(R.id.btn_done, 31);
    }
    private final RelativeLayout rootLayout;

    public ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 so the user can be registered as observable slot 0. The radio slots
        // cross over: slot 5 becomes rbMale and slot 4 becomes rbFemale, matching the superclass
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[31]
            , (com.facebook.login.widget.LoginButton) bindings[27]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[4]
            , (RadioGroup) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.etDob.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbMale.setTag(null);
        this.rbFemale.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x40, replacing the all-ones initial value, so the first
        // executeBindings refreshes every field.
        invalidateAll();
    }
    @Override
    public void setUser(UserModel user) {
        // Registers the new user in observable slot 0, replacing any earlier registration there,
        // so later property changes reach onFieldChange. The 0x1 bit then refreshes all three text
        // fields.
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses variable id 80, the same id setVariable routes to setUser, and then schedules
        // executeBindings.
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setMaleChecked(Boolean maleChecked) {
        this.maleChecked = maleChecked;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings refresh only rbMale. Id 11 is the one
            // setVariable routes to this setter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFemaleChecked(Boolean femaleChecked) {
        this.femaleChecked = femaleChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during the
            // updates below sets fresh bits and triggers its own rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserModel user = this.user;
        java.lang.Boolean maleChecked = this.maleChecked;
        java.lang.Boolean femaleChecked = this.femaleChecked;

        java.lang.String userDateOfBirth = null;
        java.lang.String userName = null;
        java.lang.String userPhoneNumber = null;
        boolean maleCheckedGetValueEt = false;
        boolean femaleCheckedGetValueEt = false;

        // 0x71 is the union of the three text masks below, so the user getters are skipped
        // entirely when only radio bits are set.
        if ((dirtyFlags & 0x71L) != 0) {
            // Example: after a name change (fieldId 38) the flags are 0x10. 0x41 & 0x10 and 0x61 &
            // 0x10 are 0, while 0x51 & 0x10 is nonzero, so only getName is called and only etName
            // is written.
            if ((dirtyFlags & 0x41L) != 0) {
                // With a null user the strings stay null, and the fields are still written with
                // null text rather than skipped.
                if (user != null) {
                    userDateOfBirth = user.getDateOfBirth();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (user != null) {
                    userName = user.getName();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (user != null) {
                    userPhoneNumber = user.getPhoneNumber();
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // safeUnbox returns false for a null Boolean, so setting a flag to null unchecks
                // the button.
                maleCheckedGetValueEt = ViewDataBinding.safeUnbox(maleChecked);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                femaleCheckedGetValueEt = ViewDataBinding.safeUnbox(femaleChecked);
        }
        // The birth date refreshes only on 0x1 (user replaced or whole-object change) or 0x40
        // (full rebind). No single-property bit selects it.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.etDob, userDateOfBirth);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.etName, userName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, userPhoneNumber);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbMale, maleCheckedGetValueEt);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbFemale, femaleCheckedGetValueEt);
        }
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
        boolean variableSet = true;
        // Dispatches by variable id and casts without checking, so a value of the wrong type
        // throws ClassCastException. Unknown ids return false.
        if (80 == variableId) {
            setUser((UserModel) variable);
        }
        else if (11 == variableId) {
            setMaleChecked((Boolean) variable);
        }
        else if (39 == variableId) {
            setFemaleChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void invalidateAll(){
        synchronized(this) {
            // Overwrites rather than ORs, since 0x40 alone already passes every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered slot, the user. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserModel user, int fieldId) {
        // fieldId 0 signals a whole-object change, so 0x1 is set and all three text fields
        // refresh. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 user, 0x4 maleChecked, 0x8 femaleChecked,
    // 0x10 user name changed, 0x20 user phone number changed, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
