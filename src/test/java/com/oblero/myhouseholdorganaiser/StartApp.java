package com.oblero.myhouseholdorganaiser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's launcher activity, then the activity it opens.
 * Prints which activity and fragment show and saves a PNG of the window under target/.
 * Run: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void freshInstall() throws Exception {
        show(launch(), "target/start-fresh.png");
    }

    @Test
    public void signedIn() throws Exception {
        // a new user signs up through the registration screens, then the app starts again
        signUp("Маша", "masha@example.com", R.id.parent_btn);
        show(launch(), "target/start-signed-in.png");
    }

    static void show(FragmentActivity activity, String png) throws Exception {
        Fragment fragment = shown(activity);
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
