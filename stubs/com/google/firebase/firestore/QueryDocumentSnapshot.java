// Stand-in for Cloud Firestore's QueryDocumentSnapshot, written for this project: a DocumentSnapshot
// of a document that a collection read found, so it always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
