/*
 * Picks the app's day/night theme and the first real screen, then closes itself. onCreate reads a
 * saved "mode" int from the private "fragmentState" preferences and falls back to the system
 * setting when none is saved. It applies that mode with AppCompatDelegate, then starts
 * MainActivity when FirebaseAuth reports a signed-in user and RegistationActivity otherwise.
 */
package com.oblero.myhouseholdorganaiser.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.oblero.myhouseholdorganaiser.databinding.SplashBinding;

public class SplashScreenActivity extends AppCompatActivity {
    SplashBinding binding;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        SharedPreferences preferences = getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        int mode = preferences.getInt("mode", 0);
        // No saved mode: fall back to the system night mode
        if (mode == 0) mode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("RRRR", mode + " mode" + " spl");
        // The value is compared against Configuration night constants, so a saved mode must be
        // stored in that form. A system fallback of UI_MODE_NIGHT_UNDEFINED matches neither case
        // and leaves the default night mode unchanged.
        switch (mode) {
            case Configuration.UI_MODE_NIGHT_NO:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }

        if (currentUser != null) startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
        else
            startActivity(new Intent(SplashScreenActivity.this, RegistationActivity.class));

        // finish removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

}
