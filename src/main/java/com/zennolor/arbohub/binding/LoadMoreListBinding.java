/*
 * Abstract data-binding base for a list screen with a header, a refresh icon and progress bar, a
 * recycler view and a footer. Its constructor receives those views from a concrete subclass and
 * forwards the binding component, root view and local field count to ViewDataBinding.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class LoadMoreListBinding extends ViewDataBinding {
	
	/**
	 * The local field count sizes ViewDataBinding's table of observed fields.
	 */
	protected LoadMoreListBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
    , @NonNull final android.widget.ImageView imageHeader
    , @NonNull final android.widget.ImageView imageRefresh
    , @NonNull final android.widget.LinearLayout footerLayout
    , @NonNull final android.widget.ProgressBar refreshProgress
    , @NonNull final android.widget.RelativeLayout headerLayout
    , @NonNull final android.widget.RelativeLayout contentLayout
    , @NonNull final android.support.v7.widget.RecyclerView recyclerView
    , @NonNull final android.widget.TextView footerText
    , @NonNull final android.widget.TextView headerText
    , @NonNull final android.widget.TextView headerTitle
    , @NonNull final android.widget.TextView refreshText) {
		super(bindingComponent, root, localFieldCount);
	}
	
	
}
