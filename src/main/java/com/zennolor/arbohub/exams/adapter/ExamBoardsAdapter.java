/*
 * Lists exam boards as rows that show each board's state, and opens the results list for the
 * tapped board along with the exam picked earlier. The selected exam arrives through the
 * constructor and is passed on unchanged with every click. setBoards swaps the list and redraws
 * all rows. The row views and the click listener are set again on each bind, so each row's
 * listener closes over the position it was last bound to.
 */
package com.zennolor.arbohub.exams.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.exams.ui.activity.ExamResultsListActivity;
import com.zennolor.arbohub.exams.ui.model.ExamBoardsModel;
import com.zennolor.arbohub.exams.ui.model.ExamNameModel;

import java.util.ArrayList;
import java.util.List;

public class ExamBoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced wholesale by the constructor or setBoards, and the adapter reads whatever list it
     * was last given.
     */
    private List<ExamBoardsModel> boards = new ArrayList<>();
    private Context context;
    /**
     * This is the only view type, so every row uses one layout and the check in onBindViewHolder
     * always passes.
     */
    private int viewType = 1;
    /**
     * Serialized with Gson into the "selected_exam" extra on every row click.
     */
    private ExamNameModel selectedExam;
    /**
     * These two fields point at the views of whichever row was created or bound most recently, not
     * one set per row.
     */
    private RelativeLayout parentLayout;
    private TextView boardNameView;

    public ExamBoardsAdapter(Context context, List<ExamBoardsModel> boards, ExamNameModel listItem, RecyclerView recyclerView) {
        this.context = context;
        this.boards = boards;
        selectedExam = listItem;
    }

    @Override
    public int getItemCount() {
        return boards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == viewType) {
            // Use the views of the row being bound, which may be a recycled one
            boardNameView = (TextView) holder.itemView.findViewById(R.id.tv_board_name);
            parentLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_parent);
            boardNameView.setText(boards.get(position).getState());
            // The listener is replaced on each bind and reads boards only when clicked, so
            // position must still be in range for the current list at that moment.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gson gson = new Gson();
                    Intent exams = new Intent(context, ExamResultsListActivity.class);
                    // Both models travel as JSON strings, and the receiving screen has to parse
                    // "selected_exam" and "selected_board" back into objects.
                    exams.putExtra("selected_exam",gson.toJson(selectedExam));
                    exams.putExtra("selected_board",gson.toJson(boards.get(position)));
                    context.startActivity(exams);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_board_list, parent, false);
        return new BoardViewHolder(listItemView);
    }

    public class BoardViewHolder extends RecyclerView.ViewHolder {

        public BoardViewHolder(View view) {
            super(view);
            boardNameView = (TextView) view.findViewById(R.id.tv_board_name);
            parentLayout = (RelativeLayout) view.findViewById(R.id.rl_parent);
        }
    }

    /**
     * Calls notifyDataSetChanged, which rebinds every row instead of sending item-level change
     * events.
     */
    public void setBoards(List<ExamBoardsModel> boards) {
        this.boards = boards;
        notifyDataSetChanged();
    }

}
