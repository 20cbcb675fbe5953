// Stand-in for Firebase Realtime Database's FirebaseDatabase, written for this project: one JSON
// tree (maps, strings, longs, doubles, booleans) kept in this process's memory, with the value
// listeners registered on its paths. Writes may come from any thread; each one replaces the nodes on
// its path (older snapshots keep theirs), resolves ServerValue.increment against the stored number,
// and posts the new value to the main thread for every listener whose value it changed; a listener
// removed before a post runs gets none.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    /** The whole tree; a map node is never changed once it is in the tree. Null when empty. */
    private Object root;
    private final List<Map.Entry<Query, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (app) {
            FirebaseDatabase database = app.get(FirebaseDatabase.class);
            if (database == null) {
                database = new FirebaseDatabase();
                app.set(FirebaseDatabase.class, database);
            }
            return database;
        }
    }

    /** The reference at a "/"-separated path from the root; null is refused, as the real library does. */
    public DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        return new DatabaseReference(this, DatabaseReference.append(Collections.<String>emptyList(), path));
    }

    synchronized DataSnapshot read(List<String> path) {
        return new DataSnapshot(new DatabaseReference(this, path), nodeAt(root, path));
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean keep) {
        if (!keep) {
            post(listener, read(query.path));
            return;
        }
        Map.Entry<Query, ValueEventListener> entry = new AbstractMap.SimpleImmutableEntry<>(query, listener);
        listeners.add(entry);
        postWhileListening(entry, read(query.path));
    }

    synchronized void unlisten(Query query, ValueEventListener listener) {
        listeners.removeIf(e -> e.getKey().path.equals(query.path) && e.getValue() == listener);
    }

    private synchronized boolean listening(Map.Entry<Query, ValueEventListener> entry) {
        return listeners.contains(entry);
    }

    /** Sets each path to its value (already in tree form) in one step, then tells the listeners. */
    synchronized void write(List<List<String>> paths, List<Object> values) {
        Object before = root;
        Object after = root;
        for (int i = 0; i < paths.size(); i++) {
            Object value = resolveServerValues(values.get(i), nodeAt(after, paths.get(i)));
            after = withNode(after, paths.get(i), 0, value);
        }
        root = after;
        for (Map.Entry<Query, ValueEventListener> entry : listeners) {
            List<String> path = entry.getKey().path;
            Object now = nodeAt(after, path);
            if (!Objects.equals(nodeAt(before, path), now)) {
                postWhileListening(entry, new DataSnapshot(new DatabaseReference(this, path), now));
            }
        }
    }

    private void postWhileListening(Map.Entry<Query, ValueEventListener> entry, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listening(entry)) entry.getValue().onDataChange(snapshot);
        });
    }

    private static void post(ValueEventListener listener, DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy of node with value at path; maps on the path are copied, the rest is shared. */
    private static Object withNode(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(ValueMapper.KEY_ORDER);
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) copy.put((String) e.getKey(), e.getValue());
        }
        String key = path.get(depth);
        Object child = withNode(copy.get(key), path, depth + 1, value);
        if (child == null) copy.remove(key);
        else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    /** Replaces each {".sv": {"increment": n}} in value by the stored number plus n (absent counts as 0). */
    private static Object resolveServerValues(Object value, Object stored) {
        if (!(value instanceof Map)) return value;
        Map<?, ?> map = (Map<?, ?>) value;
        Object sv = map.get(".sv");
        if (sv instanceof Map && ((Map<?, ?>) sv).get("increment") instanceof Number) {
            Number delta = (Number) ((Map<?, ?>) sv).get("increment");
            if (!(stored instanceof Number)) return delta;
            if (stored instanceof Long && delta instanceof Long) return (Long) stored + (Long) delta;
            return ValueMapper.toTree(((Number) stored).doubleValue() + delta.doubleValue());
        }
        TreeMap<String, Object> resolved = new TreeMap<>(ValueMapper.KEY_ORDER);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object storedChild = stored instanceof Map ? ((Map<?, ?>) stored).get(e.getKey()) : null;
            resolved.put((String) e.getKey(), resolveServerValues(e.getValue(), storedChild));
        }
        return resolved;
    }
}
