/*
 * Asks for an email address and has Firebase Auth send a password reset message to it. An empty
 * field shows the error layout, and a successful send shows the hint. The sign-in button replaces
 * this screen with a new SignInFragment. onStop records "resetPassword" as the "frState" value in
 * the "fragmentState" preferences.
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
import com.google.firebase.auth.FirebaseAuth;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentResetPasswordBinding;

public class ResetPassword extends Fragment {

    FragmentResetPasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        binding.reset.setOnClickListener(v -> {
                    // matches("") is true only for completely empty text, so whitespace-only input
                    // still goes to Firebase.
                    if (binding.email.getText().matches("")) {
                        binding.erorLayout.setVisibility(View.VISIBLE);
                    } else {
                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        String emailAddress = binding.email.getText().toString();
                        // The language code is set before sending so that the reset message uses
                        // that language.
                        auth.setLanguageCode("ru");
                        auth.sendPasswordResetEmail(emailAddress)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Only success changes the screen; a failed send leaves it
                                        // as it was, with no error shown.
                                        if (task.isSuccessful()) {
                                            binding.hint.setVisibility(View.VISIBLE);
                                            Log.d("RRRR", "Email sent.");
                                        }
                                    }
                                });

                    }
                }
        );


        binding.signIn.setOnClickListener(v -> {
            swapFragment(new SignInFragment());
            getActivity().getFragmentManager().popBackStack();
        });

        return binding.getRoot();
    }

    /**
     * No back stack entry is added, so the replaced screen is not restored by Back.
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
        sp.edit().putString("frState", "resetPassword").apply();
    }
}
