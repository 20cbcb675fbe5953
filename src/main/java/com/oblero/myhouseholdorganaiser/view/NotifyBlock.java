/*
 * Shows one date's notifications as a swipeable list. initView labels the block "Сегодня", "Вчера"
 * or the raw "d MMMM" date and subscribes to the user's notifications node. Each change rebuilds
 * the list from entries whose date equals that string. A left swipe deletes the entry from
 * Firebase, and the live listener then redraws the block or drops its content when none remain.
 * The subscription is removed when the view detaches.
 */
package com.oblero.myhouseholdorganaiser.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.databinding.ViewNotifyBlockBinding;
import com.oblero.myhouseholdorganaiser.notification.NotificationAdapter;
import com.oblero.myhouseholdorganaiser.notification.Notify;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class NotifyBlock extends RelativeLayout{
    /**
     * Inflated in a field initializer with attach set to true, so the layout is already a child of
     * this view when the constructor body runs; field initializers run after super(context), so
     * getContext() is valid here.
     */
    private ViewNotifyBlockBinding binding = ViewNotifyBlockBinding.inflate(LayoutInflater.from(getContext()),this,true);
    FirebaseDatabase db = FirebaseDatabase.getInstance();
    FirebaseAuth auth = FirebaseAuth.getInstance();
    List<Notify> notifyList;
    /** The listener of this block's date, removed when the block leaves the screen for good. */
    private Query notifications;
    private ValueEventListener postListener;
    public NotifyBlock(Context context){
        super(context);
    }
    /**
     * The date must be in "d MMMM" form, the same format the labels are computed with; each branch
     * ends in the same subscribe-and-swipe setup and differs only in the label.
     */
    public void initView(String date){
        Calendar calendar = Calendar.getInstance();

        if (date.equals(new SimpleDateFormat("d MMMM").format(calendar.getTime()))){
            binding.dateNotify.setText("Сегодня");
            searchNotify(date);
            swipeItem();
        }
        else{
            // Moving the calendar back one day turns the second comparison into a check for
            // yesterday.
            calendar.add(Calendar.DATE, -1);
            Log.d("RRRR", date+new SimpleDateFormat("d MMMM").format(calendar.getTime()));
            if (date.equals(new SimpleDateFormat("d MMMM").format(calendar.getTime()))){
                binding.dateNotify.setText("Вчера");
                searchNotify(date);
                swipeItem();
            }
            else
                {
                if (date!=new SimpleDateFormat("d MMMM").format(calendar.getTime())){
                    binding.dateNotify.setText(date);
                    searchNotify(date);
                    swipeItem();
                }
            }


        }
    }
    private void searchNotify(String date){
        // A persistent listener, so it fires once at registration and again after every change
        // under notifications, including deletions made by swipes, each time replacing notifyList
        // and the adapter.
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                notifyList = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Notify notify = child.getValue(Notify.class);
                    // Filtering is done here rather than in a query, so every notification of the
                    // user is downloaded to build one day's block.
                    if (notify.getDate().equals(date)){
                        notifyList.add(notify);
                    }
                }
                if (binding.recyclerView!=null){
                    // With no matches left, as after the last swipe, the block's own root view
                    // is removed, so no stale item stays on screen.
                    if (notifyList.size()!=0){
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                        binding.recyclerView.setAdapter(new NotificationAdapter(notifyList));
                    } else {
                        removeView(binding.getRoot());
                    }


                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Getting Post failed, log a message
                Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());
            }
        };
        notifications = db.getReference(auth.getUid()).child("notifications");
        notifications.addValueEventListener(postListener);
    }

    /** The block is detached when its screen's view is destroyed; it is not shown again. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Relies on searchNotify having set both notifications and postListener through initView
        // before the view is detached.
        notifications.removeEventListener(postListener);
    }
    public void swipeItem() {
        // Drag flags of 0 and only LEFT as the swipe direction: items cannot be reordered, only
        // swiped away to the left.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d("RRRR", "delete with swipe");
                // The position indexes notifyList, which has to match the adapter's order for the
                // right entry to be deleted.
                int position = viewHolder.getAdapterPosition();

                // The database delete is started before the local removal; its completion triggers
                // the value listener, which rebuilds the list from the server state.
                deleteFromDB(notifyList.get(position));

                notifyList.remove(position);

                if (binding.recyclerView.getAdapter().getItemCount()==0){
                    removeView(binding.getRoot());
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }
    /**
     * Reads the notification's child once and removes it through the snapshot's own reference; a
     * cancelled read leaves the entry in place and logs nothing.
     */
    private void deleteFromDB(Notify notify){
        Log.d("RRRR", Arrays.toString(notifyList.toArray()));
        Query mRef = db.getReference(auth.getUid()).child("notifications").child(notify.getId());
        mRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dataSnapshot.getRef().removeValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
