/*
 * Robolectric tests of the profile tab and the settings screens opened from it. start() signs up a
 * parent account, creating a family when asked. It keeps the user id and family code in fields and
 * restarts the app from the launcher. restart() follows the intent the launcher activity starts
 * into MainActivity and selects the profile tab. The tests click rows, catch the intents the
 * activity starts, and check views, shared preferences, realtime database values and Firestore
 * documents.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.activities.RegistationActivity;
import com.oblero.myhouseholdorganaiser.activities.SettingsActivity;
import com.oblero.myhouseholdorganaiser.members.MemberInfoDialog;
import com.oblero.myhouseholdorganaiser.members.MembersInfo;
import com.oblero.myhouseholdorganaiser.registrationFragments.EnterFamilyCodeFragment;
import com.oblero.myhouseholdorganaiser.settings.AboutAppFragment;
import com.oblero.myhouseholdorganaiser.settings.AboutFamilyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProfileSettingsTest extends AppTestCase {
    /**
     * Image bytes decoded from Base64 with flags 0. They are written as the picked file and later
     * compared byte for byte with the uploaded copy.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
    /**
     * Set by start(); code is set only when a family was created.
     */
    private String uid, code;

    /** Signs Маша up (with a new family when asked), then starts the app again from the launcher. */
    private ActivityController<MainActivity> start(boolean family) throws Exception {
        // Signs up with the parent role, which the tests later see as "родитель".
        FragmentActivity reg = signUp("Маша", "masha@example.com", R.id.parent_btn);
        if (family) code = createFamily(reg);
        uid = FirebaseAuth.getInstance().getUid();
        forgetActivities();
        return restart();
    }

    private static ActivityController<MainActivity> restart() throws Exception {
        ActivityController<? extends Activity> splash = launcher();
        // The intent the launcher activity starts next is reused unchanged to build MainActivity,
        // so whatever it carries reaches the main screen.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The launcher activity is torn down before MainActivity is built.
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        ((BottomNavigationView) main.get().findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.profile);
        settle();
        return main;
    }

    /**
     * Clicks a profile row and follows the activity that the click starts.
     */
    private static FragmentActivity settings(FragmentActivity main, int row) throws Exception {
        click(main, row);
        return (FragmentActivity) follow(main);
    }

    /** Native graphics, as on a device: the legacy decoder cannot open a file:// picture.
     *  The theme is switched first, so listeners of the screen it destroys are still registered. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsUserOpensSettingsAndUploadsAvatar() throws Exception {
        ActivityController<MainActivity> controller = start(true);
        click(controller.get(), R.id.changeTheme);
        FragmentActivity main = controller.get();
        assertEquals("Маша", text(main, R.id.user_name_profile));
        assertEquals("родитель", text(main, R.id.role));
        // The four rows each open SettingsActivity, with the "fragment" extra set to "1" to "4" in
        // this order.
        int[] rows = {R.id.aboutAccountButton, R.id.aboutFamilyButton, R.id.aboutApp, R.id.messageToDeveloper};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), opened.getStringExtra("fragment"));
        }

        File image = new File(main.getCacheDir(), "picked.png");
        Files.write(image.toPath(), PNG);
        Uri picked = Uri.fromFile(image);
        click(main, R.id.edit_picture_img);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals("image/*", ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // Hands the file back as if it had been picked, which starts the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        String url = (String) value(uid + "/profileImg");
        // The stored URL ends with images/ plus the user id. Its path holds exactly the picked
        // bytes.
        assertTrue(url, url.endsWith("images/" + uid));
        assertArrayEquals(PNG, Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        // After another restart the avatar loads asynchronously, so waitFor polls until the
        // drawable is a bitmap.
        ImageView avatar = view(restart().get(), R.id.profile_img);
        assertTrue(waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void notifyFlagIsSavedAndReadBack() throws Exception {
        ActivityController<MainActivity> main = start(false);
        assertEquals("Включенно", text(main.get(), R.id.changeNotifyStatus));
        click(main.get(), R.id.changeNotifyStatus);
        assertEquals("Выключенно", text(main.get(), R.id.changeNotifyStatus));
        // The default value passed is the opposite of the expected one, so a missing key also
        // fails the check.
        assertFalse(prefs("data").getBoolean("notify", true));
        // The activity is destroyed so the restart has to read the flag back from preferences.
        main.pause().stop().destroy();
        FragmentActivity again = restart().get();
        assertEquals("Выключенно", text(again, R.id.changeNotifyStatus));
        click(again, R.id.changeNotifyStatus);
        assertTrue(prefs("data").getBoolean("notify", false));
    }

    @Test
    public void themeToggleSwitchesNightModeAndNextStartKeepsIt() throws Exception {
        ActivityController<MainActivity> main = start(false);
        assertEquals("Тёмная тема", text(main.get(), R.id.changeTheme));
        click(main.get(), R.id.changeTheme);
        // Toggling sets night mode app-wide and recreates the activity, so its label reads the
        // other way.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        FragmentActivity recreated = main.get();
        assertEquals("Светлая тема", text(recreated, R.id.changeTheme));
        main.pause().stop().destroy();
        // The choice is saved as the night uiMode value under "mode" in the "fragmentState"
        // preferences.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, prefs("fragmentState").getInt("mode", 0));

        forgetActivities();
        // Night mode is reset to follow the system, so the restart can only get night mode back
        // from the saved preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        FragmentActivity next = restart().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Only the night bits of uiMode are compared.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("Светлая тема", text(next, R.id.changeTheme));
    }

    @Test
    public void accountShowsUserAndLogoutOpensRegistration() throws Exception {
        FragmentActivity account = settings(start(false).get(), R.id.aboutAccountButton);
        assertEquals("Маша", text(account, R.id.nameSettings));
        assertEquals("родитель", text(account, R.id.roleSettings));
        assertEquals("masha@example.com", text(account, R.id.emailSettings));
        click(account, R.id.logout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(RegistationActivity.class.getName(), nextStarted(account));
        assertTrue(account.isFinishing());
    }

    @Test
    public void aboutFamilyShowsCopiesAndDeletesExactlyThatMember() throws Exception {
        FragmentActivity main = start(true).get();
        // A copy of the family document from before the child is added, used to prove that
        // deleting the child removes only that field.
        Map<String, Object> family = document("FamilyCode", code);
        Map<String, Object> kid = new HashMap<>();
        kid.put("name", "Петя");
        kid.put("role", "ребёнок");
        // Adds a child user document and links it with a memberKid1 field, so the list shows two
        // members.
        FirebaseFirestore.getInstance().collection("UserData").document("kid1").set(kid);
        FirebaseFirestore.getInstance().collection("FamilyCode").document(code).update("memberKid1", "kid1");
        settle();

        FragmentActivity about = settings(main, R.id.aboutFamilyButton);
        assertEquals(code, text(about, R.id.familyCode));
        click(about, R.id.copyButton);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView list = view(about, R.id.myFamilyRecycle);
        // Layout makes the RecyclerView bind rows so they can be read by name.
        layout(list, 1080, 600);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(text(row, R.id.name_member), row);
        }
        assertEquals(Set.of("Маша", "Петя"), rows.keySet());
        rows.get("Петя").findViewById(R.id.member_button).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("Fragment");
        assertTrue(dialog instanceof MemberInfoDialog);
        assertEquals("Петя", text(dialog.getView(), R.id.user_name));
        dialog.getView().findViewById(R.id.delete).performClick();
        settle();
        // After the delete, the family document equals the earlier copy. The activity restarts
        // itself on fragment "2" and finishes.
        assertEquals(family, document("FamilyCode", code));
        Intent reopened = shadowOf(about).getNextStartedActivity();
        assertEquals("2", reopened.getStringExtra("fragment"));
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutFamilyRowsKeepTheirMembersWhenScrolled() throws Exception {
        FragmentActivity main = start(true).get();
        // Six children plus the parent give seven members, more than the narrow list can show at
        // once.
        for (int i = 0; i < 6; i++) {
            FirebaseFirestore.getInstance().collection("UserData").document("kid" + i).set(Map.of("name", "Ребёнок" + i));
            FirebaseFirestore.getInstance().collection("FamilyCode").document(code).update("memberKid" + i, "kid" + i);
        }
        settle();
        RecyclerView list = view(settings(main, R.id.aboutFamilyButton), R.id.myFamilyRecycle);
        // A 200x300 list scrolled 700 pixels sideways reuses rows. Each visible row must show the
        // member at its own adapter position in the static membersList.
        layout(list, 200, 300);
        list.scrollBy(700, 0);
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            MembersInfo member = AboutFamilyFragment.membersList.get(list.getChildAdapterPosition(row));
            assertEquals(member.getName(), text(row, R.id.name_member));
        }
    }

    @Test
    public void memberDialogStaysAfterRotation() throws Exception {
        FragmentActivity main = start(true).get();
        click(main, R.id.aboutFamilyButton);
        // Built from the caught intent through a controller so it can be recreated later.
        ActivityController<SettingsActivity> about = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        settle();
        RecyclerView list = view(about.get(), R.id.myFamilyRecycle);
        layout(list, 1080, 600);
        // The only member is the parent, so the first row is hers.
        list.getChildAt(0).findViewById(R.id.member_button).performClick();
        settle();
        about.recreate();
        settle();
        DialogFragment dialog = (DialogFragment) about.get().getSupportFragmentManager().findFragmentByTag("Fragment");
        assertEquals("Маша", text(dialog.getView(), R.id.user_name));
        dialog.getView().findViewById(R.id.delete).performClick();
        settle();
        // Deleting the only member after the rebuild leaves the family document with no fields.
        assertTrue(document("FamilyCode", code).isEmpty());
    }

    @Test
    public void aboutFamilyWithoutFamilyOpensCodeEntry() throws Exception {
        FragmentActivity about = settings(start(false).get(), R.id.aboutFamilyButton);
        // This placeholder text shows when the user has no family code.
        assertEquals("Кажется у тебя нет кода", text(about, R.id.familyCode));
        click(about, R.id.new_code);
        Intent reg = shadowOf(about).getNextStartedActivity();
        // The "new" extra of "1" makes the registration activity open on the family code entry
        // fragment.
        assertEquals("1", reg.getStringExtra("new"));
        assertTrue(shown(Robolectric.buildActivity(RegistationActivity.class, reg).setup().get()) instanceof EnterFamilyCodeFragment);
    }

    @Test
    public void aboutAppAnimatesAndBackCloses() throws Exception {
        FragmentActivity app = settings(start(false).get(), R.id.aboutApp);
        assertTrue(shown(app) instanceof AboutAppFragment);
        for (int id : new int[]{R.id.ellipse_12, R.id.ellipse_13, R.id.ellipse_14, R.id.info_layout}) {
            // Each of the four views has exactly one animation started on it.
            assertEquals(1, shadowOf((View) view(app, id)).getAnimations().size());
        }
        click(app, R.id.back);
        assertTrue(app.isFinishing());
    }

    @Test
    public void contactTheDeveloperWritesAMail() throws Exception {
        FragmentActivity contact = settings(start(false).get(), R.id.messageToDeveloper);
        click(contact, R.id.support_email);
        Intent mail = shadowOf(contact).getNextStartedActivity();
        // Support contact goes through a view intent with a mailto URI.
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
