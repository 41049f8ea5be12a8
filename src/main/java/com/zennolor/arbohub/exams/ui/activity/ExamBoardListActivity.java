/*
 * Lists exam boards for one selected exam, with a header showing the exam's name and logo and a
 * search box that filters boards by state. onCreate inflates the layout, sets up the header, and
 * stores the context and layout manager. loadIntentData then reads the selected exam from the
 * intent and starts the asynchronous board request, whose response fills examBoards and builds a
 * new ExamBoardsAdapter. The order matters: loadIntentData uses context, and the response uses
 * layoutManager, both of which initLayout sets.
 */
package com.zennolor.arbohub.exams.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ExamSearchBinding;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.exams.adapter.ExamBoardsAdapter;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamBoardListActivity extends BaseActivity {
    private ImageView backArrow;
    private TextView headerText;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Empty until a successful response replaces it. A search never narrows it, so every filter
     * starts from the full list.
     */
    private List<ExamBoardsModel> examBoards = new ArrayList<>();
    private ExamSearchBinding binding;
    private ExamBoardsAdapter adapter;
    /**
     * Stays null when the intent carries neither form of the selected exam, and is passed to the
     * adapter as it is.
     */
    private ExamNameModel examNameModel;

    private void initHeader() {
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        headerText = (TextView) findViewById(R.id.tv_header);

        headerText.setText(R.string.exams_schedules_tag);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Accepts two intent forms. With "from" equal to "home" (case ignored), "selected_exam" holds
     * ExamDataItemModel JSON, whose name and image are copied into a new ExamNameModel. Without
     * "from", it holds ExamNameModel JSON directly. Any other "from" value leaves the header
     * blank.
     */
    public void loadIntentData() {
        Intent intent = getIntent();

        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equalsIgnoreCase("home")) {
                Gson gson = new Gson();
                ExamDataItemModel model = gson.fromJson(intent.getStringExtra("selected_exam"),
                        ExamDataItemModel.class);
                binding.examName.setText(model.getName());

                // The logo URL is plain concatenation with no separators added: a base of "B/", a
                // resolution of "R/" and an image of "x.png" give "B/R/x.png".
                String imageResolution =
                        AppPreferences.getInstance(context).getString2("image_resolution");
                String strImage = MyApplication.config.base_image_url + imageResolution
                        + model.getImage();
                ViewUtils.loadRoundedImage(context, binding.examLogo, strImage,
                        context.getResources().getDrawable(R.drawable.ic_default_image));
                examNameModel = new ExamNameModel();
                examNameModel.setName(model.getName());
                examNameModel.setImage(model.getImage());
            }
        } else {
            if (intent.hasExtra("selected_exam")) {
                Gson gson = new Gson();
                examNameModel = gson.fromJson(intent.getStringExtra("selected_exam"),
                        ExamNameModel.class);
            }
            if (examNameModel != null) {
                binding.examName.setText(examNameModel.getName());
                String imageResolution =
                        AppPreferences.getInstance(context).getString2("image_resolution");
                String strImage = MyApplication.config.base_image_url + imageResolution
                        + examNameModel.getImage();
                ViewUtils.loadRoundedImage(context, binding.examLogo, strImage,
                        context.getResources().getDrawable(R.drawable.ic_default_image));
            }
        }

        // The board request runs in every branch, even when no exam was found in the intent.
        fetchExamBoards();
    }

    public void fetchExamBoards() {
        showProgressBar();
        // Retrofit delivers both callbacks on the main thread, so they can update the views
        // directly; each one hides the progress bar first.
        ApiFactory.createBackendAuxApi(this).getExamBoards()
                .enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call,
                                   Response<CommonResponseModel> response) {
                hideProgressBar();
                try {
                    // A null body or data model throws inside this try; it is printed and a toast
                    // is shown. The progress bar is already hidden by then.
                    if (response.body().getStatusModel().isStatus()) {
                        examBoards =
                                response.body().getCommonDataModel().getExamBoardsModels();
                        binding.examsList.setLayoutManager(layoutManager);
                        adapter = new ExamBoardsAdapter(context, examBoards, examNameModel,
                                binding.examsList);
                        binding.examsList.setHasFixedSize(true);
                        binding.examsList.setAdapter(adapter);
                    } else {
                        Log.e("TAG", "Get exams API failed");
                        showToast(getResources().getString(R.string.server_down_tag));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.server_down_tag));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // A network failure or an unparseable body ends here, with the same server-down
                // toast as a false status.
                hideProgressBar();
                Log.e("TAG", t.toString());
                showToast(getResources().getString(R.string.server_down_tag));
            }
        });
    }

    public void initLayout() {
        // context is this activity itself, kept for the adapter and for image loading.
        context = this;
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_board_list);
        // DataBindingUtil.setContentView inflates the layout a second time and makes that tree the
        // content view, so binding and the findViewById calls in initHeader both refer to the
        // second inflation.
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_exam_board_list);
        initHeader();
        initLayout();
        loadIntentData();

        binding.searchBoards.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the box shows the full list again, because
                // every state contains the empty string.
                filterBoards(s.toString());
            }
        });
    }

    /**
     * Matches case-insensitively on any part of the state name, so "ker" keeps "Kerala". When
     * nothing matches, the adapter keeps showing its previous list rather than an empty one.
     */
    void filterBoards(String query) {
        List<ExamBoardsModel> list = new ArrayList<>();

        for (ExamBoardsModel item : examBoards) {
            if (item.getState().toLowerCase().contains(query.toLowerCase())) {
                list.add(item);
            }
        }

        if (list.size() != 0) {
            adapter.setBoards(list);
        }
    }

    @Override
    public void retryNetwork(String classCode) {
    }
}
