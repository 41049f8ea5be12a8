/*
 * Abstract data-binding base for an exam search layout. The constructor receives the ad banner,
 * search card, icon, toolbar, search field and result list, and keeps the search EditText and the
 * RecyclerView as public final fields.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

public abstract class ExamSearchBaseBinding extends ViewDataBinding {

    public final EditText etSearchExams;

    public final RecyclerView rvExams;

    protected ExamSearchBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    AdView adView, CardView cvSearch, EditText etSearchExams,
                                    ImageView ivSearch, RecyclerView rvExams, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.etSearchExams = etSearchExams;
        this.rvExams = rvExams;
    }
}
