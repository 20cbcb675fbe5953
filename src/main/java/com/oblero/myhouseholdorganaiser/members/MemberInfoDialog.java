/*
 * Shows one member's name, role and avatar in a dialog and lets the user remove that member from
 * the family. deleteMember reads the member's FamilyCode document, deletes the field whose value
 * is the member's uid, empties the shared member lists and restarts SettingsActivity on fragment
 * "2". The about-family screen is then rebuilt from Firestore.
 */
package com.oblero.myhouseholdorganaiser.members;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.activities.SettingsActivity;
import com.oblero.myhouseholdorganaiser.databinding.DialogMemberInformationBinding;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;

import java.util.Map;

public class MemberInfoDialog extends DialogFragment {
    DialogMemberInformationBinding binding;
    MembersInfo membersInfo;
    FirebaseFirestore db;
    /** Used by Android when it recreates the dialog, e.g. after a rotation; the member comes from the arguments. */
    public MemberInfoDialog() {
    }

    /**
     * Keeps the member both in the field and in the arguments: the field serves this instance, and
     * the arguments serve a recreated one, which gets back only the non-transient fields.
     */
    public MemberInfoDialog(MembersInfo membersInfo) {
        this.membersInfo = membersInfo;
        Bundle args = new Bundle();
        args.putSerializable("member", membersInfo);
        setArguments(args);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMemberInformationBinding.inflate(inflater, container, false);
        // Null only when the no-argument constructor ran, so the member is restored from the
        // arguments the other constructor saved.
        if (membersInfo == null) {
            membersInfo = (MembersInfo) requireArguments().getSerializable("member");
        }
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        db = FirebaseFirestore.getInstance();
        binding.canel.setOnClickListener(view -> {
            dismiss();
        });
        binding.userName.setText(membersInfo.getName());
        binding.userRole.setText(membersInfo.getRole());
        // The avatar URL may still be null if the Realtime Database read has not finished; Glide
        // is then given null and shows no member picture.
        Glide.with(getContext()).load(membersInfo.getUri()).into(binding.profilePicture);

        binding.delete.setOnClickListener(view -> {
            deleteMember();
        });



        return binding.getRoot();
    }


    private void deleteMember() {
        // Taken now: the dialog may be dismissed before the read completes, and then has no activity.
        FragmentActivity activity = requireActivity();

        // Reads the document again because only the uids were kept, while deleting the field needs
        // the key that holds this member's uid.
        db.collection("FamilyCode").
                document(membersInfo.code).
                get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    Log.d("RRRR", entry.getValue().toString());
                                    // Matching is by value, since the keys are not known here; the
                                    // field delete runs in the background while navigation goes
                                    // ahead.
                                    if (entry.getValue().equals(membersInfo.getUid())) {
                                        db.collection("FamilyCode").document(membersInfo.getCode()).update(entry.getKey(), FieldValue.delete());
                                        AboutFamilyFragment.membersList.remove(membersInfo);
                                        // Clearing the list instead of only removing this member
                                        // makes ManageMembersData.getData take its Firestore path
                                        // on the new screen, so the members are reloaded from the
                                        // family document; the performers list is cleared too.
                                        AboutFamilyFragment.membersList.clear();
                                        NewTaskActivity.performersList.clear();
                                        // Restarts SettingsActivity with the fragment extra "2"
                                        // and finishes the current activity, so the old screen is
                                        // not kept underneath.
                                        Intent i = new Intent(activity, SettingsActivity.class);
                                        i.putExtra("fragment", "2");
                                        activity.startActivity(i);
                                        activity.finish();
                                    }
                                    Log.d("RRRR", entry + " data");
                                    Log.d("RRRR", data.entrySet().toString() + " entry set");

                                }



                                Log.d("ContentValues", "DocumentSnapshot data: " + document.getData());
                            } else {
                                Log.d("ContentValues", "No such document");
                            }
                        } else {
                            Log.d("ContentValues", "get failed with ", task.getException());
                        }
                    }
                });
    }


}
