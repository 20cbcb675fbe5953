// Stand-in for Cloud Firestore's DocumentReference, written for this project: names one document of
// the FirebaseFirestore stand-in and reads or writes its fields; update() fails when the document
// does not exist, and FieldValue.delete() as a value removes that field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(collection, id)));
    }

    /** Replaces the document's fields with these. */
    public Task<Void> set(Map<String, ?> data) {
        firestore.write(collection, id, data, false);
        return Tasks.forResult(null);
    }

    /** Sets the given fields of an existing document and leaves the others. */
    public Task<Void> update(Map<String, Object> data) {
        if (firestore.write(collection, id, data, true)) return Tasks.forResult(null);
        return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + collection + "/" + id));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }
}
