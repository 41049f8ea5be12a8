/*
 * Background loader that fetches Editorji categories through EditorJiRepository and hands them to
 * the LoaderManager callbacks.
 */
package com.zennolor.arbohub.editorji;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

public class EditorJiLoader extends AsyncTaskLoader<List<EditorJiCategory>> {
    private final Context context;

    public EditorJiLoader(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onStartLoading() {
        // No result is kept, so each start of the loader runs a fresh network fetch.
        forceLoad();
    }

    @Override
    public List<EditorJiCategory> loadInBackground() {
        List<EditorJiCategory> categoryList =  EditorJiRepository.fetchCategories(context);
        // An empty list is turned into null, so callers see a single value for "nothing loaded".
        if (categoryList != null && categoryList.size() != 0) {
            return categoryList;
        }
        return null;
    }
}
