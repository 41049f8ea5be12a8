/*
 * Runs a paged news search. Pressing the keyboard's search action clears the list and requests
 * page 1, and when the list comes to rest with its last item showing, the next page is requested.
 * Each reply is appended to results, which SearchAdapter holds by reference, so clearing the
 * adapter also empties results. The page, isLoadingPage and hasMore fields together prevent
 * overlapping requests and stop paging after an empty page, and the reply handler switches between
 * the list and a no-results header.
 */
package com.zennolor.arbohub.search.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.MainContentBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.DividerItemDecoration;
import com.zennolor.arbohub.search.model.SearchModel;
import com.zennolor.arbohub.search.model.SearchWrapperModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    MainContentBaseBinding binding;
    SearchAdapter adapter;
    /**
     * The same list object the adapter displays; loadPage appends to it and adapter.clearItems
     * empties it.
     */
    List<SearchModel> results = new ArrayList<>();
    LinearLayoutManager layoutManager;
    /**
     * Last page that returned items. It is reset to 1 on each new search.
     */
    private int page = 1;
    /**
     * True while a page request is in flight.
     */
    private boolean isLoadingPage = false;
    /**
     * Set to false when a page returns no items, which stops scroll-driven paging. A new search
     * does not reset it, but that search's first page sets it back to true if it returns items.
     */
    private boolean hasMore = true;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_selected:
                // Clears only the query text; the results on screen stay until the next search.
                binding.etSearchBox.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SearchActivity.this, R.layout.activity_search);
        layoutManager = new LinearLayoutManager(this);

        // Tints the search box background white, then sets the tinted drawable back with whichever
        // setter the running API level provides.
        Drawable drawable = binding.etSearchBox.getBackground();
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            binding.etSearchBox.setBackground(drawable);
        } else {
            binding.etSearchBox.setBackgroundDrawable(drawable);
        }
        binding.rvData.addItemDecoration(new DividerItemDecoration(SearchActivity.this));
        binding.rvData.setLayoutManager(layoutManager);
        binding.ivIcon.setOnClickListener(this);
        binding.ivCalender.setOnClickListener(this);
        adapter = new SearchAdapter(SearchActivity.this, results);
        binding.rvData.setAdapter(adapter);

        binding.etSearchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action starts a new search; returning false for other actions
                // leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    {
                        // Resets paging and empties the shared list before the request, so the
                        // first page is not appended to the previous query's items.
                        page = 1;
                        adapter.clearItems();
                        loadPage(binding.etSearchBox.getText().toString(), page);
                        hideKeyboard();
                        showProgressBar();
                        return true;
                    }
                }
                return false;
            }
        });

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The check runs only when scrolling stops, so one fling leads to at most one
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isLastItemVisible(binding.rvData)) {
                        // Skips the request while a page is in flight or after an empty page. For
                        // example, with page at 3 this asks for 4; if 4 comes back empty, page
                        // stays 3 and hasMore becomes false.
                        if (hasMore && !isLoadingPage) {
                            binding.rlRightIcon.setVisibility(View.VISIBLE);
                            // Asks for the page after the last one that returned items; the
                            // counter moves only when this page returns items.
                            loadPage(binding.etSearchBox.getText().toString(), page + 1);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    @Override
    public void retryNetwork(String action) {
        refreshActivity();
    }

    /**
     * Sends the query, the page and the stored pref_lang_selected_abrivated value as the type
     * field, then handles the reply in the callback. The page parameter shadows the field, so the
     * field is written explicitly, and only when the reply has items. With no connection, nothing
     * is sent and the no-internet popup is shown with "action_search_news".
     */
    private void loadPage(String searchString, int page) {
        if (isConnectingToInternet()) {
            // Set before the call is queued so a scroll stop during the request does not start a
            // second one; both callbacks clear it.
            isLoadingPage = true;
            ApiFactory.createSearchApi(this).searchNews(searchString, page, sharedPrefManager.getString2("pref_lang_selected_abrivated")).enqueue(new Callback<SearchWrapperModel>() {
                @Override
                public void onFailure(Call<SearchWrapperModel> call, Throwable t) {
                    hideProgressBar();
                    isLoadingPage = false;
                    Log.e("", "");
                }

                @Override
                public void onResponse(Call<SearchWrapperModel> call, Response<SearchWrapperModel> response) {
                    hideProgressBar();
                    isLoadingPage = false;
                    if (response.isSuccessful()) {
                        // Hides the paging indicator that the scroll listener shows.
                        binding.rlRightIcon.setVisibility(View.GONE);
                        if (response.body().data.size() > 0) {
                            binding.rootLayout.setVisibility(View.VISIBLE);
                            binding.rlHeader.setVisibility(View.GONE);
                            // The page number is committed only at this point, so after a failed
                            // request the next scroll asks for the same page again.
                            SearchActivity.this.page = page;
                            results.addAll(response.body().data);
                            adapter.notifyDataSetChanged();
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                        // Shows the no-results header only when this reply is empty and nothing
                        // was loaded before, as with an empty first page; an empty later page
                        // leaves the existing list visible.
                        if (response.body().data.size() == 0 && results.size() == 0) {
                            binding.rootLayout.setVisibility(View.GONE);
                            binding.rlHeader.setVisibility(View.VISIBLE);
                            binding.tvTitle.setText(getResources().getString(R.string.no_results));
                        }
                    } else {
                        // An unsuccessful HTTP reply shows the no-results toast only if a
                        // connection is still reported.
                        if (isConnectingToInternet()) {
                            showToast(getResources().getString(R.string.no_results));
                        }
                    }

                }
            });
        } else {
            showNoInternerPopup("action_search_news");
        }
    }

}
