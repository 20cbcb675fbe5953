/*
 * Runs as a restartable background service that, on each start, purges tasks from three days back
 * through TaskController and then checks the signed-in user's task list in Firebase Realtime
 * Database. findOverDue penalises unfinished overdue tasks. It takes their points off the user's
 * total, counts them under chartData/wrong and writes the task back with zero points. For same-day
 * deadlines it also adds an overdue notification. When the "notify" preference allows, findNotify
 * pushes a reminder for tasks that end later in the current hour. Both compare "dd.MM.yyyy"
 * deadline strings and "hour:minute" timeLine values against the device clock.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.notification.Notify;
import com.oblero.myhouseholdorganaiser.retrofit.Data;
import com.oblero.myhouseholdorganaiser.retrofit.NotificationBody;
import com.oblero.myhouseholdorganaiser.retrofit.RestInterface;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TasksService extends Service {
    public static final int SERVICE_ID = 1;
    private static final String CHANNEL_ID = "ReminderChannel";
    public static final String CHANNEL_NAME = "Reminder Channel";
    public static final String CHANNEL_DESCRIPTION = "Channel for Reminder";
    /**
     * Returning null makes the service start-only; nothing can bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.w("RRRR","destroy service");
        // The implicit ".RepeatService" broadcast also goes out after the stopSelf requested in
        // createNotify, so any receiver of that action sees every teardown, not only ones forced
        // by the system.
        Intent broadcastIntent = new Intent(".RepeatService");
        sendBroadcast(broadcastIntent);
    }

    /**
     * Set from Room by the loader thread in findOverDue; dateTask and dateNow are overwritten for
     * each task inside the snapshot loop, so they hold only the current task's dates.
     */
    UserData userData;
    Date dateTask;
    Date dateNow;
    @Override
    public int onStartCommand (Intent intent, int flags, int startId) {
        Log.d("RRRR","start task service");
        TaskController taskController = new TaskController();
        Calendar calendar = Calendar.getInstance();

        // Deadlines are matched against this string with equals, so tasks must store their
        // deadline in this same "dd.MM.yyyy" form to be seen as due today.
        String date = new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime());
        Log.d("RRRR", date+" today Task Service");

        // Tasks of three days ago are cleared.
        calendar.add(Calendar.DATE,-3);
        taskController.clearDB(new SimpleDateFormat("dd.MM.yyyy").format(calendar.getTime()));

        // The "notify" flag defaults to true, so reminders stay on until something writes false
        // into the "data" preferences file.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);

        Log.d("RRRR", sp.getBoolean("notify",true)+" Task Service notify true or false");
        if (FirebaseAuth.getInstance().getUid()!=null)findOverDue(date);
        if (sp.getBoolean("notify",true)&&FirebaseAuth.getInstance().getUid()!=null){
            // This catches only what is thrown while starting the worker thread; exceptions inside
            // the Firebase callbacks happen later and are not caught here.
            try {
                findNotify(date);
            }catch (Exception e){
                Log.e("RRRR",e.getMessage());
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // whole pass again.
        return START_STICKY;
    }

    /**
     * Reads the tasks node once and, for each unfinished task due today whose end falls later in
     * the current hour, sends a push with the minutes left; Firebase delivers the snapshot on the
     * main thread, so the loop itself does not run on the new thread.
     */
    public void findNotify(String date){
        new Thread(()->{
            FirebaseAuth auth = FirebaseAuth.getInstance();
            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        MyTask task = child.getValue(MyTask.class);
                        Calendar calendar = Calendar.getInstance();
                        if (task.getDeadLine().equals(date)){

                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            // A timeLine without a colon fails here with an index error, and a
                            // non-numeric part fails in parseInt.
                            String[] timeLine = task.timeLine.split(":");

                            int hourEnd = Integer.parseInt(timeLine[0]);
                            int minuteEnd = Integer.parseInt(timeLine[1]);
                            Log.d("RRRR", hourEnd+" "+ minuteEnd+" time");
                            Log.d("RRRR", hour +" "+minute+" time now");
                            Log.d("RRRR", !task.isDone+" "+(minuteEnd>minute)+" time");

                            // Example: timeLine "14:30" at 14:10 gives hour 14 == 14 and 30 > 10,
                            // so a reminder with "20" is sent; at 13:50 the hours differ and
                            // nothing is sent, even though 40 minutes remain.
                            if (hour==hourEnd&&minuteEnd>minute&&!task.isDone){
                                createNotify(task.taskName,String.valueOf(minuteEnd-minute));
                            }

                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Getting Post failed, log a message
                    Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());

                }
            };
            FirebaseDatabase db = FirebaseDatabase.getInstance();
            db.getReference(auth.getUid()).child("tasks").addListenerForSingleValueEvent(postListener);

        }).start();
    }

    /**
     * Fetches the device's FCM token and posts a title/body payload addressed to it through
     * RestInterface, so the reminder arrives as a push on this same device.
     */
    private void createNotify(String taskName, String minutes){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(tokenTask -> {
            // A failed or null token drops this reminder silently; only the Retrofit outcome is
            // logged.
            if (!tokenTask.isSuccessful()) return;

            if(tokenTask.getResult()!=null){
                String token = Objects.requireNonNull(tokenTask.getResult());
                String title = "Успей выполнить задание \""+taskName+"\" !";
                String body = "До его окончания осталось "+minutes+" минут";
                Data data = new Data(title,body);
                NotificationBody notificationBody = new NotificationBody(data, token);
                // The base URL can be overridden through the "push.base.url" system property;
                // otherwise the public FCM endpoint is used.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(System.getProperty("push.base.url", "https://fcm.googleapis.com/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RestInterface service = retrofit.create(RestInterface.class);
                Call<ResponseBody> call = service.sendNotification(notificationBody);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        Log.i("RRRR", "Sussess retriofit "+response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("RRRR", "Error: "+t.getMessage());
                    }
                });

                Log.d("RRRR", "token notify");
            }
        });
        // Runs as soon as the token request is registered, before its callback, so the service
        // starts stopping after the first reminder it finds.
        stopSelf();



    }





    /**
     * Penalises each unfinished task that still carries points once its deadline has passed,
     * writing points, notifications, the task itself and the chartData/wrong counter under the
     * user's uid node.
     */
    public void findOverDue(String date){
        UserDataDAO userDao = App.getUserDatabase().userDataDAO();
        // Loads the Room row for the current uid off the main thread; it runs in parallel with the
        // task read, and nothing here waits for it.
        Thread loadUser = new Thread(() -> {
            userData = userDao.getData(FirebaseAuth.getInstance().getUid());
        });
        loadUser.start();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Thread readTasks = new Thread(()->{
            ValueEventListener postListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        MyTask task = child.getValue(MyTask.class);
                        Calendar calendar = Calendar.getInstance();

                        DateFormat simpleformat = new SimpleDateFormat("dd.MM.yyyy");
                        try {
                            // Both sides are parsed on each pass; an unparsable deadline surfaces
                            // as the RuntimeException below, thrown out of the Firebase callback.
                            dateTask = simpleformat.parse(task.getDeadLine());
                            dateNow = simpleformat.parse(date);
                            Log.d("QQQQ", dateNow.after(dateTask)+" "+dateTask.after(dateNow)+" date format testing");
                            Log.d("QQQQ", dateNow+" date format testing");
                            Log.d("QQQQ", dateTask+" date format testing");

                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }

                        // Same-day deadlines are judged by clock time; deadlines on other days go
                        // to the date comparison in the else branch.
                        if (task.getDeadLine().equals(date)){
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            int minute = calendar.get(Calendar.MINUTE);
                            String[] timeLine = task.timeLine.split(":");

                            int hourEnd = Integer.parseInt(timeLine[0]);
                            int minuteEnd = Integer.parseInt(timeLine[1]);
                            // Any later hour counts as overdue at once, e.g. timeLine "14:30"
                            // checked at 15:02.
                            if (hour>hourEnd){
                                // points != 0 marks a task not yet penalised; isDone tasks are
                                // never charged.
                                if (task.points!=0&&!task.isDone){
                                    Notify notify = new Notify("Задание\""+task.taskName+"\" просроченно!",
                                            new SimpleDateFormat("d MMMM").format(calendar.getTime()),
                                            "нам придется вычесть из общей суммы баллы, полагавшиеся за него"
                                            , R.drawable.icon_time_end,null, task.id, FirebaseAuth.getInstance().getUid(),"");
                                    Map<String, Object> notifyMap = new HashMap<>();
                                    notifyMap.put(notify.getId(), notify);
                                    // The server-side increment subtracts atomically, so it does
                                    // not depend on a locally read total.
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("points").setValue(ServerValue.increment(-task.getPoints()));
                                    // The notification is stored under its own id, so writing it
                                    // again replaces that entry instead of adding a second one.
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("notifications").updateChildren(notifyMap);
                                    Map<String, Object> taskMap = new HashMap<>();
                                    // Zeroing points before writing the task back matters. The
                                    // next run's points != 0 check then skips the task.
                                    task.setPoints(0);
                                    Log.i("QQQQ", task.getTaskName());
                                    taskMap.put(task.getId(), task);
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("tasks").updateChildren(taskMap);
                                    // Each penalised task adds exactly one to the chartData/wrong
                                    // counter.
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("chartData").child("wrong").setValue(ServerValue.increment(1));
                                }

                            }
                            else if (hour==hourEnd&&minute-5>=minuteEnd){

                                if (task.points!=0&&!task.isDone){
                                    Notify notify = new Notify("Задание\""+task.taskName+"\" просроченно!",
                                            new SimpleDateFormat("d MMMM").format(calendar.getTime()),
                                            "нам придется вычесть из общей суммы баллы, полагавшиеся за него"
                                            , R.drawable.icon_time_end,null, task.id, FirebaseAuth.getInstance().getUid(),"");
                                    Map<String, Object> notifyMap = new HashMap<>();
                                    notifyMap.put(notify.getId(), notify);
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("points").setValue(ServerValue.increment(-task.getPoints()));
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("notifications").updateChildren(notifyMap);
                                    Map<String, Object> taskMap = new HashMap<>();
                                    task.setPoints(0);
                                    Log.i("QQQQ", task.getTaskName());
                                    taskMap.put(task.getId(), task);
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("tasks").updateChildren(taskMap);
                                    FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("chartData").child("wrong").setValue(ServerValue.increment(1));
                                }



                            }

                        }
                        else {
                            // For deadlines on earlier days only the points, task and counter are
                            // written; no notification is created. A future deadline fails the
                            // after check and is left alone.
                            if (!task.isDone&&task.getPoints()!=0&&dateNow.after(dateTask)){
                                FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("points").setValue(ServerValue.increment(-task.getPoints()));

                                Map<String, Object> taskMap = new HashMap<>();
                                task.setPoints(0);
                                Log.d("QQQQ", task.getTaskName());
                                taskMap.put(task.getId(), task);
                                FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("tasks").updateChildren(taskMap);
                                FirebaseDatabase.getInstance().getReference(FirebaseAuth.getInstance().getUid()).child("chartData").child("wrong").setValue(ServerValue.increment(1));
                            }
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Getting Post failed, log a message
                    Log.w("ERROR", "loadPost:onCancelled", databaseError.toException());

                }
            };
            FirebaseDatabase db = FirebaseDatabase.getInstance();
            // One read a run: the writes above would bring back snapshots that still hold the
            // other overdue tasks' points, and take them off again.
            db.getReference(auth.getUid()).child("tasks").addListenerForSingleValueEvent(postListener);
        });
        readTasks.start();





    }
}
