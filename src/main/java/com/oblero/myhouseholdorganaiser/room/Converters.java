/*
 * Lets Room store a List<String> column as one Gson JSON array string and read it back; null stays
 * null in both directions.
 */
package com.oblero.myhouseholdorganaiser.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

//списки строк (повтор, исполнители) хранятся в БД как JSON
public class Converters {

    @TypeConverter
    public static String fromList(List<String> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    @TypeConverter
    public static List<String> toList(String value) {
        // The TypeToken keeps the List<String> element type that erasure would drop.
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<String>>() {}.getType());
    }
}
