// Stand-in for com.google.firebase.database.DatabaseError: why a read or write against the database failed.
package com.google.firebase.database;

public class DatabaseError {

    public static final int DISCONNECTED = -4;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
