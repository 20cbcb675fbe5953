// Stand-in for Cloud Firestore's FirebaseFirestore, written for this project: collections of
// documents (maps of fields) kept in this process's memory, read and written through
// CollectionReference and DocumentReference. Results are Tasks whose listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    /** Collection name to documents by id (in id order, as queries return them); a document is its fields. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (app) {
            FirebaseFirestore firestore = app.get(FirebaseFirestore.class);
            if (firestore == null) {
                firestore = new FirebaseFirestore();
                app.set(FirebaseFirestore.class, firestore);
            }
            return firestore;
        }
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) throw new NullPointerException("Provided collection path must not be null.");
        return new CollectionReference(this, collectionPath);
    }

    /** A copy of the document's fields, or null when it does not exist. */
    synchronized Map<String, Object> read(String collection, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        return fields == null ? null : copyFields(fields);
    }

    /** Copies of every document of the collection, by id. */
    synchronized List<QueryDocumentSnapshot> readAll(String collection) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                result.add(new QueryDocumentSnapshot(doc.getKey(), copyFields(doc.getValue())));
            }
        }
        return result;
    }

    /** Replaces the document (merge false) or merges fields into it; false when merging into a missing one. */
    synchronized boolean write(String collection, String id, Map<String, ?> fields, boolean merge) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collection, docs);
        }
        Map<String, Object> doc = docs.get(id);
        if (merge && doc == null) return false;
        if (!merge || doc == null) {
            doc = new HashMap<>();
            docs.put(id, doc);
        }
        for (Map.Entry<String, ?> field : fields.entrySet()) {
            if (field.getValue() instanceof FieldValue) {
                doc.remove(field.getKey());
            } else {
                doc.put(field.getKey(), copy(field.getValue()));
            }
        }
        return true;
    }

    private static Map<String, Object> copyFields(Map<String, ?> fields) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, ?> field : fields.entrySet()) copy.put(field.getKey(), copy(field.getValue()));
        return copy;
    }

    /** A deep copy of a field value, with whole numbers as Long and others as Double, as Firestore keeps them. */
    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Number) value).doubleValue();
        return value;
    }
}
