/*
 * A form for creating a household task. A worker thread reads the current user's Room record, then
 * the UI thread sets up the performer section by role. Date and time pickers write into one shared
 * Calendar and set the flags that check() requires. Six hard-coded categories set the allowed
 * point range. On save, check() validates the fields in a fixed order, a MyTask is built from the
 * displayed texts, and it is passed to TaskController's addTask and then addRepeat. Finally
 * MainActivity is opened and this form finishes.
 */
package com.oblero.myhouseholdorganaiser.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.oblero.myhouseholdorganaiser.App;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ActivityNewTaskBinding;
import com.oblero.myhouseholdorganaiser.forNewTask.Category;
import com.oblero.myhouseholdorganaiser.forNewTask.ManagePerformersData;
import com.oblero.myhouseholdorganaiser.forNewTask.PerfomerInfo;
import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.room.UserDataDAO;
import com.oblero.myhouseholdorganaiser.task.MyTask;
import com.oblero.myhouseholdorganaiser.task.RepeatDialog;
import com.oblero.myhouseholdorganaiser.task.TaskController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

// класс активности нового задания
public class NewTaskActivity extends AppCompatActivity {

    ActivityNewTaskBinding binding; // привязка макета
    /**
     * Shared by both pickers. Each dialog opens at the values last chosen, or at now before any
     * choice.
     */
    Calendar calendar = Calendar.getInstance(); // выбранные дата и время
    /**
     * Start false and are set only by the picker callbacks. Typing is not involved, so check()
     * fails until both dialogs have been confirmed.
     */
    boolean isCurrentTime, isCurrentDate; // выбраны ли время и дата
    /**
     * Filled on the worker thread in onCreate and read in the runOnUiThread block that follows the
     * read.
     */
    UserData userData;
    // список для хранение задания
    public static final List<MyTask> TASKS_LIST = new ArrayList<>();

    /**
     * The chosen performers' uids. Each form starts with a new, empty list, so a task saved earlier
     * keeps the list it was given.
     */
    public static ArrayList<String> pers = new ArrayList<>();

    /**
     * Static and never cleared in this class, so its contents persist across instances for the
     * life of the process.
     */
    public static final List<PerfomerInfo> performersList = new ArrayList<>();

    /**
     * Index in this list equals the value stored in choosenCategory, so insertion order below must
     * match the 0..5 used by the click listeners.
     */
    ArrayList<Category> categories;
    /**
     * Defaults to 0, so a user who never taps a category gets the first category's bounds and id.
     */
    int choosenCategory;

    @Override
    // создание активити
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset before the worker thread starts, so the role branch and the performer loading both
        // add to this form's own list.
        pers = new ArrayList<>();
        binding = ActivityNewTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UserDataDAO userDao = App.getUserDatabase().userDataDAO();
        new Thread(() -> {
            // получаем БД
             userData = userDao.getData(FirebaseAuth.getInstance().getUid());
            // UI changes must run on the main thread. For role "ребёнок", the photo report and
            // performer picker are hidden, and the user's own uid becomes the only performer.
            runOnUiThread(() -> {
                // если пользователь - ребёнок
                if(userData.getRole().equals("ребёнок")) {
                    // убираем возможность отправлять фото отчет
                    binding.photoReportLayout.setVisibility(View.GONE);
                    // убираем возможность выбирать исполнителя
                    binding.performerText.setVisibility(View.GONE);
                    // список перфомеров содержит только ребенка
                    pers.add(userData.getUid());
                }
                else {
                    // Any other role gets the performer section from ManagePerformersData, built
                    // with the binding. check() refuses to save while pers is still empty.
                    ManagePerformersData myData = new ManagePerformersData(getApplicationContext(), binding);
                    // получаем данные
                    myData.getData();
                }
            });
        }).start();

