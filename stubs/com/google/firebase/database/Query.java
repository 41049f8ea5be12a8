// Stand-in for com.google.firebase.database.Query: reads a path (optionally filtered by a child's value) from the database server, in the REST form GET <path>.json.
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;
    final String orderBy;
    final String equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, FirebaseDatabase.GSON.toJson(value));
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    public void keepSynced(boolean keepSynced) {
    }

    /** Delivers the node once, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.read(this, listener);
    }

    /** Delivers the node now and again after each write this app makes at, above or below the path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }
}
