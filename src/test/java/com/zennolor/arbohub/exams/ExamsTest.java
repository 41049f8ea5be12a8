/*
 * Robolectric tests that drive the exam screens against the sample data of a BackendServer got
 * from AppHost, and check what each screen lists, starts or stores. Before each test the static
 * MyApplication.config is parsed from that data, so every screen built afterwards reads the same
 * config. One test changes a category inside server.data, a JsonObject the other tests also read,
 * and puts the old value back once the list has loaded. Lists that load asynchronously are waited
 * on with AppHost.idleUntil until their adapter exists, and started screens are captured as
 * intents and then built by hand.
 */
package com.zennolor.arbohub.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.exams.home.ExamHomeCard;
import com.zennolor.arbohub.exams.ui.activity.ExamBoardListActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamNameListActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamResultsListActivity;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExamsTest {

    /**
     * Holds the "backend" sample, with config, exam_names and exam_boards, from which the expected
     * counts are read.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHost.backend();
        // Must run before any activity is built, because the screens read this static config; Gson
        // maps the "config" member of the "backend" object onto ConfigSettingsModel.
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
    }

    @Test
    public void examNamesAreListedAndSearchedByName() {
        ExamNameListActivity activity = Robolectric.buildActivity(ExamNameListActivity.class).setup().get();
        final RecyclerView exams = activity.findViewById(R.id.rv_exams);
        // The adapter is attached only once the names have loaded, so counting waits for it for at
        // most 5000 ms.
        AppHost.idleUntil(() -> exams.getAdapter() != null, 5000);

        // With no search text, every entry of the sample's exam_names array is listed.
        assertEquals(server.data.getAsJsonObject("backend").getAsJsonArray("exam_names").size(), exams.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_search_exams)).setText("class 12");
        // Typing into the search box filters the same adapter, and exactly one name matches "class
        // 12".
        assertEquals(1, exams.getAdapter().getItemCount());
    }

    @Test
    public void remindMeKeepsTheRemindersOfOtherExams() {
        // A reminder is already stored for another exam id, e2, so the test can check that
        // reminding for e1 does not overwrite it.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("exam_reminders",
                "{\"e2\":[{\"name\":\"Class 12\",\"subject\":\"Physics\",\"board\":\"CBSE\"}]}");
        // The exam and the board arrive as JSON strings in extras, and the exam's _id, e1, becomes
        // the key its reminders are stored under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamResultsListActivity.class)
                .putExtra("selected_exam", "{\"_id\":\"e1\",\"name\":\"Class 10\",\"category\":\"School\"}")
                .putExtra("selected_board", "{\"name\":\"CBSE\"}");
        ExamResultsListActivity activity = Robolectric.buildActivity(ExamResultsListActivity.class, intent).setup().get();
        final RecyclerView schedule = activity.findViewById(R.id.rv_exam_schedule);
        AppHost.idleUntil(() -> schedule.getAdapter() != null, 5000);

        activity.findViewById(R.id.btn_remind_me).performClick();

        // Reminders are stored as one JSON map from exam id to that exam's list of items.
        HashMap<String, List<ExamDataItemModel>> reminders = new Gson().fromJson(
                AppPreferences.getInstance(activity).getString2("exam_reminders"),
                new TypeToken<HashMap<String, List<ExamDataItemModel>>>() {
                }.getType());
        assertEquals("Physics", reminders.get("e2").get(0).getSubject());
        // e1 gets one reminder for each schedule row, and the next check stops this from passing
        // when both counts are zero.
        assertEquals(schedule.getAdapter().getItemCount(), reminders.get("e1").size());
        assertTrue(reminders.get("e1").size() > 0);
        assertEquals("Class 10", reminders.get("e1").get(0).getName());
    }

    /** A state exam tapped in the exam list, then a board: the schedule's header shows both. */
    @Test
    public void boardsAreListedAndATapOpensThatBoardsSchedule() {
        // The sample data holds no state exam (only those have boards): Class 10 is served as one here.
        JsonObject classTen = server.data.getAsJsonObject("backend").getAsJsonArray("exam_names").get(0).getAsJsonObject();
        // Set only while the name list loads, so the list keeps Class 10 as a state exam and
        // tapping it opens the board list.
        classTen.addProperty("category", "STATE");
        ExamNameListActivity names = Robolectric.buildActivity(ExamNameListActivity.class).setup().get();
        final RecyclerView exams = names.findViewById(R.id.rv_exams);
        AppHost.idleUntil(() -> exams.getAdapter() != null, 5000);
        // Restored straight after loading, because server.data is shared with the other tests.
        classTen.addProperty("category", "School");
        // Measured and laid out by hand so that a view holder exists at position 0; without a
        // layout, findViewHolderForAdapterPosition finds none.
        exams.measure(0, 0);
        exams.layout(0, 0, 1000, 2000);
        exams.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent).performClick();
        // The tap only records the intent, and the board screen is then built from it.
        Intent intent = shadowOf(names).getNextStartedActivity();
        ExamBoardListActivity activity = Robolectric.buildActivity(ExamBoardListActivity.class, intent).setup().get();
        final RecyclerView boards = activity.findViewById(R.id.rv_exams);
        AppHost.idleUntil(() -> boards.getAdapter() != null, 5000);
        assertEquals(server.data.getAsJsonObject("backend").getAsJsonArray("exam_boards").size(), boards.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_search_boards)).setText("karna");
        boards.measure(0, 0);
        boards.layout(0, 0, 1000, 2000);
        boards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_parent).performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamResultsListActivity.class.getName(), open.getComponent().getClassName());
        // The board is passed on as a JSON ExamBoardsModel, and its state is what the schedule
        // shows as the board name.
        assertEquals("Karnataka", new Gson().fromJson(open.getStringExtra("selected_board"), ExamBoardsModel.class).getState());
        ExamResultsListActivity schedule = Robolectric.buildActivity(ExamResultsListActivity.class, open).setup().get();
        assertEquals("Class 10", ((TextView) schedule.findViewById(R.id.tv_exam_name)).getText().toString());
        assertEquals("Karnataka", ((TextView) schedule.findViewById(R.id.tv_board_name)).getText().toString());
    }

    @Test
    public void homeCardShowsFourComingRemindersAndViewAll() {
        // The number of milliseconds in a day, and the time from which the reminders are measured.
        long day = 86400000L, now = System.currentTimeMillis();
        StringBuilder reminders = new StringBuilder("{\"e1\":[");
        // Builds five reminders 1 to 5 days ahead, with subjects S1 to S5, followed by one 3 days
        // in the past, six stored in all.
        for (int i = 1; i <= 5; i++) {
            reminders.append(i > 1 ? "," : "").append("{\"name\":\"Class 10\",\"subject\":\"S").append(i)
                    .append("\",\"timestamp\":").append(now + i * day).append("}");
        }
        reminders.append(",{\"name\":\"Class 10\",\"subject\":\"Past\",\"timestamp\":").append(now - 3 * day).append("}]}");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("exam_reminders", reminders.toString());

        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        host.show(new ExamHomeCard(host));

        // Of six stored reminders, five of them still ahead, the card lists four and shows View
        // all.
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.rv_exam_reminders)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_exam_viewall).getVisibility());
    }
}
