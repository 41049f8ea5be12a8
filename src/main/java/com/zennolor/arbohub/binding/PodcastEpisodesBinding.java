/*
 * Binds a podcast episode list screen to PlaceHolderBinding3: a toolbar with back arrow and header
 * texts, podcast image, title, author and episode count, a PlaceHolderView of episodes, and an ad
 * banner. The public constructor collects ten views by ID under a LinearLayout root, and the
 * private constructor casts them into the superclass. No data is bound; mDirtyFlags only records a
 * pending pass.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class PodcastEpisodesBinding extends PlaceHolderBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * IDs for slots 1 to 10. Slot 0 is the root, read as a LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.iv_back_arrow, 2);
        VIEWS_WITH_IDS.put(R.id.tv_header, 3);
        VIEWS_WITH_IDS.put(R.id.tv_header2, 4);
        VIEWS_WITH_IDS.put(R.id.iv_podcast_image, 5);
        VIEWS_WITH_IDS.put(R.id.tv_podcast_title, 6);
        VIEWS_WITH_IDS.put(R.id.tv_podcast_author, 7);
        VIEWS_WITH_IDS.put(R.id.tv_episodes_count, 8);
        VIEWS_WITH_IDS.put(R.id.phv_podcast_episodes, 9);
        VIEWS_WITH_IDS.put(R.id.ad_view, 10);
    }

    /**
     * -1 marks a pass pending from construction.
     */
    private long mDirtyFlags = -1L;

    /**
     * Unlike most of these bindings, the root here is a LinearLayout, and the cast fails if the
     * layout's root changes type.
     */
    private final LinearLayout mRootView;

    public PodcastEpisodesBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: root plus ten IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work in a pass is clearing the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id returns true; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stays set until the scheduled pass clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private PodcastEpisodesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 must be an AdView, slot 5 an AppCompatImageView and slot 9 a PlaceHolderView,
        // following the superclass parameter types.
        super(bindingComponent, root, 0, (AdView) bindings[10],
                (ImageView) bindings[2], (AppCompatImageView) bindings[5],
                (PlaceHolderView) bindings[9], (RelativeLayout) bindings[1],
                (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[7], (TextView) bindings[6]);
        mRootView = (LinearLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
