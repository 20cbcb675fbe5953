/*
 * Shows the family screen and keeps two static values, the family code and the members list, which
 * other screens read and which AccountFragment resets on logout. On view creation it hides the
 * member list and its heading, then passes the binding to ManageMembersData and calls getData. The
 * copy button puts whatever the family code view shows onto the clipboard.
 */
package com.oblero.myhouseholdorganaiser.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.databinding.FragmentAboutFamilyBinding;
import com.oblero.myhouseholdorganaiser.members.ManageMembersData;
import com.oblero.myhouseholdorganaiser.members.MembersInfo;

import java.util.ArrayList;
import java.util.List;

public class AboutFamilyFragment extends Fragment {

    /**
     * Static, so it outlives this fragment; logout sets it back to null.
     */
    public static String code = null;
    public static final List<MembersInfo> membersList = new ArrayList<>();
    FirebaseFirestore db;
    private FragmentAboutFamilyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutFamilyBinding.inflate(inflater, container, false);

        Log.d("RRRR", membersList.toString()+" abfam");
        binding.myFamilyRecycle.setVisibility(View.INVISIBLE);
        binding.membersText.setVisibility(View.INVISIBLE);

        ManageMembersData myData = new ManageMembersData(getActivity(), binding);
        myData.getData();

        binding.back.setOnClickListener(v -> getActivity().finish());
        binding.copyButton.setOnClickListener(view -> setClipboard(binding.familyCode.getText().toString()));
        return binding.getRoot();
    }

    private void setClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text : ", text);
        clipboard.setPrimaryClip(clip);
        // Confirms the copy with a short toast that reads copied.
        Toast.makeText(getActivity(), "Скопировано", Toast.LENGTH_SHORT).show();

    }
}
