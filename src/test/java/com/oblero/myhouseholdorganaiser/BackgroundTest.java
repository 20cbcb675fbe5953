/*
 * Robolectric tests of the app's background work: the repeating alarm for TasksService, the
 * service's clean-up of old tasks and their repeat copies, penalties and notifications for overdue
 * tasks, push requests, and the home-screen widget. Each test signs up a user, shifts the clock by
 * choosing a time zone, and stores tasks through TaskController. It then reads outcomes from the
 * Realtime Database, the alarm and widget shadows, or the recorded request.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.task.TaskController;
import com.oblero.myhouseholdorganaiser.task.TasksService;
import com.oblero.myhouseholdorganaiser.widget.MyWidget;
import com.oblero.myhouseholdorganaiser.widget.WidgetService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackgroundTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private String uid;

    @After
    public void stopServer() throws Exception {
        // Cleared so that later tests in the same JVM do not aim pushes at a stopped server.
        System.clearProperty("push.base.url");
        if (server != null) server.shutdown();
    }

    /**
     * Signs up as a parent and stays on the family code step; uid is read from the signed-in
     * account.
     */
    private void user() throws Exception {
        signUp("Маша", "masha@example.com", R.id.parent_btn);
        uid = FirebaseAuth.getInstance().getUid();
    }

    /** setClock away from a minute's end, so the minute holds while the test runs. */
    private static void clock(int hour, int minute) throws InterruptedException {
        while (Calendar.getInstance().get(Calendar.SECOND) > 45) Thread.sleep(500);
        // For example, at 10:46:30 the loop waits for the next minute, which leaves at least 14
        // seconds before the local minute changes.
        setClock(hour, minute);
    }

    /**
     * Each task has the signed-up user as its sole performer and a default repeat value unless
     * days are given; the settle lets the write land.
     */
    private MyTask task(String name, String time, String date, int points, boolean done, String... repeat) {
        MyTask task = new MyTask(name, "", time, date, "clean", points,
                Arrays.asList(repeat.length == 0 ? new String[]{"Никогда"} : repeat), false, done, Arrays.asList(uid));
        new TaskController().addTask(task);
        settle();
        return task;
    }

    private static void runService() {
        // Sends one start command to a fresh service instance; the two settles give its background
        // work time to reach the database.
        Robolectric.buildService(TasksService.class).create().startCommand(0, 1);
        settle();
        settle();
    }

    private static int number(String path) {
        // Whole numbers come back from the Realtime Database as Long, hence the cast through
        // Number.
        return ((Number) value(path)).intValue();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> tasks() {
        return (Map<String, Object>) value(uid + "/tasks");
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void mainActivityArmsFifteenMinuteAlarmForTasksServiceWhileSignedIn() throws Exception {
        // Creating and destroying the service alone must leave no alarm scheduled.
        Robolectric.buildService(TasksService.class).create().destroy();
        settle();
        assertTrue(alarms().isEmpty());

        // Reaching MainActivity schedules exactly one repeating wake-up alarm.
        family("Маша", "masha@example.com");
        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.interval);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isServiceIntent());
        assertEquals(TasksService.class.getName(), operation.getSavedIntent().getComponent().getClassName());

        Robolectric.buildService(TasksService.class).create().destroy();
        settle();
        assertEquals(1, alarms().size());
    }

    @Test
    public void serviceClearsTasksOfThreeDaysAgoAndAddsTheirRepeats() throws Exception {
        user();
        // Done three days ago with a daily repeat, so the service removes it.
        MyTask old = task("Полить цветы", "18:00", day(-3), 5, true, "Каждый день");
        // Four days old and not repeating; the test expects it to stay.
        MyTask older = task("Вынести мусор", "18:00", day(-4), 5, true);
        // A stored daily copy for tomorrow; the new copy then goes one day past it, to day(2).
        String stored = copy(old, 1, false);
        // a weekly task penalised on its day: 0 points left on it, its next copy holds 8
        MyTask penalised = task("Погладить", "18:00", day(-3), 0, false, "Каждую неделю", format("EEE", -3));
        String next = copy(penalised, 4, false);
        runService();
        Map<String, Object> tasks = tasks();
        assertFalse(tasks.containsKey(old.getId()));
        assertTrue(tasks.containsKey(older.getId()));
        // Copies are keyed by the original id plus the hash code of their date string, the same
        // way copy() builds them.
        String copy = old.getId() + day(2).hashCode();
        assertEquals(day(2), value(uid + "/tasks/" + copy + "/deadLine"));
        assertEquals("Полить цветы", value(uid + "/tasks/" + copy + "/taskName"));
        assertEquals(false, value(uid + "/tasks/" + copy + "/isDone"));
        assertEquals(false, value(uid + "/tasks/" + stored + "/isDone"));
        // The stored weekly copy keeps its 8 points after the penalty to the original.
        assertEquals(8, number(uid + "/tasks/" + next + "/points"));
        // The new weekly copy lands seven days after the stored one, moving from day(4) to
        // day(11), and also holds 8 points rather than the original's 0.
        assertEquals(8, number(uid + "/tasks/" + penalised.getId() + day(11).hashCode() + "/points"));
    }

    /** Stores the repeat copy of task offset days from today, as addRepeat ids it, with 8 points. */
    private String copy(MyTask task, int offset, boolean done) {
        MyTask copy = new MyTask(task.taskName, "", task.timeLine, day(offset), "clean", 8, task.repeat, false, done, Arrays.asList(uid));
        copy.setId(task.getId() + day(offset).hashCode());
        new TaskController().addTask(copy);
        settle();
        return copy.getId();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void overdueTasksLosePointsOnceAndOnlyTodaysAreNotified() throws Exception {
        user();
        // At 14:20, tasks due at 13:10 and 14:10 are overdue, while 14:18, two minutes back, is
        // still spared. The done task and tomorrow's task are exempt.
        clock(14, 20);
        MyTask pastHour = task("Полить", "13:10", day(0), 5, false);
        MyTask pastGrace = task("Убрать", "14:10", day(0), 7, false);
        MyTask inGrace = task("Помыть", "14:18", day(0), 9, false);
        MyTask done = task("Сделано", "12:00", day(0), 11, true);
        MyTask yesterday = task("Вчера", "18:00", day(-1), 13, false);
        MyTask tomorrow = task("Завтра", "09:00", day(1), 17, false);
        runService();
        // A second run must not penalise the same tasks again.
        runService();
        // 5 + 7 + 13 gives -25, with three misses counted under chartData/wrong.
        assertEquals(-(5 + 7 + 13), number(uid + "/points"));
        assertEquals(3, number(uid + "/chartData/wrong"));
        for (MyTask t : Arrays.asList(pastHour, pastGrace, yesterday)) {
            assertEquals(0, number(uid + "/tasks/" + t.getId() + "/points"));
        }
        assertEquals(9, number(uid + "/tasks/" + inGrace.getId() + "/points"));
        assertEquals(11, number(uid + "/tasks/" + done.getId() + "/points"));
        assertEquals(17, number(uid + "/tasks/" + tomorrow.getId() + "/points"));
        Map<String, Object> notes = (Map<String, Object>) value(uid + "/notifications");
        // Yesterday's overdue task loses its points but gets no notification, which leaves two
        // notifications.
        assertEquals(2, notes.size());
        String all = notes.values().toString();
        assertTrue(all, all.contains("Задание\"Полить\" просроченно!") && all.contains("Задание\"Убрать\" просроченно!"));
    }

    @Test
    public void taskEndingLaterThisHourGetsPushWithDeviceToken() throws Exception {
        server = new MockWebServer();
        server.start();
        // Points the app's push requests at the local server.
        System.setProperty("push.base.url", server.url("/").toString());
        user();
        clock(14, 20);
        // At 14:20 only this task qualifies: it is not done, it is due today, and it ends later in
        // the current hour, 20 minutes ahead.
        task("Постирать", "14:40", day(0), 5, false);
        // The other tasks fall in the next hour, are already done, have already passed, or are due
        // tomorrow.
        task("Погладить", "15:10", day(0), 5, false);
        task("Подмести", "14:50", day(0), 5, true);
        task("Погулять", "14:05", day(0), 5, false);
        task("Помыть", "14:45", day(1), 5, false);
        // With notify off, the first run sends nothing; the single request comes from the second
        // run.
        prefs("data").edit().putBoolean("notify", false).commit();
        runService();
        prefs("data").edit().putBoolean("notify", true).commit();
        runService();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/fcm/send", request.getPath());
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        // The recipient must be this device's messaging token.
        assertEquals(result(FirebaseMessaging.getInstance().getToken()), body.get("to").getAsString());
        JsonObject data = body.getAsJsonObject("data");
        assertEquals("Успей выполнить задание \"Постирать\" !", data.get("title").getAsString());
        assertEquals("До его окончания осталось 20 минут", data.get("body").getAsString());
        settle();
        // One request in total: no later push is sent for the same task.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void widgetListsTheDayOfEachChange() throws Exception {
        user();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // the widget is made late on one day, and a task comes the next
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        int id = widgets.createWidget(MyWidget.class, R.layout.my_widget);
        settle();
        // Moving from GMT-12 to GMT+12 advances the local date by one day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+12:00"));
        task("Стирка", "23:00", day(0), 5, false);
        View view = widgets.getViewFor(id);
        // The title has moved to the task's day, and with a task on that day the all-done views
        // are hidden.
        assertEquals("Сегодня, " + format("d MMMM", 0), text(view, R.id.widget_text_title));
        assertEquals(View.GONE, view.findViewById(R.id.text_done_all).getVisibility());
    }

    @Test
    public void widgetShowsTodaysUnfinishedTasksWithShortNames() throws Exception {
        user();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MyWidget.class, R.layout.my_widget);
        settle();
        View view = widgets.getViewFor(id);
        assertEquals(View.VISIBLE, view.findViewById(R.id.text_done_all).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.img_done_all).getVisibility());
        assertEquals("Сегодня, " + format("d MMMM", 0), text(view, R.id.widget_text_title));

        task("Пропылесосить", "18:30", day(0), 5, false);
        task("Прогулка", "12:00", day(0), 5, false);
        task("Шопинг", "9:15", day(0), 5, false);
        // The done task and tomorrow's task must stay off the list.
        task("Готовка", "10:00", day(0), 5, true);
        task("Стирка", "11:00", day(1), 5, false);
        view = widgets.getViewFor(id);
        assertEquals(View.GONE, view.findViewById(R.id.text_done_all).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.img_done_all).getVisibility());

        Intent adapter = new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WidgetService.class, adapter)
                .create().get().onGetViewFactory(adapter);
        assertEquals(3, factory.getCount());
        // Rows sort by time, so 9:15 comes before 12:00 even though the string "9:15" sorts after
        // "12:00". A six-letter name stays whole, while eight- and thirteen-letter names keep
        // eight letters plus "...".
        String[][] rows = {{"Шопинг", "9:15"}, {"Прогулка...", "12:00"}, {"Пропылес...", "18:30"}};
        for (int i = 0; i < rows.length; i++) {
            View row = factory.getViewAt(i).apply(app, new FrameLayout(app));
            assertEquals(rows[i][0], text(row, R.id.widget_item_text_title));
            assertEquals(rows[i][1], text(row, R.id.widget_time_text));
        }
    }
}
