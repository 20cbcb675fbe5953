/*
 * Registers a new account with name, email and password. The button checks that no field is empty,
 * then asks Firebase Auth to create the user. On success it stores the uid in the "data"
 * preferences and saves the profile in three places: Firestore UserData/<uid>, the local Room
 * table, and <uid>/points and <uid>/chartData in Realtime Database. It then shows
 * ChooseRoleFragment. On failure it shows an error and stays on this screen.
 */
package com.oblero.myhouseholdorganaiser.registrationFragments;

import android.content.Context;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentSignUpBinding;
import com.oblero.myhouseholdorganaiser.models.UserData;

import java.util.HashMap;
import java.util.Map;

/**
 * Создание аккаунта по имени, почте и паролю; после успеха - выбор роли.
 */
public class SignUpFragment extends Fragment {

    private FragmentSignUpBinding binding;
    private FirebaseAuth mAuth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignUpBinding.inflate(inflater, container, false);
        mAuth = FirebaseAuth.getInstance();
        binding.signup.setOnClickListener(view -> {
            // пустое поле - показываем ошибку и ничего не отправляем
            if (binding.userName.getText().matches("") || binding.email.getText().matches("")
                    || binding.password.getText().matches("")) {
                binding.erorText.setText("Заполните все поля");
                binding.erorLayout.setVisibility(View.VISIBLE);
            } else {
                signUp(binding.userName.getText().toString(), binding.email.getText().toString(),
                        binding.password.getText().toString());
            }
        });
        // Switching to sign-in replaces this fragment in the same frame, just like the move to
        // role choice.
        binding.signIn.setOnClickListener(v -> swapFragment(new SignInFragment()));
        return binding.getRoot();
    }

    private void signUp(String name, String email, String password) {
        mAuth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // A successful creation also signs the user in, so getCurrentUser
                            // returns the new account here.
                            String uid = mAuth.getCurrentUser().getUid();
                            // Only the uid is stored in the "data" preferences here; name is not
                            // written.
                            getActivity().getSharedPreferences("data", Context.MODE_PRIVATE)
                                    .edit().putString("uid", uid).apply();
                            // The profile writes are started before the fragment swap and are not
                            // awaited; nothing checks whether any of them succeeds.
                            saveUserData(uid, name, email);
                            swapFragment(new ChooseRoleFragment());
                        } else {
                            binding.erorText.setText("Не удалось создать аккаунт");
                            binding.erorLayout.setVisibility(View.VISIBLE);
                            Log.w("RRRR", "createUserWithEmail:failure", task.getException());
                        }
                    }
                });
    }

    // данные нового пользователя: Firestore, Room и Realtime Database
    private void saveUserData(String uid, String name, String email) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        // The Firestore document holds only name and email, and it replaces any existing document
        // with the same uid.
        FirebaseFirestore.getInstance().collection("UserData").document(uid).set(user);

        // The Room insert runs on a background thread because main-thread queries are not allowed.
        // The new row has empty role, avatar and family code and 0 points.
        new Thread(() -> App.getUserDatabase().userDataDAO()
                .save(new UserData(uid, name, email, "", "", 0, ""))).start();

        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(uid);
        ref.child("points").setValue(0);
        // The keys name, uid, done and wrong match the public fields of MyChartData, so this node
        // can later be read as a MyChartData whose counts start at 0.
        Map<String, Object> chartData = new HashMap<>();
        chartData.put("name", name);
        chartData.put("uid", uid);
        chartData.put("done", 0);
        chartData.put("wrong", 0);
        ref.child("chartData").setValue(chartData);
    }

    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // placeHolder is the frame in activity_registration, so this method works only while the
        // fragment is inside that activity.
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }
}
