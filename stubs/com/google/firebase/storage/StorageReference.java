// Stand-in for Cloud Storage for Firebase's StorageReference, written for this project: a path in
// the FirebaseStorage stand-in's bucket. putFile copies the bytes behind a uri, read through the
// app's ContentResolver, to the path's file; getDownloadUrl gives that file's file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder result = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (result.length() > 0) result.append('/');
            result.append(segment);
        }
        return new StorageReference(storage, result.toString());
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(storage.getApp().getApplicationContext().getContentResolver(), uri, storage.fileFor(path));
    }

    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(path);
        if (!file.isFile()) {
            return Tasks.forException(new FirebaseException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
