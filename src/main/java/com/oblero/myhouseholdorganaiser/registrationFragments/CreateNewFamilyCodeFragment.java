/*
 * Creates a new family during registration. On open it shows a random 6-character code and clears
 * the saved fragment state. The button writes a Firestore document FamilyCode/<code> whose one
 * field maps a random member key to this user's uid. On success it stores the code in the local
 * Room user row, writes the week's start date under <code>/thisWeekData/date in Realtime Database
 * and opens MainActivity; on failure it shows an error. onStop records this screen in the
 * "fragmentState" preferences.
 */
package com.oblero.myhouseholdorganaiser.registrationFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentCreateNewFamilyCodeBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Создание новой семьи: показывает случайный код и сохраняет его с этим пользователем.
 */
public class CreateNewFamilyCodeFragment extends Fragment {

    FirebaseFirestore db;
    private FragmentCreateNewFamilyCodeBinding binding;
    private static final String ALPHABET = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateNewFamilyCodeBinding.inflate(inflater, container, false);
        db = FirebaseFirestore.getInstance();
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        // frState is blank while the screen is visible and set in onStop, so the stored value
        // marks this screen only after the user has left it.
        sp.edit().putString("frState", "").apply();
        // The code is drawn from 62 characters, so 6 draws give 62^6 = 56,800,235,584 possible
        // codes.
        binding.familyCode.setText(getRandomString(6));
        binding.newFamilyCode.setOnClickListener(view -> createCode());
        return binding.getRoot();
    }

    private void createCode() {
        // The code is read back from the text view, so the document is created under whatever code
        // is shown.
        String code = binding.familyCode.getText().toString();
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> family = new HashMap<>();
        // The member key gets a random 4-character suffix, for example "memberX7q2", and maps to
        // this user's uid.
        family.put("member" + getRandomString(4), uid);
        db.collection("FamilyCode").document(code).set(family)
                .addOnSuccessListener(aVoid -> {
                    // The Room update runs on its own thread because the database is built without
                    // main-thread queries.
                    new Thread(() -> App.getUserDatabase().userDataDAO().updateFamilyCode(code, uid)).start();
                    // дата недели для RatingFragment, в том же формате
                    FirebaseDatabase.getInstance().getReference(code).child("thisWeekData").child("date")
                            .setValue(new SimpleDateFormat("dd MMMM").format(Calendar.getInstance().getTime()));
                    startActivity(new Intent(getActivity(), MainActivity.class));
                })
                .addOnFailureListener(e -> {
                    binding.erorText.setText("Не удалось создать код семьи");
                    binding.erorLayout.setVisibility(View.VISIBLE);
                    Log.w("RRRR", "Error writing family code", e);
                });
    }

    /**
     * Each character is picked uniformly and independently from ALPHABET, so characters can
     * repeat. A length of 0 returns an empty string.
     */
    private String getRandomString(int length) {
        Random random = new Random();
        StringBuilder result = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            result.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return result.toString();
    }

    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        // This records that the create-code screen was the last one shown before the app stopped.
        sp.edit().putString("frState", "createFamilyCode").apply();
    }
}
