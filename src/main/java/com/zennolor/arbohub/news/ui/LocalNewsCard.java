/*
 * PlaceHolderView card that shows featured articles in a list and links to the full news screen.
 * The library inflates the layout named by @Layout, binds the @View fields, and then calls the
 * @Resolve method, so the fields are only usable from onResolved on.
 */
package com.zennolor.arbohub.news.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.adapter.NewsCardAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.card_local_news)
public class LocalNewsCard {

    @View(R.id.rv_local_news)
    RecyclerView recyclerView;

    @View(R.id.tv_view_all)
    TextView viewAllButton;

    private Context context;
    private NewsCardAdapter adapter;

    public LocalNewsCard(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolved() {

        // Show at most the first 10 local articles on the card
        List<Article> articles=new ArrayList<>();
        // More than ten articles are cut to a new list of the first ten. For example, 25 featured
        // articles show 10. Ten or fewer pass the shared AppState list itself to the adapter.
        if(AppState.featuredArticles.size()>10){
            for(int i=0;i<10;i++){
                articles.add(AppState.featuredArticles.get(i));
            }
            adapter = new NewsCardAdapter(context, articles);
        }else {
          adapter = new NewsCardAdapter(context, AppState.featuredArticles);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // This tells the RecyclerView that adapter changes will not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        viewAllButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

                Intent intent= new Intent(context, NewsActivity.class);
                // NewsActivity compares this value, ignoring case, to select its local news tab.
                intent.putExtra("from", "local_news");
                context.startActivity(intent);
            }
        });

    }



}
