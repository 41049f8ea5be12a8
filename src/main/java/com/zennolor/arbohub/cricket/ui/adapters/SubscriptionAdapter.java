/*
 * Shows team subscription rows and toggles a team's subscription topic when a row is tapped.
 * onBindViewHolder hands each model to the row's data binding and installs a click listener. The
 * row's checkbox is read as the current state: a checked row unsubscribes and an unchecked row
 * subscribes, and then the checkbox is flipped. category decides which topic name is used, and
 * isIplTeam decides the label of the analytics event sent when subscribing.
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractCricketSubscriptionBinding;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    /**
     * The list passed to the constructor; each instance keeps its own.
     */
    public List<CricketSubscripionModel> subscriptions = new ArrayList<>();
    /**
     * Only the most recently inflated row; each holder keeps its own binding.
     */
    AbstractCricketSubscriptionBinding binding;
    /**
     * Selects "ipl_team" or "international_team" as the event label when a team is subscribed.
     */
    boolean isIplTeam = false;
    Context context;
    /**
     * "Basic" uses topicName and "Advance" uses advancedTopicName. With any other value the
     * subscribe and unsubscribe calls are skipped while the checkbox still flips, and a null value
     * throws NullPointerException in the switch.
     */
    String category;

    public SubscriptionAdapter(List<CricketSubscripionModel> subscriptions, String category, Context context, boolean isIplTeam) {
        this.subscriptions = subscriptions;
        this.context = context;
        this.category = category;
        this.isIplTeam = isIplTeam;
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        AbstractCricketSubscriptionBinding binding;

        public SubscriptionViewHolder(AbstractCricketSubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(final SubscriptionViewHolder holder, final int position) {
        holder.binding.setSubscriptionModel(subscriptions.get(position));
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box means the team is currently subscribed: the click is logged, the
                // topic is dropped and the box is cleared. Unsubscribing sends only this click
                // log, not a team event.
                if (holder.binding.selectCheckBox.isChecked()) {
                    EventLogger.logClick(context, subscriptions.get(position).toString(), getClass().getSimpleName());
                    switch (category) {
                        case "Basic":
                            subscriptions.get(position).unSubscribeFromATeam(subscriptions.get(position).topicName, context);
                            break;

                        case "Advance":
                            subscriptions.get(position).unSubscribeFromATeam(subscriptions.get(position).advancedTopicName, context);
                            break;
                    }
                    holder.binding.selectCheckBox.setChecked(false);
                } else {
                    switch (category) {
                        case "Basic":
                            subscriptions.get(position).subscribeToTeam(subscriptions.get(position).topicName, context);
                            break;

                        case "Advance":
                            subscriptions.get(position).subscribeToTeam(subscriptions.get(position).advancedTopicName, context);
                            break;
                    }

                    // The box is set after the subscribe call, and the team event follows it.
                    holder.binding.selectCheckBox.setChecked(true);

                    // add analytics event for team subscription clicks
                    if (isIplTeam) {
                        EventLogger.logTeamEvent(context, subscriptions.get(position).name, "ipl_team");
                    } else {
                        EventLogger.logTeamEvent(context, subscriptions.get(position).name, "international_team");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.cricket_item_row
                , parent
                , false);

        return new SubscriptionViewHolder(binding);
    }
}
