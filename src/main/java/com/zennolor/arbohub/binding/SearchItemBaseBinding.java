/*
 * Abstract data-binding base for one search result row. It keeps the title, subtitle, date, two
 * icons and a container as public final fields, and declares setSearchModel for subclasses to take
 * the row's SearchModel.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.search.model.SearchModel;

public abstract class SearchItemBaseBinding extends ViewDataBinding {

    /**
     * Starts null. This class never assigns it, so any value comes from a subclass.
     */
    protected SearchModel mSearchModel;
    public final TextView tvTitle;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivRightIcon;
    public final LinearLayout llContainer;
    public final TextView tvSubtitle;
    public final TextView tvDate;

    protected SearchItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView tvTitle, AppCompatImageView ivIcon,
                                    AppCompatImageView ivRightIcon, LinearLayout mainContainer,
                                    LinearLayout llContainer, TextView tvSubtitle, TextView tvDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.ivRightIcon = ivRightIcon;
        this.llContainer = llContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvDate = tvDate;
    }

    public abstract void setSearchModel(SearchModel item);

}
