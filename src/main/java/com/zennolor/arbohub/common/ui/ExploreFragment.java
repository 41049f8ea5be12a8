/*
 * Builds the explore tab as a vertical card list in a PlaceHolderView, with a shimmer placeholder
 * shown until every section has had its turn. onCreateView inflates the layout and calls
 * loadContent, which runs the section loaders one after another through nested DataCallback
 * instances: games, cricket, news, live TV, trending videos, recommended videos, podcasts, then
 * the last section. Cards therefore appear in that fixed order. Each loader adds its card only
 * when the matching flag in AppState.moduleStatus.data is set, several also needing non-empty
 * AppState data, and then hands control on through its callback whether or not it added anything.
 * The innermost callback hides the shimmer and reveals the list.
 */
package com.zennolor.arbohub.common.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.PlaceholderShimmerBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.home.cards.HomeCardHolder;
import com.zennolor.arbohub.home.cards.NewsInterestCard;
import com.zennolor.arbohub.home.cards.SectionCardHolder;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.search.ui.SearchActivity;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;
import com.zennolor.arbohub.topvideos.model.YoutubeModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreFragment extends Fragment implements View.OnClickListener {

    /**
     * Static so other classes can reach the list without holding the fragment; loadContent assigns
     * it, so it points at the most recently loaded list.
     */
    public static PlaceHolderView placeHolderView;

    /**
     * Set in onCreateView before loadContent runs, and every loader reads the list through it.
     */
    private PlaceholderShimmerBinding binding;


    /**
     * Every nested callback ignores its data and count, so a loader reporting "false" does not
     * stop later sections; the nesting depth is the order the cards are added.
     */
    private void loadContent() {

        // The home toolbar is a static on HomeActivity and may not exist yet, hence the null
        // check.
        if (HomeActivity.toolbarLayout != null) {
            HomeActivity.toolbarLayout.setVisibility(View.VISIBLE);
        }

        placeHolderView = binding.placeHolderView;

        // The shimmer stays up and the load-more footer stays hidden while sections are still
        // being added.
        binding.shimmerContainer.setVisibility(View.VISIBLE);
        binding.shimmerContainer.startShimmerAnimation();
        binding.flLoadMore.setVisibility(View.GONE);

        loadGames(new DataCallback() {
            @Override
            public void handleData(Object data, int count) {
                loadCricket(new DataCallback() {
                    @Override
                    public void handleData(Object data, int count) {
                        loadNews(new DataCallback() {
                            @Override
                            public void handleData(Object data, int count) {
                                loadLiveTv(new DataCallback() {
                                    @Override
                                    public void handleData(Object data, int count) {
                                        loadTrendingVideos(new DataCallback() {
                                            @Override
                                            public void handleData(Object data, int count) {
                                                loadYoutubeRecommended(new DataCallback() {
                                                    @Override
                                                    public void handleData(Object data, int count) {
                                                        loadPodcasts(new DataCallback() {
                                                            @Override
                                                            public void handleData(Object data, int count) {
                                                                loadHungama(new DataCallback() {
                                                                    @Override
                                                                    public void handleData(Object data, int count) {
                                                                        // Reached only after the final loader calls back, so
                                                                        // the list becomes visible once every section has
                                                                        // been decided.
                                                                        binding.shimmerContainer.stopShimmerAnimation();
                                                                        binding.shimmerContainer.setVisibility(View.GONE);
                                                                        binding.placeHolderView.setVisibility(View.VISIBLE);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Requests the most popular videos for region IN, up to 50, from the YouTube Data API
     * asynchronously. It adds a card holding at most the first 20 and reports "true" with 6 when
     * items came back, otherwise "false".
     */
    private void loadTrendingVideos(DataCallback dataCallback) {

        ApiFactory.createDefaultApi(getContext())
                .trendingYoutubeVideos("https://www.googleapis.com/youtube/v3/videos?part=snippet" +
                        "&chart=mostPopular" +
                        "&regionCode=IN" +
                        "&maxResults=50" +
                        "&key=YOUR_YOUTUBE_API_KEY")
                .enqueue(new Callback<YoutubeModel>() {
                    @Override
                    public void onResponse(Call<YoutubeModel> call, Response<YoutubeModel> response) {
                        try {

                            // A null body, an empty item list, or any exception while building the
                            // card all report "false", so the chain continues in every case.
                            if (response.body() != null) {
                                List items = response.body().items;
                                if (!items.isEmpty()) {

                                    // With 50 returned items the card gets 20; with 12 returned
                                    // items it gets all 12.
                                    List results20Items = new ArrayList<>();
                                    for (int i = 0; i < 20 && i < items.size(); i++) {
                                        results20Items.add(items.get(i));        // keep only the first 20 results
                                    }

                                    // With the top_videos flag off the request still runs and
                                    // "true" is still reported; only the card is skipped.
                                    if (AppState.moduleStatus!=null && AppState.moduleStatus.data!=null && AppState.moduleStatus.data.top_videos)
                                        binding.placeHolderView.addView(new HomeCardHolder(getContext(), results20Items, "trendingtopvideos"));
                                    dataCallback.handleData("true", 6);
                                    return;
                                }
                            }
                            dataCallback.handleData("false", 6);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dataCallback.handleData("false", 6);
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeModel> call, Throwable t) {
                        t.toString();
                        dataCallback.handleData("false", 6);
                    }
                });

    }


    /**
     * Handles the toolbar buttons; any other view id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;

            case R.id.iv_arbo:
                EventLogger.logClick(getContext(), "Arbo button clicked", ExploreFragment.class.getSimpleName());
                // A null launch intent means the companion app is not installed and a toast is
                // shown, which casts the context, so the host must be a BaseActivity. When
                // installed, guests get the login popup instead of the launch.
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.harman.panasonicaicollection");
                if (intent != null) {
                    if(AppState.userModel.isGuest){
                        BaseActivity.showMandatoryLoginPopup();
                    }else
                    startActivity(intent);
                }
                else {
                    ((BaseActivity)getContext()).showToast("Arbo not installed!");
                }
                break;

            case R.id.ll_menu:
                startActivity(new Intent(getContext(), MenuActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Content loading starts straight after inflation, so cards are being added before
        // onCreateView returns the root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false);
        loadContent();


        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Asks the list to redraw its cards each time the fragment returns to the foreground.
        binding.placeHolderView.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Item index 1 is the second bottom-navigation entry, checked so the nav bar matches this
        // tab; HomeActivity.bottomNav must already be set.
        HomeActivity.bottomNav.getMenu().getItem(1).setChecked(true);
    }

    /**
     * Synchronous: adds a section card with no item list only when games are cached in AppState
     * and the flag is on, then calls back immediately.
     */
    private void loadGameLoft(DataCallback dataCallback) {

        if (AppState.gameLoftGames != null && !AppState.gameLoftGames.isEmpty())
            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.games_gameloft)
                binding.placeHolderView.addView(new SectionCardHolder(getContext(), null, "gameloft", 0));

        dataCallback.handleData("true", 2);

    }

    private void loadGamezop(DataCallback dataCallback) {

        if (AppState.gamezopGames != null && !AppState.gamezopGames.isEmpty())
            if (AppState.moduleStatus!=null && AppState.moduleStatus.data!=null && AppState.moduleStatus.data.games_gamezop)
                binding.placeHolderView.addView(new SectionCardHolder(getContext(), null, "gamezop", 0));
        dataCallback.handleData("true", 1);

    }


    /**
     * Runs the two game loaders in sequence and reports to the caller once, so loadContent treats
     * both as one step.
     */
    private void loadGames(DataCallback dataCallback) {


        loadGamezop(new DataCallback() {
            @Override
            public void handleData(Object data, int count) {
                loadGameLoft(new DataCallback() {
                    @Override
                    public void handleData(Object data, int count) {

                        dataCallback.handleData("true", 1);
                    }
                });


            }

        });

    }

    private void loadHungama(DataCallback dataCallback) {

        // Unlike the other section cards, this one is handed the AppState item list directly
        // instead of null.
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.hungama)
            if (!AppState.hungamaItems.isEmpty()) {
                binding.placeHolderView.addView(new SectionCardHolder(getContext(), AppState.hungamaItems, "hungama", 0));
            }

        dataCallback.handleData("true", 13);
    }

    /**
     * Fetches bookmarks of type "livetv" and rebuilds each Channel from its stored JSON details
     * with Gson, so the card lists only bookmarked channels.
     */
    private void loadLiveTv(DataCallback dataCallback) {

        BookmarkRoom.getBookmarksOfType(getContext(), "livetv", new DataCallback() {
            @Override
            public void handleData(Object data1, int count1) {

                // Any result that is not a non-empty ArrayList, including null, adds nothing and
                // reports "false".
                if (data1 instanceof ArrayList) {
                    List<BookmarkRoom> bookmarkedChannels = (ArrayList<BookmarkRoom>) data1;
                    List<Channel> channels = new ArrayList<Channel>();
                    if (bookmarkedChannels != null && bookmarkedChannels.size() > 0) {
                        for (BookmarkRoom channelBlock : bookmarkedChannels) {
                            channels.add((Channel) new com.google.gson.Gson().fromJson(channelBlock.details, Channel.class));
                        }

                        if (AppState.moduleStatus!=null && AppState.moduleStatus.data!=null && AppState.moduleStatus.data.live_tv) {
                            binding.placeHolderView.addView(new HomeCardHolder(getContext(), channels, "livetv"));
                        }
                        dataCallback.handleData("true", 5);
                        return;
                    }
                }
                dataCallback.handleData("false", 5);
            }
        });


    }

    private void loadNews(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.news)
            binding.placeHolderView.addView(new NewsInterestCard(getContext()));

        dataCallback.handleData("true", 4);

    }

    private void loadPodcasts(DataCallback dataCallback) {

        if (AppState.podcasts != null && !AppState.podcasts.isEmpty())
            if (AppState.moduleStatus!=null && AppState.moduleStatus.data!=null && AppState.moduleStatus.data.podcast)
                binding.placeHolderView.addView(new SectionCardHolder(getContext(), null, "podcast", 0));


        dataCallback.handleData("true", 8);

    }

    private void loadCricket(DataCallback dataCallback) {

        if (AppState.moduleStatus!=null && AppState.moduleStatus.data!=null && AppState.moduleStatus.data.cricket)
            binding.placeHolderView.addView(new SectionCardHolder(getContext(), null, "cricket", 0));

        dataCallback.handleData("true", 3);

    }


    /**
     * Reports "false" only when the cached recommendations are null or empty; with items present
     * it reports "true" even if the flag hides the card.
     */
    private void loadYoutubeRecommended(DataCallback dataCallback) {

        if (AppState.youtubeRecommendations != null && !AppState.youtubeRecommendations.isEmpty()) {
            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.youtube_recommended_videos)
                binding.placeHolderView.addView(new HomeCardHolder(getContext(), AppState.youtubeRecommendations, "youtube_recommended_videos"));

            dataCallback.handleData("true", 7);
        } else {
            dataCallback.handleData("false", 7);
        }
    }

    @Override
    public void onDestroyView() {
        // The static reference is cleared only if it still belongs to this view, leaving another
        // instance's list untouched.
        if (placeHolderView == binding.placeHolderView) {
            placeHolderView = null;
        }
        super.onDestroyView();
    }

}
