/*
 * Shows the list of exam names with a banner ad and a search box that narrows the list by name.
 * onCreate plays a slide-in transition, inflates the layout, sets up the header, context and
 * layout manager, starts the asynchronous name request and then loads the ad. The response fills
 * examNames and attaches a new ExamNamesAdapter to the RecyclerView. Search edits call
 * filterNames, which scans the full examNames list and hands the matches to that adapter.
 */
package com.zennolor.arbohub.exams.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ExamSearchBaseBinding;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.exams.adapter.ExamNamesAdapter;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamNameListActivity extends BaseActivity {
    private ImageView backArrow;
    private TextView headerText;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Empty until the first successful response, so a search typed before then finds nothing and
     * changes nothing.
     */
    private List<ExamNameModel> examNames = new ArrayList<>();
    private ExamSearchBaseBinding binding;
    private ExamNamesAdapter adapter;
    private AdView adView;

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

    public void fetchExamNames() {
        showProgressBar();
        // The request goes through createBackendAuxTwoApi. Retrofit runs both callbacks on the
        // main thread, and each one hides the progress bar first.
        ApiFactory.createBackendAuxTwoApi(this).getExamNames()
                .enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call,
                                   Response<CommonResponseModel> response) {
                hideProgressBar();
                try {
                    if (response.body() != null && response.body().getStatusModel().isStatus()) {
                        // A successful status replaces examNames, the list that filterNames
                        // searches. A null body goes to the error branch below.
                        examNames = response.body().getCommonDataModel().getExamNameModels();
                        binding.rvExams.setLayoutManager(layoutManager);
                        adapter = new ExamNamesAdapter(context, examNames, binding.rvExams);
                        binding.rvExams.hasFixedSize();
                        binding.rvExams.setAdapter(adapter);
                    } else {
                        Log.e("TAG", "Get exams API failed");
                        showToast(getResources().getString(R.string.server_down_tag));
                    }
                } catch (Exception e) {
                    // An exception thrown while building the list is only printed; no toast is
                    // shown here, unlike in the false-status and failure paths.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                hideProgressBar();
                showToast(getResources().getString(R.string.server_down_tag));
                Log.e("TAG", t.toString());
            }
        });
    }

    public void initLayout() {
        // Must run before fetchExamNames, because the response handler passes context and
        // layoutManager to the list.
        context = this;
        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

        setContentView(R.layout.activity_exam_name_list);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_exam_name_list);
        initHeader();
        initLayout();
        fetchExamNames();
        // init ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);

        binding.etSearchExams.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit filters again, and an empty query matches all names, restoring the
                // full list.
                filterNames(s.toString());
            }
        });
    }

    /**
     * Case-insensitive substring match on the exam name, so "alp" keeps "Alpha Test". With no
     * match, the adapter keeps showing its last list.
     */
    void filterNames(String query) {
        List<ExamNameModel> list = new ArrayList<>();

        for (ExamNameModel item : examNames) {
            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                list.add(item);
            }
        }

        if (list.size() != 0) {
            adapter.setExams(list);
        }
    }

    @Override
    public void retryNetwork(String classCode) {
    }
}
