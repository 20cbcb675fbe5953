/*
 * Hosts the signed-in part of the app: a bottom navigation bar swaps tab fragments into
 * R.id.mainPlaceHolder, and a button opens NewTaskActivity. onCreate sends a broadcast to
 * RepeatService, shows the home tab, and on a worker thread creates the local Room user record
 * from the "data" preferences if none exists. onResume and onStop share the "frState" key in the
 * "fragmentState" preferences. onResume either shows the tab that key names or hands off to
 * RegistationActivity. onStop clears the key, except for "changeMode". Back pops the fragment back
 * stack and moves the bar's selection one item left.
 */
package com.oblero.myhouseholdorganaiser.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ActivityMainBinding;
import com.oblero.myhouseholdorganaiser.mainFragments.HomeFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.NotificationFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.ProfileFragment;
import com.oblero.myhouseholdorganaiser.mainFragments.RatingFragment;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;
import com.oblero.myhouseholdorganaiser.task.RepeatService;

// класс главного активити приложения
public class MainActivity extends AppCompatActivity {
    public final static String CHANNEL_ID="1";
    ActivityMainBinding binding;
    UserData user;
    // доступ к Firestore
    FirebaseFirestore db;
    // идентификатор пользователя
    String uid;

    private final static String MY_SETTINGS = "my_settings";

