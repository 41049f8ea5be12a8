/*
 * Shows one podcast's header and its episode cards. onCreate binds the layout and loads a banner
 * ad. initViews then wires the back arrow, and readIntentExtras takes the podcast from the
 * "POD_DATA" extra and requests its episodes. The asynchronous response goes to showEpisodes,
 * which fills the header from the stored podcast and appends one card per episode. Two public
 * static fields hold state outside any instance: a flag that onResume consumes to show a
 * continue-playing dialog, and the episode whose play URL that dialog opens.
 */
package com.zennolor.arbohub.podcasts.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.PlaceHolderBinding3;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.podcasts.card.PodcastEpisodeCardPresenter;
import com.zennolor.arbohub.podcasts.ui.model.PodcastCommonResponseModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastEpisodeDataModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PodcastEpisodeListingActivity extends BaseActivity {
   /**
    * Static, so it outlives this activity instance. onResume clears it before showing the dialog,
    * so each time it is set yields at most one dialog.
    */
   public static boolean shouldShowContinueDialog = false;

   /**
    * Read only by the continue button in showContinuePlayingDialog, which opens its play.url.
    */
   public static PodcastEpisodeDataModel currentEpisode = new PodcastEpisodeDataModel();

   /**
    * showEpisodes writes the header views and the card container through this binding.
    */
   private PlaceHolderBinding3 binding;

   ImageView backArrow;

   /**
    * Assigned only when the intent carries "POD_DATA". loadEpisodes reads its podcast_id, and
    * showEpisodes reads its image, title and author.
    */
   private PodcastDataModel podcastData;

   private AdView adView;

   private void loadEpisodes() {
      // Retrofit's enqueue returns at once, and the callback runs later with the reply.
      ApiFactory.createHubhopperApi(this).getEpisodesByPodcastId(podcastData.podcast_id).enqueue(new Callback<PodcastCommonResponseModel>() {
         @Override
         public void onFailure(Call<PodcastCommonResponseModel> call, Throwable t) {
            // A failure is only logged: nothing is drawn and no retry starts from here.
            Log.e("TAG", t.toString());
         }

         @Override
         public void onResponse(Call<PodcastCommonResponseModel> call, Response<PodcastCommonResponseModel> response) {
            try {
               // Retrofit gives a null body for unsuccessful responses, and that case is skipped
               // without any message.
               if (response.body() != null) {
                  Log.e("TAG", response.body().toString());
                  // An empty list leaves the header unfilled, because showEpisodes is never
                  // called. A missing list throws here and is caught below, with the same visible
                  // result.
                  if (!response.body().episodeList.isEmpty()) {
                     showEpisodes(response.body().episodeList);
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
    * Reads the intent
    */
   private void readIntentExtras() {

      Intent intent = getIntent();
      if (intent.hasExtra("POD_DATA")) {
         podcastData = (PodcastDataModel) intent.getSerializableExtra("POD_DATA");
      }
      // Sent after the extra is read, because the request needs podcast_id.
      loadEpisodes();
   }

   private void initViews() {
      backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
      backArrow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onBackPressed();
         }
      });

      // Because initViews ends here, both onCreate and retryNetwork send a fresh episode request.
      readIntentExtras();
   }

   /**
    * dialog - continue playing
    */
   public void showContinuePlayingDialog() {
      final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
      dialog.setCancelable(true);
      // requestFeature below must run before setContentView, or the window rejects it.
      dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_podcast_continue_playing);
      // A transparent window background lets the dialog layout's own shapes show over the
      // activity.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      Button quit = (Button) dialog.findViewById(R.id.btn_quit);
      Button cont = (Button) dialog.findViewById(R.id.btn_continue);

      quit.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            dialog.dismiss();
            // Quit closes the dialog and then leaves this screen as a back press would.
            onBackPressed();
         }
      });
      cont.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // ACTION_VIEW hands the episode URL to whichever app handles it. The dialog is
            // dismissed first so it is gone on return.
            Intent playIntent = new Intent(Intent.ACTION_VIEW);
            playIntent.setData(Uri.parse(currentEpisode.play.url));
            dialog.dismiss();
            startActivity(playIntent);
         }
      });
      dialog.show();
   }

   @Override
   protected void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      setContentView(R.layout.activity_podcast_episode_listing);

      // Sets the same layout again and returns the binding. Views found after this point come from
      // this inflation.
      binding = DataBindingUtil.setContentView(this, R.layout.activity_podcast_episode_listing);

      AdRequest adRequest = new AdRequest.Builder().build();
      adView = (AdView) findViewById(R.id.ad_view);
      adView.loadAd(adRequest);

      // Runs after the binding exists, because the episode callback writes through it.
      initViews();
   }

   @Override
   protected void onResume() {
      super.onResume();
      HomeActivity.setLanguage();
      // show the continue-playing dialog once when it has been requested
      if (shouldShowContinueDialog) {
         // Cleared before showing, so a later resume will not show the dialog again unless the
         // flag is set anew.
         shouldShowContinueDialog = false;
         showContinuePlayingDialog();
      }
   }

   @Override
   public void retryNetwork(String source) {
      // Rewires the back arrow and resends the request. showEpisodes only appends, so cards from
      // an earlier successful load stay in place.
      initViews();
   }

   /**
    * Showing header and episodes in this activity.
    *
    * @param episodeList list of episodes.
    */
   private void showEpisodes(List<PodcastEpisodeDataModel> episodeList) {
      ViewUtils.loadRoundedImage(this, binding.iconImage, podcastData.image, getResources().getDrawable(R.drawable.ic_default_image));
      binding.detailText.setText(podcastData.title);
      binding.subtitleText.setText(podcastData.author);
      // For 12 episodes the text is "12 " followed by the episodes_tag string.
      binding.detailsText.setText(String.valueOf(episodeList.size()) + " " + getResources().getString(R.string.episodes_tag));
      for (int i = 0; i < episodeList.size(); i++) {
         // The position is passed as text, so the first card gets "0".
         binding.placeHolderView.addView(new PodcastEpisodeCardPresenter(this, episodeList.get(i), i + ""));
      }
   }
}
