package com.oblero.myhouseholdorganaiser;

import android.app.Application;

import androidx.room.Room;

import com.oblero.myhouseholdorganaiser.room.AppDatabase;

//приложение: открывает локальную БД Room один раз при запуске
public class App extends Application {

    private static AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // запросы к БД выполняются в отдельных потоках, поэтому запрет на главный поток остаётся
        database = Room.databaseBuilder(this, AppDatabase.class, "household_database").build();
    }

    //БД с задачами
    public static AppDatabase getDatabase() {
        return database;
    }

    //БД с данными пользователя (та же база)
    public static AppDatabase getUserDatabase() {
        return database;
    }
}
