/*
 * Concrete binding for a storage-usage screen rooted in a FrameLayout. It has a battery icon, a
 * progress bar, and capacity, used and available value texts. It also has five category rows
 * (images, videos, downloads, documents, music), each with a value text and a separate view. The
 * public constructor maps the views into twenty-one slots. The private one casts them into the
 * base fields, keeps the root privately, ties it to this binding and schedules a first pass. No
 * variables are bound, so only a dirty bit is kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class StorageBindingImpl extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 20, three per category row (row layout, value text, view). Slot 0 is
     * the root FrameLayout, filled from the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_battery_icon, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tv_capacity_value, 3);
        sViewsWithIds.put(R.id.tv_used_value, 4);
        sViewsWithIds.put(R.id.tv_available_value, 5);
        sViewsWithIds.put(R.id.rl_image_layout, 6);
        sViewsWithIds.put(R.id.tv_images_val, 7);
        sViewsWithIds.put(R.id.view_images, 8);
        sViewsWithIds.put(R.id.rl_videos_layout, 9);
        sViewsWithIds.put(R.id.tv_videos_val, 10);
        sViewsWithIds.put(R.id.view_videos, 11);
        sViewsWithIds.put(R.id.rl_downloads_layout, 12);
        sViewsWithIds.put(R.id.tv_downloads_val, 13);
        sViewsWithIds.put(R.id.view_downloads, 14);
        sViewsWithIds.put(R.id.rl_documents_layout, 15);
        sViewsWithIds.put(R.id.tv_documents_val, 16);
        sViewsWithIds.put(R.id.view_documents, 17);
        sViewsWithIds.put(R.id.rl_music_layout, 18);
        sViewsWithIds.put(R.id.tv_music_val, 19);
        sViewsWithIds.put(R.id.view_music, 20);
    }
    /**
     * Root from slot 0, held here rather than in the base class.
     */
    private final android.widget.FrameLayout rootLayout;

    public StorageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private StorageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. The third
        // argument is slot 15, the documents row, and the five category views come last as slots
        // 17, 14, 8, 20 and 11, in the order documents, downloads, images, music, videos.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[11]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag from inflation. setRootTag then stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the full-rebind flag. hasPendingBindings reports true until executeBindings
            // zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty state under the lock. No view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
