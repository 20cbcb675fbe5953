// Stand-in for Firebase Realtime Database's ValueEventListener, written for this project: what a
// Query of the FirebaseDatabase stand-in calls, on the main thread, with the value at its path.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
