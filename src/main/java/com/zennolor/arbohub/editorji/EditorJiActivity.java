/*
 * Shows Editorji video categories in a two-column grid, with a banner ad, and a shimmer
 * placeholder while data loads. onCreate starts the ad and the shimmer, wires the back button and
 * asks the support LoaderManager for loader 0. onCreateLoader supplies an EditorJiLoader, and
 * onLoadFinished builds the adapter, attaches it to the RecyclerView and hides the shimmer. The
 * grid has no adapter until results arrive, so it stays empty until then.
 */
package com.zennolor.arbohub.editorji;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

import java.util.List;

public class EditorJiActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<List<EditorJiCategory>> {
    private ImageView backButton;
    /**
     * Assigned only in onLoadFinished, and setupRecyclerView must run after that assignment so the
     * grid receives this adapter.
     */
    private EditorJiAdapter adapter;
    ShimmerFrameLayout shimmerLayout;
    AdView adView;

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    private void loadCategories() {
        // initLoader reuses a loader with id 0 if one is already alive and otherwise calls
        // onCreateLoader. The result comes back through onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsvideos);
        // init ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        // shimmer placeholder while loading
        shimmerLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadCategories();
    }

    @Override
    public Loader<List<EditorJiCategory>> onCreateLoader(int id, Bundle args) {
        return new EditorJiLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<EditorJiCategory>> loader,
                               final List<EditorJiCategory> categories) {
        // categories is null when the loader found nothing; the adapter counts null as zero items,
        // so the grid stays empty instead of failing.
        adapter = new EditorJiAdapter(EditorJiActivity.this, categories);
        setupRecyclerView();

        // stop shimmer loader
        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void onLoaderReset(Loader<List<EditorJiCategory>> loader) {

    }
}
