/*
 * Shows the saved bookmarks of one category in a PlaceHolderView, with a "no bookmarks" panel when
 * that category has none. The category string comes either through the two-argument constructor
 * or, when the system re-creates the fragment, from the "type" argument, and onCreateView picks a
 * branch on it. Each branch asks BookmarkRoom.getBookmarksOfType for the records of one or more
 * stored types. It parses each record's details JSON with Gson into a model and adds a matching
 * card view. The panel starts hidden, and the callbacks decide whether it becomes visible.
 */
package com.zennolor.arbohub.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.channel.ChannelCard;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.deals.ui.featured.FeaturedDealItem;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.newsfeed.ui.NewsPlaceholderItem;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;
import com.zennolor.arbohub.topvideos.model.Item;
import com.zennolor.arbohub.topvideos.model.TopVideoItem;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;
import com.zennolor.arbohub.topvideos.ui.BookmarkableVideoCard;

import java.util.ArrayList;
import java.util.List;

public class BookmarkListFragment extends Fragment {

    private PlaceHolderView placeHolderView;
    private RelativeLayout noItemsLayout;
    ImageView noResultsImage;
    TextView heading;
    Gson gson = new Gson();
    /**
     * These hold the results of the three lookups behind the "topvideos" branch. They are fields
     * so that the last callback can check all three counts together; they start as empty lists.
     */
    private List<BookmarkRoom> trendingBookmarks = new ArrayList<>();
    private List<BookmarkRoom> topVideoBookmarks = new ArrayList<>();
    private List<BookmarkRoom> youtubeBookmarks = new ArrayList<>();
    /**
     * This context is used for resources, bookmark lookups and card creation. It is set by the
     * constructor or, when absent, taken from the host activity in onCreateView.
     */
    private Context context;
    private String type;

