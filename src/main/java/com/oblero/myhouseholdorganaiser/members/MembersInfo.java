/*
 * Built by ManageMembersData.getMembers once per uid stored in a family document, each instance
 * loads that member's profile. On success it adds itself to the static
 * AboutFamilyFragment.membersList and rebinds the recycler with a new FamilyMembersAdapter over
 * the whole list. The avatar listener only sets uri and refreshes nothing, so a picture that
 * arrives after the list is built appears when its row is next bound. MemberInfoDialog later uses
 * uid and code to find and delete the member's field.
 */
package com.oblero.myhouseholdorganaiser.members;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.databinding.FragmentAboutFamilyBinding;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;

import java.io.Serializable;

/**
 * One family member, built from a uid. The constructor starts two independent async loads: name
 * and role from Firestore UserData, and the avatar URL from Realtime Database. Getters return null
 * until those complete. It is Serializable so that MemberInfoDialog keeps it in its arguments;
 * the views and context are not kept.
 */
public class MembersInfo implements Serializable {
    String uid;
    String name;
    String role;
    String uri;

    public String getUri() {
        return uri;
    }

    /**
     * Id of the FamilyCode document this member came from; MemberInfoDialog deletes the member's
     * field from it.
     */
    public String code;

    /**
     * Transient, so serializing into the dialog arguments skips the views and the context; after
     * deserialization both are null.
     */
    transient FragmentAboutFamilyBinding binding;

    transient Context context;

    public MembersInfo(Object uid, FragmentAboutFamilyBinding binding, Context context, String code) {
        // The value comes from the family document map, so String.valueOf turns any type into
        // text; a null value becomes the text "null".
        this.uid = String.valueOf(uid);
        Log.d("RRRR", this.uid + " membersInfo");
        this.binding = binding;
        this.context = context;
        this.code = code;
        getData();
        getAvatar();
    }

    private void getAvatar() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Registered with addValueEventListener, so this runs on the first read and again
                // on every later change, each time overwriting uri. A missing value gives null,
                // which the adapter shows as the default avatar.
                uri = snapshot.getValue(String.class);
                Log.d("RRRR", uri + " uriMember");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // The avatar URL is stored under the member's uid node, in its profileImg child.
        database.getReference(uid).child("profileImg").addValueEventListener(valueEventListener);
    }

    public String getCode() {
        return code;
    }

    public Context getContext() {
        return context;
    }

    public String getUid() {
        return uid;
    }

    private void getData() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("UserData").document(uid).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        // A failed read or a missing UserData document leaves this member out of
                        // the list, so they do not appear on the screen.
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                name = document.getString("name");
                                role = document.getString("role");

                                // Every member that loads rebuilds the whole recycler, so with
                                // three members the adapter is replaced three times. The last
                                // adapter shows all three, in the order their reads completed.
                                AboutFamilyFragment.membersList.add(MembersInfo.this);
                                binding.familyCode.setText(code);
                                binding.myFamilyRecycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                                binding.myFamilyRecycle.setAdapter(new FamilyMembersAdapter(AboutFamilyFragment.membersList, context));
                                binding.myFamilyRecycle.setVisibility(View.VISIBLE);
                                binding.membersText.setVisibility(View.VISIBLE);
                                Log.d("RRRR", uri + " uriMember");
                                Log.d("RRRR", name + " nameMember");
                                Log.d("RRRR", role + " roleMember");
                                Log.d("RRRR", binding.toString() + " memberInfo" + AboutFamilyFragment.membersList.size());


                                Log.d("RRRR", "DocumentSnapshot data: " + document.getData());
                            } else {
                                Log.d("RRRR", "No such document");
                            }
                        } else {
                            Log.d("RRRR", "get failed with ", task.getException());
                        }
                    }
                });
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
