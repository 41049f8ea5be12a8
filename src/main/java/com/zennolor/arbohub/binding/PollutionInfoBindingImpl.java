/*
 * Binds the pollution details card: forty-five view ids map to slots 1 to 45, the public
 * constructor resolves them and the root into one 46-entry array, and the private constructor
 * casts each slot to its widget type and forwards it in the superclass's parameter order. Most ids
 * come in runs of four per measure, such as tv_pm25, tv_div_pm25, tv_pm25_value and tv_pm25_unit
 * in slots 13 to 16. Binding state is a single dirty flag: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it. No variables or observable
 * fields are bound.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class PollutionInfoBindingImpl extends ListItemBaseBinding {

    /**
     * There are no included layouts, so every view comes from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow this table's order, not the superclass's order;
        // tv_pollution_last_updated_value is slot 1 but is passed as the thirty-seventh of the
        // forty-five view arguments.
        sViewsWithIds.put(R.id.tv_pollution_last_updated_value, 1);
        sViewsWithIds.put(R.id.cv_main, 2);
        sViewsWithIds.put(R.id.ll_pollution_card, 3);
        sViewsWithIds.put(R.id.tv_city_name, 4);
        sViewsWithIds.put(R.id.iv_search_location, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.cv_aqi_color, 7);
        sViewsWithIds.put(R.id.tv_aqi_value, 8);
        sViewsWithIds.put(R.id.tv_pollution_message, 9);
        sViewsWithIds.put(R.id.tv_primary_pollutant, 10);
        sViewsWithIds.put(R.id.rl_pollution_info_layout, 11);
        sViewsWithIds.put(R.id.ll_pollution_extra_layout, 12);
        sViewsWithIds.put(R.id.tv_pm25, 13);
        sViewsWithIds.put(R.id.tv_div_pm25, 14);
        sViewsWithIds.put(R.id.tv_pm25_value, 15);
        sViewsWithIds.put(R.id.tv_pm25_unit, 16);
        sViewsWithIds.put(R.id.tv_pm10, 17);
        sViewsWithIds.put(R.id.tv_div_pm10, 18);
        sViewsWithIds.put(R.id.tv_pm10_value, 19);
        sViewsWithIds.put(R.id.tv_pm10_unit, 20);
        // tv_CO, tv_NO2, tv_SO2 and tv_SO2_value are upper case in their resource names while the
        // matching unit ids are not; R fields carry the exact layout names, so renaming one in the
        // layout means renaming it here too.
        sViewsWithIds.put(R.id.tv_CO, 21);
        sViewsWithIds.put(R.id.tv_div_co, 22);
        sViewsWithIds.put(R.id.tv_co_value, 23);
        sViewsWithIds.put(R.id.tv_co_unit, 24);
        sViewsWithIds.put(R.id.tv_NO2, 25);
        sViewsWithIds.put(R.id.tv_div_no2, 26);
        sViewsWithIds.put(R.id.tv_no2_value, 27);
        sViewsWithIds.put(R.id.tv_no2_unit, 28);
        sViewsWithIds.put(R.id.tv_SO2, 29);
        sViewsWithIds.put(R.id.tv_div_so2, 30);
        sViewsWithIds.put(R.id.tv_SO2_value, 31);
        sViewsWithIds.put(R.id.tv_so2_unit, 32);
        sViewsWithIds.put(R.id.tv_o3, 33);
        sViewsWithIds.put(R.id.tv_div_o3, 34);
        sViewsWithIds.put(R.id.tv_o3_value, 35);
        sViewsWithIds.put(R.id.tv_o3_unit, 36);
        sViewsWithIds.put(R.id.tv_wind, 37);
        sViewsWithIds.put(R.id.tv_div_wind, 38);
        sViewsWithIds.put(R.id.tv_wind_value, 39);
        sViewsWithIds.put(R.id.tv_wind_unit, 40);
        sViewsWithIds.put(R.id.tv_humidity, 41);
        sViewsWithIds.put(R.id.tv_div_humidity, 42);
        sViewsWithIds.put(R.id.tv_humidity_value, 43);
        sViewsWithIds.put(R.id.tv_humidity_unit, 44);
        // The highest slot is 45, which is why the array below has 46 entries, counting the root
        // at slot 0.
        sViewsWithIds.put(R.id.rl_pollution_progressbar, 45);
    }
    // views
    private final LinearLayout rootLayout;

    public PollutionInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One pass over the view tree fills the slots before the private constructor reads any of
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private PollutionInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order groups views by type rather than layout position: the two cards
        // come first (slots 7, then 2), then the images, the layouts and the texts. Because every
        // text argument is a TextView, a wrong index still compiles and only misplaces a view.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[7]
                , (android.support.v7.widget.CardView) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[6]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[45]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[39]
        );
        // Slot 0 is the root, cast to LinearLayout; a layout with another root type fails here
        // with ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so all fields, rootLayout included, are assigned before the first rebind is
        // requested.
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
            // 0x2 only needs to be nonzero for hasPendingBindings; it replaces the initial -1
            // during construction.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, not while invalidateAll still holds it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and no field change can
        // mark this binding dirty.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
