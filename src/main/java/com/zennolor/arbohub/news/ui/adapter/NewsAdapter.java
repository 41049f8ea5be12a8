/*
 * Feeds a RecyclerView with article cards and banner ads placed between them. getItemViewType
 * marks every fifth position as an ad, getItemCount reserves one ad slot per four articles, and
 * onBindViewHolder maps the other positions back to list indexes. Each card is filled through its
 * ArticleBinding and gets its images from Glide. It learns its bookmark state through an
 * asynchronous callback and gets two click handlers: one toggles the bookmark through
 * BookmarkClickListener, the other opens the article in NewWebviewActivity. The static appContext
 * and currentArticle are shared by all instances, so shareArticle needs an adapter to have been
 * constructed and a card to have been opened.
 */
package com.zennolor.arbohub.news.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ArticleBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.service.GlideHelper;
import com.zennolor.arbohub.common.service.GlideRequestBuilder;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the news list. Positions 0, 5, 10 and so on show an ad banner, and the other
 * positions show the articles in order around them.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter reads that same list
     * object. Article index i is shown at position i + i / 4 + 1.
     */
    public List<Article> articles = new ArrayList<>();
    /**
     * Overwritten with a fresh object on every bookmark click; each BookmarkCallback keeps the
     * object that was current when it was created.
     */
    BookmarkRoom bookmark = new BookmarkRoom();
    /**
     * Static, so it is shared by all adapters. Set to the article a card opens; shareArticle
     * shares it.
     */
    public static Article currentArticle;
    /**
     * Read only for its scroll state, which decides whether a bound banner requests an ad.
     */
    RecyclerView recyclerView;
    /**
     * Created for typeImage positions. onBindViewHolder and BookmarkCallback cast the holder to
     * this class to reach its binding.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ArticleBinding binding;
        public ImageViewHolder(ArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps a view inflated from the banner layout. The holder keeps no field of its own; it only
     * writes the outer adView.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View itemView) {
            super(itemView);
            adView = (AdView) itemView.findViewById(R.id.ad_view);
        }
    }

    /**
     * Assigned by each AdViewHolder constructor, so it holds the banner created most recently. Ad
     * loads in onBindViewHolder go to the bound holder's own banner, not to this view.
     */
    AdView adView;
    /**
     * Starts at -1 so that the first article card, at position 1, fades in. It only ever grows, so
     * cards scrolled back into view are not animated again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * typeImage and typeAd are the view types returned by getItemViewType. onCreateViewHolder
     * inflates a banner for any type other than typeImage.
     */
    private int typeImage = 1;
    private int typeAd = 2;
    private int itemCounter = 0;
    /**
     * Static and reassigned by every constructor, so the last adapter created decides the context
     * used by all instances and by shareArticle. Images, activities, preferences and strings all
     * come from it.
     */
    static Context appContext;
    /**
     * Holds the binding inflated most recently; each ImageViewHolder keeps its own reference,
     * which is what binding uses.
     */
    private ArticleBinding binding;

    /**
     * Any exception while storing the arguments is printed and swallowed, which leaves the adapter
     * with the default empty list.
     */
    public NewsAdapter(Context context, List<Article> articles, String section, RecyclerView recyclerView) {
        try {
            this.appContext = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            this.articles = articles;
            DBHelper dbHelper = new DBHelper(context);
            this.recyclerView = recyclerView;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With 5 articles this gives 5 + 8 / 4 = 7 items: ads at 0 and 5, and articles at 1 to 4 and
     * 6. An empty list gives 0 items, so no lone banner appears.
     */
    @Override
    public int getItemCount() {
        // One ad before every four articles.
        return articles.size() + (articles.size() + 3) / 4;
    }

    /**
     * Position 0 is always an ad, so a non-empty list opens with a banner.
     */
    @Override
    public int getItemViewType(int position) {
        // Every fifth position shows an ad banner
        if (position % 5 == 0) {
            itemCounter++;
            return typeAd;
        } else {
            return typeImage;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Decides the branch by view type. Article positions run the full card bind, and ad
        // positions only request an ad.
        if (getItemViewType(position) == typeImage) {
            // The article index skips the ad positions before and at this one.
            final int index = position - position / 5 - 1;
            // Any exception during binding is printed, and the card keeps whatever had been bound
            // up to that point.
            try {
                // Applied before the title is set, so the theme colors are in place on each bind,
                // including on recycled holders.
                applyColorTheme((ImageViewHolder) holder);
                ((ImageViewHolder) holder).binding.setArticle(articles.get(index));
                ((ImageViewHolder) holder).binding.setSource(articles.get(index).source);
                final Article article = articles.get(index);
                // Center crop, automatic disk caching and memory caching. These become the default
                // options of the rounded bitmap request only, not of the plain Glide load above.
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                options.skipMemoryCache(false);
                ((ImageViewHolder) holder).binding.descriptionText.setText(article.getTitle());
                // Both this load and the bitmap request below write into bookmarkIcon, which
                // ArticleBinding wires to the thumbnail view.
                Glide.with(appContext.getApplicationContext())
                        .load(article.getImage())
                        .into(((ImageViewHolder) holder).binding.bookmarkIcon);
                GlideRequestBuilder<Bitmap> requestBuilder = GlideHelper.getGlideRequests(appContext.getApplicationContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(article.getImage());
                // The default placeholder is shown in the thumbnail view until the bitmap arrives.
                requestBuilder.placeholderDrawable(appContext.getResources().getDrawable(R.drawable.ic_default_placeholder));
                requestBuilder.into(new BitmapImageViewTarget(((ImageViewHolder) holder).binding.bookmarkIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves the view unchanged.
                        if (resource != null) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                            // The corner radius scales with image width: a 200 px wide bitmap gets
                            // 12 px corners.
                            float roundingRadius = resource.getWidth() * 0.06f;
                            circularBitmapDrawable.setCornerRadius(roundingRadius);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    }
                });
                // Both branches set the visibility, because a recycled holder may still be hiding
                // or showing the label from an earlier article.
                if (article.getSource() == null) {
                    ((ImageViewHolder) holder).binding.sourceName.setVisibility(View.GONE);
                } else {
                    ((ImageViewHolder) holder).binding.sourceName.setVisibility(View.VISIBLE);
                    ((ImageViewHolder) holder).binding.sourceName.setText(article.getSource().feed_name);
                    Glide.with(appContext.getApplicationContext())
                            .load(article.getSource().feed_icon)
                            .into(((ImageViewHolder) holder).binding.sourceIcon);
                }
                ((ImageViewHolder) holder).binding.publishedText.setText(String.valueOf(DateTimeUtils.formatRelativeTime(String.valueOf(article.timestamp))));
                // The lookup may answer later than this bind returns. Only callback id 2 is acted
                // on, and its data must be a Boolean choosing the filled or outlined bookmark
                // icon.
                BookmarkRoom.isBookmarked(appContext, articles.get(index).id, new DataCallback() {
                    @Override
                    public void handleData(Object data, int callbackid) {
                        if (callbackid == 2) {
                            boolean isBookmarked = (boolean) data;
                            if (isBookmarked) {
                                ((ImageViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
                            } else {
                                ((ImageViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                            }
                        }
                    }
                });

                ((ImageViewHolder) holder).binding.articleImage.setOnClickListener(new BookmarkClickListener(this, index, holder));

                ((ImageViewHolder) holder).binding.cardView.setOnClickListener(new View.OnClickListener() {
                    // Stores the tapped article in the static currentArticle for shareArticle,
                    // then opens the web view activity with the "news" type and the article as
                    // extras.
                    @Override
                    public void onClick(View view) {
                        currentArticle = articles.get(index);
                        Intent newsIntent = new Intent(appContext, NewWebviewActivity.class);
                        newsIntent.putExtra("type", "news");
                        newsIntent.putExtra("article", articles.get(index));
                        appContext.startActivity(newsIntent);
                    }
                });
                // Called last, so only a card that bound without an exception fades in.
                animateIn(((ImageViewHolder) holder).binding.cardView, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == typeAd) {

            // A banner is asked to load only while the list is idle. A banner bound during a
            // scroll or fling gets no request until it is bound again.
            if(recyclerView.getScrollState()==RecyclerView.SCROLL_STATE_IDLE)
            {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                ((AdView) holder.itemView.findViewById(R.id.ad_view)).loadAd(adRequest);
            }
        }
    }

    /**
     * Any view type other than typeImage is inflated as a banner.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == typeImage) {
            // Inflated without attaching to the parent, since RecyclerView attaches item views
            // itself.
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.news_card_image, parent, false);
            return new ImageViewHolder(binding);
        } else {
            View view = layoutInflater.inflate(R.layout.admob_banner_news_layout, parent, false);
            return new AdViewHolder(view);
        }
    }

    /**
     * Captures the position and holder at bind time. Each click fills a new bookmark object.
     */
    public class BookmarkClickListener implements View.OnClickListener {
        /**
         * adapter, position and holder are captured at bind time; position is the article index,
         * not the adapter position.
         */
        NewsAdapter adapter;
        int position;
        RecyclerView.ViewHolder holder;

        /**
         * Created anew on every bind, so the index always matches the article bound to that holder
         * at that moment.
         */
        BookmarkClickListener(NewsAdapter adapter, int position, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        /**
         * Builds a "news" bookmark from the article's id, the current time and the article
         * serialized with Gson. addRemoveBookmark then receives it along with a callback.
         */
        @Override
        public void onClick(View view) {
            // A new object on each click keeps an earlier callback's snapshot from being changed
            // by a later click.
            adapter.bookmark = new BookmarkRoom();
            adapter.bookmark.featureType = "news";
            adapter.bookmark.featureId = adapter.articles.get(position).id;
            adapter.bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
            adapter.bookmark.details = new Gson().toJson(adapter.articles.get(position));
            BookmarkRoom.addRemoveBookmark(appContext, adapter.bookmark, new BookmarkCallback(this));
        }

        /**
         * Its bookmark field is set when the object is built, which is right after onClick fills
         * adapter.bookmark, so it refers to the bookmark just created.
         */
        class BookmarkCallback implements DataCallback {

            final BookmarkClickListener clickListener;
            final BookmarkRoom bookmark = adapter.bookmark;

            BookmarkCallback(BookmarkClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void handleData(Object data, int callbackId) {
                // The boolean decides the result. True stores the bookmark in
                // AppState.bookmarkRooms under the article id and shows the filled icon. False
                // removes that entry and shows the outlined icon.
                boolean isBookmarked = (boolean) data;
                if (isBookmarked) {
                    AppState.bookmarkRooms.put(clickListener.adapter.articles.get(position).id, bookmark);
                    ((ImageViewHolder) clickListener.holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
                } else {
                    AppState.bookmarkRooms.remove(clickListener.adapter.articles.get(position).id);
                    ((ImageViewHolder) clickListener.holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                }
            }
        }
    }

    /**
     * Shares currentArticle as its title, link and share text joined by single spaces, through a
     * chooser. If no card has been opened, currentArticle is null and the exception is caught and
     * printed, so nothing is shared.
     */
    public static void shareArticle(int position) {
        try {
            String link = currentArticle.getTitle() + " " + currentArticle.getLink() + " " + appContext.getString(R.string.share_via_arbohub);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, link);
            sendIntent.setType("text/plain");
            appContext.startActivity(Intent.createChooser(sendIntent, appContext.getResources().getText(R.string.share_via_arbohub)));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the color theme preference, falling back to the default value. White, dark blue and
     * green set both background and text color. Sky blue, violet and light green set only white
     * text. Any other value leaves the title as it is.
     */
    private void applyColorTheme(RecyclerView.ViewHolder holder) {
        String colorTheme = PreferenceManager.getDefaultSharedPreferences(appContext).getString(appContext.getString(R.string.settings_color_key), appContext.getString(R.string.settings_color_default));
        ArticleBinding binding = ((ImageViewHolder) holder).binding;
        if (colorTheme.equals(appContext.getString(R.string.settings_color_white_value))) {
            binding.descriptionText.setBackgroundResource(R.color.white);
            binding.descriptionText.setTextColor(Color.BLACK);
        } else if (colorTheme.equals(appContext.getString(R.string.settings_color_sky_blue_value))) {
            binding.descriptionText.setTextColor(Color.WHITE);
        } else if (colorTheme.equals(appContext.getString(R.string.settings_color_dark_blue_value))) {
            binding.descriptionText.setBackgroundResource(R.color.color_app_bar_text);
            binding.descriptionText.setTextColor(Color.WHITE);
        } else if (colorTheme.equals(appContext.getString(R.string.settings_color_violet_value))) {
            binding.descriptionText.setTextColor(Color.WHITE);
        } else if (colorTheme.equals(appContext.getString(R.string.settings_color_light_green_value))) {
            binding.descriptionText.setTextColor(Color.WHITE);
        } else if (colorTheme.equals(appContext.getString(R.string.settings_color_green_value))) {
            binding.descriptionText.setBackgroundResource(R.color.color_section);
            binding.descriptionText.setTextColor(Color.WHITE);
        }
    }

    /**
     * A card fades in only the first time its position passes the highest position animated so
     * far.
     */
    private void animateIn(View view, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.fade_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }
}
