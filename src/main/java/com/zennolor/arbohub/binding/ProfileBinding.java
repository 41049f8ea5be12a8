/*
 * Wraps a profile screen of 26 mapped views (image views, text views and LinearLayout rows),
 * passing all of them to SettingsMenuBinding and keeping the root LinearLayout here. Unlike its
 * siblings it declares one observable local field: onFieldChange routes changes on field 0 to
 * onChangeModel, which sets dirty bit 0x1 when the change carries fieldId 0. invalidateAll sets
 * bit 0x2 and requests a rebind. executeBindings clears both bits without writing any model value
 * into the views, so hasPendingBindings turns false after each rebind.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.login.model.UserModel;

public class ProfileBinding extends SettingsMenuBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 26; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.tv_header, 2);
        viewsWithIds.put(R.id.iv_edit, 3);
        viewsWithIds.put(R.id.iv_profileImage, 4);
        viewsWithIds.put(R.id.tv_name, 5);
        viewsWithIds.put(R.id.tv_number, 6);
        viewsWithIds.put(R.id.iv_edit_number, 7);
        viewsWithIds.put(R.id.tv_dob, 8);
        viewsWithIds.put(R.id.iv_edit_dob, 9);
        viewsWithIds.put(R.id.tv_gender, 10);
        viewsWithIds.put(R.id.iv_edit_gender, 11);
        viewsWithIds.put(R.id.ll_google, 12);
        viewsWithIds.put(R.id.tv_google, 13);
        viewsWithIds.put(R.id.tv_add_google, 14);
        viewsWithIds.put(R.id.ll_facebook, 15);
        viewsWithIds.put(R.id.tv_fb, 16);
        viewsWithIds.put(R.id.tv_add_facebook, 17);
        viewsWithIds.put(R.id.ll_home_location, 18);
        viewsWithIds.put(R.id.tv_home_location, 19);
        viewsWithIds.put(R.id.tv_add_home_add, 20);
        viewsWithIds.put(R.id.ll_work_location, 21);
        viewsWithIds.put(R.id.tv_work_location, 22);
        viewsWithIds.put(R.id.tv_add_work_add, 23);
        viewsWithIds.put(R.id.ll_anniversary, 24);
        viewsWithIds.put(R.id.tv_anniversary, 25);
        viewsWithIds.put(R.id.tv_add_anniversary, 26);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 = the root plus 26 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    private ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observable fields, which makes 0 the only valid localFieldId;
        // the views follow SettingsMenuBinding's parameter order, from slot 1 first to slot 22
        // last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 must be a LinearLayout here, unlike the RelativeLayout roots of the other
        // screens.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Runs last so the rebind it schedules sees every field set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears both the model bit 0x1 and the invalidate bit 0x2 at once; no UserModel
                // value is copied into any view.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll or a whole-model change, false once executeBindings has
            // run.
            if (dirtyFlags != 0) {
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
        /**
         * Returning true tells ViewDataBinding the binding is dirty so it requests a rebind; any
         * local field id other than 0 returns false.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // local field 0 is the bound UserModel
            if (localFieldId != 0) {
                return false;
            }
            // The cast is unchecked at compile time; a non-UserModel object on field 0 throws
            // ClassCastException.
            return onChangeModel((UserModel) object, fieldId);
        }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is separate from the model bit 0x1, so both can be pending together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 counts: a notification with fieldId 0 ORs in 0x1 and returns true (flags 0x0
     * become 0x1); any other property id returns false and leaves the flags alone.
     */
    private boolean onChangeModel(UserModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // OR keeps a pending 0x2 from invalidateAll, for example 0x2 | 0x1 = 0x3.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
