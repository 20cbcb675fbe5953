/*
 * Tests of the rating screen in MainActivity that seed a family's weekly chart list or per-user
 * counters, open the rating fragment and check its pie chart, grouped bar chart, leader name and
 * crown. The Sunday rebuild is also covered: it replaces the week's list from the members'
 * chartData, resets their counters and stores the new date. family() and join() leave the
 * signed-in user's MainActivity in main, which openRating() needs. openRating() also copies today
 * into the new RatingFragment's calendar, so a test picks the fragment's day by setting that field
 * first.
 */
package com.oblero.myhouseholdorganaiser.mainFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.oblero.myhouseholdorganaiser.AppTestCase;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.models.MyChartData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RatingTest extends AppTestCase {
    /**
     * Set by family(), join() or a test before openRating() and open() use it.
     */
    private FragmentActivity main;
    /** The day a RatingFragment takes as today, when set. */
    private Calendar today;

    @Before
    public void noon() {
        // Every test runs with the clock set by setClock(12, 0), so day arithmetic in last() does
        // not start near midnight.
        setClock(12, 0);
    }

    @Test
    public void chartsAndLeaderFromThisWeekData() throws Exception {
        String code = family();
        String mama = FirebaseAuth.getInstance().getUid();
        // Three members with done/wrong counts; the signed-in user's pair 3/1 feeds the pie, and
        // the highest done, 5, picks the leader.
        List<MyChartData> week = List.of(chart("Мама", mama, 3, 1), chart("Папа", "papa", 5, 0), chart("Петя", "petya", 1, 2));
        ref(code).child("thisWeekData").child("list").setValue(week);

        View screen = openRating();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.parent_scroll_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_chart_data).getVisibility());
        PieChart pie = screen.findViewById(R.id.pie_chart);
        PieDataSet mine = pie.getData().getDataSet();
        assertEquals(3f, mine.getEntryForIndex(0).getValue(), 0f);
        assertEquals(1f, mine.getEntryForIndex(1).getValue(), 0f);
        // The pie's centre total is the user's done plus wrong: 3 + 1 = 4.
        assertEquals("Всего заданий: \n4", pie.getCenterText().toString());
        HorizontalBarChart bars = screen.findViewById(R.id.bar_chart);
        assertEquals(List.of("Мама 3 1", "Папа 5 0", "Петя 1 2"), bars(bars));
        assertEquals("Папа", text(screen, R.id.user_name));
        ImageView crown = screen.findViewById(R.id.gif_crown);
        // The crown image loads asynchronously, so the loop settles up to 100 times until a
        // drawable appears.
        for (int i = 0; i < 100 && crown.getDrawable() == null; i++) settle();
        assertNotNull(crown.getDrawable());
    }

    @Test
    public void sundayWithStaleDateRebuildsTheWeekFromMembers() throws Exception {
        String code = family();
        String mama = FirebaseAuth.getInstance().getUid();
        String kid = join(code, "Петя", "petya@example.com");
        // Only the members' chartData counters are seeded; there is no week list yet, so any list
        // read back must come from the rebuild.
        counts(mama, 4, 1);
        counts(kid, 2, 3);
        // A past Sunday together with a missing stored date is the case that triggers the rebuild.
        today = last(Calendar.SUNDAY);

        View screen = openRating();
        assertEquals(new SimpleDateFormat("dd MMMM").format(today.getTime()), value(code + "/thisWeekData/date"));
        DataSnapshot saved = result(ref(code + "/thisWeekData/list").get());
        Set<String> list = new HashSet<>();
        for (DataSnapshot item : saved.getChildren()) {
            MyChartData data = item.getValue(MyChartData.class);
            list.add(data.getName() + " " + data.getUid() + " " + data.getDone() + " " + data.getWrong());
        }
        // A set is used because the order of members in the rebuilt list is not checked.
        assertEquals(Set.of("Мама " + mama + " 4 1", "Петя " + kid + " 2 3"), list);
        for (String uid : List.of(mama, kid)) {
            // After the old counters are copied into the list, each member's chartData counters
            // are reset to 0.
            assertEquals(0L, value(uid + "/chartData/done"));
            assertEquals(0L, value(uid + "/chartData/wrong"));
        }
        // Centre total 4 + 1 = 5 for the signed-in user, and the leader is the member with the
        // higher done count, 4 against 2.
        assertEquals("Всего заданий: \n5", ((PieChart) screen.findViewById(R.id.pie_chart)).getCenterText().toString());
        assertEquals(Set.of("Мама 4 1", "Петя 2 3"), new HashSet<>(bars(screen.findViewById(R.id.bar_chart))));
        assertEquals("Мама", text(screen, R.id.user_name));
    }

    @Test
    public void noRebuildOnOtherDaysOrWithThisSundaysDate() throws Exception {
        String code = family();
        String mama = FirebaseAuth.getInstance().getUid();
        counts(mama, 4, 1);
        today = last(Calendar.SATURDAY);
        // A Saturday does not rebuild, so no list exists and the no-data view shows.
        assertEquals(View.VISIBLE, openRating().findViewById(R.id.no_chart_data).getVisibility());

        today = last(Calendar.SUNDAY);
        // Storing this Sunday's own date marks the week as already rebuilt.
        ref(code).child("thisWeekData").child("date").setValue(new SimpleDateFormat("dd MMMM").format(today.getTime()));
        // Switching to home first makes the next openRating() create a new RatingFragment, which
        // reads the new day.
        open(main, R.id.home);
        assertEquals(View.VISIBLE, openRating().findViewById(R.id.no_chart_data).getVisibility());
        // The unchanged counters and the absent list prove that neither visit rebuilt anything.
        assertEquals(4L, value(mama + "/chartData/done"));
        assertEquals(1L, value(mama + "/chartData/wrong"));
        assertEquals(null, value(code + "/thisWeekData/list"));
    }

    @Test
    public void sundayRebuildInAnotherLocale() throws Exception {
        // Under another default locale the stored date must still equal SimpleDateFormat's output
        // for that locale, and the rebuild must still reset the counters.
        Locale.setDefault(Locale.UK);
        String code = family();
        String mama = FirebaseAuth.getInstance().getUid();
        counts(mama, 4, 1);
        today = last(Calendar.SUNDAY);
        openRating();
        assertEquals(new SimpleDateFormat("dd MMMM").format(today.getTime()), value(code + "/thisWeekData/date"));
        assertEquals(0L, value(mama + "/chartData/done"));
    }

    @Test
    public void aClosedScreenIgnoresLaterWeekChanges() throws Exception {
        String code = family();
        ref(code).child("thisWeekData").child("list").setValue(List.of(chart("Мама", FirebaseAuth.getInstance().getUid(), 3, 1)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        openRating();
        // The activity is destroyed before the list changes; the test passes as long as settling
        // the later update raises nothing.
        controller.pause().stop().destroy();
        ref(code).child("thisWeekData").child("list").setValue(List.of(chart("Папа", "papa", 5, 0)));
        settle();
    }

    @Test
    public void noFamilyShowsNoChartData() throws Exception {
        // The user signs up but never joins or creates a family, so the screen shows the no-data
        // view and hides the charts.
        signUp("Мама", "mama@example.com", R.id.parent_btn);
        main = launch();
        View screen = openRating();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_chart_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.parent_scroll_view).getVisibility());
    }

    /** Мама creates a family and lands in MainActivity; the family code. */
    private String family() throws Exception {
        FragmentActivity registration = signUp("Мама", "mama@example.com", R.id.parent_btn);
        // Uses the registration activity that signUp() left on the family-code step; main then
        // becomes the MainActivity it starts.
        String code = createFamily(registration);
        main = (FragmentActivity) follow(registration);
        return code;
    }

    /** A second user signs up and joins the family with its code; stays signed in. */
    private String join(String code, String name, String email) throws Exception {
        FirebaseAuth.getInstance().signOut();
        // The child button leads to the enter-code screen, where the given code joins this user to
        // the family.
        FragmentActivity registration = signUp(name, email, R.id.child_btn);
        type(registration, R.id.family_code, code);
        click(registration, R.id.new_family_user);
        main = (FragmentActivity) follow(registration);
        return FirebaseAuth.getInstance().getUid();
    }

    private static void counts(String uid, long done, long wrong) {
        ref(uid).child("chartData").child("done").setValue(done);
        ref(uid).child("chartData").child("wrong").setValue(wrong);
        // Settling lets the two writes land before the screen is opened.
        settle();
    }

    private static MyChartData chart(String name, String uid, long done, long wrong) {
        MyChartData data = new MyChartData();
        // Fields are set directly, and the bar and pie checks read these values back.
        data.name = name;
        data.uid = uid;
        data.done = done;
        data.wrong = wrong;
        return data;
    }

    /** The latest such weekday before today. */
    private static Calendar last(int weekday) {
        Calendar day = Calendar.getInstance();
        // The loop steps back before it tests the weekday, so on a Sunday last(SUNDAY) returns the
        // Sunday seven days earlier, never today.
        do day.add(Calendar.DATE, -1); while (day.get(Calendar.DAY_OF_WEEK) != weekday);
        return day;
    }

    private View openRating() {
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (!(f instanceof RatingFragment)) return;
                // A clone keeps the fragment from changing the test's Calendar; when today is null
                // the fragment keeps its own calendar.
                if (today != null) ((RatingFragment) f).calendar = (Calendar) today.clone();
                // Unregistering after the first RatingFragment leaves later fragments, such as one
                // after open(main, R.id.home), to be handled by the next openRating() call.
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }, false);
        return open(main, R.id.rating);
    }

    /** "name done wrong" for each bar group, named by the x axis label at the group's start. */
    private static List<String> bars(HorizontalBarChart chart) {
        BarData data = chart.getData();
        // Data set 0 holds done and data set 1 holds wrong, with entries in matching order.
        assertEquals(2, data.getDataSetCount());
        BarDataSet done = data.getDataSetByIndex(0);
        BarDataSet wrong = data.getDataSetByIndex(1);
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < done.getEntryCount(); i++) {
            // Groups start at x = 1, so group i is named by the label at 1 + i; the first group
            // uses the label at 1.
            groups.add(chart.getXAxis().getValueFormatter().getFormattedValue(1 + i) + " "
                    + (int) done.getEntryForIndex(i).getY() + " " + (int) wrong.getEntryForIndex(i).getY());
        }
        return groups;
    }
}
