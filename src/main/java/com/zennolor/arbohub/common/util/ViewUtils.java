/*
 * Static view helpers with no state of their own. They load images through Glide, either directly
 * or via GlideHelper's request builder, with placeholders, circular crops and size overrides. They
 * animate a view's height open and shut, size views from the screen width, and map menu tag
 * strings to titles and icons. One helper checks whether the app's process is in the foreground.
 */
package com.zennolor.arbohub.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.service.GlideHelper;

import java.util.List;

public class ViewUtils {

    /**
     * A null URL starts no request and sets no placeholder, so the view keeps whatever it was
     * already showing.
     */
    public static void loadImage(AppCompatImageView iv, String imageUrl) {
        if (imageUrl != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_default_image);
            Glide.with(iv.getContext()).load(imageUrl).apply(requestOptions).into(iv);
        }
    }

    public static void expand(final View view) {
        // The view is measured at the parent's current width and with an unbounded height to find
        // its natural height, so the parent must already be laid out; a parent width of 0 measures
        // the view as 0 wide.
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = view.getMeasuredHeight();

        // Starting from a height of 1 px lets the view become VISIBLE while still looking
        // collapsed.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Frames in between scale the measured height, so a 300 px target is 150 px at
                // 0.5. The last frame switches to WRAP_CONTENT so the view can still resize itself
                // later.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Four milliseconds per dp of height
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) * 4);
        // With the duration above, a 300 px view at density 2.0 is 150 dp and takes 600 ms.
        view.startAnimation(a);
    }

    public static void setHeightFor16By9(Context context, View view) {
        // Uses the full display width from system resources, not from the view's context; a 1080
        // px width gives a height of 1080 * 9 / 16 = 607 after integer division.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = screenWidth * 9 / 16;
        view.getLayoutParams().height = screenHeight;
        view.getLayoutParams().width = screenWidth;
    }

    /**
     * A null context skips the load, and any exception thrown while building the request is
     * printed and swallowed.
     */
    public static void loadRoundedImage(Context context, final AppCompatImageView view, String url, Drawable placeholder) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.centerCrop();
            if (placeholder != null)
                requestOptions.placeholder(placeholder);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.skipMemoryCache(false);
            if (context != null)
                GlideHelper.getGlideRequests(context).applyDefaultRequestOptions(requestOptions)
                        .asBitmap()
                        .load(url)
                        .into(new BitmapImageViewTarget(view) {
                            @Override
                            protected void setResource(final Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                view.setImageDrawable(circularBitmapDrawable);
                            }
                        });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHeightByRatio(Context context, View view, int ratio) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Only the height changes: a ratio of 9 matches setHeightFor16By9, and a ratio of 12 on a
        // 1080 px screen gives 810 px.
        int screenHeight = screenWidth * ratio / 16;
        view.getLayoutParams().height = screenHeight;
    }

    public static boolean isAppInBackground(final Context context) {
        // The result stays true unless a match is found, so any exception in the block below, such
        // as a null list, reports the app as in the background.
        boolean isInBackground = true;

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Above API 20, the check looks for a foreground-importance process whose package list
            // contains this app's package; on older versions it compares the top activity of the
            // most recent task.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(context.getPackageName())) {
                    isInBackground = false;
                }
            }
        } catch (Exception e) {

        }

        return isInBackground;
    }

    public static String getTagTitle(Context context, String tag) {
        // Unknown tags fall back to the home title, "coupons" and "deals_360" share one title, and
        // a null tag throws NullPointerException because the switch is on a String. "editor_ji"
        // has an icon in getTagIcon but no title here, so it gets the home title.
        switch (tag) {
            case "home":
                return context.getResources().getString(R.string.home_tag);
            case "news":
                return context.getResources().getString(R.string.news);
            case "cricket":
                return context.getResources().getString(R.string.cricket);
            case "horoscope":
                return context.getResources().getString(R.string.horoscope);
            case "games":
                return context.getResources().getString(R.string.games_tag);
            case "celebrations":
                return context.getResources().getString(R.string.celebrations);
            case "book_cab":
                return context.getResources().getString(R.string.book_cab_tag);
            case "billpay":
                return context.getResources().getString(R.string.bill_pay);
            case "bookmarks":
                return context.getResources().getString(R.string.bookmarks);
            case "currency_converter":
                return context.getResources().getString(R.string.currency_converter_header );
            case "top_books":
                return context.getResources().getString(R.string.top_books);
            case "phone_stats":
                return context.getResources().getString(R.string.phone_stats_tag);
            case "settings":
                return context.getResources().getString(R.string.settings);
            case "help_feedback":
                return context.getResources().getString(R.string.help_and_feedback);
            case "live_tv":
                return context.getResources().getString(R.string.live_tv);
            case "shop_online":
                return context.getResources().getString(R.string.shop_online_tag);
            case "top_videos":
                return context.getResources().getString(R.string.top_videos);
            case "water_timings":
                return context.getResources().getString(R.string.water_timings_tag);
            case "exams":
                return context.getResources().getString(R.string.exams_tag);
            case "coupons":
            case "deals_360":
                return context.getResources().getString(R.string.coupons_tag);
            case "movie_tickets":
                return context.getResources().getString(R.string.book_my_show);
            case "flight_search":
                return context.getResources().getString(R.string.flight_search);
            case "podcast":
                return context.getResources().getString(R.string.podcasts);
            case "hungama":
                return context.getResources().getString(R.string.hungama_tag);
            case "food":
                return context.getResources().getString(R.string.food_tag);
            default:
                return context.getResources().getString(R.string.home_tag);
        }
    }

    public static int getTagIcon(String tag) {
        // Unknown tags fall back to the home icon, and "coupons" and "deals_360" share one icon.
        switch (tag) {
            case "home":
                return R.drawable.ic_home_new;
            case "news":
                return R.drawable.ic_news_new;
            case "cricket":
                return R.drawable.ic_cricket_new;
            case "horoscope":
                return R.drawable.ic_horoscopes;
            case "games":
                return R.drawable.ic_game_new;
            case "celebrations":
                return R.drawable.ic_celebration_new;
            case "book_cab":
                return R.drawable.ic_cab_new;
            case "billpay":
                return R.drawable.ic_billpay_new;
            case "bookmarks":
                return R.drawable.ic_bookmark_new;
            case "currency_converter":
                return R.drawable.ic_currency_conversion_new;
            case "top_books":
                return R.drawable.ic_top_books_new;
            case "phone_stats":
                return R.drawable.ic_phone_stats_new;
            case "settings":
                return R.drawable.ic_settings_new;
            case "help_feedback":
                return R.drawable.ic_help_new;
            case "live_tv":
                return R.drawable.ic_live_tv;
            case "top_videos":
                return R.drawable.ic_top_videos;
            case "exams":
                return R.drawable.ic_exam_schedules;
            case "water_timings":
                return R.drawable.ic_water_timing;
            case "shop_online":
                return R.drawable.ic_compare_price;
            case "coupons":
            case "deals_360":
                return R.drawable.ic_coupons;
            case "editor_ji":
                return R.drawable.ic_editorji;
            case "flight_search":
                return R.drawable.ic_flight_search;
            case "movie_tickets":
                return R.drawable.ic_movie;
            case "podcast":
                return R.drawable.ic_menu_prodcasts;
            case "hungama":
                return R.drawable.ic_music;
            case "food":
                return R.drawable.ic_food;
            default:
                return R.drawable.ic_home_new;
        }
    }

    public static void tintDrawable(AppCompatImageView imageView, int color) {
        Drawable drawable = imageView.getDrawable();
        // color is a color resource id, resolved through the application context and applied as a
        // tint to the drawable the view currently holds.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(MyApplication.getInstance().getApplicationContext(), color));
    }

    public static void collapse(final View view) {
        // Starts from the last measured height, so the view must already have been measured.
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view and leaves its layout height at the last partial
                // value; expand resets the height itself, so the two can alternate. For a 200 px
                // view, the frame at 0.25 sets 200 - 50 = 150.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Four milliseconds per dp of height
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) * 4);
        view.startAnimation(a);
    }

    public static void loadImageWithPlaceholder(Context context, AppCompatImageView iv, String imageUrl, Drawable errorPlaceholder) {
        RequestOptions requestOptions = new RequestOptions();
        // The drawable is set as the loading placeholder; with no error drawable set, Glide also
        // shows it when the load fails.
        if (errorPlaceholder != null) requestOptions.placeholder(errorPlaceholder);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions.skipMemoryCache(false);
        GlideHelper.getGlideRequests(context).load(imageUrl).apply(requestOptions).into(iv);
    }

    public static void loadImageWithSize(Context context, AppCompatImageView iv, String imageUrl, Drawable placeholder,
                                         Drawable errorPlaceholder, int maxWidth, int macHeight) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholder);
        requestOptions.error(errorPlaceholder);
        // When both sizes are 0, Glide sizes the request from the view; otherwise it loads at the
        // given width and height.
        if (maxWidth != 0 || macHeight != 0) {
            requestOptions.override(maxWidth, macHeight);
        }
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestOptions.skipMemoryCache(false);
        GlideHelper.getGlideRequests(context).load(imageUrl).apply(requestOptions).into(iv);
    }

    public static int toVisibility(boolean visible){
        // GONE rather than INVISIBLE, so a hidden view takes up no layout space.
        return visible ? View.VISIBLE : View.GONE;
    }
}
