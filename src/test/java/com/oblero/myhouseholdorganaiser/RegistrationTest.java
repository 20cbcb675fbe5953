/*
 * Robolectric tests that drive the registration screens the way a user would, by clicking and
 * typing on the shown fragment, and then check the results in Firebase Auth, Firestore documents,
 * database values under a user or family key, and the "data" and "fragmentState" preferences. Each
 * test starts from an activity opened by launch(), by signUp() or by the local registration()
 * builder. It then asserts either which fragment is shown or which activity is started next.
 * Failure paths also check that the error layout becomes visible and that nothing is stored or
 * started.
 */
package com.oblero.myhouseholdorganaiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.activities.MainActivity;
import com.oblero.myhouseholdorganaiser.activities.RegistationActivity;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.registrationFragments.ChooseRoleFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.CreateNewFamilyCodeFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.EnterFamilyCodeFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.ResetPassword;
import com.oblero.myhouseholdorganaiser.registrationFragments.SignInFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.SignUpFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.WelcomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistrationTest extends AppTestCase {

    @Test
    public void splashAppliesSavedModeAndOpensTheRightScreen() throws Exception {
        // The first launch has no signed-in user, so the launcher has to hand over to the
        // registration activity and finish itself.
        Activity splash = launcher().get();
        assertEquals(RegistationActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        prefs("fragmentState").edit().putInt("mode", Configuration.UI_MODE_NIGHT_YES).commit();
        result(FirebaseAuth.getInstance().createUserWithEmailAndPassword("anna@example.com", "secret1"));
        // Dropping the activities from the first launch keeps nextStarted() on the second splash
        // from seeing what the first one started.
        forgetActivities();
        splash = launcher().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void welcomeNextOpensSignUp() throws Exception {
        FragmentActivity activity = launch();
        assertTrue(shown(activity) instanceof WelcomeFragment);
        click(activity, R.id.next);
        assertTrue(shown(activity) instanceof SignUpFragment);
    }

    @Test
    public void signUpRefusesEmptyFieldsThenStoresTheNewUser() throws Exception {
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        type(activity, R.id.email, "ivan@example.com");
        type(activity, R.id.password, "secret1");
        click(activity, R.id.signup);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        assertFalse(text(activity, R.id.eror_text).isEmpty());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        type(activity, R.id.user_name, "Иван");
        click(activity, R.id.signup);
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("ivan@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(uid, prefs("data").getString("uid", null));
        assertEquals("Иван", document("UserData", uid).get("name"));
        UserData row = userData(uid);
        assertEquals("Иван", row.getName());
        assertEquals("ivan@example.com", row.getEmail());
        // A new user starts with empty strings, not null, for role and family code; the role is
        // filled in by ChooseRoleFragment next.
        assertEquals("", row.getRole());
        assertEquals("", row.getFamilyCode());
        assertEquals(0L, value(uid + "/points"));
        // Map.equals ignores order, so the LinkedHashMap only keeps the expected fields readable;
        // the check is on the exact key set, with both counters starting at 0.
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("done", 0L);
        chart.put("name", "Иван");
        chart.put("uid", uid);
        chart.put("wrong", 0L);
        assertEquals(chart, value(uid + "/chartData"));
        assertTrue(shown(activity) instanceof ChooseRoleFragment);
    }

    @Test
    public void signInFromSignUpLinkChecksThePair() throws Exception {
        signUp("Пётр", "petr@example.com", R.id.parent_btn);
        String uid = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signOut();
        prefs("data").edit().clear().commit();
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        click(activity, R.id.sign_in);
        assertTrue(shown(activity) instanceof SignInFragment);

        type(activity, R.id.email, "petr@example.com");
        // Wrong password for an existing email: the error text must be the combined message, and
        // no activity may start.
        type(activity, R.id.password, "wrong12");
        click(activity, R.id.sign_in);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        assertEquals("Некорректная почта или пароль", text(activity, R.id.eror_text));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The password that signUp() used for this account is the one that now succeeds, so
        // sign-in stores the uid and moves on to MainActivity.
        type(activity, R.id.password, "secret1");
        click(activity, R.id.sign_in);
        assertEquals(uid, prefs("data").getString("uid", null));
        assertTrue(follow(activity) instanceof MainActivity);
    }

    @Test
    public void signInWithAnEmptyPasswordShowsTheError() throws Exception {
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        click(activity, R.id.sign_in);
        type(activity, R.id.email, "petr@example.com");
        // Only the email is filled, so the click must show the error and leave SignInFragment in
        // place.
        click(activity, R.id.sign_in);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        assertTrue(shown(activity) instanceof SignInFragment);
    }

    @Test
    public void resetPasswordNeedsAnEmailAndAnswersAKnownOne() throws Exception {
        account("olga@example.com");
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        click(activity, R.id.sign_in);
        click(activity, R.id.reset_password);
        assertTrue(shown(activity) instanceof ResetPassword);

        click(activity, R.id.reset);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        type(activity, R.id.email, "nobody@example.com");
        click(activity, R.id.reset);
        assertEquals(View.GONE, view(activity, R.id.hint).getVisibility());
        type(activity, R.id.email, "olga@example.com");
        click(activity, R.id.reset);
        assertEquals(View.VISIBLE, view(activity, R.id.hint).getVisibility());
    }

    @Test
    public void chooseRoleStoresEachRole() throws Exception {
        // Buttons and expected role strings are paired by index: the parent button pairs with the
        // first role and the child button with the second.
        int[] buttons = {R.id.parent_btn, R.id.child_btn};
        String[] roles = {"родитель", "ребёнок"};
        for (int i = 0; i < 2; i++) {
            FirebaseAuth.getInstance().signOut();
            FragmentActivity activity = signUp("Член" + i, "member" + i + "@example.com", buttons[i]);
            String uid = FirebaseAuth.getInstance().getUid();
            assertEquals(roles[i], userData(uid).getRole());
            assertEquals(roles[i], document("UserData", uid).get("role"));
            assertTrue(shown(activity) instanceof EnterFamilyCodeFragment);
        }
    }

    @Test
    public void joinFamilyByCode() throws Exception {
        // A family document is seeded under a fixed code with one existing member, so the join can
        // be checked for adding to it rather than replacing it.
        result(FirebaseFirestore.getInstance().collection("FamilyCode").document("Ab12cd")
                .set(Collections.singletonMap("memberZZZZ", "otherUid")));
        FragmentActivity activity = signUp("Катя", "katya@example.com", R.id.child_btn);
        String uid = FirebaseAuth.getInstance().getUid();

        // An unknown code must show the "no such code" message and start nothing.
        type(activity, R.id.family_code, "nope00");
        click(activity, R.id.new_family_user);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        assertEquals("Такого кода не существует", text(activity, R.id.eror_text));
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.family_code, "Ab12cd");
        click(activity, R.id.new_family_user);
        Map<String, Object> family = document("FamilyCode", "Ab12cd");
        assertEquals("otherUid", family.get("memberZZZZ"));
        // A size of 2 means the seeded member survived and exactly one new key was added; the loop
        // then checks that key is "member" plus 4 letters or digits and holds the new uid.
        assertEquals(2, family.size());
        for (Map.Entry<String, Object> e : family.entrySet()) {
            if (!e.getKey().equals("memberZZZZ")) {
                assertTrue(e.getKey().matches("member[0-9a-zA-Z]{4}"));
                assertEquals(uid, e.getValue());
            }
        }
        assertEquals("Ab12cd", userData(uid).getFamilyCode());
        assertTrue(follow(activity) instanceof MainActivity);
    }

    @Test
    public void createFamilyStoresTheShownCode() throws Exception {
        FragmentActivity activity = signUp("Лена", "lena@example.com", R.id.parent_btn);
        String uid = FirebaseAuth.getInstance().getUid();
        click(activity, R.id.new_code_button);
        assertTrue(shown(activity) instanceof CreateNewFamilyCodeFragment);
        String code = text(activity, R.id.family_code);
        // The shown code must be 6 letters or digits, and the stored family document must use this
        // same text as its id.
        assertTrue(code.matches("[0-9a-zA-Z]{6}"));

        click(activity, R.id.new_family_code);
        Map<String, Object> family = document("FamilyCode", code);
        // A new family holds one entry, a "member..." key mapped to the creator's uid.
        assertEquals(1, family.size());
        assertTrue(family.keySet().iterator().next().startsWith("member"));
        assertEquals(uid, family.values().iterator().next());
        assertEquals(code, userData(uid).getFamilyCode());
        // Creating a family also seeds the week date under the code, compared with the helper's
        // "dd MMMM" formatting called with 0.
        assertEquals(format("dd MMMM", 0), value(code + "/thisWeekData/date"));
        assertTrue(follow(activity) instanceof MainActivity);
    }

    @Test
    public void registrationStepComesFromNewExtraOrSavedState() throws Exception {
        // The extra "new" = "1" opens straight on EnterFamilyCodeFragment; moving on to the
        // create-code screen and then stopping must save "createFamilyCode" as frState.
        ActivityController<RegistationActivity> left = registration("1").setup();
        assertTrue(shown(left.get()) instanceof EnterFamilyCodeFragment);
        click(left.get(), R.id.new_code_button);
        left.pause().stop();
        assertEquals("createFamilyCode", prefs("fragmentState").getString("frState", null));
        // With no extra, the activity falls back on the saved frState and reopens the create-code
        // screen.
        assertTrue(shown(registration(null).setup().get()) instanceof CreateNewFamilyCodeFragment);

        // Extra "2" leaves no fragment shown, whatever frState holds.
        assertNull(shown(registration("2").setup().get()));
        Map<String, Class<?>> steps = new LinkedHashMap<>();
        steps.put("enterFamilyCode", EnterFamilyCodeFragment.class);
        steps.put("resetPassword", ResetPassword.class);
        steps.put("chooseRole", ChooseRoleFragment.class);
        steps.put("changeMode", WelcomeFragment.class);
        for (Map.Entry<String, Class<?>> step : steps.entrySet()) {
            prefs("fragmentState").edit().putString("frState", step.getKey()).commit();
            // The step key doubles as the assertion message, so a failure names the frState that
            // mapped wrongly; "changeMode" maps to WelcomeFragment.
            assertEquals(step.getKey(), step.getValue(), shown(registration(null).setup().get()).getClass());
        }
    }

    @Test
    public void signUpWithATakenEmailShowsTheErrorAndStays() throws Exception {
        // The email already belongs to an account, so sign-up must fail after the fields pass
        // their checks: the error shows, SignUpFragment stays, and no uid is saved.
        account("taken@example.com");
        FragmentActivity activity = launch();
        click(activity, R.id.next);
        type(activity, R.id.user_name, "Дима");
        type(activity, R.id.email, "taken@example.com");
        type(activity, R.id.password, "secret1");
        click(activity, R.id.signup);
        assertEquals(View.VISIBLE, view(activity, R.id.eror_layout).getVisibility());
        assertTrue(shown(activity) instanceof SignUpFragment);
        assertNull(prefs("data").getString("uid", null));
    }

    /**
     * Only builds the controller, so each caller decides which lifecycle steps to run; a null
     * extra leaves "new" out entirely, which makes the activity read its saved state.
     */
    private static ActivityController<RegistationActivity> registration(String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistationActivity.class);
        if (extra != null) intent.putExtra("new", extra);
        return Robolectric.buildActivity(RegistationActivity.class, intent);
    }
}
