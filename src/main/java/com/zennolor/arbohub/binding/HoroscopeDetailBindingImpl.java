/*
 * Binds a horoscope detail layout: the static table maps twenty-two view ids to slots 1 to 22, the
 * public constructor resolves them and the root into a 23-entry array, and the private constructor
 * casts each slot and forwards it to the superclass. The only state is one dirty-flag word, which
 * invalidateAll sets, hasPendingBindings tests against zero and executeBindings clears; with
 * nothing bound, a rebind changes no view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class HoroscopeDetailBindingImpl extends DetailBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers are positions in the array built below; for example rl_header gets slot 1,
        // so bindings[1] is cast to RelativeLayout and passed as the eleventh view argument.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.cv_main, 4);
        sViewsWithIds.put(R.id.rl_loading_data, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_top, 7);
        sViewsWithIds.put(R.id.iv_horoscope_item, 8);
        sViewsWithIds.put(R.id.tv_today_horoscope, 9);
        sViewsWithIds.put(R.id.tv_zodiac_name, 10);
        sViewsWithIds.put(R.id.iv_edit, 11);
        sViewsWithIds.put(R.id.tv_horoscope_details, 12);
        sViewsWithIds.put(R.id.tv_read_more, 13);
        sViewsWithIds.put(R.id.select_horoscope_view, 14);
        sViewsWithIds.put(R.id.header_view, 15);
        sViewsWithIds.put(R.id.iv_header_2, 16);
        sViewsWithIds.put(R.id.tv_daily_horoscope_tag, 17);
        sViewsWithIds.put(R.id.select_sign_tv, 18);
        sViewsWithIds.put(R.id.tv_start_now_tag, 19);
        sViewsWithIds.put(R.id.rl_footer, 20);
        sViewsWithIds.put(R.id.tv_footer_one, 21);
        sViewsWithIds.put(R.id.tv_footer_two, 22);
    }

    public HoroscopeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size must be one more than the highest slot in the table, since slot 0 holds the
        // root: 22 mapped ids plus the root gives 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private HoroscopeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; the root slot 0 goes in eighth, cast to
        // LinearLayout, so a layout with another root type fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[4]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.support.v7.widget.CardView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // detailsLayout is assigned by the superclass constructor from the arguments above; its
        // tag is cleared before setRootTag ties this binding to the root view.
        this.detailsLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 the dirty flag held after field initialisation with 0x10, so the binding
        // reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only being nonzero matters to hasPendingBindings; executeBindings resets it to 0.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
