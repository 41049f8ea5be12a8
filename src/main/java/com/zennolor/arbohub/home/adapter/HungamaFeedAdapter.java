/*
 * Binds a list of feed items into RecyclerView cards, each showing a title, a relative age and an
 * optional thumbnail, and opens the item's URL in NewWebviewActivity when its card is tapped. Each
 * bind first reloads the default shared preferences and applies the chosen color setting to the
 * title, then fills the views. An item's date arrives as a string of Unix seconds: formatDate
 * turns it into text in a fixed pattern, parseDate reads that text back into milliseconds, and
 * getRelativeTime compares the result with the current clock. The type given to the constructor is
 * passed along with every URL opened.
 */
package com.zennolor.arbohub.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.service.GlideHelper;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HungamaFeedAdapter extends RecyclerView.Adapter<HungamaFeedAdapter.FeedViewHolder> {

    private SharedPreferences preferences;
    private Context context;
    private List<HungamaFeedModel> feeds;
    /**
     * Sent as the "type" extra with each URL this adapter opens.
     */
    private String type;

    /**
     * Every row uses the same view type, so RecyclerView can recycle any card for any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public HungamaFeedAdapter(Context context, List<HungamaFeedModel> feeds, String type) {
        new BookmarkRoom();
        this.context = context;
        this.feeds = feeds;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * Reads text in the exact pattern formatDate writes, including the two spaces before the hour,
     * in the device's default time zone. Text that does not match is logged and yields 0, the
     * epoch instant.
     */
    private static long parseDate(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy  h:mm a", Locale.ENGLISH);
        Date date = null;
        try {
            date = format.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            Log.e("Problem parsing date", e.getMessage());
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Because formatDate writes only hours and minutes, the round trip drops seconds: a timestamp
     * of 90 seconds formats to its minute and parses back as 60000 ms, so ages count from the
     * start of that minute.
     */
    private CharSequence getRelativeTime(String date) {
        long now = System.currentTimeMillis();
        long time = parseDate(date);
        // SECOND_IN_MILLIS as the minimum resolution lets recent items show seconds; a date that
        // failed to parse is measured from time 0 and shows a span back to the epoch.
        return DateUtils.getRelativeTimeSpanString(time, now,
                DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public void onBindViewHolder(final FeedViewHolder holder, final int position) {

        // Loaded on every bind because applyColorTheme, called next, reads this field and would
        // fail while it is still null.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        applyColorTheme(holder);

        final HungamaFeedModel feed = feeds.get(position);
        holder.title.setText(feed.title);

        // The raw value must be a string of whole seconds; otherwise formatDate throws
        // NumberFormatException, and nothing here catches it.
        holder.date.setText(getRelativeTime(formatDate(feed.date)));


        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again at click time, using the position captured when this
                // card was bound.
                String url = feeds.get(position).url;
                Intent webIntent = new Intent(context, NewWebviewActivity.class);
                webIntent.putExtra("type", type);
                webIntent.putExtra("url", url);
                context.startActivity(webIntent);
            }
        });

        // A null thumbnail hides the image view; the else branch makes it visible again, which a
        // recycled card needs after showing an item without one.
        if (feed.thumbnail == null) {
            holder.thumbnail.setVisibility(View.GONE);
        } else {
            holder.thumbnail.setVisibility(View.VISIBLE);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false);

            com.bumptech.glide.Glide
                    .with(context.getApplicationContext())
                    .load(feed.thumbnail)
                    .into(holder.thumbnail);

            // This request crops to the view and decodes a Bitmap, so the target below can wrap it
            // in a rounded drawable.
            GlideHelper.getGlideRequests(context.getApplicationContext())
                    .applyDefaultRequestOptions(myOptions)
                    .asBitmap()
                    .load(feed.thumbnail)
                    .into(new BitmapImageViewTarget(holder.thumbnail) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            if (resource != null) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                                // The corner radius scales with the image: a 200-pixel-wide bitmap
                                // gets a 12-pixel radius.
                                circularBitmapDrawable.setCornerRadius(resource.getWidth() * 0.06f);
                                view.setImageDrawable(circularBitmapDrawable);
                            }
                        }
                    });

        }

    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hungama_feed_card, parent, false);

        return new FeedViewHolder(view);
    }

    /**
     * Compares the stored color setting, or its default when unset, with each known value. White,
     * dark blue and green also set the title's background; the other three change only its text
     * color, and a value that matches none leaves the title as it was.
     */
    private void applyColorTheme(final FeedViewHolder holder) {
        String selectedColor = this.preferences.getString(
                context.getString(R.string.settings_color_key),
                context.getString(R.string.settings_color_default));
        if (selectedColor.equals(context.getString(R.string.settings_color_white_value))) {
            holder.title.setBackgroundResource(R.color.white);
            holder.title.setTextColor(Color.BLACK);
        } else if (selectedColor.equals(context.getString(R.string.settings_color_sky_blue_value))) {
            holder.title.setTextColor(Color.WHITE);
        } else if (selectedColor.equals(context.getString(R.string.settings_color_dark_blue_value))) {
            holder.title.setBackgroundResource(R.color.color_app_bar_text);
            holder.title.setTextColor(Color.WHITE);
        } else if (selectedColor.equals(context.getString(R.string.settings_color_violet_value))) {
            holder.title.setTextColor(Color.WHITE);
        } else if (selectedColor.equals(context.getString(R.string.settings_color_light_green_value))) {
            holder.title.setTextColor(Color.WHITE);
        } else if (selectedColor.equals(context.getString(R.string.settings_color_green_value))) {
            holder.title.setBackgroundResource(R.color.color_section);
            holder.title.setTextColor(Color.WHITE);
        }
    }

    // Converts a unix timestamp in seconds into a local date string
    private String formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy  h:mm a", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Seconds are multiplied by 1000 because Date counts milliseconds, so "1700" becomes
        // 1,700,000 ms.
        Date parsed = new Date(Long.parseLong(date) * 1000);
        // The zone in effect when format runs decides the output, so the text shows the instant in
        // the device's default zone, which is the same zone parseDate assumes.
        format.setTimeZone(TimeZone.getDefault());
        return format.format(parsed);
    }


    /**
     * Holds the card's views, looked up once when the row is created so each bind can reuse them.
     */
    class FeedViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private ImageView thumbnail;
        private CardView cardView;

        FeedViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title_card);
            this.date = (TextView) itemView.findViewById(R.id.date_card);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail_image_card);
            TextView trailText = (TextView) itemView.findViewById(R.id.trail_text_card);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);

        }
    }
}
