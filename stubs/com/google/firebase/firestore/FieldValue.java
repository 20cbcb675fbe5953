// Stand-in for Cloud Firestore's FieldValue, written for this project: delete() gives the marker
// that, given as a field's value to DocumentReference.update(), removes that field.
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue DELETE = new FieldValue();

    private FieldValue() {
    }

    public static FieldValue delete() {
        return DELETE;
    }
}
