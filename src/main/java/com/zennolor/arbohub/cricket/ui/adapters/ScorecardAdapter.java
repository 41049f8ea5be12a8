package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractScorecardBinding;
import com.zennolor.arbohub.binding.ScorecardBinding;
import com.zennolor.arbohub.cricket.model.ScorecardModel;

import java.util.List;

/**
 * Score card RecyclerView adapter.
 * <p>
 * Used to display batting & bowling score of a player, extras and total runs.
 * It takes care of displaying it accordingly.
 */
public class ScorecardAdapter extends RecyclerView.Adapter<ScorecardAdapter.ScorecardViewHolder> {
    /**
     * May be null, which getItemCount reports as an empty list. Every other method indexes it
     * directly, so they only run for positions below that count.
     */
    private List<ScorecardModel> models;

    /**
     * Holds only the binding most recently inflated in onCreateViewHolder, so it can be handed to
     * the new holder.
     */
    private ViewDataBinding currentBinding;
    private Context context;

    /**
     * Constructor
     *
     * @param context context of the activity
     * @param models  list of scorecard models
     */
    public ScorecardAdapter(Context context, List<ScorecardModel> models) {

        this.context = context;
        this.models = models;
    }

    /**
     * Binds data to the layout.
     *
     * @param holder   view holder for the binding
     * @param position of the list
     */
    @Override
    public void onBindViewHolder(ScorecardViewHolder holder, int position) {
        // These cases use the numbers returned by getItemViewType. Only type 1 has a
        // bowlingBinding; types 0 and 2 to 4 use battingBinding.
        switch (getItemViewType(position)) {
            case 0:

                holder.bindBatting(models.get(position));


                // The background is set again on every bind. RecyclerView reuses a holder only for
                // rows of the same view type, so each type keeps its own styling.
                holder.battingBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.inactive_gray));
                break;
            case 1:
                holder.bindBowling(models.get(position));
                break;
            case 2:

                // Extras row: hides the info view and bolds the name and score. These changes stay
                // on the holder, which is only reused for other Extras rows.
                holder.battingBinding.teamOneScore.setVisibility(View.GONE);
                holder.battingBinding.teamTwoScore.setText("EXTRAS");
                holder.battingBinding.teamTwoScore.setTypeface(null, Typeface.BOLD);
                holder.battingBinding.statusText.setTypeface(null, Typeface.BOLD);
                holder.bindBatting(models.get(position));
                holder.battingBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.inactive_gray));

                break;

            case 3:
                holder.battingBinding.teamOneScore.setVisibility(View.GONE);
                // The BOWLING header row shows only its title, so the score view is hidden.
                holder.battingBinding.statusText.setVisibility(View.GONE);
                holder.battingBinding.teamTwoScore.setText("BOWLING");
                holder.battingBinding.teamTwoScore.setTypeface(null, Typeface.BOLD);
                holder.battingBinding.teamTwoScore.setVisibility(View.VISIBLE);
                holder.battingBinding.teamTwoScore.setTextColor(ContextCompat.getColor(context, R.color.black));

                holder.battingBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.inactive_gray));

                holder.bindBatting(models.get(position));
                break;
            case 4:

                holder.battingBinding.teamOneScore.setVisibility(View.GONE);
                holder.battingBinding.teamTwoScore.setText("Total Runs");
                holder.battingBinding.teamTwoScore.setTypeface(null, Typeface.BOLD);
                holder.battingBinding.statusText.setTypeface(null, Typeface.BOLD);

                // Only the Total Runs row uses this background; every other batting-layout row
                // uses inactive_gray.
                holder.battingBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.watermelon));
                holder.bindBatting(models.get(position));
                break;

        }
    }

    /**
     * Gives no of items in the list.
     * <p>
     * If list is null then returns 0;
     *
     * @return 0 if list is null else size of list
     */
    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Maps a model to its view type: 0 batting, 1 bowling, 2 extras,
     * 4 total runs and 3 for any other row.
     */
    @Override
    public int getItemViewType(int position) {

        // A null viewType throws NullPointerException in the string switch, and so does a null
        // playerName on an other_view row.
        ScorecardModel scoreCard = models.get(position);
        switch (scoreCard.viewType) {
            case "batting_view":

                return 0;
            case "bowling_view":
                return 1;
            case "other_view":
                // Matching is exact and case-sensitive. Only "Extras" gives 2 and only "Total
                // Runs" gives 4; any other other_view row gets 3 and is drawn as the BOWLING
                // header.
                if (scoreCard.playerName.equals("Extras"))
                    return 2;
                else if (scoreCard.playerName.equals("Total Runs"))
                    return 4;
                else
                    return 3;

        }

        // Unknown viewType strings also fall back to the header type 3.
        return 3;
    }

    /**
     * Creates view holder on demand
     *
     * @param parent   parent view
     * @param viewType viewType of the current layout.
     * @return ScorecardViewHolder
     */
    @Override
    public ScorecardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns only 0 to 4, so exactly one case runs. Only type 1 inflates the
        // bowling layout, which keeps the casts in ScorecardViewHolder valid.
        switch (viewType) {
            case 0:

                currentBinding = DataBindingUtil.inflate(inflater,
                        R.layout.item_cricket_batting, parent, false);
                break;
            case 1:
                currentBinding = DataBindingUtil.inflate(inflater,
                        R.layout.item_cricket_bowling, parent, false);
                break;
            case 2:

                currentBinding = DataBindingUtil.inflate(inflater,
                        R.layout.item_cricket_batting, parent, false);
                break;
            case 3:
                currentBinding = DataBindingUtil.inflate(inflater,
                        R.layout.item_cricket_batting, parent, false);
                break;
            case 4:
                currentBinding = DataBindingUtil.inflate(inflater,
                        R.layout.item_cricket_batting, parent, false);
                break;

        }

        return new ScorecardViewHolder(currentBinding, viewType);
    }

    /**
     * Exactly one of the two bindings is set, chosen by viewType. The other stays null.
     */
    public class ScorecardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Batting binding instance.
         */
        ScorecardBinding battingBinding;
        /**
         * Bowling binding instance.
         */
        AbstractScorecardBinding bowlingBinding;

        /**
         * Constructor.
         *
         * @param binding  layout to bind
         * @param viewType layout/binding type
         */
        public ScorecardViewHolder(ViewDataBinding binding, int viewType) {
            super(binding.getRoot());
            switch (viewType) {
                case 0:
                    battingBinding = (ScorecardBinding) binding;
                    break;
                case 1:
                    bowlingBinding = (AbstractScorecardBinding) binding;
                    break;
                case 2:
                    battingBinding = (ScorecardBinding) binding;
                    break;
                case 3:
                    battingBinding = (ScorecardBinding) binding;
                    break;
                case 4:
                    battingBinding = (ScorecardBinding) binding;
                    break;

            }
        }

        /**
         * Binds batting binding with the given model.
         *
         * @param item item to bind
         */
        public void bindBatting(ScorecardModel item) {
            // 21 is the binding variable id of the model
            battingBinding.setVariable(21, item);
            // Applies the new model now rather than on the next frame, so a recycled row never
            // shows the previous item's values.
            battingBinding.executePendingBindings();
        }

        /**
         * Binds bowling binding with the given model.
         *
         * @param item item to bind
         */
        public void bindBowling(ScorecardModel item) {
            // Uses the same variable id as bindBatting, so both layouts must declare the model
            // under that id.
            bowlingBinding.setVariable(21, item);
            bowlingBinding.executePendingBindings();
        }
    }

}
