/*
 * Shows a horizontal, snapping strip of signs from the intent's "BUNDLE"/"ARRAYLIST" extra above a
 * tabbed pager of HoroscopeFragment pages for yesterday, today and tomorrow. onCreate loads cached
 * sign data, picks the starting sign from AppState or shared preferences, then builds the strip
 * and the pager. Tapping a sign rebuilds the pager for that sign. The strip adapter and
 * highlightTab share holderMap and the selected/previous fields to keep the chosen icon opaque and
 * dim the rest.
 */
package com.zennolor.arbohub.horoscope.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.horoscope.models.AstroCategoriesModel;
import com.zennolor.arbohub.horoscope.models.AstroDays;
import com.zennolor.arbohub.horoscope.models.AstroSigns;
import com.zennolor.arbohub.horoscope.models.DataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HoroscopeActivity extends BaseActivity {


	/**
	 * Positions in this list are the strip's adapter positions, and selectedIndex indexes into it.
	 */
	ArrayList<DataHolder> signList;
	PagerAdapter fragmentAdapter;
	Intent intent;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView headerText;
    private ImageView backButton, refreshButton;
	private String today = "today";
    private String tomorrow = "tomorrow";
    private String yesterday = "yesterday";
	public String  selectedSign = "";
	/**
	 * The outer key is the lowercase sign name, and the inner key is one of the three day fields
	 * above. onCreate replaces this map with AppState.astroCategories, which may be null.
	 */
	Map<String,Map<String,AstroCategoriesModel>> categoryMap = new HashMap<String,Map<String,AstroCategoriesModel>>();
	/**
	 * This order sets the tab positions, so tab 1 is today, which is why tab 1 is selected after
	 * each setup.
	 */
	private String[] tabTitles = new String[]{"Yesterday", "Today", "Tomorrow"};
	/**
	 * Strip position of the chosen sign. It is set in onCreate and on each tap, and read on every
	 * bind to decide the highlight.
	 */
	int selectedIndex = 0;
	private int selectedPosition, previousPosition;
	private View selectedView, previousView;

	@Override
	public void retryNetwork(String bodyTag) {
		refreshActivity();
	}

	public void reloadData() {
		// When the save callback fires, the activity restarts with its own intent, so onCreate
		// runs again with the same sign list and re-reads cached data.
		FirebaseManager.getInstance(this).onCricketSaved(new DataHandler() {
			@Override
			public void handleData(Object result, int calledFor) {
				finish();
				startActivity(getIntent());
				hideProgressBar();
			}
		}, 1);
	}

	/**
	 * Only the first stored row is used. With no rows, AppState.astroSigns keeps whatever it held
	 * and generateAstroSignsMap is not called.
	 */
	private static void initAstroSigns() {
		if (getHelper().getAstroSignsData() != null
				&& getHelper().getAstroSignsData().size() > 0) {
			AppState.astroSigns = (AstroSigns) getHelper().getAstroSignsData().get(0);
			generateAstroSignsMap();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_horoscope);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// Any exception during setup is printed and stops the rest of it, so views after the
		// failing step stay unset.
		try {
			headerText = (TextView) findViewById(R.id.tv_header);
			backButton = (ImageView) findViewById(R.id.iv_back);
			refreshButton = (ImageView) findViewById(R.id.iv_refresh);
			headerText.setText(getResources().getString(R.string.horoscope));
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
			refreshButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (isConnectingToInternet()) {
						showProgressBar(getString(R.string.just_a_moment_tag));
						reloadData();
					} else {
						showNoInternerPopup("");
					}
				}
			});
			initAstroSigns();
			EventLogger.noOp(this, "activity_opened",this.getClass().getSimpleName());
			if (getIntent().getStringExtra("from") != null
					&& getIntent().getStringExtra("from").equalsIgnoreCase("notification")) {
				EventLogger.logNotification(this, getIntent().getStringExtra("notification_id"), "horoscope","notification_opened");
			}
			this.categoryMap = AppState.astroCategories;
			if(AppState.preferences.size() == 0){
				getHelper().loadConfigFromDb();
			}
			this.intent = this.getIntent();
			// Without a "BUNDLE" extra this throws, and the outer catch ends setup here.
			this.signList = (ArrayList<DataHolder>) this.intent.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
			// Prefers the in-memory position, then the saved "zodiac_position". Integer.parseInt
			// throws NumberFormatException for null or non-numeric text, so either case falls back
			// to 0, the first sign.
			try{
				if(AppState.horoscope.selectedHoroscopePosition.get() != null)
					selectedIndex = Integer.parseInt(AppState.horoscope.selectedHoroscopePosition.get());
				else
					selectedIndex = Integer.parseInt(sharedPrefManager.getString2("zodiac_position"));
			}catch (NumberFormatException e){
				selectedIndex = 0;
			}

			RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.zoaidic_recycler);
			RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			recyclerView.setLayoutManager(mLayoutManager);
			SignAdapter adapter = new SignAdapter(this, signList,recyclerView);
			recyclerView.setAdapter(adapter);
			recyclerView.scrollToPosition(selectedIndex);
			SnapHelper snapHelper = new LinearSnapHelper();
			snapHelper.attachToRecyclerView(recyclerView);

			this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
			String sign = this.signList.get(this.selectedIndex).getName().toLowerCase();
			// With no category data, the pager and tabs are never set up.
			if(this.categoryMap != null) {
				Map<String, AstroCategoriesModel> zodiacCategory = this.categoryMap.get(sign);
				AstroDays astroDays = new AstroDays();
				// A sign missing from the map leaves all three days null, and the fragments
				// receive them as null.
				if(zodiacCategory != null) {
					astroDays.today = zodiacCategory.get(today);
					astroDays.tomorrow = zodiacCategory.get(tomorrow);
					astroDays.yesterday = zodiacCategory.get(yesterday);
				}

				String date = "Today";
				this.selectedSign = this.signList.get(this.selectedIndex).getName();
				this.setupViewPager(this.viewPager, astroDays, this.selectedSign, date);
				tabLayout = (TabLayout) this.findViewById(R.id.tabs);
				this.tabLayout.setupWithViewPager(this.viewPager);
				// Selected after setupWithViewPager, which fills tabLayout from the adapter's
				// titles; index 1 is today.
				this.tabLayout.getTabAt(1).select();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a fresh adapter with one page per tab title, with labels passed through
	 * AppUtils.lookupLowercase. Every page receives the same days and the field selectedSign
	 * rather than the sign argument, so callers set that field first.
	 */
	private void setupViewPager(ViewPager viewPager, AstroDays selectedAstroDays, String sign, String date) {

		fragmentAdapter = new PagerAdapter(getSupportFragmentManager());
		for(String tabTitle: tabTitles){

			fragmentAdapter.addFragment(new HoroscopeFragment(selectedAstroDays, selectedSign, tabTitle), AppUtils.lookupLowercase(tabTitle), "Today");
		}
		// This runs after the loop, so each call records one "open" event.
		EventLogger.logHoroscope(this, selectedSign, "open");
		viewPager.setAdapter(fragmentAdapter);
	}

	/**
	 *
	 * @param position the index of the selected view
	 */
	private void highlightTab(int position) {
		// Walks only the holders currently bound. The matching icon becomes opaque and is recorded
		// as both selected and previous, and the rest drop to 0.25 alpha. For example, position 3
		// leaves the holder keyed 3 at 1.0 and those keyed 2 and 4 at 0.25.
		for(Iterator iterator = this.holderMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<Integer, SignAdapter.SignViewHolder> entry = (Map.Entry) iterator.next();
			Integer index = entry.getKey();
			SignAdapter.SignViewHolder view = entry.getValue();
				if(position == index) {
					previousView = (ImageView)view.icon;
					selectedView = (ImageView)view.icon;
					previousPosition = position;
					selectedPosition = position;
					view.icon.setAlpha(1.0F);
				} else {
						view.icon.setAlpha(0.25F);
				}

			}

	}

	/**
	 * Keyed by adapter position. A recycled holder is dropped from its old position before it is
	 * stored under its new one.
	 */
	Map<Integer, SignAdapter.SignViewHolder> holderMap = new HashMap<>();

	/**
	 * Keeps pages, titles and tags in three lists filled together by addFragment, so index i of
	 * each refers to the same page. getCount follows the page list.
	 */
	private class PagerAdapter extends FragmentStatePagerAdapter {
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();
		private final List<String> tags = new ArrayList<>();

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		public void addFragment(Fragment fragment, String title, String tag) {
			fragments.add(fragment);
			titles.add(title);
			tags.add(tag);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

	/**
	 * Feeds the sign strip. Every bind records its holder in holderMap and reapplies the
	 * highlight, and a tap on an icon switches the selected sign and rebuilds the pager.
	 */
	private class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
		private LayoutInflater inflater;
		Context context;
		ArrayList<DataHolder> signs;
		RecyclerView recyclerView;

		public SignAdapter(Context context, ArrayList<DataHolder> signs, RecyclerView recyclerView) {

			this.recyclerView = recyclerView;
			this.context = context;
			this.signs = signs;
			inflater = LayoutInflater.from(this.context);
		}
		@Override
		public void onBindViewHolder(SignViewHolder holder, final int position) {
			if (holder == null) {
				return;
			}
			// values().remove drops one entry holding this holder. That is enough because put
			// below keeps each holder under only one key at a time.
			holderMap.values().remove(holder);
			holderMap.put(position, holder);
			holder.icon.setImageResource(this.signs.get(position).getImage());
			holder.nameView.setText(AppUtils.lookupLowercase(this.signs.get(position).getName()));
			// Runs on every bind, so a newly bound icon is dimmed or lit to match selectedIndex at
			// once.
			highlightTab(selectedIndex);
			// Set only when the selected item is bound, so it holds the name of the selected sign.
			if (position == selectedIndex) {
				selectedSign = this.signs.get(position).getName();
			}
			final SignViewHolder finalHolder = holder;
			holder.icon.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					try {
						selectedIndex = position;
						selectedSign = signs.get(position).getName();
						// Moves the current selection into the previous fields. Tapping the
						// already selected sign leaves alpha untouched but still rebuilds the
						// pager.
						previousPosition = selectedPosition;
						selectedPosition = selectedIndex;
						previousView = selectedView;
						selectedView = finalHolder.icon;
						if(selectedPosition != previousPosition){
							selectedView.setAlpha(1.0F);
							if(previousView != null) {
								previousView.setAlpha(0.25F);
							}
						}
						recyclerView.getLayoutManager().scrollToPosition(position);
						String sign = signs.get(position).getName().toLowerCase();
						// Falls back to the shared categories if onCreate found none.
						if(categoryMap == null){
							categoryMap = AppState.astroCategories;
						}
						// Needs an entry for the sign. Otherwise the lookups below throw, and the
						// catch ends the tap after the highlight and scroll, leaving the old pages
						// in place.
						Map<String,AstroCategoriesModel> zodiacCategory = categoryMap.get(sign);
						AstroDays astroDays = new AstroDays();
						astroDays.today = zodiacCategory.get(today);
						astroDays.tomorrow = zodiacCategory.get(tomorrow);
						astroDays.yesterday = zodiacCategory.get(yesterday);

						fragmentAdapter = new PagerAdapter(getSupportFragmentManager());
						fragmentAdapter.addFragment(new HoroscopeFragment(astroDays, selectedSign, "Today"), selectedSign, "Today");
						// Rebuilds all three tabs for the tapped sign and logs one more "open"
						// event.
						setupViewPager(viewPager, astroDays, selectedSign, "Today");
						tabLayout.getTabAt(1).select();
						tabLayout.setupWithViewPager(viewPager);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		@Override
		public int getItemCount() {
			return signs.size();
		}

		@Override
		public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = this.inflater.inflate(R.layout.custom_tab_layout, parent, false);
			SignViewHolder viewHolder = new SignViewHolder(view);
			return viewHolder;
		}
		public class SignViewHolder extends RecyclerView.ViewHolder {
			private ImageView icon;
			private TextView nameView;

			public SignViewHolder(View view) {
				super(view);

				this.icon = (ImageView)view.findViewById(R.id.iv_zoaidic_image);
				this.nameView = (TextView)view.findViewById(R.id.tv_zoaidic_name);
			}
		}
	}
}
