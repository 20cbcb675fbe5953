/*
 * Finds the family that the signed-in user belongs to and fills the new-task screen's horizontal
 * member list. getData reuses the static code and NewTaskActivity.performersList when both are
 * already filled. Otherwise it scans every FamilyCode document for one whose values include the
 * user's uid, stores that document's id in code and hands it to getMembers. getMembers reads that
 * document again and creates one PerfomerInfo per stored value, and each one adds itself to the
 * shared list and resets the adapter once its own profile arrives. If no document matches, the
 * performer text shows a fixed message.
 */
package com.oblero.myhouseholdorganaiser.forNewTask;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.databinding.ActivityNewTaskBinding;

public class ManagePerformersData {

   /**
    * Static, so the family id found by one instance is seen by later ones and lets getData skip
    * the Firestore scan; it stays null until a match is found.
    */
   public static String code = null ;
    Context context ;
    String uid;
    FirebaseFirestore db;
    ActivityNewTaskBinding binding;
    /**
     * Calls prepareData, so db and uid are set before getData can be called.
     */
    public ManagePerformersData(Context context , ActivityNewTaskBinding binding){

        this.context=context;
        this.binding = binding;

        prepareData();

    }

    void prepareData() {
        db = FirebaseFirestore.getInstance();
        // Read once here, so a later sign-in change is not seen by this instance.
        uid = FirebaseAuth.getInstance().getUid();
    }

    public void getData() {
        // Both conditions must hold, so a cached code with an empty list still falls through to a
        // fresh scan; with code set and three members listed, the adapter is rebuilt over those
        // three with no network call.
        if (code != null && NewTaskActivity.performersList.size() != 0) {
            binding.myFamilyRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.myFamilyRecycle.setAdapter(new TaskPerformerAdapter(NewTaskActivity.performersList));
        } else {
            db.collection("FamilyCode")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                // a family found by an earlier lookup counts only if found again
                                code = null;
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    // Matches on any field value equal to the uid, whatever that
                                    // field's key is.
                                    if (document.getData().containsValue(uid)) {
                                        code = document.getId();
                                        getMembers(code);

                                        Log.d("RRRR", document.getId() + " family code");
                                        // Stops at the first match, so a uid listed in two
                                        // families joins only the first document returned; only
                                        // non-matching documents reach the log below.
                                        break;
                                    }
                                    Log.d("RRRR", document.getId() + " => " + document.getData());

                                }
                                // Runs after the loop; the message shows only if no document
                                // matched.
                                if (code == null) ifMemberNotExit();


                            } else Log.d("RRRR", "Error getting documents: ", task.getException());

                        }
                    });
        }

    }

    private void getMembers(String doc) {



        // A second read of the document found by the scan; the member uids are its field values.
        db.collection("FamilyCode").document(doc)
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                // Values are taken in map order, but list order follows whichever
                                // member's profile read finishes first.
                                for ( Object membersInfo: document.getData().values()){
                                    Log.d("RRRR", String.valueOf(membersInfo));
                                    // Not kept here: the object adds itself to
                                    // NewTaskActivity.performersList once its UserData document
                                    // loads, and never appears if that document is absent.
                                    new PerfomerInfo(membersInfo,binding,context,doc);
                                }


                                Log.d(TAG, "DocumentSnapshot data: " + document.getData());
                            } else {
                                Log.d(TAG, "No such document");
                            }
                        } else {
                            Log.d(TAG, "get failed with ", task.getException());
                        }
                    }
                });

    }

    private void ifMemberNotExit() {
        // Sets a fixed message in place of the member list.
        binding.performerText.setText("Упс...Ты бездомный");
    }
}
