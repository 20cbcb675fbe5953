// Stand-in for Firebase Realtime Database's DatabaseReference, written for this project: a path in
// the FirebaseDatabase stand-in's tree that can also be written: setValue, updateChildren (merges
// the given children) and removeValue. Objects of the app's classes are stored as their fields.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return new DatabaseReference(database, append(path, pathString));
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonList(path), Collections.singletonList(ValueMapper.toTree(value)));
        return Tasks.forResult(null);
    }

    /** Sets each child (a key or a "/"-separated path below this one) and keeps the others. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        List<List<String>> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            paths.add(append(path, e.getKey()));
            values.add(ValueMapper.toTree(e.getValue()));
        }
        database.write(paths, values);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    static List<String> append(List<String> base, String pathString) {
        List<String> result = new ArrayList<>(base);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) result.add(key);
        }
        return Collections.unmodifiableList(result);
    }
}
