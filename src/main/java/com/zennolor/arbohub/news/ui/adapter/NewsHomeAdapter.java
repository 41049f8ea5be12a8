/*
 * Binds a short list of home-screen news cards in the same way as the card adapter, but builds
 * that list itself from AppState when it is constructed. The constructor sets the static context
 * and calls loadArticles, which clears the static list and refills it with at most five articles.
 * Guests, or users with no cached recommended articles, get the first article of each category in
 * AppState.categories order; everyone else gets the first five of AppState.articles. The static
 * shareArticle reads the same static list and context, so it depends on an adapter having been
 * built. Binding, bookmark toggling through BookmarkRoom and AppState.bookmarkRooms, opening a
 * card and the one-time fade-in all follow the card adapter's flow.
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
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ArticleBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.model.config.Category;
import com.zennolor.arbohub.common.service.GlideHelper;
import com.zennolor.arbohub.common.service.GlideRequestBuilder;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the most recently built adapter's context is the one used by every instance and
     * by shareArticle.
     */
    public static Context context;
    /**
     * Static and filled in place by loadArticles, so building another NewsHomeAdapter clears and
     * refills the list that existing instances and shareArticle read.
     */
    public static List<Article> articles=new ArrayList<>();
    private ArticleBinding binding;
    private int lastPosition = -1;
    /**
     * Not used by the bookmark tap, which fills a new BookmarkRoom for each tap, and that object
     * is what goes into AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();

    /**
     * Construction has a side effect: AppState categories and articles must already be loaded, or
     * the list comes out shorter or empty.
     */
    public NewsHomeAdapter(Context context){
        this.context=context;
        loadArticles();
    }

    /**
     * Builds the text as title, link and the share_via_arbohub string joined by single spaces,
     * then sends it as plain text through a chooser titled with that same string. Any failure,
     * such as a position outside the list, is printed and nothing is shared.
     */
    public static void shareArticle(int position) {
        try {
            String shareBodyText = articles.get(position).getTitle() + " " + articles.get(position).getLink() + " " + context.getString(R.string.share_via_arbohub);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.share_via_arbohub)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the news_card_image layout, and onBindViewHolder casts each holder
        // to CardViewHolder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.news_card_image, parent, false);
        return new NewsHomeAdapter.CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A position beyond the current static list leaves the card unbound, since another
        // instance may have shrunk the list.
        if (articles.size() > position) {
            // An exception at any step is printed and the remaining binding is skipped for this
            // card.
            try {
                applyColorTheme(holder);
                ((CardViewHolder) holder).binding.setArticle(articles.get(position));

                ((CardViewHolder) holder).binding.setSource(articles.get(position).source);
                final Article article = articles.get(position);

                // Center crop, automatic disk caching and the memory cache, applied as the
                // defaults for the rounded request.
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                options.skipMemoryCache(false);

                ((CardViewHolder) holder).binding.descriptionText.setText(article.getTitle());

                Glide.with(context.getApplicationContext())
                        .load(article.getImage())
                        .into(((CardViewHolder) holder).binding.bookmarkIcon);

                // Here the image URL is set before the placeholder, and the request is started
                // with into() only after both are set.
                GlideRequestBuilder<Bitmap> glideRequest = GlideHelper.getGlideRequests(context.getApplicationContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap()
                        .load(article.getImage());
                glideRequest.placeholderDrawable(context.getResources().getDrawable(R.drawable.ic_default_placeholder));
                // Show the loaded image with rounded corners
                glideRequest.into(new BitmapImageViewTarget(((CardViewHolder) holder).binding.bookmarkIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap keeps the view's current content.
                        if (resource != null) {
                            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                            // Corners are 6% of the bitmap width, for example 1080 px wide gives
                            // 64.8 px corners.
                            rounded.setCornerRadius(resource.getWidth() * 0.06f);
                            view.setImageDrawable(rounded);
                        }
                    }
                });


                // No source hides the name, and this branch does not touch sourceIcon.
                if (article.getSource() == null) {
                    ((CardViewHolder) holder).binding.sourceName.setVisibility(View.GONE);
                } else {
                    ((CardViewHolder) holder).binding.sourceName.setVisibility(View.VISIBLE);
                    ((CardViewHolder) holder).binding.sourceName.setText(article.getSource().feed_name);
                    Glide.with(context.getApplicationContext())
                            .load(article.getSource().feed_icon)
                            .into(((CardViewHolder) holder).binding.sourceIcon);
                }

                ((CardViewHolder) holder).binding.publishedText.setText(String.valueOf(DateTimeUtils.formatRelativeTime(String.valueOf(article.timestamp))));
                 // The icon is set only when the callback reports result code 2, with obj cast to
                 // a boolean bookmarked flag.
                 BookmarkRoom.isBookmarked(context, articles.get(position).id, new DataCallback() {
                    @Override
                    public void handleData(Object obj, int resultCode) {
                        switch (resultCode) {
                            case 2:
                                if ((boolean) obj) {
                                    ((CardViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
                                } else {
                                    ((CardViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

                ((CardViewHolder) holder).binding.articleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new record is built on each tap and is the object stored in
                        // AppState.bookmarkRooms if the toggle reports true.
                        final BookmarkRoom bookmark = new BookmarkRoom();
                        bookmark.featureType = "news";
                        // The id is read from the shared list when the tap happens, at the
                        // position captured when the card was bound.
                        bookmark.featureId = articles.get(position).id;
                        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
                        bookmark.details = new Gson().toJson(articles.get(position));
                        BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                            @Override
                            public void handleData(Object obj, int resultCode) {
                                // True stores the record under the article id and shows the filled
                                // icon; false removes the id and shows the outline icon.
                                if ((boolean) obj) {
                                    AppState.bookmarkRooms.put(articles.get(position).id, bookmark);
                                    ((CardViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_black_24dp);
                                } else {
                                    AppState.bookmarkRooms.remove(articles.get(position).id);
                                    ((CardViewHolder) holder).binding.articleImage.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                                }
                            }
                        });
                    }
                });

                ((CardViewHolder) holder).binding.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewWebviewActivity.class);
                        intent.putExtra("type", "news");
                        // The Article is passed whole as an extra, so it must be Serializable or
                        // Parcelable for putExtra to take it.
                        intent.putExtra("article", articles.get(position));
                        context.startActivity(intent);
                    }
                });

                // Runs only after every earlier step has succeeded.
                fadeInView(((CardViewHolder) holder).binding.cardView, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Counts the static list, which holds at most five items after loadArticles.
     */
    @Override
    public int getItemCount() {
        return articles.size();
    }


    // Guests, or when no articles are cached, get the first article of each category, at most five
    private void loadArticles() {
            try {

                // Clears the list in place, so any instance built earlier sees the new contents.
                // Because the catch block does not clear it again, anything added before a failure
                // stays.
                articles.clear();
                // The "yes" match ignores case.
                if(BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")
                        || AppState.articles.size() == 0) {

                    // Each category adds only its first article, in AppState.categories order,
                    // until five are collected. For example, with seven categories where the third
                    // has none, the result is the first articles of categories 1, 2, 4, 5 and 6.
                    for (Category category : AppState.categories) {
                        List<Article> categoryArticles = AppState.articlesByKey.get(category.category_id);
                        if (categoryArticles != null && categoryArticles.size() > 0) {
                            // The list-size check caps the result at five; later categories are
                            // still visited but add nothing.
                            if (categoryArticles.size() > 0 && articles.size() < 5) {
                                articles.add(categoryArticles.get(0));
                            }
                        }
                    }
                }else{
                    // At most the first five recommended articles.
                    articles.addAll(AppState.articles.subList(0, Math.min(5, AppState.articles.size())));
                }

            } catch (Exception e) {
                // After any exception, the category fallback runs and appends to whatever was
                // already added, still stopping at five items in total.
                for (Category category : AppState.categories) {
                    List<Article> categoryArticles = AppState.articlesByKey.get(category.category_id);
                    if (categoryArticles != null && categoryArticles.size() > 0) {
                        if (categoryArticles.size() > 0 && articles.size() < 5) {
                            articles.add(categoryArticles.get(0));
                        }
                    }
                }
                // The stack trace is printed only after the fallback has filled the list.
                e.printStackTrace();
            }
    }


    /**
     * The setting is read on every bind, so a changed color takes effect as cards are rebound.
     * Only white, dark blue and green set a background; an unmatched value leaves the card as
     * inflated.
     */
    private void applyColorTheme(RecyclerView.ViewHolder holder) {
        String theme = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.settings_color_key), context.getString(R.string.settings_color_default));
        ArticleBinding viewHolder = ((CardViewHolder) holder).binding;

        if (theme.equals(context.getString(R.string.settings_color_white_value))) {
            viewHolder.descriptionText.setBackgroundResource(R.color.white);
            viewHolder.descriptionText.setTextColor(Color.BLACK);
        } else if (theme.equals(context.getString(R.string.settings_color_sky_blue_value))) {
            viewHolder.descriptionText.setTextColor(Color.WHITE);
        } else if (theme.equals(context.getString(R.string.settings_color_dark_blue_value))) {
            viewHolder.descriptionText.setBackgroundResource(R.color.color_app_bar_text);
            viewHolder.descriptionText.setTextColor(Color.WHITE);
        } else if (theme.equals(context.getString(R.string.settings_color_violet_value))) {
            viewHolder.descriptionText.setTextColor(Color.WHITE);
        } else if (theme.equals(context.getString(R.string.settings_color_light_green_value))) {
            viewHolder.descriptionText.setTextColor(Color.WHITE);
        } else if (theme.equals(context.getString(R.string.settings_color_green_value))) {
            viewHolder.descriptionText.setBackgroundResource(R.color.color_section);
            viewHolder.descriptionText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Wraps the data binding so the bind code can reach the card's views directly.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder {

        ArticleBinding binding;

        public CardViewHolder(final ArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //To animate list items
    private void fadeInView(View itemView, int position) {
        // A card animates only at a position above every position animated before; for example,
        // after positions 0 to 3, scrolling back to 2 shows no fade.
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            lastPosition = position;
        }
    }
    
}
