/*
 * Inflates the welcome layout through view binding and, on a tap of its next control, swaps in a
 * new SignUpFragment in the placeholder container of the parent fragment manager.
 */
package com.oblero.myhouseholdorganaiser.registrationFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.FragmentWelcomeBinding;

/**
 * Первый экран регистрации; кнопка next ведёт к созданию аккаунта.
 */
public class WelcomeFragment extends Fragment {

    private FragmentWelcomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        // Each tap builds a fresh SignUpFragment, and each tap commits its own replace.
        binding.next.setOnClickListener(view -> swapFragment(new SignUpFragment()));
        return binding.getRoot();
    }

    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // With no addToBackStack call, this replace is not recorded on the back stack.
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }
}
