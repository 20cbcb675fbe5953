// Stand-in for Firebase Realtime Database's DatabaseError, written for this project: the error type
// ValueEventListener.onCancelled names. The in-memory FirebaseDatabase stand-in has no access rules,
// so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
