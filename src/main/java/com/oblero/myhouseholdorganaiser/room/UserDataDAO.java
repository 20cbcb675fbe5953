/*
 * Room access to the UserData table keyed by uid: reads, a replacing save, and single-column
 * updates that only touch a row already saved.
 */
package com.oblero.myhouseholdorganaiser.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.oblero.myhouseholdorganaiser.models.UserData;

import java.util.List;

@Dao
public interface UserDataDAO {

    //данные пользователя по uid
    @Query("SELECT * FROM UserData WHERE uid = :uid")
    UserData getData(String uid);

    /**
     * Every saved row, or an empty list when none are saved.
     */
    @Query("SELECT * FROM UserData")
    List<UserData> getAll();

    //сохраняем данные, строка с тем же uid заменяется
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(UserData userData);

    /**
     * An update for a uid with no saved row changes nothing.
     */
    @Query("UPDATE UserData SET avatar = :path WHERE uid = :uid")
    void updateAvatar(String path, String uid);

    @Query("UPDATE UserData SET role = :role WHERE uid = :uid")
    void updateRole(String role, String uid);

    @Query("UPDATE UserData SET familyCode = :code WHERE uid = :uid")
    void updateFamilyCode(String code, String uid);

    /**
     * Sets the stored total outright; it does not add to the old value.
     */
    @Query("UPDATE UserData SET points = :points WHERE uid = :uid")
    void updatePoints(int points, String uid);
}
