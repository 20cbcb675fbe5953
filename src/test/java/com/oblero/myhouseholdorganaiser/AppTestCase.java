package com.oblero.myhouseholdorganaiser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.forNewTask.ManagePerformersData;
import com.oblero.myhouseholdorganaiser.members.ManageMembersData;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;
import com.oblero.myhouseholdorganaiser.task.RepeatDialog;
import com.oblero.myhouseholdorganaiser.widget.MyWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Shared ground of the tests: a Russian locale, a process that starts clean (the app's static
 * lists live as long as the test JVM), and the steps a user takes through the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @Before
    public void startClean() {
        Locale.setDefault(new Locale("ru"));
        NewTaskActivity.pers.clear();
        NewTaskActivity.performersList.clear();
        ManagePerformersData.code = null;
        ManageMembersData.code = null;
        AboutFamilyFragment.code = null;
        AboutFamilyFragment.membersList.clear();
        RepeatDialog.days.clear();
        MyWidget.data.clear();
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(ZONE);
    }

    /** Sets the default time zone so that the local clock reads hour:minute now. */
    protected static void setClock(int hour, int minute) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int offset = Math.floorMod(hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE), 1440);
        if (offset > 720) offset -= 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** Runs the main looper while the app's worker threads finish. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a Room query off the main thread, as the app does. */
    protected static <T> T onWorker(Callable<T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        return task.get();
    }

    /** The Realtime Database value at path ("uid/points"), or null. */
    protected static Object value(String path) {
        DataSnapshot snapshot = result(FirebaseDatabase.getInstance().getReference(path).get());
        return snapshot.getValue();
    }

    /** The data of a Firestore document, or null when it does not exist. */
    protected static Map<String, Object> document(String collection, String id) {
        DocumentSnapshot snapshot = result(FirebaseFirestore.getInstance().collection(collection).document(id).get());
        return snapshot.getData();
    }

    protected static <T> T result(Task<T> task) {
        settle();
        return task.getResult();
    }

    /** Builds the launcher activity from the manifest and the activity it starts. */
    protected static FragmentActivity launch() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(start), start).setup().get();
        return (FragmentActivity) follow(launcher);
    }

    /** Builds the activity that activity started last. */
    protected static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle();
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The fragment on screen (the last visible one). */
    protected static Fragment shown(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        return shown;
    }

    protected static void click(FragmentActivity activity, int id) {
        shown(activity).getView().findViewById(id).performClick();
        settle();
    }

    /** Types into an InputView (or a plain EditText). */
    protected static void type(FragmentActivity activity, int id, String text) {
        View field = shown(activity).getView().findViewById(id);
        View edit = field instanceof EditText ? field : field.findViewById(R.id.edittext_field);
        ((EditText) edit).setText(text);
    }

    /**
     * A new user signs up through the registration screens from the launcher and picks a role;
     * returns the registration activity, showing the family code step.
     */
    protected static FragmentActivity signUp(String name, String email, int roleButton) throws Exception {
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        type(activity, R.id.user_name, name);
        type(activity, R.id.email, email);
        type(activity, R.id.password, "secret1");
        click(activity, R.id.signup);
        click(activity, roleButton);
        return activity;
    }
}
