/*
 * Shows one registration fragment in R.id.placeHolder, chosen once in onCreate. An intent extra
 * "new" of "1" goes straight to family-code entry. Without that extra, the activity reads the
 * "frState" key in the "fragmentState" preferences, the same key MainActivity uses to send users
 * here, and falls back to the welcome screen. It also keeps the application context in a static
 * field for static access.
 */
package com.oblero.myhouseholdorganaiser.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ActivityRegistrationBinding;
import com.oblero.myhouseholdorganaiser.registrationFragments.ChooseRoleFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.CreateNewFamilyCodeFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.EnterFamilyCodeFragment;
import com.oblero.myhouseholdorganaiser.registrationFragments.ResetPassword;
import com.oblero.myhouseholdorganaiser.registrationFragments.WelcomeFragment;

// класс активити регистрации
public class RegistationActivity extends AppCompatActivity {
    ActivityRegistrationBinding binding; // привязка макета
    /**
     * Set to the application context in onCreate, so it stays null until the first onCreate and
     * does not hold on to the activity.
     */
    static Context context;

    @Override
    // создание активити
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // привязываем вью к макету
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = getApplicationContext();

        Intent intent = getIntent();
        // Any non-null value other than "1" shows no fragment and skips the saved-state lookup
        // entirely.
        if(intent.getStringExtra("new") != null) {
            if (intent.getStringExtra("new").equals("1")) {
                swapFragment(new EnterFamilyCodeFragment());
            }
        }
        // иначе восстанавливаем сохранённый фрагмент
        else {
            SharedPreferences sp = getSharedPreferences("fragmentState", MODE_PRIVATE);
            // получаем последнее состояние фрагмента
            String id = sp.getString("frState", "");
            Log.d("RRRR", id);
            // в окружении switch присваиваем соответствующий фрагмент
            switch (id) {
                // фрагмент ввода кода семьи
                case "enterFamilyCode":
                    swapFragment(new EnterFamilyCodeFragment());
                    break;
                // добавлен фрагмент создания кода семьи
                case "createFamilyCode":
                    swapFragment(new CreateNewFamilyCodeFragment());
                    break;
                // добавлен фрагмент смены пароля
                case "resetPassword":
                    swapFragment(new ResetPassword());
                    break;
                // фрагмент выбора роли
                case "chooseRole":
                    swapFragment(new ChooseRoleFragment());
                    break;
                // An empty value, which is what onStop in MainActivity leaves, or any unknown
                // value, shows the welcome screen.
                default:
                    swapFragment(new WelcomeFragment());
                    break;
            }
        }
    }
    // меняем фрагмент
    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // No back stack entry is added, so Back is not caught by a fragment pop and follows the
        // activity's default handling.
        transaction.replace(R.id.placeHolder, fragment);
        transaction.commit();
    }

    /**
     * Returns null if no RegistationActivity has been created yet in this process.
     */
    public static Context getContext() {
        return context;
    }
}
