/*
 * Lets a registering user pick a role and then sends them on to the family code screen. Each role
 * button saves the role and then replaces the fragment in the placeHolder container with
 * EnterFamilyCodeFragment. The role goes to two places: the local Room user row, updated on a
 * background thread, and the user's document in the Firestore "UserData" collection. The "frState"
 * entry in the "fragmentState" preferences is blank while the screen is shown and reads
 * "chooseRole" once it has stopped.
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

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentChooseRoleBinding;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;

import java.util.HashMap;
import java.util.Map;

public class ChooseRoleFragment extends Fragment {

    FirebaseFirestore db;
    private FragmentChooseRoleBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChooseRoleBinding.inflate(inflater, container, false);
        db = FirebaseFirestore.getInstance();
        // Clearing the value here means a "chooseRole" written by an earlier onStop does not stay
        // stored while the screen is visible again.
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "").apply();
        binding.parentBtn.setOnClickListener(view -> {
            // saveRole only starts its writes, so the next fragment can appear before either store
            // has been updated.
            saveRole("родитель");
            swapFragment(new EnterFamilyCodeFragment());
        });
        binding.childBtn.setOnClickListener(view -> {
            saveRole("ребёнок");
            swapFragment(new EnterFamilyCodeFragment());
        });
        return binding.getRoot();
    }

    /**
     * The two writes are independent: a failed Firestore update is only logged and does not undo
     * the Room update, and the reverse is also true. Firestore's update fails when no UserData
     * document exists for this uid.
     */
    private void saveRole(String role) {
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> userData = new HashMap<>();
        userData.put("role", role);
        // Room rejects queries on the main thread by default, so the DAO call runs on its own
        // thread.
        new Thread(() -> {
            UserDataDAO dao = App.getUserDatabase().userDataDAO();
            dao.updateRole(role, uid);
        }).start();
        db.collection("UserData").document(FirebaseAuth.getInstance().getUid())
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
        Log.d("RRRR", role + " " + uid + " sign");


    }

    /**
     * Replacing the fragment without adding a back stack entry means Back does not return to this
     * screen.
     */
    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach notify"); 
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "chooseRole").apply();
    }
}
