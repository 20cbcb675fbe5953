/*
 * Shows the signed-in user's notifications as one block per distinct date, newest first, read from
 * the "notifications" child of the user's node in the Firebase Realtime Database. onCreate starts
 * a one-time read whose callback fills the view's linear container once data arrives, and also
 * attaches a value listener that stays registered until onDestroy removes it. onCreateView
 * inflates the binding and flags a missing network connection. onStop records "notif" under
 * "frState" in the "fragmentState" preferences, which ProfileFragment also writes.
 */
package com.oblero.myhouseholdorganaiser.mainFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.databinding.FragmentNotifyBinding;
import com.oblero.myhouseholdorganaiser.notification.Notify;
import com.oblero.myhouseholdorganaiser.view.NotifyBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotificationFragment extends Fragment {
    private FragmentNotifyBinding binding;
    /**
     * Holds the distinct dates from the one-time read; as a set, several notifications on the same
     * date produce a single block.
     */
    Set<String> notifyList = new HashSet<>();
    /**
     * Sorted copy of notifyList that fixes the order in which blocks are added.
     */
    List<String> list;
    /**
     * Kept with postListener so onDestroy can detach the listener from the same reference it was
     * added to.
     */
    private DatabaseReference notifications;
    private ValueEventListener postListener;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseDatabase db = FirebaseDatabase.getInstance();

        // The read is asynchronous, so its callback can run before or after onCreateView has set
        // binding.
        db.getReference(FirebaseAuth.getInstance().getUid()).child("notifications").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                // A fragment re-created on the back stack (e.g. after a rotation) has no view: nothing
                // is shown then.
                if (task.isSuccessful() && binding != null) {
                    DataSnapshot snapshot = task.getResult();
                    for (DataSnapshot sn : snapshot.getChildren()) {
                        Notify notify = sn.getValue(Notify.class);
                        // Only the date is kept here; the id appears only in the log.
                        notifyList.add(notify.getDate());
                        Log.d("RRRR", notify.getDate() + " " + notify.getId());

                    }
                    if (notifyList.size() == 0) {
                        binding.nothing.setVisibility(View.VISIBLE);
                    }
                    list = new ArrayList<String>(notifyList);
                    // Sort followed by reverse gives descending string order, e.g. "b","c","a"
                    // becomes "c","b","a".
                    Collections.sort(list);
                    Collections.reverse(list);
                    Log.d("RRRR", Arrays.toString(list.toArray()));

                    for (String n : list) {
                        // Each date gets its own block, and initView receives the date string.
                        NotifyBlock notifyBlock = new NotifyBlock(getContext());
                        notifyBlock.initView(n);
                        binding.linearNotify.addView(notifyBlock);


                    }
                    // A spacer with a minimum height of 80 pixels goes after the last block.
                    Space someSpace = new Space(getContext());
                    someSpace.setMinimumHeight(80);
                    binding.linearNotify.addView(someSpace);
                }
            }
        });

        // Fires on every change under "notifications" until onDestroy. It rebuilds nothing on
        // screen and only shows "nothing" when the node has no children.
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This local list shadows the field, so the field and the screen are not changed
                // here.
                List<String> list = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Notify notify = snapshot.getValue(Notify.class);
                    list.add(notify.getDate());
                    Log.d("RRRR", notify.getDate() + " " + notify.getId());
                }
                // Binding is checked because the listener can fire before the view exists or after
                // it is gone.
                if (list.size() == 0 && binding != null) {
                    binding.nothing.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
            }
        };
        FirebaseAuth auth = FirebaseAuth.getInstance();
        notifications = db.getReference(auth.getUid()).child("notifications");
        notifications.addValueEventListener(postListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops further change callbacks to a destroyed fragment.
        notifications.removeEventListener(postListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotifyBinding.inflate(inflater, container, false);
        // Connectivity is checked once per view creation; the flag is not updated later.
        if (!isNetworkConnected(getContext())) {
            binding.noInternetConnection.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();

    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns false when there is no active network at all.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach notify");
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        // Written on every stop. apply() saves in the background, but the getString below already
        // sees the new value in memory.
        sp.edit().putString("frState", "notif").apply();
        Log.d("RRRR", sp.getString("frState", "") + " n");
    }

}
