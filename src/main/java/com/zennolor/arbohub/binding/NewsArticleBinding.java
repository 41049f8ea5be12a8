/*
 * Binds one news article card, whose variables are an Article and a Source. The public constructor
 * maps the tree into an 8-slot array, and the private one casts the slots into ArticleBinding's
 * parameters. A long dirty flag under the binding's monitor records what needs rebinding.
 * setVariable routes incoming values by id, onFieldChange reacts to changes reported for the
 * Article at local field 0, and executeBindings clears the flag without setting any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;

public class NewsArticleBinding extends ArticleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.card_view, 1);
        viewsWithIds.put(R.id.source_image_card, 2);
        viewsWithIds.put(R.id.author_card, 3);
        viewsWithIds.put(R.id.title_card, 4);
        viewsWithIds.put(R.id.thumbnail_image_card, 5);
        viewsWithIds.put(R.id.date_card, 6);
        viewsWithIds.put(R.id.iv_news_bookmark, 7);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public NewsArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, includes,
                        viewsWithIds));
    }

    private NewsArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 where the others pass 0, matching the single case 0 handled in onFieldChange(...).
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (CardView) bindings[1],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (TextView) bindings[4]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // Local field 0 is the only one, so any other index falls through to false.
        switch (i) {
            case 0 :
                // Throws ClassCastException if the object at field 0 is not an Article.
                return onArticleChanged((Article) o, i1);
        }
        return false;
    }

    private boolean onArticleChanged(Article article, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and requests
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bits already set, e.g. 4 | 0x1 = 5. invalidateAll, by contrast, overwrites
                // them.
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setArticle(Article article) {
    }

    @Override
    public void setSource(Source source) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 goes to setArticle and id 8 to setSource, each cast first, so a value of the wrong
        // type throws ClassCastException. Any other id returns false.
        if (30 == variableId) {
            setArticle((Article) variable);
        }
        else if (8 == variableId) {
            setSource((Source) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only tests for nonzero, so 4 reads as pending until
            // executeBindings sets the flag to 0.
            dirtyFlags = 4;
        }
        requestRebind();
    }

}
