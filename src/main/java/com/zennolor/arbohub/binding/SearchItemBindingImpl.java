/*
 * Binds one search result row to a SearchModel: title, image, feed icon, relative date and feed
 * name. setVariable or setSearchModel stores the model, sets a dirty bit and schedules a rebind.
 * executeBindings later reads the model's fields and pushes them into the five bound views. The
 * dirty flags are shared by those methods under the object lock, and invalidateAll in the
 * constructor makes sure a first pass runs even before any model is set.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.search.model.SearchModel;

public class SearchItemBindingImpl extends SearchItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 and 7 come from ids. Slots 1 to 5 are the bound views, which mapBindings finds
     * by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_main, 6);
        sViewsWithIds.put(R.id.ll_bottom_left, 7);
    }
    private final android.widget.LinearLayout rootLayout;

    public SearchItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order: slot 2, the title, first, then the two images
        // in slots 1 and 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags the mapping step used on each bound view, then on the root and
        // the two remaining text views.
        this.tvTitle.setTag(null);
        this.ivIcon.setTag(null);
        this.ivRightIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, so a pass runs with no model set yet. Example: 0x2 & 0x3
            // = 2, which is nonzero.
            dirtyFlags = 0x2L;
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
        // The model is read as plain fields, not observed, so later changes inside the same model
        // object are only shown after another setSearchModel or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Defaults to true, and only the else branch below turns it off.
        boolean variableSet = true;
            // 21 is the binding id of searchModel
            if (21 == variableId) {
                    // A value that is not a SearchModel throws ClassCastException here. A null
                    // value is accepted and clears the row on the next pass.
                    setSearchModel((SearchModel) variable);
            }
            else {
                // Other ids are left to the caller as not belonging to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSearchModel(com.zennolor.arbohub.search.model.SearchModel SearchModel) {
        // The reference is stored outside the lock, and only the flag update below is
        // synchronized.
        this.mSearchModel = SearchModel;
        synchronized(this) {
            // Bit 0 marks the model as changed. It is ORed in so a pending full-rebind bit is
            // kept.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 21, the same id setVariable checks.
        notifyPropertyChanged(21);
        // Only schedules a pass rather than updating views now, so several setter calls before the
        // pass lead to one update with the last model.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy hides the field of the same name; the rest of the method reads only this
        // snapshot.
        long dirtyFlags = 0;
        long searchModelDate = 0L;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass leaves a fresh nonzero value and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringFeedIconSearchModel = null;
        java.lang.String javaLangStringSearchModelTitle = null;
        SearchModel searchModel = this.mSearchModel;
        java.lang.String javaLangStringSearchModelImage = null;
        java.lang.String searchResultDate = null;
        java.lang.String javaLangStringSearchModelFeedName = null;

        // 0x3 covers bit 0 (model set) and bit 1 (full rebind). For example, after construction
        // the flags are 0x2, and after setSearchModel they include 0x1, so either one runs this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null and the date stays 0.
                if (searchModel != null) {
                    // read searchModel.feed_icon
                    stringFeedIconSearchModel = searchModel.feed_icon;
                    // read searchModel.date
                    searchModelDate = searchModel.date;
                    // read searchModel.title
                    javaLangStringSearchModelTitle = searchModel.title;
                    // read searchModel.image
                    javaLangStringSearchModelImage = searchModel.image;
                    // read searchModel.feed_name
                    javaLangStringSearchModelFeedName = searchModel.feed_name;
                }

                // The long date is turned into its decimal string before formatting. For example,
                // a null model gives 0L, so the formatter receives "0".
                searchResultDate = java.lang.String.valueOf(DateTimeUtils.formatRelativeTime(java.lang.String.valueOf(searchModelDate)));
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title sets empty text rather than keeping the old one, so a recycled row does
            // not show stale data.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringSearchModelTitle);
            // The row image comes from the model's image field and the right icon from feed_icon,
            // both through ViewUtils.loadImage.
            ViewUtils.loadImage(this.ivIcon, javaLangStringSearchModelImage);
            ViewUtils.loadImage(this.ivRightIcon, stringFeedIconSearchModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, searchResultDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, javaLangStringSearchModelFeedName);
        }
    }
    // dirty flag: bit 0 searchModel changed, bit 1 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
