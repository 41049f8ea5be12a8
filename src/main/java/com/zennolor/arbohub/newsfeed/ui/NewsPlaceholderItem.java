/*
 * Binds one bookmarked news article into a placeholder card. onResolve fills the title, relative
 * date, images and source, and asks BookmarkRoom whether the article is bookmarked to set the
 * icon. It then wires two taps: the card opens the article in NewWebviewActivity, and the icon
 * calls addRemoveBookmark and mirrors its result into AppState.bookmarkRooms and the icon.
 */
package com.zennolor.arbohub.newsfeed.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

/**
 * A bookmarked news article in the bookmarks list, drawn with the news card layout. A tap opens
 * the article as the news lists do; the bookmark icon removes or restores the bookmark.
 */
@Layout(R.layout.news_card_image)
public class NewsPlaceholderItem {

    @View(R.id.card_view)
    CardView cardView;
    @View(R.id.thumbnail_image_card)
    ImageView thumbnailView;
    @View(R.id.source_image_card)
    ImageView sourceIconView;
    @View(R.id.author_card)
    TextView sourceText;
    @View(R.id.title_card)
    TextView titleText;
    @View(R.id.date_card)
    TextView dateText;
    @View(R.id.iv_news_bookmark)
    ImageView bookmarkView;

    private Article article;
    private Context context;
    /**
     * One record per card, refilled on each icon tap; this same instance is what goes into
     * AppState.bookmarkRooms.
     */
    private BookmarkRoom bookmark = new BookmarkRoom();

    public NewsPlaceholderItem(Article article, Context context) {
        this.article = article;
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        titleText.setText(article.getTitle());
        // The timestamp is turned into a string first because the formatter takes text.
        dateText.setText(DateTimeUtils.formatRelativeTime(String.valueOf(article.getTimestamp())));
        // Loads go through the application context, so Glide does not tie these requests to an
        // activity's lifecycle.
        Glide.with(context.getApplicationContext()).load(article.getImage()).into(thumbnailView);
        // Without a source, the source name and icon keep whatever the layout holds.
        if (article.getSource() != null) {
            sourceText.setText(article.getSource().feed_name);
            Glide.with(context.getApplicationContext()).load(article.getSource().feed_icon).into(sourceIconView);
        }
        BookmarkRoom.isBookmarked(context, article.getId(), new DataCallback() {
            @Override
            public void handleData(Object data, int code) {
                // Only code 2 is read, with data cast to a boolean: a filled icon when true, an
                // outline when false; any other code leaves the icon unchanged.
                if (code == 2) {
                    bookmarkView.setImageResource((boolean) data ? R.drawable.ic_bookmark_black_24dp : R.drawable.ic_bookmark_border_black_24dp);
                }
            }
        });

        cardView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent newsIntent = new Intent(context, NewWebviewActivity.class);
                newsIntent.putExtra("type", "news");
                // The article travels as an intent extra, so Article has to be Serializable or
                // Parcelable for this putExtra call.
                newsIntent.putExtra("article", article);
                context.startActivity(newsIntent);
            }
        });
        bookmarkView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                bookmark.featureType = "news";
                bookmark.featureId = article.getId();
                // The time is taken at each tap, and details store the whole article as Gson JSON.
                bookmark.timestamp = DateTimeUtils.getCurrentTimeMillis();
                bookmark.details = new Gson().toJson(article);
                BookmarkRoom.addRemoveBookmark(context, bookmark, new DataCallback() {
                    @Override
                    public void handleData(Object data, int code) {
                        // True keeps the record in the shared map under the article id and shows a
                        // filled icon; false drops that key and shows the outline.
                        if ((boolean) data) {
                            AppState.bookmarkRooms.put(article.getId(), bookmark);
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_black_24dp);
                        } else {
                            AppState.bookmarkRooms.remove(article.getId());
                            bookmarkView.setImageResource(R.drawable.ic_bookmark_border_black_24dp);
                        }
                    }
                });
            }
        });
    }
}
