/*
 * Fills a horizontal strip on the home screen with festivals followed by calendar events, and
 * opens CelebrationsListingActivity when the footer is tapped. The data comes from shared static
 * state: MyApplication.getCalendarEvents() and AppState.festivalItems are merged into the shared
 * AppState.placeholderItems list. That list and the festival count are handed to ListingAdapter
 * each time the card is bound.
 */
package com.zennolor.arbohub.home.cards;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.listing.adapter.ListingAdapter;

import java.util.List;

@Layout(R.layout.card_home_celebrations)
public class CelebrationsCard {

    private Context context;

    @com.mindorks.placeholderview.annotations.View(R.id.recycler_view)
    RecyclerView recyclerView;

    @com.mindorks.placeholderview.annotations.View(R.id.tv_footer)
    TextView footerView;

    @com.mindorks.placeholderview.annotations.View(R.id.ll_parent)
    LinearLayout parentLayout;

    public CelebrationsCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        setupView();
    }

    private void setupView() {

        // The parent's height is set through ViewUtils before the background drawable is applied.
        ViewUtils.setHeightByRatio(context, parentLayout, 15);
        parentLayout.setBackground(context.getResources().getDrawable(R.drawable.birthdays_bg));

        List<CalendarEvent> calendarEvents = MyApplication.getCalendarEvents();
        List<FestivalDataItemModel> festivalList = AppState.festivalItems;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Festivals come first, followed by the calendar events
        AppState.placeholderItems.clear();
        // Because the shared list is cleared first, binding the card again rebuilds it instead of
        // appending duplicates; a null source list would make addAll throw.
        AppState.placeholderItems.addAll(festivalList);
        AppState.placeholderItems.addAll(calendarEvents);
        // Festivals fill positions 0 to size-1 of the merged list, so with 3 festivals and 5
        // events the list holds 8 items and the value passed is 3, the index of the first event.
        recyclerView.setAdapter(new ListingAdapter(context, AppState.placeholderItems, festivalList.size()));
        recyclerView.setLayoutManager(linearLayoutManager);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, CelebrationsListingActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
