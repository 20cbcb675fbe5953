package com.oblero.myhouseholdorganaiser.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblero.myhouseholdorganaiser.task.MyTask;

import java.util.List;

@Dao
public interface TaskDao {

    //сохраняем задачу, задача с тем же id заменяется
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyTask task);

    //задачи на дату в формате "dd.MM.yyyy"
    @Query("SELECT * FROM MyTask WHERE deadLine = :date")
    List<MyTask> getItem(String date);

    //удаляем задачу по id
    @Query("DELETE FROM MyTask WHERE id = :id")
    void delete(String id);
}