        // слушатель выбора времени
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // установка времени
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                // Seconds and milliseconds are left at their initial values; only the text below
                // is saved with the task.
                calendar.set(Calendar.MINUTE, minute);
                // установка формата времени
                String myFormat = "HH:mm";
                // "HH" is 24-hour and zero-padded. Choosing 9 h 5 min shows "09:05", and this
                // exact text is what gets stored in MyTask.
                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
                binding.currentTime.setText(dateFormat.format(calendar.getTime()));
                // текущее время
                isCurrentTime = true;

            }
        };
        // слушатель выбора даты
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // установка даты
                calendar.set(Calendar.YEAR, year);
                // The picker's month is 0-based, as Calendar.MONTH expects, so it is passed
                // straight through. The "MM" pattern then prints it 1-based, so index 2 shows as
                // "03".
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // формат даты
                String myFormat = "dd.MM.yyyy";
                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
                // текущ. дата
                binding.currentDate.setText(dateFormat.format(calendar.getTime()));
                // Only this callback sets the date flag. Dismissing the dialog leaves the flag
                // false.
                isCurrentDate = true;
            }
        };

        // слушатель нажатий по окошку даты
        binding.currentDate.setOnClickListener(view -> {
            // показываем диалог выбора даты
            new DatePickerDialog(NewTaskActivity.this, R.style.AppTheme_DatePickerDialog , dateSetListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        // слушатель нажатий по окошку времени
        binding.currentTime.setOnClickListener(view -> {
            // показываем диалог выбора времени
            new TimePickerDialog(NewTaskActivity.this, R.style.AppTheme_DatePickerDialog,timeSetListener,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), true).show();
        });

        // создаем массив внутрених категорий
        categories = new ArrayList<>();
        // создаем категорию уборки
        Category clean = new Category(30, 80, "clean");
        // Each entry carries the min, max and id used by the hint, by check() and by the saved
        // task. Reordering these adds changes which bounds each button selects.
        categories.add(clean);
        // создаем категорию поливки
        Category plants = new Category(10, 25, "plants");
        categories.add(plants);
        // создаем категорию кухни
        Category cooking = new Category(20, 80, "cooking");
        categories.add(cooking);
        // создаем категорию спорта
        Category sport = new Category(10, 50, "sport");
        categories.add(sport);
        // создаем категорию питомцев
        Category pets = new Category(10, 45, "pets");
        categories.add(pets);
        // создаем категорию учебы
        Category study = new Category(5, 50, "study");
        categories.add(study);
        // слушатель нажатий на категорию
        binding.clean.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory = 0;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(0).getMin() + " до " + categories.get(0).getMax());
            // изменение цвета фона на выбранную
            binding.clean.setBackgroundResource(R.drawable.category_checked_style);
            // изменение цвета фона у остальных
            binding.plants.setBackgroundResource(R.drawable.bottom_nav_style);
            // Every category listener resets all five other buttons explicitly, so after any tap
            // exactly one shows the checked style. The hint then shows the range, e.g. "от 30 до
            // 80" for a category whose min is 30 and max 80.
            binding.cooking.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.sport.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.pets.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.study.setBackgroundResource(R.drawable.bottom_nav_style);
        });
        // слушатель нажатий на категорию
        binding.plants.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory = 1;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(1).getMin() + " до " + categories.get(1).getMax());
            // изменение цвета фона
            binding.clean.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.plants.setBackgroundResource(R.drawable.category_checked_style);
            binding.cooking.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.sport.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.pets.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.study.setBackgroundResource(R.drawable.bottom_nav_style);
        });
        // слушатель нажатий на категорию
        binding.cooking.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory = 2;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(2).getMin() + " до " + categories.get(2).getMax());
            // изменение цвета фона
            binding.clean.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.plants.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.cooking.setBackgroundResource(R.drawable.category_checked_style);
            binding.sport.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.pets.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.study.setBackgroundResource(R.drawable.bottom_nav_style);
        });
        // слушатель нажатий на категорию
        binding.sport.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory=3;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(3).getMin() + " до " + categories.get(3).getMax());
            // изменение цвета фона
            binding.clean.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.plants.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.cooking.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.sport.setBackgroundResource(R.drawable.category_checked_style);
            binding.pets.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.study.setBackgroundResource(R.drawable.bottom_nav_style);
        });
        // слушатель нажатий на категорию
        binding.pets.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory = 4;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(4).getMin() + " до " + categories.get(4).getMax());
            // изменение цвета фона
            binding.clean.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.plants.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.cooking.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.sport.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.pets.setBackgroundResource(R.drawable.category_checked_style);
            binding.study.setBackgroundResource(R.drawable.bottom_nav_style);
        });
        // слушатель нажатий на категорию
        binding.study.setOnClickListener(view -> {
            // запоминаем выбранную категорию
            choosenCategory = 5;
            // изменение подсказки
            binding.pointsFromTask.setHint("от " + categories.get(5).getMin() + " до " + categories.get(5).getMax());
            // изменение цвета фона
            binding.clean.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.plants.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.cooking.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.sport.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.pets.setBackgroundResource(R.drawable.bottom_nav_style);
            binding.study.setBackgroundResource(R.drawable.category_checked_style);
        });

        // слушатель нажатий на повторения задачи
        binding.repeatTask.setOnClickListener(view -> {
            // создаем диалоговое окно
            RepeatDialog dialog = new RepeatDialog(binding);
            // показываем диалоговое окно
            dialog.show(getSupportFragmentManager(), "fr");
        });

        // слушатель нажатий на кнопку сохранить
        binding.save.setOnClickListener(view -> {
            // Wraps the whole save. Any exception, such as a parse failure inside check(), is
            // logged and the form stays open.
            try {
                // проверяем поля на заполнение
                if (check(pers)) {
                    // получаем данные
                    String name = binding.newTaskName.getText().toString();
                    String com = binding.newTaskComment.getText().toString();
                    String time = binding.currentTime.getText().toString();
                    String date = binding.currentDate.getText().toString();
                    // The repeat text is split on ", ": "a, b" becomes ["a", "b"], and an empty
                    // text becomes a list holding one "".
                    List<String> repeat = Arrays.asList(binding.repeatTask.getText().toString().split(", "));
                    // check() has already parsed this same text, so non-numeric input has thrown
                    // inside check() before reaching here.
                    int points = Integer.parseInt(binding.pointsFromTask.getText().toString());
                    boolean isNeedPhoto = binding.photoReport.isChecked();
                    // Every new task starts with this flag false.
                    boolean check = false;
                    // создаем новую задачу
                    MyTask task = new MyTask(name, com, time, date, categories.get(choosenCategory).getId(), points, repeat, isNeedPhoto, check, pers);
                    // создаем контроллер задач
                    TaskController t = new TaskController();
                    // добавляем задачу
                    t.addTask(task);
                    // добавляем повторение
                    t.addRepeat(task);
                    // переход на главное активити
                    Intent myIntent = new Intent(NewTaskActivity.this, MainActivity.class);
                    // addTask and addRepeat above get the same task instance. Finishing here means
                    // Back from MainActivity will not return to the filled form.
                    startActivity(myIntent);
                    finish();
                }
            }

            catch(Exception e) {
                // The warning goes only to the log; no error text is shown to the user.
                Log.w("RRRR", e.getMessage());
            }
        });
    }

    // метод, проверяющий заполнение полей
    private boolean check(ArrayList<String> pers) {
        // если дата не выбрана
        if (!isCurrentDate) {
            // Rules are tried in order and the first failing one sets the message and shows the
            // error layout. The layout is never hidden again here, so an old message stays until a
            // later failure replaces it.
            binding.erorText.setText("Выбери дату");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если время не выбрано
        else if (!isCurrentTime) {
            binding.erorText.setText("Выбери время");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если название не выбрано
        else if (binding.newTaskName.getText().toString().matches("")) {
            // matches("") is true only for empty text, so a name made only of spaces passes.
            binding.erorText.setText("Введите название");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если кол-во баллов не выбрано
        else if(binding.pointsFromTask.getText().toString().matches("")) {
            // This only tests for emptiness; the range checks below parse the text, and
            // non-numeric input throws there.
            binding.erorText.setText("Введите количество баллов");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если список исполнителей пуст
        else if (pers.size() == 0){
            // For a child, pers holds their own uid and always passes. For other roles it stays
            // empty until performers are chosen.
            binding.erorText.setText("Выбери, кто будет выполнять задание");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если количество баллов больше, чем допустимое
        else if(Integer.parseInt(binding.pointsFromTask.getText().toString()) > categories.get(choosenCategory).getMax()) {
            // Compared with the chosen category's max. For a category with max 80, entering 90
            // stops here.
            binding.erorText.setText("Вы ввели больше баллов, \nчем возможно в данной категории");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        // если количество баллов меньше, чем допустимое
        else if(Integer.parseInt(binding.pointsFromTask.getText().toString()) < categories.get(choosenCategory).getMin()) {
            // Reached only when the value is at most max. With min 30, entering 20 stops here, and
            // 30 itself is accepted.
            binding.erorText.setText("Вы ввели меньше баллов, \nчем возможно в данной категории");
            binding.erorLayout.setVisibility(View.VISIBLE);
            return false;
        }
        else
            return true;
    }
}
