/*
 * Holds one family member shown as a possible task performer: uid, name, role and avatar link. The
 * four-argument constructor starts two independent reads, the avatar link from the Realtime
 * Database at <uid>/profileImg and the name and role from the Firestore UserData document. Only a
 * successful profile read adds the object to NewTaskActivity.performersList and rebuilds the
 * list's adapter. The avatar read, when it lands, just refreshes whatever adapter is present, so
 * either arrival order ends with both shown. The one-argument constructor only sets the uid and
 * starts no reads.
 */
package com.oblero.myhouseholdorganaiser.forNewTask;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.databinding.ActivityNewTaskBinding;

public class PerfomerInfo  {

    String uid;
    Context context;
    /**
     * Family document id passed in by ManagePerformersData and returned by getCode.
     */
    public String code;
    ActivityNewTaskBinding binding;
    String uri;
    String role ;
    String thisRole;
    String name ;


    public PerfomerInfo( Object membersInfo, ActivityNewTaskBinding binding , Context context , String code ) {

        // String.valueOf turns whatever the family document stored into the uid; a null value
        // becomes the text "null".
        uid = String.valueOf(membersInfo);
        Log.d("RRRR", uid+" membersInfo");
        this.binding = binding;
        this.context = context;
        this.code = code;
        getAvatar();
        // getAvatar is started first, but both reads are asynchronous, so their callbacks can
        // arrive in either order.
        getData();



    }

    public PerfomerInfo(String uid) {
        this.uid = uid;
    }

    private void getAvatar() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference(uid);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Null when the member has no profileImg entry; the adapter then starts no image
                // load for that row.
                uri = snapshot.getValue(String.class);
                Log.d("RRRR", uri+" uriMember");
                // the list may already be drawn without this avatar
                if (binding.myFamilyRecycle.getAdapter() != null) binding.myFamilyRecycle.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Read once, so no listener keeps this performer and its screen alive; the list is
        // redrawn when it arrives.
        databaseReference.child("profileImg").addListenerForSingleValueEvent(listener);
    }
    public String  getCode() {
        return code;
    }
    public Context getContext(){
        return context;
    }

    public String getUid(){return uid;}

    private void getData() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("UserData").document(uid)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                name = document.getString("name");
                                role = document.getString("role");
                                Log.d("RRRR",thisRole+" "+role+" "+uid.equals(FirebaseAuth.getInstance().getUid())+" "+uid+" "+FirebaseAuth.getInstance().getUid());
                                // Added only after name and role are set, so the member already
                                // has its text when the adapter is created.
                                NewTaskActivity.performersList.add(PerfomerInfo.this);
                                binding.myFamilyRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                // Each arrival replaces the adapter with a new one over the same
                                // shared list; with three members it is rebuilt three times, and
                                // the last one shows all three.
                                binding.myFamilyRecycle.setAdapter(new TaskPerformerAdapter(NewTaskActivity.performersList));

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




    /**
     * Null if the UserData document has no name field; the adapter then leaves the row's text
     * unchanged.
     */
    public String getName() {
        return name;
    }
    public String getRole() {
        return role;
    }
    /**
     * Null until the avatar read returns a value.
     */
    public String getUri() {
        return uri;
    }
}
