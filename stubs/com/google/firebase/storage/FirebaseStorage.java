// Stand-in for Cloud Storage for Firebase's FirebaseStorage, written for this project: a bucket kept
// as files under the app's files directory (firebase-storage/<path>), reached through
// StorageReference.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (app) {
            FirebaseStorage storage = app.get(FirebaseStorage.class);
            if (storage == null) {
                storage = new FirebaseStorage(app);
                app.set(FirebaseStorage.class, storage);
            }
            return storage;
        }
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    FirebaseApp getApp() {
        return app;
    }

    File fileFor(String path) {
        return new File(new File(app.getApplicationContext().getFilesDir(), "firebase-storage"), path);
    }
}
