// Stand-in for com.google.firebase.database.GenericTypeIndicator: an anonymous subclass names the type a snapshot is read as.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
