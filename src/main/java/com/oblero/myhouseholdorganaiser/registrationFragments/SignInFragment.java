/*
 * Signs a user in with email and password through Firebase Auth. Empty fields, or a failed sign
 * in, show the same error message. On success, the uid is stored in the "data" preferences, where
 * EnterFamilyCodeFragment later reads it. The "frState" entry is then cleared and MainActivity
 * starts. The reset link replaces this screen with ResetPassword. getUserData copies the Firestore
 * "UserData" document for a uid into the local Room database.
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.activities.RegistationActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentSignInBinding;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;

public class SignInFragment extends Fragment {


    UserData userData;
    public boolean isCorrect;
    /**
     * Holds the "data" preferences, where the signed-in uid is stored under "uid".
     */
    SharedPreferences storage;
    private FragmentSignInBinding binding;
    private FirebaseAuth mAuth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignInBinding.inflate(inflater, container, false);
        mAuth = FirebaseAuth.getInstance();
        storage = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        binding.signIn.setOnClickListener(view -> {
            // Firebase throws for an empty email or password, so an empty field shows the error here.
            if (binding.email.getText().isEmpty() || binding.password.getText().isEmpty()) {
                binding.erorText.setText("Некорректная почта или пароль");
                binding.erorLayout.setVisibility(View.VISIBLE);
            } else {
                signIn(binding.email.getText().toString(), binding.password.getText().toString());
            }
        });
        binding.resetPassword.setOnClickListener(v -> swapFragment(new ResetPassword()));
        return binding.getRoot();
    }

    /**
     * The listener is registered with the activity, so Firebase removes it when that activity
     * stops and it does not run afterwards.
     */
    private void signIn(String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // After a successful sign in, the current user is the account that
                            // just signed in, so its uid is the one stored.
                            FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
                            String uid = mUser.getUid();
                            SharedPreferences.Editor editor = storage.edit();
                            editor.putString("uid", uid);
                            Log.d("RRRR", uid + " sign up");
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so code in the same process reads the new uid straight away.
                            editor.apply();
                            SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
                            // Clearing frState leaves no registration screen recorded after a
                            // successful sign in.
                            sp.edit().putString("frState", "").apply();
                            startActivity(new Intent(RegistationActivity.getContext(), MainActivity.class));
                            Log.d("SSS", "signInWithEmail:success");
                        } else {
                            // Any failure, such as a wrong password or a network error, shows this
                            // one message; the cause appears only in the log.
                            binding.erorText.setText("Некорректная почта или пароль");
                            binding.erorLayout.setVisibility(View.VISIBLE);
                            Log.w("SSS", "signInWithEmail:failure", task.getException());
                        }
                    }
                });
    }

    /**
     * Reads UserData/{uid} from Firestore. If the document exists, it builds a UserData from the
     * document's name and role plus the signed-in user's email, and saves it to Room.
     */
    private void getUserData(String uid) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference docRef = db.collection("UserData").document(uid);
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {  
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    Log.d("RRRR", userData.getName() + " " + document.getString("name") + " name1");

                    if (document.exists()) {
                        // The last three constructor arguments are filled with an empty string,
                        // zero and an empty string, because this document read does not supply
                        // them.
                        UserData userData = new UserData(uid, document.getString("name"),
                                FirebaseAuth.getInstance().getCurrentUser().getEmail(),
                                document.getString("role"), "", 0, "");

                        Log.d("RRRR", userData.getName() + " " + document.getString("name") + " name");
                        UserDataDAO userDao = App.getUserDatabase().userDataDAO();
                        // The save runs on its own thread because Room rejects main-thread queries
                        // by default. All rows are then read back and logged.
                        new Thread(() -> {
                            userDao.save(userData);
                            for (UserData d : userDao.getAll()) {
                                Log.d("RRRR", d.getUid() + " " + d.getName() + " " +
                                        d.getEmail() + " " + d.getRole() + " " + d.getAvatar() + " " + userData.getPoints() + " userdata");
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * With no back stack entry, Back from ResetPassword does not bring this fragment back.
     */
    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }
}
