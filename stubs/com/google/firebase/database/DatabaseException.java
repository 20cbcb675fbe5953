// Stand-in for Firebase Realtime Database's DatabaseException, written for this project: thrown when
// a stored value can't be mapped onto the asked class, and made by DatabaseError.toException().
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
