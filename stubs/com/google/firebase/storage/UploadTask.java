// Stand-in for Cloud Storage for Firebase's UploadTask, written for this project: the upload that
// StorageReference.putFile starts. The bytes are copied to the file at once; then, on the main
// thread, the progress listeners get the byte counts and the task succeeds (or fails when the uri
// could not be read). Its listener methods return the UploadTask so that calls chain as they do on
// Firebase's; the rest of the Task work is done by a play-services Task.
package com.google.firebase.storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The copy runs inside the constructor on the calling thread, unlike Firebase, which uploads in
 * the background. Progress listeners get one callback, with transferred equal to total, and only
 * when the copy succeeds. They are called only if they were added before the posted main-thread
 * step runs, and a listener added later is never called. isCanceled is always false here.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    UploadTask(ContentResolver resolver, Uri uri, File file) {
        long copied = 0;
        Exception error = null;
        try {
            file.getParentFile().mkdirs();
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("Cannot read " + uri);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; copied += n) out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            error = e;
        }
        TaskSnapshot snapshot = new TaskSnapshot(copied, copied);
        Exception failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                source.setException(failure);
                return;
            }
            List<OnProgressListener<? super TaskSnapshot>> listeners;
            synchronized (progressListeners) {
                listeners = new ArrayList<>(progressListeners);
            }
            for (OnProgressListener<? super TaskSnapshot> listener : listeners) listener.onProgress(snapshot);
            source.setResult(snapshot);
        });
    }

    /** Byte counts of the upload. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        synchronized (progressListeners) {
            progressListeners.add(listener);
        }
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
