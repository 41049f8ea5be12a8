/*
 * Forwards each change of a news-feed node to a background NewsSyncTask, which reads the manager,
 * handler and data type back through this listener. An absent node is ignored and a cancel is only
 * logged, so neither reaches the handler.
 */
package com.zennolor.arbohub.common.util;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.zennolor.arbohub.common.callback.DataHandler;

class NewsListener implements ValueEventListener {


    final int dataType;
    final FirebaseManager manager;

    NewsListener(FirebaseManager manager, DataHandler handler, int dataType) {
        this.manager = manager;
        this.handler = handler;
        this.dataType = dataType;
    }

    final DataHandler handler;

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {

        if (dataSnapshot.exists()) {

            new NewsSyncTask(this, dataSnapshot).execute();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("NEWS", databaseError.getMessage());

    }

}
