package com.oblero.myhouseholdorganaiser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Locale;

/**
 * Starts the app as Android does: the manifest's launcher activity, then the activity it opens.
 * Prints which activity and fragment show and saves a PNG of the window under target/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void freshInstall() throws Exception {
        show(launch(), "target/start-fresh.png");
    }

    @Test
    public void signedIn() throws Exception {
        // a new user signs up through the app's own registration screens, then the app starts again
        FragmentActivity registration = launch();
        click(registration, R.id.next);
        View form = current(registration).getView();
        type(form, R.id.user_name, "Маша");
        type(form, R.id.email, "masha@example.com");
        type(form, R.id.password, "secret1");
        click(registration, R.id.signup);
        show(launch(), "target/start-signed-in.png");
    }

    /** Builds the launcher activity from the manifest and follows the activity it starts. */
    static FragmentActivity launch() throws Exception {
        Locale.setDefault(new Locale("ru"));
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(start), start).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        FragmentActivity shown = (FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        settle();
        return shown;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Fragment current(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        return shown;
    }

    static void click(FragmentActivity activity, int id) throws InterruptedException {
        current(activity).getView().findViewById(id).performClick();
        settle();
    }

    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id).findViewById(R.id.edittext_field)).setText(text);
    }

    static void show(FragmentActivity activity, String png) throws Exception {
        Fragment fragment = current(activity);
        System.out.println("Showing: " + activity.getClass().getSimpleName() + " with "
                + (fragment == null ? "no fragment" : fragment.getClass().getSimpleName()));
        View window = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window saved to " + png);
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("No PNG: native graphics did not load (" + e + ")");
        }
    }
}
