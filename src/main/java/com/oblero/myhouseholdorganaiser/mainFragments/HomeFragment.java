/*
 * Builds the home screen: the user's name, avatar and points, a ten-day strip of calendar days and
 * a swipeable task list. The user's Room row is loaded on a worker thread started in onCreate;
 * offline, onCreateView waits for it to show the stored points, while online a live listener on
 * <uid>/points writes each new value to the screen and to Room. The name comes from
 * SharedPreferences, or from the Firestore UserData document when none is stored, and that read
 * caches both name and role. Each onResume copies the user's Realtime Database tasks into Room
 * once, and onStop records "home" as the fragment state.
 */
package com.oblero.myhouseholdorganaiser.mainFragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.calendar.MyCalendar;
import com.oblero.myhouseholdorganaiser.calendar.MyCalendarAdapter;
import com.oblero.myhouseholdorganaiser.calendar.myCalendarData;
import com.oblero.myhouseholdorganaiser.databinding.FragmentHomeBinding;
import com.oblero.myhouseholdorganaiser.models.UserController;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.room.TaskDao;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.task.RecyclerTouchListener;
import com.oblero.myhouseholdorganaiser.task.TaskController;
import com.oblero.myhouseholdorganaiser.task.TaskInfoDialog;
import com.oblero.myhouseholdorganaiser.task.TasksAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment {

    FirebaseFirestore db;
    UserDataDAO userDao;
    UserData userData;
    /**
     * Started in onCreate; onCreateView joins it before reading userData when there is no network.
     */
    private Thread loadUser;
    public String name;
    /**
     * The name callback below checks it for null because it can finish before onCreateView.
     */
    private FragmentHomeBinding binding;
    private MyCalendarAdapter calendarAdapter;

    private List<MyCalendar> calendarList = new ArrayList<>();

    /**
     * Built with -2; prepareCalendarData advances it by one after each of its ten entries.
     */
    myCalendarData mCalendar = new myCalendarData(-2);
    public static final String TAG = "T<T_T>T";
    String profileImg;
    SharedPreferences sh;
    Context context;

    /**
     * Refilled from the adapter at each swipe action, so a position indexes the list that is on
     * screen.
     */
    List<MyTask> myTasks = null;
    /** The points listener of the current view, removed when the view is destroyed. */
    private DatabaseReference points;
    private ValueEventListener listener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        db = FirebaseFirestore.getInstance();
        userDao = App.getUserDatabase().userDataDAO();
        // Room queries run on a worker thread. userData is set there, so main-thread readers join
        // the thread first.
        loadUser = new Thread(() -> {

            userData =userDao.getData(FirebaseAuth.getInstance().getUid());
            // userData stays null while Room has no row for the current uid.
            for(UserData d1:userDao.getAll()) Log.d("RRRR",d1.getUid()+" "+d1.getName()+" "+d1.getEmail()+" "+d1.getRole()+" "+d1.getAvatar()+" "+d1.getPoints()+" userdata");




        });
        loadUser.start();



        sh = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        String doc = sh.getString("uid", "");
        name = sh.getString("name", "");
        Log.d(TAG, doc);
        // Taken when preferences returned the "" default; the fetched name and role are cached so
        // later launches read them locally.
        if (name == "") {
            DocumentReference docRef = db.collection("UserData").document(FirebaseAuth.getInstance().getUid());
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            SharedPreferences.Editor editor = sh.edit();
                            editor.putString("name", document.getString("name"));
                            editor.putString("role", document.getString("role"));
                            Log.d(TAG, "DocumentSnapshot data: " + document.getString("name"));
                            // apply saves in the background; the field and the view are updated
                            // right after from the same snapshot.
                            editor.apply();
                            name = document.getString("name");
                            // The view may not exist yet; then onCreateView picks the name up from
                            // the field.
                            if (binding != null) binding.userName.setText(name);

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


    }


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);

        context = getActivity();
        // Shows the cached name, or the empty default while the Firestore read is still pending.
        binding.userName.setText(name);
        Log.d("RRRR", context+" context");
        if(!isNetworkConnected(getContext())) {
            // Blocks the main thread until the Room read ends, so userData is final here; an
            // interrupt restores the thread's flag and goes on with whatever userData holds.
            try { loadUser.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            // Online this is skipped, and the points listener fills the text instead.
            if (userData != null) binding.myPoints.setText(String.valueOf(userData.getPoints()));
        }
        UserController userController = new UserController();
        userController.getAvatar(FirebaseAuth.getInstance().getUid(),binding.profilePicture, getContext());
        sh = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);


        // The messaging token is only logged; nothing else here uses it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            // Get new FCM registration token
            if (task.getResult() != null) {
                String token = Objects.requireNonNull(task.getResult());

                Log.d("RRRR",token+" token notify");
            }

        });
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference(FirebaseAuth.getInstance().getUid());
        listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
               // Shows the raw value, then on a worker thread stores it as an int in Room and
               // reloads userData, since Room calls must stay off the main thread; a value of 42
               // shows "42" and calls updatePoints(42, uid).
               binding.myPoints.setText(snapshot.getValue().toString());
               new Thread(()-> {
                   userDao.updatePoints(Integer.parseInt(snapshot.getValue().toString()),FirebaseAuth.getInstance().getUid());
                   userData =userDao.getData(FirebaseAuth.getInstance().getUid());
                   if (userData != null) Log.d("RRRR",userData.getUid()+" "+userData.getName()+" "+userData.getEmail()+" "+userData.getRole()+" "+userData.getAvatar()+" "+userData.getPoints()+" userdata");

               }).start();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Kept in fields so onDestroyView removes this exact listener from this reference;
        // otherwise it would keep writing to a binding whose view is gone.
        points = databaseReference.child("points");
        points.addValueEventListener(listener);

        TaskController taskController = new TaskController();
        binding.calendar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter wraps calendarList, which prepareCalendarData fills next; hence the
        // notifyDataSetChanged after it.
        binding.calendar.setAdapter(new MyCalendarAdapter(calendarList));
        prepareCalendarData();
        binding.calendar.getAdapter().notifyDataSetChanged();


        Calendar calendar = Calendar.getInstance();
        // Uses the device's default locale: weekday name, two spaces, then day number and month
        // name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE,  d MMMM");
        binding.todayText.setText(dateFormat.format(calendar.getTime()));


        RecyclerTouchListener touchListener = new RecyclerTouchListener(getActivity(), binding.tasks);
        touchListener.setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {

                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {
                    }
                })
                .setSwipeOptionViews(R.id.delete_task, R.id.info_task)
                .setSwipeable(getActivity(), binding.tasks, R.id.rowFG, R.id.rowBG, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        TasksAdapter tasksAdapter = (TasksAdapter) binding.tasks.getAdapter();
                        // Re-read at each click, since the list the adapter holds may have changed
                        // since the last swipe.
                        myTasks = tasksAdapter.getMyTasks();
                        switch (viewID) {
                            case R.id.delete_task: {
                                // The remote delete goes through TaskController; the local Room
                                // row is removed by task id on a worker thread.
                                taskController.deleteTask(myTasks.get(position), binding.tasks, position);
                                new Thread(() -> {
                                    TaskDao taskDao = App.getDatabase().tasksDAO();
                                    taskDao.delete(myTasks.get(position).getId());

                                }).start();
                                Log.d("RRRR", "i delete this" + viewID + " " + position);
                                break;

                            }
                            case R.id.info_task: {
                                String t = myTasks.get(position).taskComment;
                                Log.d("RRRR", t);
                                Log.d("RRRR", "i edit this " + position);
                                // Opens the details of the swiped task with the platform
                                // FragmentManager of the activity.
                                TaskInfoDialog infoDialog = new TaskInfoDialog(myTasks.get(position));
                                infoDialog.show(getActivity().getFragmentManager(), "fragment");

                                break;

                            }
                        }
                    }
                });
        binding.tasks.addOnItemTouchListener(touchListener);

        return binding.getRoot();
    }

    private void prepareCalendarData() {
        // Ten entries, each with its index i, the current day, weekday and full date of mCalendar,
        // and the task list, binding and activity for later use.
        for (int i = 0; i < 10; i++) {
            MyCalendar calendar = new MyCalendar
                    (String.valueOf(mCalendar.getDay()), mCalendar.getWeekDay(), i, binding.tasks, mCalendar.getFullDate(), binding, getActivity());
            mCalendar.getNextWeekDay(1);
            calendarList.add(calendar);
        }


    }

    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is null when there is no network at all, so both checks are needed.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the points listener added in onCreateView; a rebuilt view adds a new one.
        points.removeEventListener(listener);
        // the list's tasks listener goes with the list
        TaskController.release(binding.tasks);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TaskDao taskDao = App.getDatabase().tasksDAO();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference(FirebaseAuth.getInstance().getUid());

        // A single read, so each resume copies the current tasks once instead of tracking later
        // changes.
        databaseReference.child("tasks").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Room writes run on a worker thread; each child under tasks is mapped to a MyTask
                // and saved.
                new Thread(() -> {

                    for ( DataSnapshot sn : dataSnapshot.getChildren()){
                        MyTask task = sn.getValue(MyTask.class);
                        taskDao.save(task);
                    }

                }).start();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RRRR", "detach home");
        // Records "home" under frState in the fragmentState preferences each time the fragment
        // stops.
        SharedPreferences sp = getActivity().getSharedPreferences("fragmentState", Context.MODE_PRIVATE);
        sp.edit().putString("frState", "home").apply();
        Log.d("RRRR", sp.getString("frState", "") + " h");
    }

}
