// Stand-in for Firebase's FirebaseApp, written for this project: holds the application context and
// the service instances (auth, database, firestore, storage, messaging) of one running application.
// FirebaseInitProvider starts it as the app starts; a host that starts no providers (Robolectric)
// gets it from the running Application instead. A new Application starts with empty services.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Starts a fresh app with no services, as the real library does once per process. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        instance = new FirebaseApp(app != null ? app : context);
        return instance;
    }

    /** The app of the running Application; a different Application gets a fresh one. */
    public static synchronized FirebaseApp getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || (current != null && instance.applicationContext != current)) {
            initializeApp(current);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app's service of the given type, or null while none has been set. */
    public synchronized <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }

    public synchronized <T> void set(Class<T> type, T service) {
        services.put(type, service);
    }
}
