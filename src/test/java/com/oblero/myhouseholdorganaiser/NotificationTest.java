/*
 * Robolectric tests of the notification screen: notifications are written under a user's node in
 * the realtime database, the screen is opened through the main activity, and the tests read back
 * the rendered date blocks and rows. They then swipe or tap rows, press dialog buttons and check
 * the stored values that result. The helpers keep no state of their own. Each helper writes
 * through ref(...) and then calls settle(), so later assertions see what the app's listeners did.
 * A fixed clock keeps the date(offset) strings equal to the headings the screen shows.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.mainFragments.HomeFragment;
import com.oblero.myhouseholdorganaiser.notification.Notify;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.view.NotifyBlock;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationTest extends AppTestCase {

    /**
     * Every test starts at 12:00, so date(0), date(-1) and date(-5) are computed against the same
     * day the screen uses for its headings.
     */
    @Before
    public void noon() {
        setClock(12, 0);
    }

    @Test
    public void blocksPerDateAndLeftSwipeDeletes() throws Exception {
        FragmentActivity main = family("Мама", "mama@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        // The first notification is kept so it can be found by title, swiped away, and then
        // checked by its id in the database.
        Notify first = seed(uid, new Notify("Задание\"Полить цветы\" просроченно!", date(0), "-10 баллов",
                R.drawable.icon_notify_wrong, null, null, uid, ""));
        seed(uid, new Notify("Задание\"Вынести мусор\" просроченно!", date(0), "-5 баллов",
                R.drawable.icon_notify_wrong, null, null, uid, ""));
        // Two notifications are dated today, one yesterday and one five days back. The two of
        // today share the "Сегодня" block, yesterday's goes under "Вчера", and the older one is
        // headed by its own date string.
        seed(uid, new Notify("Вчерашнее", date(-1), "", R.drawable.icon_notify_wrong, null, null, uid, ""));
        seed(uid, new Notify("Старое", date(-5), "", R.drawable.icon_notify_wrong, null, null, uid, ""));

        View screen = open(main, R.id.notification);
        assertEquals(View.GONE, screen.findViewById(R.id.nothing).getVisibility());
        Map<String, List<String>> blocks = blocks(main, screen);
        // Three blocks: today, yesterday and five days ago.
        assertEquals(3, blocks.size());
        // The titles are sorted first because the test does not fix the order of rows within a
        // block.
        assertEquals(List.of("Задание\"Вынести мусор\" просроченно!", "Задание\"Полить цветы\" просроченно!"),
                sorted(blocks.get("Сегодня")));
        assertEquals(List.of("Вчерашнее"), blocks.get("Вчера"));
        assertEquals(List.of("Старое"), blocks.get(date(-5)));

        RecyclerView today = block(screen, "Сегодня").findViewById(R.id.recycler_view);
        // Four were seeded and one is swiped away, so three entries stay stored and the today
        // block lists only the other title.
        swipeLeft(today, row(today, first.getTitle()));
        assertNull(value(uid + "/notifications/" + first.getId()));
        assertEquals(3, ((Map<?, ?>) value(uid + "/notifications")).size());
        assertEquals(List.of("Задание\"Вынести мусор\" просроченно!"), blocks(main, screen).get("Сегодня"));
    }

    @Test
    public void nothingWithoutNotificationsAndAfterTheLastIsSwiped() throws Exception {
        FragmentActivity main = family("Мама", "mama@example.com");
        // With no notifications stored, the "nothing" placeholder is visible.
        assertEquals(View.VISIBLE, open(main, R.id.notification).findViewById(R.id.nothing).getVisibility());

        String uid = FirebaseAuth.getInstance().getUid();
        seed(uid, new Notify("Единственное", date(-2), "", R.drawable.icon_notify_wrong, null, null, uid, ""));
        // Switching to home and back reopens the screen, so it shows the notification seeded after
        // the first visit.
        open(main, R.id.home);
        View screen = open(main, R.id.notification);
        assertEquals(View.GONE, screen.findViewById(R.id.nothing).getVisibility());
        // Two days back has no word heading, so the block is found by the date string itself.
        RecyclerView list = block(screen, date(-2)).findViewById(R.id.recycler_view);
        swipeLeft(list, row(list, "Единственное"));
        // After the last entry is swiped away, the whole notifications node is gone and the
        // placeholder shows again.
        assertNull(value(uid + "/notifications"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nothing).getVisibility());
    }

    @Test
    public void approvedPhotoReportRewardsThePerformer() throws Exception {
        String kid = account("petya@example.com");
        FragmentActivity main = family("Мама", "mama@example.com");
        String mama = FirebaseAuth.getInstance().getUid();
        // The performer starts with 10 points and 2 done tasks.
        MyTask task = taskFor(kid, 10L, 2L);
        Notify report = photoReport(mama, kid, task);

        View screen = open(main, R.id.notification);
        tap(main, screen, report.getTitle());
        RecyclerView today = block(screen, "Сегодня").findViewById(R.id.recycler_view);
        DialogFragment review = dialog(main, "frShow");
        review.getDialog().findViewById(R.id.positive).performClick();
        settle();
        // Approving removes the only notification, so today's list is no longer on screen.
        assertFalse(today.isShown());

        assertEquals(true, value(kid + "/tasks/" + task.getId() + "/isDone"));
        // 40 is the performer's 10 points plus the 30 passed to the task in taskFor, and the done
        // count goes from 2 to 3.
        assertEquals(40L, value(kid + "/points"));
        assertEquals(3L, value(kid + "/chartData/done"));
        assertEquals("Петя", value(kid + "/chartData/name"));
        assertNull(value(mama + "/notifications/" + report.getId()));
        // The reply goes to the performer, is sent by the reviewer and carries no photo.
        Notify reply = onlyNotify(kid);
        assertEquals("Мама одобрил результат задания \"Пропылесосить\"", reply.getTitle());
        assertEquals(mama, reply.getFromUser());
        assertNull(reply.getPhotoReport());
    }

    @Test
    public void rejectedPhotoReportCommentReachesThePerformer() throws Exception {
        String kid = account("petya@example.com");
        FragmentActivity main = family("Мама", "mama@example.com");
        String mama = FirebaseAuth.getInstance().getUid();
        MyTask task = taskFor(kid, 10L, 2L);
        Notify report = photoReport(mama, kid, task);

        tap(main, open(main, R.id.notification), report.getTitle());
        // The negative button does not answer at once; it opens a second dialog, tagged
        // "frAddCom", for the comment.
        dialog(main, "frShow").getDialog().findViewById(R.id.negative).performClick();
        settle();
        DialogFragment write = dialog(main, "frAddCom");
        ((EditText) write.getDialog().findViewById(R.id.comment)).setText("Под кроватью пыль");
        write.getDialog().findViewById(R.id.positive).performClick();
        settle();

        assertNull(value(mama + "/notifications/" + report.getId()));
        // A rejection leaves the task not done and the points at 10.
        assertEquals(false, value(kid + "/tasks/" + task.getId() + "/isDone"));
        assertEquals(10L, value(kid + "/points"));
        Notify reply = onlyNotify(kid);
        assertEquals("Мама отклонил результат задания \"Пропылесосить\"", reply.getTitle());
        assertEquals("Под кроватью пыль", reply.getComment());

        // Signs in as the child account made by account(...) and opens its own notification
        // screen.
        FirebaseAuth.getInstance().signOut();
        result(FirebaseAuth.getInstance().signInWithEmailAndPassword("petya@example.com", "secret1"));
        FragmentActivity kidMain = launch();
        tap(kidMain, open(kidMain, R.id.notification), reply.getTitle());
        // Tapping the reply on the child's side opens a "frComment" dialog that shows the
        // reviewer's text.
        DialogFragment comment = dialog(kidMain, "frComment");
        assertEquals("Под кроватью пыль",
                ((TextView) comment.getDialog().findViewById(R.id.task_comment)).getText().toString());
    }

    @Test
    public void aReportOfADeletedTaskIsNotApproved() throws Exception {
        String kid = account("petya@example.com");
        FragmentActivity main = family("Мама", "mama@example.com");
        String mama = FirebaseAuth.getInstance().getUid();
        MyTask task = taskFor(kid, 10L, 2L);
        Notify report = photoReport(mama, kid, task);
        // The task is deleted before the review, so the report points at a task that no longer
        // exists.
        ref(kid).child("tasks").child(task.getId()).removeValue();

        tap(main, open(main, R.id.notification), report.getTitle());
        DialogFragment review = dialog(main, "frShow");
        // Both buttons are pressed, yet points stay at 10, the performer gets no notification and
        // the report stays stored.
        review.getDialog().findViewById(R.id.positive).performClick();
        review.getDialog().findViewById(R.id.negative).performClick();
        settle();
        assertEquals(10L, value(kid + "/points"));
        assertNull(value(kid + "/notifications"));
        assertNotNull(value(mama + "/notifications/" + report.getId()));
    }

    @Test
    public void theReviewStaysAfterARotation() throws Exception {
        String kid = account("petya@example.com");
        family("Мама", "mama@example.com");
        // A controller is used so that recreate() can rebuild the activity the way a configuration
        // change does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MyTask task = taskFor(kid, 10L, 2L);
        Notify report = photoReport(FirebaseAuth.getInstance().getUid(), kid, task);
        tap(controller.get(), open(controller.get(), R.id.notification), report.getTitle());

        // After the rebuild the dialog is found again by its tag, and approving through it still
        // gives 40 points.
        controller.recreate();
        settle();
        dialog(controller.get(), "frShow").getDialog().findViewById(R.id.positive).performClick();
        settle();
        assertEquals(40L, value(kid + "/points"));
    }

    @Test
    public void aRotationWithTheScreenOnTheBackStack() throws Exception {
        family("Мама", "mama@example.com");
        String uid = FirebaseAuth.getInstance().getUid();
        seed(uid, new Notify("Старое", date(-5), "", R.drawable.icon_notify_wrong, null, null, uid, ""));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The notification screen is visited and then replaced by home before the rebuild, and
        // afterwards home must be the shown fragment.
        open(controller.get(), R.id.notification);
        open(controller.get(), R.id.home);
        controller.recreate();
        settle();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
    }

    /** A task the signed-in user gave the performer, who holds points and done tasks so far. */
    private static MyTask taskFor(String performer, long points, long done) {
        // The 30 here is the task's reward, as the 40-point assertion in the approval test shows.
        MyTask task = new MyTask("Пропылесосить", "", "10:00", "18:00", "Уборка", 30,
                new ArrayList<>(), true, false, List.of(performer));
        Map<String, Object> tasks = new HashMap<>();
        tasks.put(task.getId(), task);
        // updateChildren merges the task under the performer's tasks by id, so other stored tasks
        // stay.
        ref(performer).child("tasks").updateChildren(tasks);
        ref(performer).child("points").setValue(points);
        ref(performer).child("chartData").child("done").setValue(done);
        ref(performer).child("chartData").child("name").setValue("Петя");
        return task;
    }

    /** The request AddPhotoReportDialog sends to the task's author. */
    private static Notify photoReport(String author, String performer, MyTask task) {
        // A photo report dated today has a photo URI, the task id and the performer as sender.
        // Because of the date, tap(...) finds it in the "Сегодня" block.
        return seed(author, new Notify("Петя выполнил задание \"" + task.getTaskName() + "\"", date(0),
                "Посмотри фотоотчёт", R.drawable.icon_photo_report, "file:///tmp/report.jpg",
                task.getId(), performer, ""));
    }

    /**
     * Stores the notification under its own id and settles, so listeners have run before the
     * screen is checked. It returns the same object so callers can use its id and title.
     */
    private static Notify seed(String uid, Notify notify) {
        Map<String, Object> data = new HashMap<>();
        data.put(notify.getId(), notify);
        ref(uid).child("notifications").updateChildren(data);
        settle();
        return notify;
    }

    private static Notify onlyNotify(String uid) {
        // Reads the user's notifications once and fails unless there is exactly one.
        DataSnapshot notifications = result(ref(uid).child("notifications").get());
        List<Notify> all = new ArrayList<>();
        for (DataSnapshot n : notifications.getChildren()) all.add(n.getValue(Notify.class));
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** The date offset days from today as notifications hold it. */
    private static String date(int offset) {
        // The pattern is day, then full month name, for the day that lies offset days from today
        // (for example -1 for yesterday).
        return format("d MMMM", offset);
    }

    /** Heading of each date block with the titles its list shows. */
    private static Map<String, List<String>> blocks(FragmentActivity activity, View screen) {
        // A RecyclerView has no child rows until it is laid out, so the whole window is measured
        // at 480x1600 before rows are counted.
        layout(activity.getWindow().getDecorView(), 480, 1600);
        Map<String, List<String>> blocks = new HashMap<>();
        ViewGroup linear = screen.findViewById(R.id.linear_notify);
        for (int i = 0; i < linear.getChildCount(); i++) {
            // Only NotifyBlock children are date blocks; other views in the column are skipped.
            if (!(linear.getChildAt(i) instanceof NotifyBlock)) continue;
            View block = linear.getChildAt(i);
            RecyclerView list = block.findViewById(R.id.recycler_view);
            List<String> titles = new ArrayList<>();
            // Only rows attached after layout are counted, so a list taller than the window would
            // be cut short.
            for (int j = 0; j < list.getChildCount(); j++) {
                titles.add(text(list.getChildAt(j), R.id.notify_text));
            }
            // Blocks are keyed by their heading, so two blocks with the same heading would keep
            // only the last one.
            blocks.put(text(block, R.id.date_notify), titles);
        }
        return blocks;
    }

    private static View block(View screen, String heading) {
        ViewGroup linear = screen.findViewById(R.id.linear_notify);
        for (int i = 0; i < linear.getChildCount(); i++) {
            // Some children may have no date view, so a null result is skipped rather than
            // compared.
            TextView date = linear.getChildAt(i).findViewById(R.id.date_notify);
            if (date != null && date.getText().toString().equals(heading)) return linear.getChildAt(i);
        }
        throw new AssertionError("no block " + heading);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.notify_text).equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static void tap(FragmentActivity activity, View screen, String title) {
        // blocks(...) is called here only so the window gets laid out. The tap then always
        // searches today's block, so only notifications dated today can be tapped.
        blocks(activity, screen);
        RecyclerView list = block(screen, "Сегодня").findViewById(R.id.recycler_view);
        row(list, title).performClick();
        settle();
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The fragment has to exist under the tag, and its dialog must also be on screen.
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** A finger drags the row to the left across most of the list's width. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The finger sits on the row's vertical centre and starts at 90% of the width. Ten moves
        // of 8% each end it at 10%: with a width of 480 it goes from 432 in steps of 38.4 to 48.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        float step = list.getWidth() * 0.08f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        // The moves come 10 ms apart, and the finger lifts at 110 ms where the last move ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        // The main looper runs one more second so the swipe animation and its callback finish
        // before settle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy, so the list held in the blocks map is left as it was.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
