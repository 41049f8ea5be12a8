/*
 * Binds a news article and its source to a news card: the article title, the source's icon and
 * name, and the article timestamp as relative time. Property changes on the article reach
 * onFieldChange under local field id 0 and set one dirty bit each. executeBindings clears the bits
 * under the lock and rewrites only the views whose inputs changed. Bit 0x10, set by invalidateAll,
 * belongs to every update mask, so it refreshes all four bound views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;

public class NewsItemBinding extends ArticleItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, mapped to slots 5 to 8. The root and the bound views take slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zennolor.arbohub.R.id.cv_main, 5);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_news_item, 6);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_bottom_left, 7);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_news_bookmark, 8);
    }
    // one bit per bound value that has to be refreshed; 0x10 marks everything
    private long mDirtyFlags = -1L;

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.conditionsLayout.setTag(null);
        this.startDateText.setTag(null);
        this.endDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with the full-refresh bit, which every mask in executeBindings
            // contains.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((Article) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole article changed and sets 0x1, which both the title and timestamp
     * masks include. 48 sets 0x4 for the title only, and 62 sets 0x8 for the timestamp only. Any
     * other id returns false.
     */
    private boolean onChangeArticle(Article ArticleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so changes made during the pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Source mB = this.source;
        String aTitle;
        String bFeedIcon = null;
        String bFeedName = null;
        String timestampText = null;
        Article mA = this.article;

        // Source fields are read only when bit 0x2 or a full refresh is pending and a source is
        // present. Otherwise they stay null and their views are not written.
        if ((dirtyFlags & 0x12L) != 0 && mB != null) {
            bFeedIcon = mB.feed_icon;
            bFeedName = mB.feed_name;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The title is read under mask 0x15, meaning a whole-article change, bit 0x4 or a full
            // refresh.
            aTitle = (dirtyFlags & 0x15L) != 0 && mA != null ? mA.getTitle() : null;
            if ((dirtyFlags & 0x19L) != 0) {
                // The timestamp is converted to a string before formatting. A null article formats
                // the value 0.
                timestampText = String.valueOf(DateTimeUtils.formatRelativeTime(String.valueOf(mA != null
                        ? mA.getTimestamp() : 0L)));
            }
        } else {
            aTitle = null;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, aTitle);
        }
        // The source icon goes into bookmarkIcon and the source name into endDateText together,
        // since both depend on the same mask.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtils.loadImage(this.bookmarkIcon, bFeedIcon);
            TextViewBindingAdapter.setText(this.endDateText, bFeedName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, timestampText);
        }
    }
}
