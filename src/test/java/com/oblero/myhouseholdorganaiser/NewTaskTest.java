/*
 * Robolectric tests of the new-task form. Each fills in date, time, name, category, points,
 * performers, photo report and repeat, then checks the tasks stored under every performer in the
 * remote database and in Room. They click the form's views directly, confirm the date and time
 * pickers through ShadowDialog, find the repeat dialog by its tag "fr", and read the error text
 * after each save. The form's static performersList and pers fill in the background, so helpers
 * wait on them before tapping rows. Two tests call TaskController.addRepeat directly to pin down
 * which dates repeat copies land on and how their keys are built.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.forNewTask.PerfomerInfo;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.task.TaskController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;

public class NewTaskTest extends AppTestCase {

    @Test
    public void parentGivesChildADailyTaskWithPhotoReport() throws Exception {
        FragmentActivity reg = signUp("Петя", "kid@example.com", R.id.child_btn);
        // The child creates the family and passes on its code. The parent then joins with that
        // code, so both appear as possible performers.
        String code = createFamily(reg);
        String kid = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();
        reg = signUp("Мама", "mom@example.com", R.id.parent_btn);
        String mom = FirebaseAuth.getInstance().getUid();
        type(reg, R.id.family_code, code);
        click(reg, R.id.new_family_user);
        Activity main = follow(reg);
        main.findViewById(R.id.new_task_button).performClick();
        NewTaskActivity form = (NewTaskActivity) follow(main);

        // DatePickerDialog months count from zero, so month 0 is January, shown as "10.01.2031".
        // The time 9:05 is shown padded as "09:05".
        pick(form, 2031, 0, 10, 9, 5);
        assertEquals("10.01.2031", text(form, R.id.currentDate));
        assertEquals("09:05", text(form, R.id.currentTime));
        edit(form, R.id.new_task_name, "Полить цветы");
        form.findViewById(R.id.plants).performClick();
        // Choosing the plants category shows its allowed range in the points hint, and 25 is its
        // upper bound.
        assertEquals("от 10 до 25", ((EditText) form.findViewById(R.id.points_from_task)).getHint().toString());
        edit(form, R.id.points_from_task, "25");
        tapMember(form, mom);
        tapMember(form, kid);
        form.findViewById(R.id.photo_report).performClick();
        View repeat = openRepeat(form);
        repeat.findViewById(R.id.btn_2).performClick();
        repeat.findViewById(R.id.ok).performClick();
        settle();
        assertEquals("Каждый день", text(form, R.id.repeat_task));
        form.findViewById(R.id.save).performClick();
        // The daily repeat gives the task itself plus 15 copies, which is 16 tasks dated 10 to 25
        // January. That matches the 15 daily copies checked in assertCopies.
        waitFor(() -> tasks(kid).size() == 16);

        assertEquals(MainActivity.class.getName(), nextStarted(form));
        assertTrue(form.isFinishing());
        Map<String, MyTask> tasks = tasks(kid);
        List<String> dates = new ArrayList<>();
        // All dates fall in one month, so the plain string sort in deadlines keeps them in day
        // order.
        for (int d = 10; d <= 25; d++) dates.add(d + ".01.2031");
        assertEquals(dates, deadlines(tasks));
        MyTask task = byDate(tasks, "10.01.2031");
        assertEquals("Полить цветы", task.taskName);
        assertEquals("09:05", task.timeLine);
        assertEquals("plants", task.category);
        assertEquals(25, task.points);
        assertTrue(task.photoReport);
        assertEquals(mom, task.fromWhom);
        assertEquals(Arrays.asList(mom, kid), task.getPerformers());
        assertEquals(Collections.singletonList("Каждый день"), task.repeat);
        // The parent, as the second performer, gets the same 16 dates.
        assertEquals(dates, deadlines(tasks(mom)));

        // the next form starts with nobody chosen; a second tap un-chooses
        main.findViewById(R.id.new_task_button).performClick();
        form = (NewTaskActivity) follow(main);
        pick(form, 2031, 1, 1, 10, 0);
        edit(form, R.id.new_task_name, "Вынести мусор");
        edit(form, R.id.points_from_task, "30");
        // Saving with nobody chosen stops at the performer message.
        assertEquals("Выбери, кто будет выполнять задание", save(form));
        tapMember(form, kid);
        tapMember(form, mom);
        // The taps go kid, mom, kid. The second tap on the kid un-chooses them, so only the parent
        // is saved.
        tapMember(form, kid);
        save(form);
        assertEquals(Collections.singletonList(mom), byDate(tasks(mom), "01.02.2031").getPerformers());
        // The kid's tasks are unchanged, so no February task reached them.
        assertEquals(dates, deadlines(tasks(kid)));
    }

    @Test
    public void saveShowsTheFirstMissingFieldAndKeepsPointsInTheCategoryRange() throws Exception {
        createFamily(signUp("Мама", "mom@example.com", R.id.parent_btn));
        String mom = FirebaseAuth.getInstance().getUid();
        NewTaskActivity form = form();

        // Each save shows only the first missing field, in this order: date, time, name, points,
        // performer. After that comes the range check.
        assertEquals("Выбери дату", save(form));
        pickDate(form, 2030, 5, 1);
        assertEquals("Выбери время", save(form));
        pickTime(form, 18, 30);
        assertEquals("Введите название", save(form));
        edit(form, R.id.new_task_name, "Помыть пол");
        assertEquals("Введите количество баллов", save(form));
        // With the default category, 81 is rejected as too many and 29 as too few. Study rejects
        // 51 but accepts 5.
        edit(form, R.id.points_from_task, "81");
        assertEquals("Выбери, кто будет выполнять задание", save(form));
        tapMember(form, mom);
        assertEquals("Вы ввели больше баллов, \nчем возможно в данной категории", save(form));
        edit(form, R.id.points_from_task, "29");
        assertEquals("Вы ввели меньше баллов, \nчем возможно в данной категории", save(form));
        form.findViewById(R.id.study).performClick();
        edit(form, R.id.points_from_task, "51");
        assertEquals("Вы ввели больше баллов, \nчем возможно в данной категории", save(form));
        // None of the failed saves wrote anything.
        assertEquals(0, tasks(mom).size());
        edit(form, R.id.points_from_task, "5");
        form.findViewById(R.id.photo_report).performClick();
        save(form);

        assertTrue(form.isFinishing());
        Map<String, MyTask> tasks = tasks(mom);
        assertEquals(Collections.singletonList("01.06.2030"), deadlines(tasks));
        MyTask task = byDate(tasks, "01.06.2030");
        assertEquals("study", task.category);
        assertEquals(5, task.points);
        // The saved task has photoReport false even though the switch was clicked before saving.
        assertFalse(task.photoReport);
        // The same task also reaches Room under its date, which may take a moment, so the test
        // waits for it.
        waitFor(() -> stored("01.06.2030").size() == 1);
        List<MyTask> stored = stored("01.06.2030");
        assertEquals(1, stored.size());
        assertEquals("Помыть пол", stored.get(0).taskName);
    }

    @Test
    public void childTaskGoesToTheChildAloneWithoutPhotoReport() throws Exception {
        signUp("Петя", "kid@example.com", R.id.child_btn);
        String kid = FirebaseAuth.getInstance().getUid();
        NewTaskActivity form = form();
        // pers fills in the background, so the test waits for it before checking that the
        // photo-report switch and the performer label are hidden for a child.
        waitFor(() -> !NewTaskActivity.pers.isEmpty());
        assertEquals(View.GONE, form.findViewById(R.id.photo_report_layout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.performer_text).getVisibility());

        pick(form, 2030, 11, 31, 7, 0);
        edit(form, R.id.new_task_name, "Выгулять собаку");
        edit(form, R.id.points_from_task, "30");
        save(form);

        assertTrue(form.isFinishing());
        MyTask task = byDate(tasks(kid), "31.12.2030");
        // A child's task goes to the child alone, with category "clean" and no photo report.
        assertEquals(Collections.singletonList(kid), task.getPerformers());
        assertEquals("clean", task.category);
        assertFalse(task.photoReport);
    }

    @Test
    public void repeatDialogNeedsAWeekdayForWeekdayPeriods() throws Exception {
        signUp("Мама", "mom@example.com", R.id.parent_btn);
        NewTaskActivity form = form();

        View dialog = openRepeat(form);
        // btn_3 shows the weekday list. Pressing OK with no weekday picked leaves the dialog open
        // and the repeat text unchanged.
        dialog.findViewById(R.id.btn_3).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.days).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        settle();
        assertTrue(repeatDialog(form).isAdded());
        assertEquals("Никогда", text(form, R.id.repeat_task));
        tapDay(dialog, 0);
        tapDay(dialog, 2);
        tapDay(dialog, 4);
        // Day 4 is tapped twice and so is un-picked, leaving пн and ср.
        tapDay(dialog, 4);
        dialog.findViewById(R.id.ok).performClick();
        settle();
        assertEquals("Каждую неделю, пн, ср", text(form, R.id.repeat_task));
        assertEquals(null, repeatDialog(form));

        dialog = openRepeat(form);
        dialog.findViewById(R.id.btn_4).performClick();
        tapDay(dialog, 4);
        // Switching to btn_2 hides the weekday list. OK then saves the daily repeat even though a
        // weekday was picked under btn_4.
        dialog.findViewById(R.id.btn_2).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.days).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        settle();
        assertEquals("Каждый день", text(form, R.id.repeat_task));
        assertEquals(null, repeatDialog(form));
    }

    @Test
    public void repeatCopiesFallOnThePeriodsDaysAfterTheDeadline() {
        // 01.03.2027 is a Monday
        List<String> daily = new ArrayList<>();
        // Fifteen daily copies fall from 2 to 16 March, the days after the 1 March deadline.
        for (int d = 2; d <= 16; d++) daily.add(String.format("%02d.03.2027", d));
        assertCopies("a", Arrays.asList("Каждый день"), daily.toArray(new String[0]));
        // Each call uses its own performer, "a" to "e", so counts from one case never mix with
        // another.
        assertCopies("b", Arrays.asList("Каждую неделю", "пн"), "08.03.2027", "15.03.2027", "22.03.2027", "29.03.2027");
        // Every two weeks on пн and ср, copies start with Wednesday 3 March, skip the next week,
        // and continue with 15 and 17, then 29 and 31.
        assertCopies("c", Arrays.asList("Каждые две недели", "пн", "ср"),
                "03.03.2027", "15.03.2027", "17.03.2027", "29.03.2027", "31.03.2027");
        // The monthly Friday copies land on 2 April and 7 May, the first Friday of each following
        // month.
        assertCopies("d", Arrays.asList("Раз в месяц", "пт"), "02.04.2027", "07.05.2027");
        assertCopies("e", Arrays.asList("Никогда"));
    }

    @Test
    public void copiesRepeatEveryOtherWeekAndMonthlyOnEachPickedDay() throws Exception {
        createFamily(signUp("Мама", "mom@example.com", R.id.parent_btn));
        String mom = FirebaseAuth.getInstance().getUid();
        // 01.03.2027 is a Monday; сб and вс, then пн
        assertRepeats(mom, "Полить", R.id.btn_4, Arrays.asList("01.03.2027", "06.03.2027", "07.03.2027",
                "20.03.2027", "21.03.2027", "03.04.2027", "04.04.2027"), 5, 6);
        // btn_5 on пн gives 1 March plus 5 April and 10 May, which is monthly spacing.
        assertRepeats(mom, "Помыть", R.id.btn_5, Arrays.asList("01.03.2027", "05.04.2027", "10.05.2027"), 0);
    }

    private static void assertRepeats(String uid, String name, int period, List<String> dates, int... days) {
        NewTaskActivity form = form();
        // Month 2 is March, because picker months count from zero.
        pick(form, 2027, 2, 1, 10, 0);
        edit(form, R.id.new_task_name, name);
        edit(form, R.id.points_from_task, "30");
        tapMember(form, uid);
        View repeat = openRepeat(form);
        repeat.findViewById(period).performClick();
        for (int day : days) tapDay(repeat, day);
        repeat.findViewById(R.id.ok).performClick();
        save(form);
        waitFor(() -> named(uid, name).equals(dates));
        assertEquals(dates, named(uid, name));
    }

    private static List<String> named(String uid, String name) {
        List<String> dates = new ArrayList<>();
        for (MyTask task : tasks(uid).values()) if (task.taskName.equals(name)) dates.add(task.deadLine);
        // Each date is sorted by a key built as year, month, day, so "03.04.2027" sorts as
        // "20270403" and the result is in calendar order.
        dates.sort(Comparator.comparing(d -> d.substring(6) + d.substring(3, 5) + d.substring(0, 2)));
        return dates;
    }

    @Test
    public void repeatDialogSurvivesRotation() throws Exception {
        signUp("Мама", "mom@example.com", R.id.parent_btn);
        ActivityController<NewTaskActivity> controller = Robolectric.buildActivity(NewTaskActivity.class).setup();
        settle();
        openRepeat(controller.get());
        controller.recreate();
        settle();
        NewTaskActivity form = controller.get();
        // The repeat dialog is expected to come back under tag "fr" after recreate and still set
        // the form's repeat text.
        View repeat = repeatDialog(form).requireView();
        repeat.findViewById(R.id.btn_2).performClick();
        repeat.findViewById(R.id.ok).performClick();
        settle();
        assertEquals("Каждый день", text(form, R.id.repeat_task));
    }

    @Test
    public void scrolledRowsShowTheirOwnMemberAndDay() throws Exception {
        String code = createFamily(signUp("Мама", "mom@example.com", R.id.parent_btn));
        for (int i = 1; i <= 5; i++) {
            FirebaseFirestore.getInstance().collection("UserData").document("kid" + i).set(Collections.singletonMap("name", "Ребёнок " + i));
            // Each kid gets a UserData document and a memberN field on the family document, so the
            // parent plus five kids makes six performers.
            FirebaseFirestore.getInstance().collection("FamilyCode").document(code).update("member" + i, "kid" + i);
        }
        settle();
        NewTaskActivity form = form();
        waitFor(() -> NewTaskActivity.performersList.size() == 6);
        tapMember(form, "kid1");
        assertScrolledRows(form.findViewById(R.id.myFamilyRecycle), R.id.name_member, R.drawable.performer_checked_style,
                p -> NewTaskActivity.performersList.get(p).getName(), p -> NewTaskActivity.performersList.get(p).getUid().equals("kid1"));
        View dialog = openRepeat(form);
        dialog.findViewById(R.id.btn_3).performClick();
        tapDay(dialog, 1);
        String[] days = {"пн", "вт", "ср", "чт", "пт", "сб", "вс"};
        // The weekday list uses the same check, with only position 1 (вт) chosen.
        assertScrolledRows(dialog.findViewById(R.id.days), R.id.day_of_week, R.drawable.circal_click, p -> days[p], p -> p == 1);
    }

    /** Scrolls a narrow list to its end and back; each row shows its own label and whether it is chosen. */
    private static void assertScrolledRows(RecyclerView list, int label, int chosenStyle, IntFunction<String> labels, IntPredicate chosen) {
        // A 100px-wide list shows few rows, so the 20 steps of 30px right and 20 back force rows
        // to be recycled.
        layout(list, 100, 400);
        for (int step = 0; step < 40; step++) {
            list.scrollBy(step < 20 ? 30 : -30, 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Each visible row is checked against its own adapter position for both its label
                // and its chosen background.
                int p = list.getChildAdapterPosition(row);
                assertEquals(labels.apply(p), text(row, label));
                assertEquals(chosen.test(p), shadowOf(row.getBackground()).getCreatedFromResId() == chosenStyle);
            }
        }
    }

    private static void assertCopies(String performer, List<String> repeat, String... dates) {
        MyTask task = new MyTask("Полить", "", "10:00", "01.03.2027", "plants", 15, repeat, false, false, Arrays.asList(performer));
        String id = task.getId();
        new TaskController().addRepeat(task);
        waitFor(() -> tasks(performer).size() == dates.length);
        Map<String, String> expected = new TreeMap<>();
        // Copy keys are expected to be the task id followed by the String hashCode of the copy's
        // date. TreeMaps make the comparison independent of order.
        for (String d : dates) expected.put(id + d.hashCode(), d);
        Map<String, String> actual = new TreeMap<>();
        for (Map.Entry<String, MyTask> e : tasks(performer).entrySet()) actual.put(e.getKey(), e.getValue().deadLine);
        // The message is the joined repeat list, so a failure names the case that broke.
        assertEquals(String.join(",", repeat), expected, actual);
    }

    private static NewTaskActivity form() {
        NewTaskActivity form = Robolectric.buildActivity(NewTaskActivity.class).setup().get();
        settle();
        return form;
    }

    private static void pick(NewTaskActivity form, int year, int month, int day, int hour, int minute) {
        pickDate(form, year, month, day);
        pickTime(form, hour, minute);
    }

    private static void pickDate(NewTaskActivity form, int year, int month, int day) {
        form.findViewById(R.id.currentDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a month counting from zero, and the positive button fires the form's
        // date listener.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void pickTime(NewTaskActivity form, int hour, int minute) {
        form.findViewById(R.id.currentTime).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void tapMember(NewTaskActivity form, String uid) {
        // performersList fills in the background, so the test waits until this uid is in it.
        waitFor(() -> NewTaskActivity.performersList.stream().anyMatch(m -> m.getUid().equals(uid)));
        RecyclerView list = form.findViewById(R.id.myFamilyRecycle);
        // A 1080x400 layout binds the rows so their holders exist. Every row with this uid is
        // clicked.
        layout(list, 1080, 400);
        for (int i = 0; i < NewTaskActivity.performersList.size(); i++) {
            PerfomerInfo member = NewTaskActivity.performersList.get(i);
            if (member.getUid().equals(uid)) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }

    private static View openRepeat(NewTaskActivity form) {
        form.findViewById(R.id.repeat_task).performClick();
        settle();
        // requireView throws if the dialog tagged "fr" has no view.
        return repeatDialog(form).requireView();
    }

    private static DialogFragment repeatDialog(NewTaskActivity form) {
        return (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("fr");
    }

    private static void tapDay(View dialog, int position) {
        RecyclerView days = dialog.findViewById(R.id.days);
        layout(days, 1080, 400);
        // The list is laid out first so the holder at position exists before it is clicked.
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String save(NewTaskActivity form) {
        form.findViewById(R.id.save).performClick();
        settle();
        // Returns whatever eror_text shows after the save attempt, which the tests compare against
        // the expected message.
        return text(form, R.id.eror_text);
    }

    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(NewTaskActivity form, int id) {
        return text(form.getWindow().getDecorView(), id);
    }

    private static Map<String, MyTask> tasks(String uid) {
        Map<String, MyTask> tasks = new TreeMap<>();
        // Reads the performer's tasks node once and keys each task by its child key, sorted.
        DataSnapshot node = result(ref(uid).child("tasks").get());
        for (DataSnapshot child : node.getChildren()) tasks.put(child.getKey(), child.getValue(MyTask.class));
        return tasks;
    }

    private static List<MyTask> stored(String date) {
        // Room queries run here on a worker thread, off the main thread.
        return onWorker(() -> App.getDatabase().tasksDAO().getItem(date));
    }

    private static List<String> deadlines(Map<String, MyTask> tasks) {
        List<String> dates = new ArrayList<>();
        for (MyTask task : tasks.values()) dates.add(task.deadLine);
        // Dates are sorted as dd.MM.yyyy strings, so day order is correct only within one month
        // and year.
        Collections.sort(dates);
        return dates;
    }

    private static MyTask byDate(Map<String, MyTask> tasks, String date) {
        for (MyTask task : tasks.values()) if (task.deadLine.equals(date)) return task;
        // The failure lists the dates found so a wrong date is easy to spot.
        throw new AssertionError("no task on " + date + " in " + deadlines(tasks));
    }
}
