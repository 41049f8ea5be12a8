/*
 * Declares the profile edit screen's binding: public references to the form's editable fields,
 * buttons, images, radio group and toolbar, plus three bindable values. Those values are a
 * UserModel and two Boolean flags for the gender radio buttons. They live in protected fields that
 * a subclass's setters write and turn into view updates. Views are handed over once through the
 * constructor and stay fixed, since every view field is final.
 */
package com.zennolor.arbohub.binding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zennolor.arbohub.login.model.UserModel;

public abstract class ProfileEditBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView btnDone;
    public final com.facebook.login.widget.LoginButton btnFbLogin;
    public final android.widget.EditText etAddFb;
    public final android.widget.EditText etAddGoogle;
    public final android.widget.EditText etDob;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPhone;
    public final FrameLayout flProfilePic;
    public final android.widget.ImageView ivBackArrow;
    public final android.widget.ImageView ivEditProfile;
    public final AppCompatImageView ivProfileImage;
    public final AppCompatImageView ivUploadPicture;
    /**
     * Holds the last value given to setUser and may be null. ProfileEditBindingImpl then writes
     * null text into the name, phone and birth date fields.
     */
    protected UserModel user;
    /**
     * These boxed Booleans can be null. ProfileEditBindingImpl reads them with safeUnbox, so null
     * leaves the matching radio button unchecked.
     */
    protected Boolean maleChecked;
    protected Boolean femaleChecked;
    public final AppCompatRadioButton rbMale;
    public final AppCompatRadioButton rbFemale;
    public final RadioGroup rgGender;
    public final android.widget.RelativeLayout rlToolbar;
    public final android.widget.TextView tvFacebookTag;
    public final android.widget.TextView tvGoogleTag;
    public final android.widget.TextView tvHeader;

    /**
     * Takes 31 views in a fixed order. Many share a type (eight TextViews, eight LinearLayouts,
     * five EditTexts), so two arguments in the wrong positions still compile but bind the wrong
     * view. Only the views that have a matching field are kept.
     */
    protected ProfileEditBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView btnDone
        , com.facebook.login.widget.LoginButton btnFbLogin
        , android.widget.EditText etAddFb
        , android.widget.EditText etAddGoogle
        , android.widget.EditText etDob
        , android.widget.EditText etName
        , android.widget.EditText etPhone
        , FrameLayout flProfilePic
        , android.widget.ImageView ivBackArrow
        , android.widget.ImageView ivEditProfile
        , AppCompatImageView ivProfileImage
        , AppCompatImageView ivUploadPicture
        , LinearLayout llAddFb
        , LinearLayout llAddGoogle
        , LinearLayout llDob
        , LinearLayout llGender
        , LinearLayout llName
        , LinearLayout llNumber
        , LinearLayout llParent
        , LinearLayout llProfileImage
        , AppCompatRadioButton rbMale
        , AppCompatRadioButton rbFemale
        , RadioGroup rgGender
        , android.widget.RelativeLayout rlToolbar
        , android.widget.TextView tvDobTag
        , android.widget.TextView tvFacebookTag
        , android.widget.TextView tvGenderTag
        , android.widget.TextView tvGoogleTag
        , android.widget.TextView tvHeader
        , android.widget.TextView tvNameTag
        , android.widget.TextView tvNumberTag
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.btnFbLogin = btnFbLogin;
        this.etAddFb = etAddFb;
        this.etAddGoogle = etAddGoogle;
        this.etDob = etDob;
        this.etName = etName;
        this.etPhone = etPhone;
        this.flProfilePic = flProfilePic;
        this.ivBackArrow = ivBackArrow;
        this.ivEditProfile = ivEditProfile;
        this.ivProfileImage = ivProfileImage;
        this.ivUploadPicture = ivUploadPicture;
        this.rbMale = rbMale;
        this.rbFemale = rbFemale;
        this.rgGender = rgGender;
        this.rlToolbar = rlToolbar;
        this.tvFacebookTag = tvFacebookTag;
        this.tvGoogleTag = tvGoogleTag;
        this.tvHeader = tvHeader;
    }
    /**
     * ProfileEditBindingImpl stores the user, registers it for change callbacks and schedules a
     * rebind.
     */
    public abstract void setUser(UserModel user);

    /**
     * The two flags are set independently of each other. ProfileEditBindingImpl copies each onto
     * its own radio button's checked state.
     */
    public abstract void setMaleChecked(Boolean maleChecked);
    public abstract void setFemaleChecked(Boolean femaleChecked);

}
