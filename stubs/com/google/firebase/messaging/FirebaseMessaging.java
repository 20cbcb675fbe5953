// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, written for this project: getToken()
// gives this install's registration token, made at random once and kept in the app's private
// preferences. Nothing is registered with a server.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

/**
 * getToken returns an already completed task, unlike Firebase's, which completes only after its
 * backend answers; nothing here ever replaces the stored token.
 */
public class FirebaseMessaging {
    private static final String TOKEN_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_";
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (app) {
            FirebaseMessaging messaging = app.get(FirebaseMessaging.class);
            if (messaging == null) {
                messaging = new FirebaseMessaging(app.getApplicationContext());
                app.set(FirebaseMessaging.class, messaging);
            }
            return messaging;
        }
    }

    public synchronized Task<String> getToken() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(152);
            for (int i = 0; i < 152; i++) sb.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
            token = sb.toString();
            prefs.edit().putString("token", token).commit();
        }
        return Tasks.forResult(token);
    }
}
