/*
 * Declares the binding for the exam search screen, keeping references to the search field, exam
 * logo, exam list and exam name view for callers to use; ExamSearchBindingImpl supplies the views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ExamSearchBinding extends ViewDataBinding {
    // views/components
    public final EditText searchBoards;
    public final AppCompatImageView examLogo;
    public final RecyclerView examsList;
    public final TextView examName;
    /**
     * Eight views come in but only four are kept; cardView4, ivSearch, layoutExamName and toolbar
     * are passed in and not stored, so they are not reachable through this class.
     */
    protected ExamSearchBinding(Object bindingComponent, View root, int localFieldCount,
         CardView cardView4
        , EditText etSearchBoards
        , AppCompatImageView examLogo
        , ImageView ivSearch
        , LinearLayout layoutExamName
        , RecyclerView examsList
        , View toolbar
        , TextView examName
) {
        super(bindingComponent, root, localFieldCount);
        this.searchBoards = etSearchBoards;
        this.examLogo = examLogo;
        this.examsList = examsList;
        this.examName = examName;
    }
}
