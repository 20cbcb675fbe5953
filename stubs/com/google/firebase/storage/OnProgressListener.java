// Stand-in for Cloud Storage for Firebase's OnProgressListener, written for this project: called on
// the main thread with a snapshot of an UploadTask's progress.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