    /**
     * Runs after onCreate and on every return to this screen, so the screen named by frState
     * replaces whatever tab is showing.
     */
    @Override
    // возобновление работы активити
    public void onResume() {
        super.onResume();
        Log.d("RRRR", "detach");
        // восстанавливаем сохранённое состояние фрагмента
        SharedPreferences sp = getSharedPreferences("fragmentState", MODE_PRIVATE);
        // A missing key reads as "", which matches no case, so nothing is swapped and the current
        // fragment stays.
        String id = sp.getString("frState","");
        Log.d("RRRR", id);
        switch(id)
        {
            case "home":
                swapFragment(new HomeFragment());
                break;
            case "notif":
                swapFragment(new NotificationFragment());
                break;
            case "rating":
                swapFragment(new RatingFragment());
                break;
            // "changeMode" also opens the profile tab, and it is the one value onStop does not
            // erase, so it still applies after the activity is stopped and resumed.
            case "profile":
            case "changeMode":
                swapFragment(new ProfileFragment());
                break;
            case "chooseRole":
            case "createFamilyCode":
            case "resetPassword":
            case "enterFamilyCode":
                // RegistationActivity reads the same frState key in its onCreate to pick its
                // fragment. By the activity lifecycle, that happens before this activity's onStop
                // runs and blanks the key.
                Intent intent = new Intent(MainActivity.this, RegistationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    // включение активити
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // получаем сохран.данные
        uid = getSharedPreferences("data",MODE_PRIVATE).getString("uid","");
        // доступ к Firestore
        db=FirebaseFirestore.getInstance();
        // отправляем сообщение сервису повторений
        Intent intent = new Intent(this, RepeatService.class);

        // Explicit intent naming RepeatService, sent with sendBroadcast on every creation of this
        // activity.
        sendBroadcast(intent);



        // The Room read and the possible insert run on a new thread, off the UI thread. The user
        // field is therefore filled asynchronously and may still be null right after onCreate
        // returns.
        new Thread(() -> {
            // получаем БД
            UserDataDAO dao = App.getUserDatabase().userDataDAO();
            // Requires a signed-in Firebase user: the uid is the lookup key, and getCurrentUser()
            // is dereferenced below without a check.
            user = dao.getData(FirebaseAuth.getInstance().getUid());
            // если данные отсутствуют
            if (user == null) {
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                String id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // Missing preference values become "". The new record starts with 0 as its sixth
                // argument and "" as its last.
                String name = sp.getString("name","");
                String role = sp.getString("role", "");
                String img = sp.getString("profileImg","");
                String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                // The record is held in a local variable that shadows the field, so the field
                // stays null for this instance when the record had to be created.
                UserData user = new UserData(id, name , email, role, img, 0, "");
                // сохраняем данные пользователя
                dao.save(user);

            }
        }).start();
        // Replaces the default entry animation with a grow-and-fade from the bottom and a
        // fade-out.
        overridePendingTransition(androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom,androidx.appcompat.R.anim.abc_fade_out);

        // привязываем вью к макету
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // The layout must be set before swapFragment, because its transaction targets
        // R.id.mainPlaceHolder inside this layout.
        setContentView(binding.getRoot());
        // добавляем фрагмент
        swapFragment(new HomeFragment());
        // слушатель нажатий нижнего меню
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // слушатель нажатий
                switch (item.getItemId()) {
                    // Each tap builds a new fragment instance, even when the same tab is tapped
                    // again.
                    case R.id.home:
                        swapFragment(new HomeFragment());
                        return true;
                    case R.id.notification:
                        swapFragment(new NotificationFragment());
                        return true;
                    case R.id.profile:
                        swapFragment(new ProfileFragment());
                        return true;
                    case R.id.rating:
                        swapFragment(new RatingFragment());
                        return true;
                    // Returning false for an unknown id tells the bar not to mark that item as
                    // selected.
                    default:
                        return false;
                }
            }
        });
        // нажатие на кнопку создания нового задания
        binding.newTaskButton.setOnClickListener(view -> {
            // переходим в активити нового задания
            Intent newTaskIntent = new Intent(MainActivity.this, NewTaskActivity.class);
            startActivity(newTaskIntent);
        });

    }

    /**
     * Back is handled here only while the fragment back stack has entries. Otherwise the default
     * handling runs and leaves the activity.
     */
    @Override
    // метод, при нажатии кнопки назад
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // если код кнопки - кнопка НАЗАД
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // получаем доступ к возврату
            FragmentManager manager = getSupportFragmentManager();
            // получаем количество возвратов
            int count = manager.getBackStackEntryCount();
            if (count != 0) {
                // возвращаемся к фрагменту
                manager.popBackStack();
                // получение id выбранного пункта меню
                int selectedItemId = binding.bottomNavigationView.getSelectedItemId();
                Menu menu = binding.bottomNavigationView.getMenu();
                // -1 means "no earlier item". Example: if the selected item is third in the menu,
                // idToSwap becomes the second item's id. If it is first, nothing is reselected.
                int idToSwap = -1;
                for (int i = 0; i < menu.size(); i++) {
                    // если id совпадает с id из пункта меню
                    if (menu.getItem(i).getItemId() == selectedItemId) {
                        if (i == 0) {
                            break;
                        } else {
                            // получение id предыдущего пункта меню
                            idToSwap = menu.getItem(i - 1).getItemId();
                            break;
                        }
                    }
                }
                if (idToSwap != -1) {
                    // Setting the selected id also runs the selection listener, which swaps in
                    // that tab's fragment through swapFragment.
                    binding.bottomNavigationView.setSelectedItemId(idToSwap);
                }
                // Returning true consumes the key event, so the activity is not closed.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void swapFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds a fade to the replace. The commit is applied asynchronously, after the current call
        // returns.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.mainPlaceHolder, fragment);
        // Every swap but the first Home fragment from onCreate is pushed onto the back stack, so
        // the stack grows with each tab tap and Back never empties the container.
        if (getSupportFragmentManager().findFragmentById(R.id.mainPlaceHolder) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    // метод, вызывыемый при остановке активити
    public void onStop() {
        // Runs whenever the screen is hidden, including when RegistationActivity or
        // NewTaskActivity is opened from here.
        super.onStop();
        SharedPreferences sp = getSharedPreferences("fragmentState", MODE_PRIVATE);
        // если сохранённое состояние - не смена режима
        if(!"changeMode".equals(sp.getString("frState", ""))) {
            // очищаем данные
            sp.edit().putString("frState", "").apply();
        }
    }

    /**
     * Sets a 1 ms slide from the left edge as both the window's enter and exit transition. It only
     * runs on API 21 or later, where these window transitions exist.
     */
    public void setAnimation() {
        // если версия Android не ниже 21, добавляем анимацию
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            slide.setSlideEdge(Gravity.LEFT);
            slide.setDuration(1);
            slide.setInterpolator(new DecelerateInterpolator());
            getWindow().setExitTransition(slide);
            getWindow().setEnterTransition(slide);
        }
    }
}
