package com.oblero.myhouseholdorganaiser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.forNewTask.ManagePerformersData;
import com.oblero.myhouseholdorganaiser.members.ManageMembersData;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;
import com.oblero.myhouseholdorganaiser.task.RepeatDialog;
import com.oblero.myhouseholdorganaiser.widget.MyWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Shared ground of the tests: a Russian locale, a process that starts clean (the app's static
 * lists live as long as the test JVM), and the steps a user takes through the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final TimeZone ZONE = TimeZone.getDefault();
    private final int nightMode = AppCompatDelegate.getDefaultNightMode();

    @Before
    public void startClean() {
        Locale.setDefault(new Locale("ru"));
        NewTaskActivity.performersList.clear();
        ManagePerformersData.code = null;
        ManageMembersData.code = null;
        AboutFamilyFragment.code = null;
        AboutFamilyFragment.membersList.clear();
        RepeatDialog.days.clear();
        MyWidget.data.clear();
    }

    /** Puts back the clock and the night mode the test started with. */
    @After
    public void restore() throws Exception {
        TimeZone.setDefault(ZONE);
        forgetActivities();
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, nightMode);
    }

    /** Android drops finished activities; here earlier ones stay and a night mode change would recreate them. */
    protected static void forgetActivities() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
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

    /** Settles until done holds, 40 rounds at most; whether it holds. */
    protected static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) settle();
        return done.getAsBoolean();
    }

    /** Runs a Room query off the main thread, as the app does. */
    protected static <T> T onWorker(Callable<T> query) {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The user's row in Room, or null. */
    protected static UserData userData(String uid) {
        return onWorker(() -> App.getUserDatabase().userDataDAO().getData(uid));
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The date offset days from today in the pattern. */
    protected static String format(String pattern, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    /** The date offset days from today as tasks hold it. */
    protected static String day(int offset) {
        return format("dd.MM.yyyy", offset);
    }

    protected static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** The Realtime Database value at path ("uid/points"), or null. */
    protected static Object value(String path) {
        return result(ref(path).get()).getValue();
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

    /** Builds the launcher activity from the manifest. */
    protected static ActivityController<? extends Activity> launcher() throws Exception {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(activityClass(start), start).setup();
    }

    /** Builds the launcher activity and the activity it starts. */
    protected static FragmentActivity launch() throws Exception {
        return (FragmentActivity) follow(launcher().get());
    }

    /** Builds the activity that activity started last. */
    protected static Activity follow(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle();
        return shown;
    }

    /** The class name of the activity that activity started last. */
    protected static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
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

    /** A view of the shown fragment. */
    protected static <T extends View> T view(FragmentActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    /** The text of a TextView of the shown fragment. */
    protected static String text(FragmentActivity activity, int id) {
        return text(shown(activity).getView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out a view (a list, a window) at width x height where it stands. */
    protected static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
    }

    /** Taps a bottom menu item; the view of the fragment it shows. */
    protected static View open(FragmentActivity main, int item) {
        main.findViewById(item).performClick();
        settle();
        return shown(main).getView();
    }

    protected static void click(FragmentActivity activity, int id) {
        view(activity, id).performClick();
        settle();
    }

    /** Types into an InputView (or a plain EditText). */
    protected static void type(FragmentActivity activity, int id, String text) {
        View field = view(activity, id);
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
        // the role updates the Room row that sign-up saves on a worker thread: wait for the row
        String uid = FirebaseAuth.getInstance().getUid();
        waitFor(() -> userData(uid) != null);
        click(activity, roleButton);
        return activity;
    }

    /** An account made in the auth stand-in, then signed out. */
    protected static String account(String email) {
        String uid = result(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")).getUser().getUid();
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /** Creates a family on the registration's family code step; the code it showed. */
    protected static String createFamily(FragmentActivity registration) {
        click(registration, R.id.new_code_button);
        String code = text(registration, R.id.family_code);
        click(registration, R.id.new_family_code);
        return code;
    }

    /** A new parent creates a family and lands in MainActivity. */
    protected static FragmentActivity family(String name, String email) throws Exception {
        FragmentActivity registration = signUp(name, email, R.id.parent_btn);
        createFamily(registration);
        return (FragmentActivity) follow(registration);
    }
}
