/*
 * A home-screen card that shows exam reminders dated today or later and links into the exams
 * section. When resolved, it reads a JSON map of reminder lists from shared preferences and merges
 * every list into one. It then keeps the items that pass DateTimeUtils.isSinceToday and shows at
 * most four of them. With more than four, a view-all link appears. The link opens the results list
 * when both an exam and a board were stored, and otherwise the board list. Tapping the card itself
 * opens the exam name list.
 */
package com.zennolor.arbohub.exams.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.exams.adapter.ExamRemindersAdapter;
import com.zennolor.arbohub.exams.ui.activity.ExamBoardListActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamNameListActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamResultsListActivity;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Layout(R.layout.card_exams_home)
public class ExamHomeCard {

    @com.mindorks.placeholderview.annotations.View(R.id.cv_parent)
    CardView cardView;

    @com.mindorks.placeholderview.annotations.View(R.id.rv_exam_reminders)
    RecyclerView remindersView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_exam_viewall)
    TextView viewAllView;

    Context context;

    public ExamHomeCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolved() {
        HashMap<String, List<ExamDataItemModel>> map = new HashMap<>();
        List<ExamDataItemModel> all = new ArrayList<>();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds lists of
        // ExamDataItemModel instead of untyped maps.
        Type type = new TypeToken<HashMap<String, List<ExamDataItemModel>>>() {
        }.getType();
        Gson gson = new Gson();
        String json = BaseActivity.sharedPrefManager.getString2("exam_reminders");
        // A null result skips the loop below and leaves reminders empty, which hides the list.
        map = gson.fromJson(json, type);
        List<ExamDataItemModel> reminders = new ArrayList<>();
        if (map != null) {
            // Map keys are dropped, and HashMap iteration order is unspecified, so which reminders
            // end up among the first four is not fixed.
            for (List<ExamDataItemModel> value : map.values()) {
                all.addAll(value);
            }
            for (ExamDataItemModel item : all) {
                boolean isToday = DateTimeUtils.isSinceToday(item.getTimestamp());
                if (isToday) reminders.add(item);
            }
        }
        if (reminders.size() > 0) {
            // For example, six reminders show items 0 to 3 with the link visible. Exactly four
            // take the else branch, where all four show and the link is hidden.
            if (reminders.size() > 4) {
                // Only the first four reminders are shown; the rest are reached through "view all"
                final List<ExamDataItemModel> firstFour = new ArrayList<>();
                for (int i = 0; i <= 3; i++) {
                    firstFour.add(reminders.get(i));
                }
                viewAllView.setVisibility(View.VISIBLE);
                viewAllView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String model = AppPreferences.getInstance(context).getString2("exam_name_model");
                            String sboard = AppPreferences.getInstance(context).getString2("exam_board_model");
                            ExamNameModel exam = new Gson().fromJson(model, ExamNameModel.class);
                            ExamBoardsModel board = new Gson().fromJson(sboard, ExamBoardsModel.class);
                            // Both stored models must parse to non-null values. Any exception from
                            // parsing or from starting the activity is caught and only printed, so
                            // the tap then opens nothing.
                            if (exam != null && board != null) {
                                Intent exams = new Intent(context, ExamResultsListActivity.class);
                                exams.putExtra("selected_exam", new Gson().toJson(exam));
                                exams.putExtra("selected_board", new Gson().toJson(board));
                                exams.putExtra("from", "HOME");
                                context.startActivity(exams);
                            } else {
                                Intent exams = new Intent(context, ExamBoardListActivity.class);
                                // In this branch, the first shown reminder item is serialized as
                                // "selected_exam".
                                exams.putExtra("selected_exam", new Gson().toJson(firstFour.get(0)));
                                exams.putExtra("from", "HOME");
                                context.startActivity(exams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                remindersView.setVisibility(View.VISIBLE);
                ExamRemindersAdapter adapter = new ExamRemindersAdapter(context, firstFour);
                // Each path installs a fresh adapter and a vertical LinearLayoutManager, so
                // resolving again replaces the earlier rows.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                remindersView.setLayoutManager(manager);
                remindersView.setAdapter(adapter);
            } else {
                // The link is hidden explicitly, in case it is still visible from an earlier
                // resolve that had more than four reminders.
                viewAllView.setVisibility(View.GONE);
                remindersView.setVisibility(View.VISIBLE);
                ExamRemindersAdapter adapter = new ExamRemindersAdapter(context, reminders);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                remindersView.setLayoutManager(manager);
                remindersView.setAdapter(adapter);
            }

        } else {
            remindersView.setVisibility(View.GONE);
        }
        // The card's click listener is set whether or not any reminders exist.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent exams = new Intent(context, ExamNameListActivity.class);
                context.startActivity(exams);
            }
        });
    }
}
