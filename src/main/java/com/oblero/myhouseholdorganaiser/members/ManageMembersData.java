/*
 * Finds the family the signed-in user belongs to and fills the about-family screen with its code
 * and members. getData either reuses the static code and the shared
 * AboutFamilyFragment.membersList, or scans every FamilyCode document for one whose values include
 * the stored uid. A match is saved to the local user database and passed to getMembers, which
 * creates one MembersInfo per value; each member then adds itself to the list and refreshes the
 * recycler. With no match, ifMemberNotExit offers to create a code instead. The constructor runs
 * prepareData, which sets the db and uid that getData needs.
 */
package com.oblero.myhouseholdorganaiser.members;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.activities.RegistationActivity;
import com.oblero.myhouseholdorganaiser.databinding.FragmentAboutFamilyBinding;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;

public class ManageMembersData {
    /**
     * Static, so all instances share it and it outlives the screen; once found, the code is not
     * fetched again while the members list is non-empty.
     */
    public static String code = null;
    Context context;
    FragmentAboutFamilyBinding binding;
    FirebaseFirestore db;
    String uid;

    public ManageMembersData(Context context, FragmentAboutFamilyBinding binding) {
        this.context = context;
        this.binding = binding;
        prepareData();
    }

    void prepareData() {
        db = FirebaseFirestore.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Read from the app's private "data" preferences; family document values are matched
        // against this uid.
        uid = sharedPreferences.getString("uid", "");
    }

    public void getData() {
        // Both conditions are needed: a cached code with an empty list, as left after
        // MemberInfoDialog clears it on deletion, falls through to a fresh Firestore scan.
        if (code != null && AboutFamilyFragment.membersList.size() != 0){
            binding.familyCode.setText(code);
            binding.myFamilyRecycle.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            binding.myFamilyRecycle.setAdapter(new FamilyMembersAdapter(AboutFamilyFragment.membersList, context));
            binding.myFamilyRecycle.setVisibility(View.VISIBLE);
            binding.membersText.setVisibility(View.VISIBLE);
        }else{
            if (binding != null){
                // This placeholder also serves as a marker: the completion handler checks whether
                // it is still shown to detect that no family matched.
                binding.familyCode.setText("Поиск...");
            }

            db.collection("FamilyCode")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    // Family documents map keys to member uids, so a family
                                    // matches when any value equals this user's uid; the loop has
                                    // no break, so every matching document is processed.
                                    if (document.getData().containsValue(uid)) {
                                        code = document.getId();


                                        // The local database write runs on a background thread and
                                        // is keyed by the FirebaseAuth uid, not the preference
                                        // uid.
                                        new Thread(() -> {
                                            UserDataDAO dataDAO = App.getUserDatabase().userDataDAO();
                                            dataDAO.updateFamilyCode(code, FirebaseAuth.getInstance().getUid());
                                        }).start();



                                        if (binding != null){
                                            binding.familyCode.setText(document.getId());
                                        }

                                        getMembers(code);
                                        Log.d("RRRR", document.getId() + " family code");
                                    }
                                    Log.d("RRRR", document.getId() + " => " + document.getData());
                                }
                                // Runs after the whole loop, so the no-code screen appears only
                                // when no document replaced the placeholder.
                                if (binding.familyCode.getText().toString().equals("Поиск...")) {
                                    ifMemberNotExit();
                                }
                            } else {
                                Log.d("RRRR", "Error getting documents: ", task.getException());
                            }
                        }
                    });
        }

    }

    /**
     * Each value of the family document is taken as a member uid. The MembersInfo objects are not
     * kept here, because each one adds itself to AboutFamilyFragment.membersList once its profile
     * loads.
     */
    private void getMembers(String doc) {
        db.collection("FamilyCode").document(doc).get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                for (Object member : document.getData().values()) {
                                    Log.d("RRRR", String.valueOf(member));
                                    new MembersInfo(member, binding, context, doc);
                                    Log.d("RRRR", String.valueOf(AboutFamilyFragment.membersList.size()) + " list size");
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

    /**
     * Hides the members label and shows the new-code button, which opens RegistationActivity with
     * the extra "new" set to "1".
     */
    private void ifMemberNotExit() {
        binding.familyCode.setText("Кажется у тебя нет кода");
        binding.membersText.setVisibility(View.GONE);
        binding.newCode.setVisibility(View.VISIBLE);
        binding.newCode.setOnClickListener(view -> {
            Intent i = new Intent(context, RegistationActivity.class);
            i.putExtra("new", "1");
            context.startActivity(i);
        });
    }
}
