/*
 * Binds a list of news articles to cards inflated from one layout, filling in the title, source,
 * relative publish time and a rounded-corner image, and wiring a bookmark tap and an open tap on
 * each card. The context and the article list are static fields that the constructor sets, so
 * every instance shares them, and the click handlers read the list when the tap happens rather
 * than when the card was bound. Bookmark state is read asynchronously through
 * BookmarkRoom.isBookmarked, and a tap toggles it through addRemoveBookmark, then copies the
 * outcome into AppState.bookmarkRooms. A card fades in only when its position is higher than any
 * position this adapter has animated before.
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
import com.zennolor.arbohub.common.service.GlideHelper;
import com.zennolor.arbohub.common.service.GlideRequestBuilder;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.util.ArrayList;
import java.util.List;

public class NewsCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so building another adapter replaces the context that every instance uses for Glide,
     * preferences, resources and starting activities.
     */
    public static Context context;
    /**
     * Bookmark taps do not use this object. Each tap fills its own BookmarkRoom and hands it on,
     * and that object is what gets put into AppState.bookmarkRooms.
     */
    BookmarkRoom bookmark = new BookmarkRoom();
    /**
     * Static and replaced by the constructor with the caller's own list object, so every instance
     * binds whatever list was passed in last.
     */
    public static List<Article> articles=new ArrayList<>();
    /**
     * Holds only the binding from the most recent onCreateViewHolder call; binding always goes
     * through each holder's own binding.
     */
    private ArticleBinding binding;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public NewsCardAdapter(Context context, List<Article> data){
        this.context=context;
        articles=data;
    }

    /**
     * Every view type gets the same news_card_image layout wrapped in a CardViewHolder, which
     * onBindViewHolder relies on when it casts the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.news_card_image, parent, false);
        return new NewsCardAdapter.CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A position past the end of the shared list, which another instance can replace, leaves
        // the card unbound.
        if (articles.size() > position) {
            // Any exception here is printed and the remaining steps are skipped, so the card can
            // stay partly filled.
            try {
                applyColorTheme(holder);
                ((CardViewHolder) holder).binding.setArticle(articles.get(position));
                ((CardViewHolder) holder).binding.setSource(articles.get(position).source);
                final Article article = articles.get(position);

                // Center crop, automatic disk caching and the memory cache, applied as the
                // defaults for the rounded-corner request below.
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                options.skipMemoryCache(false);

                ((CardViewHolder) holder).binding.descriptionText.setText(article.getTitle());

                Glide.with(context.getApplicationContext())
                        .load(article.getImage())
                        .into(((CardViewHolder) holder).binding.bookmarkIcon);

                GlideRequestBuilder<Bitmap> glideRequest = GlideHelper.getGlideRequests(context.getApplicationContext())
                        .applyDefaultRequestOptions(options)
                        .asBitmap();
                glideRequest.placeholderDrawable(context.getResources().getDrawable(R.drawable.ic_default_placeholder));

                // Show the loaded image with rounded corners
                glideRequest.load(article.getImage()).into(new BitmapImageViewTarget(((CardViewHolder) holder).binding.bookmarkIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves the view showing whatever it had before.
                        if (resource != null) {
                            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                            // The radius scales with the image: a 500 px wide bitmap gets 500 *
                            // 0.06 = 30 px corners.
                            rounded.setCornerRadius(resource.getWidth() * 0.06f);
                            view.setImageDrawable(rounded);
                        }
                    }
                });


                // When there is no source, the name view is hidden and sourceIcon is not touched
                // in this branch.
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

                // Only result code 2 updates the icon, and its obj is cast to boolean; any other
                // code leaves the icon as it was.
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
                        // Each tap builds a new record with type "news", the article id, the tap
                        // time and the whole article as Gson JSON.
                        final BookmarkRoom bookmark = new BookmarkRoom();
                        bookmark.featureType = "news";
                        // position is the final value captured at bind time, but the list is read
                        // at tap time, so the id comes from whatever the shared list holds then.
                        bookmark.featureId = articles.get(position).id;
                        bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
                        bookmark.details = new Gson().toJson(articles.get(position));
                        BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                            @Override
                            public void handleData(Object obj, int resultCode) {
                                // True puts this tap's record into AppState.bookmarkRooms under
                                // the article id and shows the filled icon. False removes that id
                                // and shows the outline icon.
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
                        // The Article itself goes in as an extra, which putExtra accepts only for
                        // a Serializable or Parcelable type.
                        Intent intent = new Intent(context, NewWebviewActivity.class);
                        intent.putExtra("type", "news");
                        intent.putExtra("article", articles.get(position));
                        context.startActivity(intent);
                    }
                });

                // Runs last, so the fade starts only after every earlier binding step has
                // succeeded.
                fadeInView(((CardViewHolder) holder).binding.cardView, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Counts the static list, so the count follows any replacement made by another instance.
     */
    @Override
    public int getItemCount() {
        return articles.size();
    }


    /**
     * Reads the color setting on every bind, falling back to the default string, and compares it
     * with each theme value by equality. Only white, dark blue and green set a background; the
     * other matches change just the text color, and an unmatched value changes nothing.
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
     * Holds the data binding so the bind code can reach the card's views without looking them up.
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
        // For example, binding positions 0, 1 and 2 animates each one, but scrolling back to 1
        // does not, since 1 is not above 2.
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
            lastPosition = position;
        }
    }



}
