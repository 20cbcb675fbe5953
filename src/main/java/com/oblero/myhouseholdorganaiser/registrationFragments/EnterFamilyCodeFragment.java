/*
 * Lets a registering user either go on to create a new family code or join an existing family by
 * typing its code. checkCode treats the code as a document ID in the "FamilyCode" collection. When
 * that document exists, the code is stored on the local Room user row, the user's uid is added to
 * the family document under a new "member" key, and MainActivity starts. A missing document shows
 * the error layout, and a failed read is only logged. The "frState" entry is cleared when the view
 * is built and set to "enterFamilyCode" in onStop.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentEnterFamilyCodeBinding;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EnterFamilyCodeFragment extends Fragment {

    FirebaseFirestore db;
    /**
     * Set to true once a matching family document has been found; nothing in this class sets it
     * back to false.
     */
    public boolean isExist = false;
    private FragmentEnterFamilyCodeBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEnterFamilyCodeBinding.inflate(inflater, container, false);
        db = FirebaseFirestore.getInstance();
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "").apply();
        binding.newCodeButton.setOnClickListener(view -> {
            swapFragment(new CreateNewFamilyCodeFragment());
        });
        binding.newFamilyUser.setOnClickListener(view -> {
            checkCode();
        });

        return binding.getRoot();
    }

    private void checkCode() {
        // Firestore throws for an empty code, as it names no document.
        if (binding.familyCode.getText().isEmpty()) {
            binding.erorText.setText("Такого кода не существует");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The thread only issues the request. The completion listener is registered without an
        // executor, so it runs on the main thread, which lets it change views and start an
        // activity.
        new Thread(() -> {
            DocumentReference docRef = db.collection("FamilyCode").document(binding.familyCode.getText().toString());
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            isExist = true;
                            // This uid comes from the "data" preferences that SignInFragment
                            // writes on a successful sign in, and it is empty if none was stored.
                            // The Room update below uses FirebaseAuth's uid instead.
                            String uid = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE)
                                    .getString("uid", "");
                            // Room needs its own thread here, because this listener runs on the
                            // main thread.
                            new Thread(() -> {
                                UserDataDAO dao = App.getUserDatabase().userDataDAO();
                                dao.updateFamilyCode(binding.familyCode.getText().toString(), FirebaseAuth.getInstance().getUid());
                            }).start();
                            Map<String, Object> userData = new HashMap<>();
                            // Each member takes a field whose key is random and whose value is the
                            // member's uid.
                            // getRandomKey's own check ends after it has returned, so a key this
                            // document already holds is replaced here.
                            String key = getRandomKey();
                            // Keys are checked against the snapshot fetched above, so only fields
                            // present at that read are avoided.
                            while (document.getData().containsKey(key)) {
                                key = getRandomKey();
                            }
                            userData.put(key, uid);
                            // update writes only the one new field, so existing member fields in
                            // the family document stay as they are.
                            db.collection("FamilyCode").document(document.getId())
                                    .update(userData)
                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void aVoid) {
                                            Log.d("RRRR", "DocumentSnapshot successfully updated!");
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            Log.w("RRRR", "Error updating document", e);
                                        }
                                    });
                            Log.d("RRRR", "DocumentSnapshot data: " + document.getData());
                            // MainActivity starts as soon as the update is issued, without waiting
                            // for it to succeed.
                            startActivity(new Intent(getActivity(), MainActivity.class));
                        } else {
                            // Shows the same message as an empty code, so the user sees one error
                            // for both cases.
                            binding.erorText.setText("Такого кода не существует");
                            binding.erorLayout.setVisibility(View.VISIBLE);
                            Log.d("RRRR", "No such document");
                        }
                    } else {
                        Log.d("RRRR", "get failed with ", task.getException());
                    }
                }
            });
        }).start();

    }

    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }

    /**
     * Builds "member" followed by four characters, each chosen from a 62-character alphabet, for
     * example "memberA7q2". That gives 62^4 = 14,776,336 possible keys. The returned value is the
     * string built before the document read below completes.
     */
    private String getRandomKey() {
        Random random = new Random();
        String alphabet = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
        StringBuilder newKey = new StringBuilder(5);
        newKey.append("member");
        // i runs from 1 to 4, which appends four characters.
        for (int i = 1; i < 5; i++) {
            char randomChar = alphabet.charAt(random.nextInt(alphabet.length()));
            newKey.append(randomChar);
        }
        DocumentReference docRef = db.collection("FamilyCode").document(binding.familyCode.getText().toString());
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        for (String key : document.getData().keySet()) {
                            if (key.equals(newKey.toString())) {
                                getRandomKey();
                            }
                            Log.d("RRRR", key + " " + newKey.toString() + " "
                                    + document.getData().keySet().toString());
                        }
                    }
                } else {
                    Log.d("RRRR", "get failed with ", task.getException());
                }
            }
        });
        return newKey.toString();

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach notify"); 
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "enterFamilyCode").apply();
    }
}
