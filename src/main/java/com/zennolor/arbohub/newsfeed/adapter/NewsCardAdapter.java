/*
 * Shows news items as cards in a RecyclerView and routes taps on them. Items tagged "HERO" get the
 * hero layout and all others the image layout. Binding fills the title, source, relative time,
 * rounded thumbnail and bookmark state. A card tap first posts a view report to a signed tracking
 * URL and opens the article in NewWebviewActivity once that call ends, whatever its outcome. A
 * bookmark tap toggles the stored bookmark and mirrors the result in AppState.bookmarkRooms. The
 * adapter keeps and mutates the list it was given.
 */
package com.zennolor.arbohub.newsfeed.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.service.GlideHelper;
import com.zennolor.arbohub.common.service.GlideRequestBuilder;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.Source;
import com.zennolor.arbohub.newsfeed.NewsItem;
import com.zennolor.arbohub.newsfeed.api.NewsFeedApi;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsCardAdapter extends RecyclerView.Adapter<NewsCardAdapter.NewsViewHolder> {

    /**
     * Held by reference from the constructor, so clear and replaceArticles change the caller's
     * list too.
     */
    private List<NewsItem> articles;
    BookmarkRoom bookmarkRoom = new BookmarkRoom();
    /**
     * Set by the constructor; each instance uses the context it was given.
     */
    Context context;
    /**
     * Reassigned at the start of every bind, before applyTheme reads it.
     */
    private SharedPreferences preferences;

    public NewsCardAdapter(Context context, List<NewsItem> list) {
        this.context = context;
        articles = list;

        // Stores the first item's date string as the last update time; an empty list writes
        // nothing.
        if (articles.size() > 0) {
            AppPreferences.getInstance(context).putString("news_last_updated_time", String.valueOf(articles.get(0).getDate()));
        }
    }

    /**
     * Caches the views that binding fills. onBindViewHolder uses each stored view, so both the
     * hero and the image layout must contain these ids.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView authorView;
        private TextView dateView;
        private ImageView thumbnailView;
        private ImageView sourceIconView;
        private CardView cardView;
        private ImageView bookmarkView;

        NewsViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.title_card);
            this.authorView = view.findViewById(R.id.author_card);
            this.dateView = view.findViewById(R.id.date_card);
            this.thumbnailView = view.findViewById(R.id.thumbnail_image_card);
            this.sourceIconView = view.findViewById(R.id.source_image_card);
            TextView trailTextView = view.findViewById(R.id.trail_text_card);
            this.cardView = view.findViewById(R.id.card_view);
            this.bookmarkView = view.findViewById(R.id.iv_news_bookmark);
        }
    }

    /**
     * Parses a string in the same pattern formatDate writes, back to epoch milliseconds. On a
     * parse failure it logs and returns 0, which the relative-time text then measures from the
     * epoch.
     */
    private static long parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy  h:mm a", Locale.ENGLISH);
        long timeInMillis = 0;
        try {
            Date tempDate = sdf.parse(date);
            timeInMillis = tempDate.getTime();
        } catch (ParseException e) {
            Log.e("Problem parsing date", e.getMessage());
            e.printStackTrace();
        }
        return timeInMillis;
    }

    /**
     * The date arrives already formatted, so seconds are lost on the way. A timestamp 45 seconds
     * past a minute is measured from the start of that minute.
     */
    private CharSequence formatRelativeTime(String date) {
        long now = System.currentTimeMillis();
        return DateUtils.getRelativeTimeSpanString(parseDate(date), now, DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Must run before applyTheme, which reads these preferences.
        preferences= PreferenceManager.getDefaultSharedPreferences(context);
        applyTheme(holder);
        final NewsItem article = articles.get(position);
        holder.titleView.setText(article.getTitle());
        // A missing source hides the author line rather than leaving old text from a recycled
        // view.
        if (article.getSource() == null) {
            holder.authorView.setVisibility(View.GONE);
        } else {
            holder.authorView.setVisibility(View.VISIBLE);
            holder.authorView.setText(article.getSource());
        }

        // getDate holds epoch milliseconds as a string. It is formatted to minute precision in the
        // device time zone and parsed back before DateUtils turns it into text such as "5 minutes
        // ago".
        holder.dateView.setText(formatRelativeTime(formatDate(article.getDate())));

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // report the view to the tracking endpoint, then open the article once it answers
                Uri trackingUri = buildTrackingUri(article.trackUrl);
                // Only the query part of the tracking URI is signed. The signed result chooses the
                // API instance, and the full tracking URI is the request target.
                String signedUrl = NewsFeedApi.signRequest(trackingUri.getQuery(), "POST");

                AuthAPI apiInterface = ApiFactory.createApiForUrl(context, signedUrl);
                // The body has the form {"viewedDate": now, "stories": [{"id": ..., "trackData":
                // ...}]}, with one story per tap.
                JsonObject jsonObject = new JsonObject();
                try {
                    JsonObject jsonObject1 = new JsonObject();
                    jsonObject1.addProperty("id", article.getId());
                    jsonObject1.addProperty("trackData", article.trackData);
                    jsonObject.addProperty("viewedDate", System.currentTimeMillis());
                    JsonArray trackingList = new JsonArray();
                    trackingList.add(jsonObject1);
                    jsonObject.add("stories", trackingList);

                    Call<ResponseBody> responseBodyCall = apiInterface.trackNewsConsumption(trackingUri.toString(), jsonObject);
                    // Retrofit calls onResponse for any HTTP status, so error replies still open
                    // the article. On a network failure the article is opened as well.
                    responseBodyCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // The response is never read, which lets onFailure reuse this method
                            // by passing null.
                            Uri articleUri = Uri.parse(article.getUrl());
                            Intent intent = new Intent(context, NewWebviewActivity.class);
                            // Builds the same Article as the bookmark handler so the web view can
                            // show and bookmark the story. The date string must parse as a long,
                            // or this throws.
                            Article articleClicked = new Article();
                            articleClicked.setId(article.getId());
                            articleClicked.setDescription(article.getTrailTextHtml());
                            articleClicked.setTitle(article.getTitle());
                            articleClicked.setImage(article.getThumbnail());
                            articleClicked.setLink(article.getUrl());
                            articleClicked.setTimestamp(Long.parseLong(article.getDate()));
                            Source articleSource = new Source();
                            articleSource.feed_icon = article.getSourceImage();
                            articleSource.feed_name = article.getSource();
                            articleClicked.setSource(articleSource);
                            intent.putExtra("url", articleUri.toString());
                            intent.putExtra("type", "news");
                            intent.putExtra("article", articleClicked);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            onResponse(call, null);
                        }
                    });
                } catch (JsonIOException e) {
                    e.printStackTrace();
                }
            }
        });
        // Without a thumbnail URL the image view is hidden. Otherwise it is shown and loaded.
        if (article.getThumbnail() == null) {
            holder.thumbnailView.setVisibility(View.GONE);
        } else {
            holder.thumbnailView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            options.skipMemoryCache(false);
            Glide.with(context.getApplicationContext())
                    .load(article.getThumbnail())
                    .into(holder.thumbnailView);

            // This second request targets the same view with the placeholder, centre crop and disk
            // cache options, and it draws the bitmap with rounded corners.
            GlideRequestBuilder<Bitmap> glideRequestBuilder = GlideHelper.getGlideRequests(context.getApplicationContext())
                    .applyDefaultRequestOptions(options)
                    .asBitmap().load(article.getThumbnail());
            glideRequestBuilder.placeholderDrawable(context.getResources().getDrawable(R.drawable.ic_default_placeholder));
            glideRequestBuilder.into(new BitmapImageViewTarget(holder.thumbnailView) {
                @Override
                protected void setResource(Bitmap resource) {
                    if (resource != null) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);

                        // The radius scales with the bitmap: a 400 px wide image gets 24 px
                        // corners.
                        circularBitmapDrawable.setCornerRadius(resource.getWidth() * 0.06f);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                }
            });
        }
        // With no source image URL, nothing is loaded into the icon view.
        if (article.getSourceImage() != null) {
            Glide.with(context.getApplicationContext())
                    .load(article.getSourceImage())
                    .into(holder.sourceIconView);
        }

        holder.bookmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds its own BookmarkRoom, and that instance is what goes into
                // AppState.bookmarkRooms.
                final BookmarkRoom bookmarkRoom = new BookmarkRoom();
                bookmarkRoom.featureType = "news";
                bookmarkRoom.featureId = article.getId();
                bookmarkRoom.timestamp = DateTimeUtils.getCurrentTimeMillis();
                Article articleClicked = new Article();
                articleClicked.setId(article.getId());
                articleClicked.setDescription(article.getTrailTextHtml());
                articleClicked.setTitle(article.getTitle());
                articleClicked.setImage(article.getThumbnail());
                articleClicked.setLink(article.getUrl());
                articleClicked.setTimestamp(Long.parseLong(article.getDate()));
                Source articleSource = new Source();
                articleSource.feed_icon = article.getSourceImage();
                articleSource.feed_name = article.getSource();
                articleClicked.setSource(articleSource);
                // The whole article is stored as JSON in the bookmark, so the bookmark can be
                // rebuilt without the feed.
                bookmarkRoom.details = new Gson().toJson(articleClicked);
                BookmarkRoom.addRemoveBookmark(context, bookmarkRoom, new DataCallback() {
                    @Override
                    public void handleData(Object data, int responseCode) {
                        // A true result means the bookmark now exists. False means it was removed,
                        // and both the shared map and the icon follow.
                        if ((Boolean) data) {
                            AppState.bookmarkRooms.put(article.getId(), bookmarkRoom);
                            holder.bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            AppState.bookmarkRooms.remove(article.getId());
                            holder.bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }

                    }

                });
            }
        });
        
        // Sets the initial icon asynchronously. Only response code 2 changes it; any other code
        // leaves the icon the view already shows.
        BookmarkRoom.isBookmarked(context, article.getId(), new DataCallback() {
            @Override
            public void handleData(Object data, int responseCode) {

                if (responseCode == 2) {

                    if ((boolean) data) {
                        holder.bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);

                    } else {

                        holder.bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                    }

                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    // hero cards get their own layout, everything else the image card
    @Override
    public int getItemViewType(int position) {
        final NewsItem article = articles.get(position);
        String type = article.getUiType();
        // "HERO" maps to 1, the value onCreateViewHolder checks for the hero layout.
        switch (type) {
            case "HERO":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Turns a millisecond string into text in the pattern parseDate expects, using the device's
     * default time zone. A non-numeric string throws NumberFormatException.
     */
    private String formatDate(String ts) {
        String format = "MMM d, yyyy  h:mm a";
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(Long.parseLong(ts));
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(date);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 1 comes only from getItemViewType's "HERO" case.
        if (viewType == 1) {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.news_card_hero, parent, false);

        } else {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.news_card_image, parent, false);
        }
        return new NewsViewHolder(itemView);
    }

    /**
     * Appends the timestamp, partner and user parameters with '&', so webUrl is expected to carry
     * a query already. Any exception while building makes this return null.
     */
    public static Uri buildTrackingUri(String webUrl) {
        Uri trackingUri = null;
        try {
            trackingUri = Uri.parse(webUrl + "&ts=" + System.currentTimeMillis() + "&partner=YOUR_PARTNER_ID" + "&puid=" + BaseActivity.sharedPrefManager.getString2("user_model_data"));

        } catch (Exception e) {
        }
        return trackingUri;
    }

    private void applyTheme(NewsViewHolder holder){
        // Falls back to the default colour when no colour is saved. A value that matches none of
        // the branches leaves the title untouched.
        String color=preferences.getString(context.getString(R.string.settings_color_key),context.getString(R.string.settings_color_default));
        if(color.equals(context.getString(R.string.settings_color_white_value))){
            // White and the two blue or green themes with backgrounds also recolour the title
            // background. Sky blue, violet and light green only switch the text to white.
            holder.titleView.setBackgroundResource( R.color.white);
            holder.titleView.setTextColor(Color.BLACK);
        }else if(color.equals(context.getString(R.string.settings_color_sky_blue_value))){
            holder.titleView.setTextColor(Color.WHITE);
        }else if(color.equals(context.getString(R.string.settings_color_dark_blue_value))){
            holder.titleView.setBackgroundResource(R.color.color_app_bar_text);
            holder.titleView.setTextColor(Color.WHITE);
        }else if(color.equals(context.getString(R.string.settings_color_violet_value))){
            holder.titleView.setTextColor(Color.WHITE);
        }else if(color.equals(context.getString(R.string.settings_color_light_green_value))){
            holder.titleView.setTextColor(Color.WHITE);
        }
        else if(color.equals(context.getString(R.string.settings_color_green_value))){
            holder.titleView.setBackgroundResource(R.color.color_section);
            holder.titleView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Empties the shared list and redraws all rows.
     */
    public void clear() {
        articles.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears first and then copies, so the list keeps its identity while its contents are swapped.
     */
    public void replaceArticles(List<NewsItem> newArticles) {
        articles.clear();
        articles.addAll(newArticles);
        notifyDataSetChanged();
    }

}
