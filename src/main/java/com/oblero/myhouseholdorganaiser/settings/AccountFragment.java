/*
 * Shows the signed-in account: the name and role come from the private "data" preferences and the
 * email from the current Firebase user. Logout signs out of Firebase, opens RegistationActivity,
 * wipes the preferences and the static family state in AboutFamilyFragment, then finishes the host
 * activity so the old screen is not left behind.
 */
package com.oblero.myhouseholdorganaiser.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.oblero.myhouseholdorganaiser.activities.RegistationActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentAccountInformationBinding;

/**
 * Silences the warning about ignoring the boolean that SharedPreferences.Editor.commit returns in
 * the logout handler.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class AccountFragment extends Fragment {


    private FragmentAccountInformationBinding binding;
    SharedPreferences sh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding  = FragmentAccountInformationBinding.inflate(inflater, container, false);

        sh = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        binding.nameSettings.setText(sh.getString("name",""));
        binding.roleSettings.setText(sh.getString("role", ""));

        FirebaseUser mUser = FirebaseAuth.getInstance().getCurrentUser();
        String email = mUser.getEmail();

        binding.emailSettings.setText(email);
        Log.d("RRRR", email);


        // Masking uiMode keeps only the night bits, which gives one of the UI_MODE_NIGHT
        // constants; the value is only logged.
        int currentNightMode = getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("RRRR", String.valueOf(currentNightMode));

        binding.logout.setOnClickListener(v->{
            FirebaseAuth.getInstance().signOut();
            startActivity(new Intent(getActivity(), RegistationActivity.class));
            // commit writes synchronously, so the cleared preferences are on disk before the
            // activity finishes.
            sh.edit().clear().commit();
            AboutFamilyFragment.membersList.clear();
            AboutFamilyFragment.code = null;
            getActivity().finish();

        });

        binding.back.setOnClickListener(v->getActivity().finish());

        return binding.getRoot();
    }
}
