/*
 * Shows a daily-digest article: a title, a share image loaded from a URL, a source icon and two
 * text lines taken from an Article and its Source. Each setter stores its value in the superclass
 * field, sets its own dirty bit, notifies observers and requests a rebind. executeBindings then
 * takes a snapshot of the bits, clears them, and updates only the views whose inputs changed.
 * setVariable sends variable ids 55, 63 and 30 to setUrl, setTitle and setArticle. invalidateAll
 * and the initial -1 flag value mark every group dirty.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.dailydigest.model.Article;
import com.zennolor.arbohub.dailydigest.model.Source;

public class DailyDigestDetailBinding extends ArticleDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Lists slots 6 to 11 only. Slots 1 to 5 are views with bound expressions, which mapBindings
     * finds by their binding tags rather than by ID.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fl_img, 6);
        VIEWS_WITH_IDS.put(R.id.iv_play, 7);
        VIEWS_WITH_IDS.put(R.id.youtube_layout, 8);
        VIEWS_WITH_IDS.put(R.id.webview, 9);
        VIEWS_WITH_IDS.put(R.id.fl_btm, 10);
        VIEWS_WITH_IDS.put(R.id.fab_share, 11);
    }

    /**
     * All bits set initially, so the first pass refreshes title, URL and article views alike.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public DailyDigestDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root, five tagged views and six views found by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setUrl(String Url) {
        // The field is assigned before the bit is set, so a pass that sees the bit also sees the
        // new value.
        this.url = Url;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        // 55 is the same id setVariable routes to setUrl.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step; a setter running during the pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String articleTitle = null;
        String sourceName = null;
        String sourceIcon = null;
        Source articlesource = null;
        String title = this.title;
        String url = this.url;
        Article article = this.article;
        // dirty bits: 0x2 title, 0x4 url, 0x8 article
        long tDirty = dirtyFlags & 0x22L;
        // Each mask also includes 0x20, the bit invalidateAll sets, so a full invalidation
        // refreshes all three groups. For example, after only setTitle, dirtyFlags is 0x2: tDirty
        // is 0x2 while uDirty and aDirty are 0, so only titleText is rewritten.
        long uDirty = dirtyFlags & 0x24L;
        long aDirty = dirtyFlags & 0x28L;

        if (aDirty != 0) {
            // A null article leaves articleTitle, sourceName and sourceIcon null, and those nulls
            // are still passed to the views below.
            if (article != null) {
                articleTitle = article.title;
                articlesource = article.source;
            }
            // Checked separately because an article can carry a null source; the source fields
            // then stay null.
            if (articlesource != null) {
                sourceName = articlesource.source_name;
                sourceIcon = articlesource.source_icon;
            }

        }
        if(uDirty != 0){
            ViewUtils.loadImage(this.imageShare, url);
        }
        if (aDirty != 0) {

            ViewUtils.loadImage(this.imageThumbnail, sourceIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, sourceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, articleTitle);

        }
        if (tDirty != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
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
        boolean variableSet = true;
        // Casts without checks, so a value of the wrong type for a known id throws
        // ClassCastException.
        if (55 == variableId) {
            setUrl((String) variable);
        }
        else if (63 == variableId) {
            setTitle((String) variable);
        }
        else if (30 == variableId) {
            setArticle((Article) variable);
        }
        else {
            // Unknown ids leave state untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is a bit that no setter uses but every mask in executeBindings includes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    private DailyDigestDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 6 to 11 have IDs; the rest come from tags, and their casts must match the
        // superclass's parameter order.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[11],
                (FrameLayout) bindings[10], (FrameLayout) bindings[6],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (WebView) bindings[9],
                (FrameLayout) bindings[8]);
        // These tags were binding markers used by mapBindings; once the views are in fields, the
        // tags are cleared.
        this.imageShare.setTag(null);
        this.imageThumbnail.setTag(null);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticle(Article Article) {
        this.article = Article;
        synchronized (this) {
            // 0x8 selects the article group (aDirty) in executeBindings.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Article and Source are read as plain fields, not observed, so changing them in place
        // needs setArticle again to refresh the views.
        return false;
    }
}
