/*
 * Shows the schedule for one exam and board, and lets the user save it as reminders. The exam and
 * board arrive as JSON strings in the launching intent and are parsed with the inherited gson. The
 * activity then fetches the schedule list from the backend and binds it to a RecyclerView. The
 * save button writes a copy of the loaded items into the inherited sharedPrefManager under the
 * exam's _id and then shows a thank-you dialog. The action view opens the first item's article
 * link in a web view.
 */
package com.zennolor.arbohub.exams.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ButtonListBinding;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.exams.adapter.ExamScheduleAdapter;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultsListActivity extends BaseActivity {
    private TextView headerText;
    private ImageView backArrow;
    private Context context;
    /**
     * Replaced by the list from the schedule response. Until that call succeeds it stays empty, so
     * a save made earlier would store an empty list for the exam.
     */
    private List<ExamDataItemModel> examDataItems = new ArrayList<>();
    /**
     * Keyed by exam _id. Read back from preferences on each save, so the reminders saved for other
     * exams stay.
     */
    private HashMap<String, List<ExamDataItemModel>> examRemindersMap = new HashMap<>();
    /**
     * These defaults hold only when the intent lacks the matching extra; otherwise
     * populateFromIntent replaces them with the parsed models.
     */
    private ExamNameModel examNameModel = new ExamNameModel();
    private ExamBoardsModel examBoardsModel = new ExamBoardsModel();
    private LinearLayoutManager layoutManager;
    private ExamScheduleAdapter adapter;
    /**
     * Taken from the first schedule item. While it is null or empty, clicks on the action view do
     * nothing.
     */
    private String articleLink = "";
    /**
     * The value "home" (any case) hides the save button once items load; the empty default leaves
     * the button visible.
     */
    private String fromScreen = "";
    private ButtonListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_exam_results_list);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exam_results_list);
        context = this;
        layoutManager = new LinearLayoutManager(this);

        /*
        * Initialise the views
        */
        setupViews();

        populateFromIntent();
    }

    /**
     * Uses binding, so it must run after the data-binding content view is set in onCreate.
     */
    private void setupViews() {
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        headerText = (TextView) findViewById(R.id.tv_header);
        headerText.setText(R.string.exams_schedules_tag);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleLink != null && !(articleLink.isEmpty())) {
                    Intent articleIntent = new Intent(context, NewWebviewActivity.class);
                    articleIntent.putExtra("type", "exam");
                    articleIntent.putExtra("url", articleLink);
                    startActivity(articleIntent);
                }
            }
        });

        // Each loaded item is copied with only its name, date, board, subject and timestamp, plus
        // the exam's image; _id, article_link and the other fields keep their defaults in the
        // copy. For example, three loaded items become one map entry holding three copies.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ExamDataItemModel> dataItemModels = new ArrayList<>();
                ExamDataItemModel examDataItemModel;

                for(ExamDataItemModel examDataItem : examDataItems) {
                    examDataItemModel = new ExamDataItemModel();
                    examDataItemModel.setName(examDataItem.getName());
                    examDataItemModel.setDate(examDataItem.getDate());
                    examDataItemModel.setBoard(examDataItem.getBoard());
                    examDataItemModel.setSubject(examDataItem.getSubject());
                    examDataItemModel.setTimestamp(examDataItem.getTimestamp());
                    examDataItemModel.setImage(examNameModel.getImage());

                    dataItemModels.add(examDataItemModel);
                }

                // If parsing the stored string yields null, the in-memory map is kept as it is.
                HashMap<String, List<ExamDataItemModel>> savedReminders = gson.fromJson(sharedPrefManager.getString2("exam_reminders"),
                        new TypeToken<HashMap<String, List<ExamDataItemModel>>>() {
                        }.getType());
                if (savedReminders != null) {
                    examRemindersMap = savedReminders;
                }
                // put replaces any earlier list under the same _id, so saving the same exam twice
                // keeps only the latest copy.
                examRemindersMap.put(examNameModel.get_id(), dataItemModels);

                sharedPrefManager.putString("exam_reminders", gson.toJson(examRemindersMap));
                // Only one exam model and one board model are stored, and each save overwrites
                // them with the current selection.
                sharedPrefManager.putString("exam_name_model", gson.toJson(examNameModel));
                sharedPrefManager.putString("exam_board_model", gson.toJson(examBoardsModel));

                showThankYouDialog();
            }
        });
    }

    /**
     * Reads the optional extras, fills the header card, and then always starts the schedule fetch
     * with whatever models result.
     */
    private void populateFromIntent() {
        Intent nextIntent = getIntent();
        if (nextIntent.hasExtra("selected_exam")) {
            examNameModel = gson.fromJson(nextIntent.getStringExtra("selected_exam"), ExamNameModel.class);
        }

        if (nextIntent.hasExtra("selected_board")) {
            examBoardsModel = gson.fromJson(nextIntent.getStringExtra("selected_board"), ExamBoardsModel.class);
        }

        if (nextIntent.hasExtra("from")) {
            fromScreen = nextIntent.getStringExtra("from");
        }

        if(examNameModel != null) {
            String imageResolution = AppPreferences.getInstance(context).getString2("image_resolution");
            // The URL is a plain concatenation: base image URL, then the stored resolution string,
            // then the exam's image path, with no separators added.
            String imagePath = MyApplication.config.base_image_url + imageResolution + examNameModel.getImage();
            ViewUtils.loadRoundedImage(context, binding.imageView, imagePath,
                    context.getResources().getDrawable(R.drawable.ic_default_image));
            binding.titleView.setText(examNameModel.getName());
            if (examBoardsModel != null) {
                binding.detailView.setText(examBoardsModel.getState());
            }
        }

        fetchExamSchedules();
    }

    /**
     * Queries by exam name and board state (the board's "name" field). Retrofit's enqueue returns
     * at once, and on Android the callbacks run on the main thread, so they can touch views
     * directly.
     */
    public void fetchExamSchedules() {
        showProgressBar();
        ApiFactory.createBackendAuxThreeApi(this).getExamSchedules(examNameModel.getName(), examBoardsModel.getState()).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                hideProgressBar();
                try {
                    // A missing body or list throws here and is caught below, which shows the
                    // server-down toast with the progress bar hidden.
                    if (response.body().getStatusModel().isStatus()) {
                        examDataItems = response.body().getCommonDataModel().getExamDataItemModels();
                        // With items present, the list gets the layout manager and a new adapter
                        // on each successful response.
                        if (examDataItems.size() > 0) {
                            articleLink = examDataItems.get(0).getArticle_link();
                            if (fromScreen.equalsIgnoreCase("home")) {
                                binding.button.setVisibility(View.GONE);
                            } else {
                                binding.button.setVisibility(View.VISIBLE);
                            }
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.hasFixedSize();
                            adapter = new ExamScheduleAdapter(context, examDataItems);
                            binding.recyclerView.setAdapter(adapter);
                        } else {
                            binding.button.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.actionView.setVisibility(View.GONE);
                            binding.rootLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(getResources().getString(R.string.server_down_tag));
                        Log.e("TAG", "Get exams schedule API failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.server_down_tag));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // Covers transport errors, such as no connection or an unparseable body; the
                // progress bar is hidden before the toast.
                hideProgressBar();
                showToast(getResources().getString(R.string.server_down_tag));
                Log.e("TAG", t.toString());
            }
        });

    }


    /**
     * Full screen, untitled and transparent-backed, closed by its okay view or the back key since
     * it is cancelable.
     */
    public void showThankYouDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestFeature to come before setContentView; calling it afterwards
        // throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_thankyou_exams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView tvGotIt = (TextView) dialog.findViewById(R.id.tv_okay);
        tvGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does nothing; the only schedule fetch is the one started from populateFromIntent.
     */
    @Override
    public void retryNetwork(String message) {

    }
}
