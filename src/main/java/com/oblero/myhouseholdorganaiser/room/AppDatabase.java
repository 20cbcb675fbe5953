/*
 * Declares the Room database holding the MyTask and UserData tables at schema version 1, with
 * Converters handling list columns; Room generates the implementation behind both DAO accessors.
 */
package com.oblero.myhouseholdorganaiser.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.oblero.myhouseholdorganaiser.models.UserData;
import com.oblero.myhouseholdorganaiser.task.MyTask;

//локальная БД: задачи и данные пользователя
@Database(entities = {MyTask.class, UserData.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract TaskDao tasksDAO();

    public abstract UserDataDAO userDataDAO();
}