    /**
     * Stores type and context for immediate use and also writes type into the arguments bundle.
     * Only the bundle survives when the system re-creates the fragment through the no-argument
     * constructor, which leaves both fields null.
     */
    @SuppressLint("ValidFragment")
    public BookmarkListFragment(String type,Context context) {
        this.context = context;
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    /**
     * The system uses this constructor on re-creation; onCreateView then restores type from the
     * arguments and context from the activity.
     */
    public BookmarkListFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null type means this instance came from the no-argument constructor, so the category
        // is read from the saved "type" argument and the context from the attached activity.
        if (type == null) {
            type = getArguments().getString("type");
            context = getActivity();
        }
        // Any exception while inflating or wiring views is printed, and the method returns null,
        // so the fragment has no view.
        try {
            View view = inflater.inflate(R.layout.fragment_placeholder_view, container, false);
            placeHolderView = (PlaceHolderView) view.findViewById(R.id.phv_main);
            noItemsLayout = (RelativeLayout) view.findViewById(R.id.rl_no_items);
            // The panel stays hidden until a callback reports how many bookmarks exist.
            this.noItemsLayout.setVisibility(View.GONE);

            noResultsImage = (ImageView) view.findViewById(R.id.no_results_image);
            heading = (TextView) view.findViewById(R.id.tv_heading);
            noResultsImage.setImageResource(R.drawable.no_bookmarks01);
            heading.setText(context.getString(R.string.no_bookmarks_found));


            // A type that matches no case fetches nothing and leaves an empty list with the panel
            // hidden; a null type throws here and the catch returns null.
            switch (type) {
                case "cinemas":
                    BookmarkRoom.getBookmarksOfType(context, "cinemas", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {

                            // Only this branch checks that the result is an ArrayList; any other
                            // value leaves the panel as it was. The bookmarks here only decide the
                            // panel's visibility.
                            if (data instanceof ArrayList) {
                                List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;
                                for (BookmarkRoom bookmark : bookmarks) {
                                }
                                if (bookmarks.size() == 0)
                                    noItemsLayout.setVisibility(View.VISIBLE);
                                else
                                    noItemsLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    break;
                case "movies":
                    BookmarkRoom.getBookmarksOfType(context, "movies", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            // The result is cast without a type check, and only its size decides
                            // the panel.
                            List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;
                            for (BookmarkRoom bookmark : bookmarks) {
                            }
                            if (bookmarks.size() == 0)
                                noItemsLayout.setVisibility(View.VISIBLE);
                            else
                                noItemsLayout.setVisibility(View.GONE);
                        }
                    });
                    break;
                case "topvideos":
                    // Top videos list trending, top and recommended video bookmarks together
                    BookmarkRoom.getBookmarksOfType(context, "trendingtopvideos", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            trendingBookmarks = (ArrayList<BookmarkRoom>) data;
                            for (BookmarkRoom bookmark : trendingBookmarks) {
                                // Each kind is stored in a different JSON shape. Trending records
                                // parse into Item, top videos into TopVideoItem and recommended
                                // ones into YoutubeRecommededDataModel, and all three are shown
                                // with BookmarkableVideoCard.
                                Item item = gson.fromJson(bookmark.details, Item.class);

                                placeHolderView.addView(new BookmarkableVideoCard(item, context));

                            }
                            // The two lookups below are started back to back from this callback.
                            // The order of the cards they add follows the order in which their
                            // callbacks run.
                            BookmarkRoom.getBookmarksOfType(context, "topvideos", new DataCallback() {
                                @Override
                                public void handleData(Object data, int response) {
                                    topVideoBookmarks = (ArrayList<BookmarkRoom>) data;
                                    for (BookmarkRoom bookmark : topVideoBookmarks) {
                                        TopVideoItem item = gson.fromJson(bookmark.details, TopVideoItem.class);
                                        placeHolderView.addView(new BookmarkableVideoCard(item, context));
                                    }
                                }
                            });
                            BookmarkRoom.getBookmarksOfType(context, "youtube_recommended_videos", new DataCallback() {
                                @Override
                                public void handleData(Object data, int response) {
                                    youtubeBookmarks = (ArrayList<BookmarkRoom>) data;
                                    for (BookmarkRoom bookmark : youtubeBookmarks) {
                                        YoutubeRecommededDataModel item = gson.fromJson(bookmark.details, YoutubeRecommededDataModel.class);
                                        placeHolderView.addView(new BookmarkableVideoCard(item, context));
                                    }
                                    // Only the recommended-videos callback decides the panel, and
                                    // it reads topVideoBookmarks as it stands at that moment. With
                                    // 0 trending and 0 recommended bookmarks, the panel shows
                                    // unless the top-videos callback has already filled that list.
                                    if (trendingBookmarks.size() == 0 && topVideoBookmarks.size() == 0 && youtubeBookmarks.size() == 0)
                                        noItemsLayout.setVisibility(View.VISIBLE);
                                    else
                                        noItemsLayout.setVisibility(View.GONE);
                                }
                            });


                        }
                    });
                    break;
                case "featureddeals":
                    BookmarkRoom.getBookmarksOfType(context, "featureddeals", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;
                            for (BookmarkRoom bookmark : bookmarks) {
                                // Featured deals and coupons share the Deals360DataModel shape;
                                // they differ only in the boolean passed to FeaturedDealItem,
                                // which is true here and false for coupons.
                                Deals360DataModel item = gson.fromJson(bookmark.details, Deals360DataModel.class);
                                placeHolderView.addView(new FeaturedDealItem(context, item, true));
                            }
                            if (bookmarks.size() == 0)
                                noItemsLayout.setVisibility(View.VISIBLE);
                            else
                                noItemsLayout.setVisibility(View.GONE);
                        }
                    });
                    break;
                case "coupons":
                    BookmarkRoom.getBookmarksOfType(context, "coupons", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;
                            for (BookmarkRoom bookmark : bookmarks) {
                                Deals360DataModel item = gson.fromJson(bookmark.details, Deals360DataModel.class);
                                placeHolderView.addView(new FeaturedDealItem(context, item, false));
                            }
                            if (bookmarks.size() == 0)
                                noItemsLayout.setVisibility(View.VISIBLE);
                            else
                                noItemsLayout.setVisibility(View.GONE);
                        }
                    });
                    break;
                case "livetv":
                    BookmarkRoom.getBookmarksOfType(context, "livetv", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;

                            for (BookmarkRoom bookmark : bookmarks) {


                                // Live TV bookmarks store a Channel as JSON and reuse the
                                // ChannelCard view.
                                Channel item = gson.fromJson(bookmark.details, Channel.class);
                                placeHolderView.addView(new ChannelCard(context, item));

                            }


                            if (bookmarks.size() == 0)
                                noItemsLayout.setVisibility(View.VISIBLE);
                            else
                                noItemsLayout.setVisibility(View.GONE);
                        }
                    });
                    break;
                case "news":
                    BookmarkRoom.getBookmarksOfType(context, "news", new DataCallback() {
                        @Override
                        public void handleData(Object data, int response) {
                            List<BookmarkRoom> bookmarks = (ArrayList<BookmarkRoom>) data;


                            for (BookmarkRoom bookmark : bookmarks) {


                                // News bookmarks store an Article as JSON and reuse
                                // NewsPlaceholderItem.
                                Article item = gson.fromJson(bookmark.details, Article.class);
                                placeHolderView.addView(new NewsPlaceholderItem(item, context));

                            }


                            if (bookmarks.size() == 0)
                                noItemsLayout.setVisibility(View.VISIBLE);
                            else
                                noItemsLayout.setVisibility(View.GONE);
                        }

                    });
                    break;
            }
            // The view is returned at once; cards and the panel state are filled in later by the
            // callbacks.
            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
