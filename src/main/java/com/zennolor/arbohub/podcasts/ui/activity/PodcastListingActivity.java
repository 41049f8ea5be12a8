/*
 * Shows a paged list of podcast cards in a RecyclerView. setupInitialList either draws the
 * podcasts already held in AppState.podcasts or requests page 1. A scroll listener then requests
 * the next page when the user nears the end of the list. The fields loading,
 * previousTotalItemCount and currentPage together gate paging: a new page is asked for only after
 * the previous one has added items or has failed. Each podcast in a reply becomes one
 * PodcastCardPresenter appended to the list.
 */
package com.zennolor.arbohub.podcasts.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.PodcastLayoutBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.podcasts.card.PodcastCardPresenter;
import com.zennolor.arbohub.podcasts.ui.model.PodcastCommonResponseModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodcastListingActivity extends BaseActivity {

   private PodcastLayoutBinding binding;

   ImageView backArrow;

   /**
    * Refreshed from the layout manager on every scroll event.
    */
   int visibleItemCount, totalItemCount, firstVisibleItem;
   /**
    * Item count recorded when the last page arrived. Growth beyond it marks the pending page as
    * loaded.
    */
   private int previousTotalItemCount = 0;
   /**
    * True while a page is expected. It starts true, so page 1 must add items before scrolling can
    * request page 2.
    */
   private boolean loading = true;
   /**
    * How many items short of the end the next page is requested.
    */
   private int visibleThreshold = 10;
   /**
    * 1-based number of the latest page requested.
    */
   private int currentPage = 1;

   private AdView adView;

   private void setupInitialList() {
      backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
      backArrow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onBackPressed();
         }
      });

      // if podcasts list is empty load it from the API
      if (AppState.podcasts.isEmpty()) {
         loadPodcasts(currentPage);
      } else {
         // use the podcasts already held
         for (PodcastDataModel podcastData : AppState.podcasts) {
            // No request is made in this branch. currentPage is still 1, so the first scroll near
            // the end asks for page 2.
            addPodcastItem(podcastData);
         }
      }
   }

   @Override
   protected void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      setContentView(R.layout.activity_podcast_listing);

      binding = DataBindingUtil.setContentView(this, R.layout.activity_podcast_listing);

      // Called after the binding exists, because addPodcastItem writes through it.
      setupInitialList();

      AdRequest adRequest = new AdRequest.Builder().build();
      adView = (AdView) findViewById(R.id.ad_view);
      adView.loadAd(adRequest);


      binding.podcastView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            visibleItemCount = binding.podcastView.getLayoutManager().getChildCount();
            totalItemCount = binding.podcastView.getLayoutManager().getItemCount();
            firstVisibleItem = ((LinearLayoutManager) binding.podcastView.getLayoutManager()).findFirstVisibleItemPosition();

            // Example: previousTotalItemCount is 0 and page 1 adds 20 items. The next scroll sees
            // 20 > 0, so loading ends and 20 is recorded.
            if (loading) {
               if (totalItemCount > previousTotalItemCount) {
                  loading = false;
                  previousTotalItemCount = totalItemCount;
               }
            }
            // Example: total 20, visible 6, first visible 5 gives 14 <= 15, so page 2 is
            // requested.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
               // Near the end of the list: load the next page
               currentPage++;
               loadPodcasts(currentPage);
               // Set after the call is made. Retrofit delivers the reply later on the main thread,
               // so the reply cannot run before this line.
               loading = true;
            }
         }
      });
   }

   @Override
   protected void onResume() {
      super.onResume();
      HomeActivity.setLanguage();
   }


   /**
    * Sets up the list again
    */
   @Override
   public void retryNetwork(String source) {
      // If nothing is held, this reloads currentPage. Otherwise it appends every held podcast
      // again.
      setupInitialList();
   }

   private void loadPodcasts(final int page) {
      String message = "PodcastListingActivity callGetPodcastsListAPI page = " + page;
      ApiFactory.createHubhopperAltApi(this).getPodcastsList(page).enqueue(new Callback<PodcastCommonResponseModel>() {
         @Override
         public void onFailure(Call<PodcastCommonResponseModel> call, Throwable t) {
            Log.e("TAG", t.toString());
            String message = "PodcastListingActivity callGetPodcastsListAPI onfailure  = " + t.getMessage();
            // Rolls back the page count so the same page can be requested again.
            onPageFailed(page);
         }

         @Override
         public void onResponse(Call<PodcastCommonResponseModel> call, Response<PodcastCommonResponseModel> response) {
            // A null body or a missing podcasts list lets the page be requested again. Other
            // exceptions are logged.
            if (response.body() == null || response.body().podcastList == null) {
               onPageFailed(page);
               return;
            }
            try {
               if (response.body() != null) {
                  for (PodcastDataModel podcastData : response.body().podcastList) {
                     addPodcastItem(podcastData);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
               Log.e("TAG", e.toString());
            }
         }
      });
   }

   /**
    * Acts only on the latest page above 1. Example: currentPage 3 fails, so it becomes 2 with
    * loading false, and the next scroll near the end asks for 3 again. A stale page failing, or
    * page 1 failing, changes nothing.
    */
   private void onPageFailed(int page) {
      if (page > 1 && page == currentPage) {
         currentPage--;
         loading = false;
      }
   }

   private void addPodcastItem(PodcastDataModel data) {
      // Cards are appended in reply order after those already shown.
      binding.podcastView.addView(new PodcastCardPresenter(this, data));
   }
}
