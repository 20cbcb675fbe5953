/*
 * Robolectric tests of the main screen of the household app: its home list, calendar strip, task
 * rows, swipe actions and bottom menu. Each test signs a family member in through the shared
 * helpers, writes tasks with TaskController and values under the user's node, lets pending work
 * settle, then checks both the views and the stored values. The private helpers build tasks named
 * after their time, write an avatar file, fetch rows by adapter position after forcing a layout,
 * and turn swipes and taps into MotionEvents sent to the list. Two tests hold a shared lock from
 * another thread to keep a worker waiting while the screen is built or a box is clicked.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.mainFragments.HomeFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.NotificationFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.ProfileFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.RatingFragment;
import com.oblero.myhouseholdorganaiser.notification.AddPhotoReportDialog;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.task.TaskController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Every test in the class runs on a screen 411dp wide and 1200dp tall, so the lists have height to
 * lay out several rows at once.
 */
@Config(qualifiers = "w411dp-h1200dp")
public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsUserPointsCalendarAndTasksOfTheTappedDay() throws Exception {
        setClock(12, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        // Today's three tasks are added out of order. Row 81 expects 9:50, 10:00, 10:05, which is
        // time order. A plain string sort would put "10:00" before "9:50".
        for (String time : new String[]{"10:05", "9:50", "10:00"}) add(time, day(0), false);
        add("8:00", day(1), false);
        ref(uid).child("points").setValue(12);
        setAvatar(main, uid);
        assertEquals("Маша", text(main, R.id.user_name));
        assertEquals("12", text(main, R.id.my_points));
        assertTrue(avatarLoaded(main));
        // The header is expected to begin with the weekday, a comma and two spaces, then the day
        // and month, all for offset 0.
        assertTrue(text(main, R.id.today_text).startsWith(format("EEEE", 0) + ",  " + format("d MMMM", 0)));

        RecyclerView strip = view(main, R.id.calendar);
        // The strip holds ten days and starts two days back (offset -2). Child 2 is therefore
        // today and child 3 is tomorrow.
        assertEquals(10, strip.getAdapter().getItemCount());
        View first = strip.getChildAt(0);
        assertEquals(format("d", -2), text(first, R.id.day));
        assertEquals(format("EEE", -2), text(first, R.id.date));
        assertEquals(R.drawable.date_item_today_style, shadowOf(strip.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.date_item_style, shadowOf(strip.getChildAt(3).getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList("Задание 9:50", "Задание 10:00", "Задание 10:05"), rows(main));

        // Tapping child 3 (tomorrow, day(1)) must show only its 8:00 task and give that cell the
        // checked background in place of the plain one.
        strip.getChildAt(3).performClick();
        settle();
        assertEquals(Arrays.asList("Задание 8:00"), rows(main));
        assertEquals(R.drawable.date_item_checked_style, shadowOf(strip.getChildAt(3).getBackground()).getCreatedFromResId());

        // Child 4 has no tasks, so the empty list is expected to show both the placeholder image
        // and the placeholder text.
        strip.getChildAt(4).performClick();
        settle();
        assertTrue(rows(main).isEmpty());
        assertEquals(View.VISIBLE, view(main, R.id.no_task_img).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.text_no_task).getVisibility());
    }

    @Test
    public void offlineTheTasksComeFromRoom() throws Exception {
        setClock(12, 0);
        FragmentActivity online = family("Маша", "masha@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        MyTask task = add("10:00", day(0), false);
        setAvatar(online, uid);
        // Waiting until the avatar link reaches the "data" preferences and the points reach the
        // cached user data makes sure the offline screen has both values to read.
        waitFor(() -> !prefs("data").getString("profileImg", "").isEmpty());
        ref(uid).child("points").setValue(7);
        waitFor(() -> userData(uid).getPoints() == 7);
        // Removing the task from the remote node means the row expected at 119 can only come from
        // the local Room copy.
        ref(uid).child("tasks").child(task.getId()).removeValue();
        // A null active network makes the connectivity manager report that the device is offline.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Home reads its Room row on a worker thread that first asks the auth for the uid: the auth
        // is held for a second as Home is made, so the screen must wait for the row
        Intent start = shadowOf(launcher().get()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start);
        // The callback is registered before setup, so it fires before HomeFragment is created.
        // Passing false limits it to this manager's own fragments.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                // holdAuth returns only after the other thread owns the auth object, so the hold
                // is in place before the fragment starts its work.
                if (fragment instanceof HomeFragment) holdAuth(1000);
            }
        }, false);
        FragmentActivity main = controller.setup().get();
        settle();
        assertEquals(Arrays.asList("Задание 10:00"), rows(main));
        assertEquals("7", text(main, R.id.my_points));
        assertTrue(avatarLoaded(main));
    }

    /** Another thread holds the auth for millis; returns once it holds it. */
    private static void holdAuth(long millis) {
        hold(FirebaseAuth.getInstance(), millis);
    }

    /** Another thread holds lock for millis; returns once it holds it. */
    private static void hold(Object lock, long millis) {
        // The latch is counted down inside the synchronized block. Because of that, await returns
        // only once the lock is really held, and the caller's next step cannot race ahead of the
        // hold.
        CountDownLatch held = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (lock) {
                held.countDown();
                try {
                    // The thread sleeps while still inside the monitor, so the lock is released
                    // only after millis have passed.
                    Thread.sleep(millis);
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
        try {
            held.await();
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void checkingATaskMarksItDoneAndAddsItsPoints() throws Exception {
        // At 06:00 a 20:00 task is not overdue, so its row shows a clickable checkbox.
        setClock(6, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        MyTask task = add("20:00", day(0), false);
        settle();
        CheckBox box = row(main, 0).findViewById(R.id.check);
        // the worker that records the task waits for the database; the box stays checked meanwhile
        hold(FirebaseApp.getInstance(), 200);
        box.performClick();
        // The box must read as checked at once, even while the recording worker is still waiting
        // behind the held lock.
        assertTrue(box.isChecked());
        settle();
        // The user's points go to 5, the amount add gives every task, and the done counter under
        // chartData goes to 1.
        assertEquals(5L, value(uid + "/points"));
        assertEquals(1L, value(uid + "/chartData/done"));
        assertTrue(result(ref(uid + "/tasks/" + task.getId()).get())
                .getValue(MyTask.class).isDone());
        assertEquals("5", text(main, R.id.my_points));
        box = row(main, 0).findViewById(R.id.check);
        assertTrue(box.isChecked());
        // After saving, the row is rebound checked and no longer clickable, so the same task
        // cannot be counted a second time.
        assertFalse(box.isClickable());
    }

    @Test
    public void aPhotoReportTaskSendsThePhotoToItsAuthor() throws Exception {
        setClock(6, 0);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The parent signs up first so that a second account exists to act as the task's author
        // and receive the notification.
        signUp("Мама", "mama@example.com", R.id.parent_btn);
        String author = auth.getUid();
        auth.signOut();
        FragmentActivity main = family("Петя", "petya@example.com");
        String uid = auth.getUid();
        // The parent is signed back in while the task is added, and then the child is signed in
        // again so the home acts as the performer.
        result(auth.signInWithEmailAndPassword("mama@example.com", "secret1"));
        // The eighth argument is true here, where add passes false, and this test relies on it to
        // get the photo-report dialog.
        MyTask task = new MyTask("Полить цветы", "", "20:00", day(0), "Уборка", 5,
                new ArrayList<>(Arrays.asList("Никогда")), true, false, new ArrayList<>(Arrays.asList(uid)));
        new TaskController().addTask(task);
        result(auth.signInWithEmailAndPassword("petya@example.com", "secret1"));
        settle();

        row(main, 0).findViewById(R.id.check).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("frPR");
        assertTrue(dialog instanceof AddPhotoReportDialog);
        // Checking a photo-report task opens the dialog tagged "frPR" and adds no points yet.
        assertEquals(0L, value(uid + "/points"));
        dialog.getView().findViewById(R.id.positive).performClick();
        // A cancelled image pick must send nothing, so the author's notifications stay empty.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(value(author + "/notifications"));
        dialog.getView().findViewById(R.id.positive).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "photo.jpg");
        // A three-byte file is enough to compare the uploaded copy byte for byte.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // One notification is expected under the author. It carries the task id, the sender's uid
        // and a photoReport URI whose file holds the same three bytes.
        Map<?, ?> notifications = (Map<?, ?>) value(author + "/notifications");
        assertEquals(1, notifications.size());
        Map<?, ?> notify = (Map<?, ?>) notifications.values().iterator().next();
        assertEquals(task.getId(), notify.get("taskId"));
        assertEquals(uid, notify.get("fromUser"));
        File uploaded = new File(Uri.parse((String) notify.get("photoReport")).getPath());
        assertTrue(Arrays.equals(new byte[]{1, 2, 3}, Files.readAllBytes(uploaded.toPath())));
    }

    @Test
    public void overdueRowsHideTheirCheckbox() throws Exception {
        // At 14:00 today's rows sort to 9:30 (done), 13:59, 14:05, 14:07 and 15:00. Yesterday's
        // 12:00 task is not in today's list.
        setClock(14, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        add("9:30", day(0), true);
        for (String time : new String[]{"13:59", "14:05", "14:07", "15:00"}) add(time, day(0), false);
        add("12:00", day(-1), true);
        settle();
        // Expected flags per row: 13:59 and 14:05 are overdue, while 14:07 and 15:00 are not. The
        // done 9:30 row keeps its checkbox and stays checked.
        boolean[] overdue = {false, true, true, false, false};
        for (int i = 0; i < overdue.length; i++) {
            View row = row(main, i);
            assertEquals(overdue[i] ? View.GONE : View.VISIBLE, row.findViewById(R.id.check).getVisibility());
            assertEquals(overdue[i] ? View.VISIBLE : View.GONE, row.findViewById(R.id.ovedue_task).getVisibility());
        }
        assertTrue(((CheckBox) row(main, 0).findViewById(R.id.check)).isChecked());
        ((RecyclerView) view(main, R.id.calendar)).getChildAt(1).performClick();
        settle();
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.ovedue_task).getVisibility());
    }

    @Test
    public void scrolledRowsShowTheirOwnTaskAndAddNoPoints() throws Exception {
        setClock(12, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        // Six tasks at each of 8:1x, 13:1x and 20:1x give 18 rows. At 12:00 only the 8:1x rows are
        // overdue, and every 20:1x row is already done.
        for (int i = 10; i < 16; i++) {
            add("8:" + i, day(0), false);
            add("13:" + i, day(0), false);
            add("20:" + i, day(0), true);
        }
        settle();
        RecyclerView list = view(main, R.id.tasks);
        // A 150px-high list binds only a few rows at a time, so scrolling recycles view holders.
        // Every rebind must reset the checkbox for the row's own task.
        layout(list, list.getWidth(), 150);
        for (int step = 0; step < 80; step++) {
            // The list scrolls 40 steps of 40px down and then 40 back up, checking each visible
            // row after every step.
            list.scrollBy(0, step < 40 ? 40 : -40);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean overdue = text(row, R.id.task_name).startsWith("Задание 8:");
                assertEquals(overdue ? View.GONE : View.VISIBLE, row.findViewById(R.id.check).getVisibility());
            }
        }
        settle();
        // Points stay at 0. Rebinding recycled done rows must not count as checking them.
        assertEquals(0L, value(uid + "/points"));
    }

    @Test
    public void anotherDayKeepsItsListWhenATaskChanges() throws Exception {
        setClock(6, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        add("20:00", day(0), false);
        add("8:00", day(1), false);
        settle();
        // The list is switched offline before the check, and tomorrow's list must stay on screen
        // rather than fall back to today's.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((RecyclerView) view(main, R.id.calendar)).getChildAt(3).performClick();
        settle();
        row(main, 0).findViewById(R.id.check).performClick();
        settle();
        assertEquals(Arrays.asList("Задание 8:00"), rows(main));
    }

    @Test
    public void taskInfoSurvivesRotation() throws Exception {
        setClock(6, 0);
        family("Маша", "masha@example.com");
        add("20:00", day(0), false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        RecyclerView list = view(controller.get(), R.id.tasks);
        View row = row(controller.get(), 0);
        // Swiping left reveals the info button. After recreate, the framework dialog under tag
        // "fragment" must come back showing the same task.
        swipe(list, row, -300);
        tap(list, row.findViewById(R.id.info_task));
        controller.recreate();
        settle();
        android.app.DialogFragment info = (android.app.DialogFragment) controller.get().getFragmentManager().findFragmentByTag("fragment");
        assertEquals("Задание 20:00", text(info.getView(), R.id.task_name));
    }

    @Test
    public void swipingARowOffersInfoAndDelete() throws Exception {
        setClock(6, 0);
        FragmentActivity main = family("Маша", "masha@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        MyTask task = add("20:00", day(0), false);
        settle();
        RecyclerView list = view(main, R.id.tasks);
        View row = row(main, 0);
        swipe(list, row, -300);
        // A 300px left swipe must slide the foreground left by exactly the background's width, so
        // the buttons are fully revealed.
        assertEquals(-row.findViewById(R.id.rowBG).getWidth(), row.findViewById(R.id.rowFG).getTranslationX(), 0.5f);
        tap(list, row.findViewById(R.id.info_task));
        // Tapping a revealed button slides the row back to 0 before the dialog opens.
        assertEquals(0, row.findViewById(R.id.rowFG).getTranslationX(), 0.5f);
        android.app.DialogFragment info = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("fragment");
        assertTrue(info.getDialog().isShowing());
        assertEquals("Задание 20:00", text(info.getView(), R.id.task_name));
        info.dismiss();
        settle();

        swipe(list, row, -300);
        tap(list, row.findViewById(R.id.delete_task));
        assertNull(value(uid + "/tasks/" + task.getId()));
        // Delete must remove the task from the remote node, from the Room rows for today and from
        // the list. The Room query runs on a worker thread.
        assertTrue(onWorker(() -> App.getDatabase().tasksDAO().getItem(day(0))).isEmpty());
        assertTrue(rows(main).isEmpty());
    }

    @Test
    public void bottomMenuSwapsScreensAndBackStepsBack() throws Exception {
        FragmentActivity main = family("Маша", "masha@example.com");
        select(main, R.id.notification, NotificationFragment.class);
        select(main, R.id.profile, ProfileFragment.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        // Back from the profile screen is expected to land on the rating screen, not the
        // notification screen picked before it.
        assertTrue(shown(main) instanceof RatingFragment);
        select(main, R.id.home, HomeFragment.class);
        main.findViewById(R.id.new_task_button).performClick();
        assertEquals(NewTaskActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void backOnTheFirstHomeClosesTheApp() throws Exception {
        FragmentActivity main = family("Маша", "masha@example.com");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertTrue(shown(main) instanceof HomeFragment);
        // Back on the first home keeps HomeFragment shown and finishes the activity.
        assertTrue(main.isFinishing());
    }

    private static void select(FragmentActivity main, int item, Class<?> screen) {
        // The menu item is looked up inside the bottom bar and clicked; settle lets the fragment
        // swap finish before the check.
        main.findViewById(R.id.bottomNavigationView).findViewById(item).performClick();
        settle();
        assertTrue(screen.isInstance(shown(main)));
    }

    private static MyTask add(String time, String date, boolean done) {
        // The name is the time prefixed by a fixed word, so rows can be matched by time. Points
        // are 5, the repeat list has one entry, and the current user is the only performer.
        MyTask task = new MyTask("Задание " + time, "", time, date, "Уборка", 5,
                new ArrayList<>(Arrays.asList("Никогда")), false, done,
                new ArrayList<>(Arrays.asList(FirebaseAuth.getInstance().getUid())));
        new TaskController().addTask(task);
        return task;
    }

    /**
     * Writes an 8x8 PNG into the cache and stores its file URI as profileImg, which the home then
     * loads as the avatar.
     */
    private static void setAvatar(Activity main, String uid) throws Exception {
        File picture = new File(main.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ref(uid).child("profileImg").setValue(Uri.fromFile(picture).toString());
        settle();
    }

    private static boolean avatarLoaded(FragmentActivity main) {
        ImageView avatar = view(main, R.id.profile_picture);
        // Returns waitFor's result, true once the image view holds a BitmapDrawable.
        return waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
    }

    private static View row(FragmentActivity main, int position) {
        RecyclerView list = view(main, R.id.tasks);
        // Forcing a layout at the current size binds rows first. Without it,
        // findViewHolderForAdapterPosition can return null for positions not yet laid out.
        layout(list, list.getWidth(), list.getHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(FragmentActivity main) {
        RecyclerView list = view(main, R.id.tasks);
        List<String> names = new ArrayList<>();
        // Goes through the adapter count, so the names come out in adapter order, and the rows
        // must fit the list's height to be found.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(main, i), R.id.task_name));
        }
        return names;
    }

    private static void swipe(RecyclerView list, View row, int dx) {
        // The gesture starts 40px in from the right edge at the row's vertical middle. For dx -300
        // the moves go to x-60, x-120 and on up to x-300, then lift at x-300.
        float x = list.getWidth() - 40, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 5; i++) touch(list, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y);
        touch(list, MotionEvent.ACTION_UP, x + dx, y);
    }

    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2], origin = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        // Screen positions are turned into list-relative ones, because the events go to the list,
        // and the tap lands on the target's centre.
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        // Recycling returns the event to the MotionEvent pool after dispatch.
        event.recycle();
    }
}
