package com.zennolor.arbohub.news.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.adapter.NewsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab's articles. newInstance stores the tab title and article list in the arguments
 * Bundle, and onCreateView reads them back, inflates the view and gives the list, tab and
 * RecyclerView to NewsAdapter. onResume then tells the adapter to redraw from its list.
 */
public class NewsFragment extends Fragment {

    private RecyclerView recyclerView;
    private NewsAdapter adapter;
    private String tab;
    private Context context;
    List<Article> articles=new ArrayList<>();
    LinearLayoutManager layoutManager;


    private Bundle savedState = null;

    public static NewsFragment newInstance(String tabTitle, List<Article> articles) {
        Bundle args = new Bundle();
        args.putString("tab", tabTitle);
        // The cast needs a Serializable list, such as an ArrayList, or it throws
        // ClassCastException. The articles inside can be saved because Article is Serializable.
        args.putSerializable("articlelist", (Serializable) articles);
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                Bundle savedInstanceState) {

        // The arguments are read on every view creation, so a page that the pager destroyed and
        // rebuilt gets its title and list back.
        tab = getArguments().getString("tab");
        articles=(List<Article>)getArguments().getSerializable("articlelist");

        android.view.View view = inflater.inflate(R.layout.news_fragment, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        // The context is taken once and kept for later views.
        if (context == null) {
            context = getContext();
        }

        adapter = new NewsAdapter(context, articles, tab, recyclerView);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if (savedInstanceState != null && savedState == null) {
            savedState = savedInstanceState.getBundle("frag");
        }

        savedState = null;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is created in onCreateView, which runs before onResume, so it exists here.
        adapter.notifyDataSetChanged();
    }


}
