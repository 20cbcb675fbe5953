// Stand-in for Firebase Realtime Database's Query, written for this project: a path in the
// FirebaseDatabase stand-in's tree whose value can be read once or listened to. Listeners get the
// value on the main thread: at once, and (for addValueEventListener) after every change of it, until
// removeEventListener.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    /** Stops the listener's calls from this path, those already posted included. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(database.read(path));
    }
}
