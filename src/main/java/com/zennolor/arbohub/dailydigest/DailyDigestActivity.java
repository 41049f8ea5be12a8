/*
 * Shows the daily digest as swipeable pages, one page per article in the language the preferences
 * select. onCreate takes the digest from AppState through selectedDigest. If it is missing, it
 * asks HomeActivity to fetch it and, when the callback fires, shows whatever AppState then holds.
 * showDigest copies each DDArticleModel into an Article in the shared articles list and installs a
 * fresh DigestPagerAdapter that reads that list, so the list is filled before the adapter is set.
 */
package com.zennolor.arbohub.dailydigest;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ArticleDetailBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.widgets.ViewPagerIndicator;
import com.zennolor.arbohub.dailydigest.model.Article;
import com.zennolor.arbohub.dailydigest.model.DDArticleModel;
import com.zennolor.arbohub.dailydigest.model.DDLanguageModel;
import com.zennolor.arbohub.dailydigest.model.Media;
import com.zennolor.arbohub.dailydigest.model.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * The day's digest, one page per article in the selected language. Opened from the home digest
 * card with the digest already in AppState, or from the digest notification, when it is fetched
 * first (falling back to the stored backup).
 */
public class DailyDigestActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * Shared with DigestPagerAdapter, which reads its size and items; showDigest refills it in
     * place rather than replacing it.
     */
    private List<Article> articles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_daily_digest);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.digest_viewPager);

        // A non-null digest means it is already in AppState, so no request is made.
        if (selectedDigest() != null) {
            showDigest();
        } else {
            // The callback ignores both data and code and rereads AppState; if the digest is still
            // absent, showDigest builds an empty pager instead of failing.
            HomeActivity.fetchDailyDigest(new DataCallback() {
                @Override
                public void handleData(Object data, int code) {
                    showDigest();
                }
            });
        }
    }

    /**
     * The digest of the language chosen in the preferences, as the home card picks it.
     */
    private DDLanguageModel selectedDigest() {
        // The stored value is compared, ignoring case, with the localized Hindi string; any other
        // value falls to the English digest.
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(getResources().getString(R.string.hindi))) {
            return AppState.dailyDigestData.hi;
        }
        return AppState.dailyDigestData.en;
    }

    private void showDigest() {
        DDLanguageModel digest = selectedDigest();
        // Cleared first so a repeated call does not append the same articles twice.
        articles.clear();
        if (digest != null && digest.articles != null) {
            for (DDArticleModel model : digest.articles) {
                articles.add(toArticle(model));
            }
        }
        // A new adapter on every call, and the indicator is rebound to the pager so its dots match
        // the new page count.
        viewPager.setAdapter(new DigestPagerAdapter());
        ((ViewPagerIndicator) findViewById(R.id.ob_indicator)).setViewPager(viewPager);
    }

    /**
     * Copies field by field into the page's Article type; a missing source or media stays null,
     * which instantiateItem checks before building the image address.
     */
    private static Article toArticle(DDArticleModel model) {
        Article article = new Article();
        article._id = model._id;
        article.created_on = model.created_on;
        article.link = model.link;
        article.description = model.description;
        article.title = model.title;
        if (model.source != null) {
            article.source = new Source();
            article.source.source_id = model.source.source_id;
            article.source.source_name = model.source.source_name;
            article.source.source_icon = model.source.source_icon;
        }
        if (model.media != null) {
            article.media = new Media();
            article.media.medianame = model.media.medianame;
            article.media.mediapath = model.media.mediapath;
            article.media.mediatype = model.media.mediatype;
        }
        return article;
    }

    private void shareArticle(Article article) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The shared text is the title, the link and the share suffix string, separated by single
        // spaces.
        sendIntent.putExtra(Intent.EXTRA_TEXT, article.title + " " + article.link + " " + getString(R.string.share_via_arbohub));
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via_arbohub)));
    }

    @Override
    public void retryNetwork(String from) {
        // Delegates to BaseActivity's refreshActivity.
        refreshActivity();
    }

    /**
     * Each page binds one article: its image (media path and name), title, source and summary,
     * with the article's page below and a share button.
     */
    private class DigestPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view as its key, so a view belongs to a key
            // only when they are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Article article = articles.get(position);
            // Inflated without attaching; the root is added to the container by hand below, as
            // PagerAdapter requires of instantiateItem.
            ArticleDetailBinding page = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.daily_digest_fragment, container, false);
            page.setArticle(article);
            // The binding's title slot gets the description, while the whole article is bound
            // separately.
            page.setTitle(article.description);
            if (article.media != null) {
                // Path and name are joined directly, e.g. "media/" and "a.jpg" give "media/a.jpg",
                // so the path must end with its separator.
                page.setUrl(article.media.mediapath + article.media.medianame);
            }
            if (article.link != null) {
                // Each page loads its article's link into its own web view when created, and the
                // pager may create the neighbouring pages ahead of time.
                page.webView.loadUrl(article.link);
            }
            page.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareArticle(article);
                }
            });
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem returned as the key.
            container.removeView((View) object);
        }
    }
}
