/*
 * A Room entity that holds the signed-in user's profile in the local database, keyed by uid.
 * SignUpFragment creates it with an empty role, avatar and family code and with 0 points.
 * CreateNewFamilyCodeFragment later fills in familyCode through the DAO. Fields are set only by
 * the constructor and are read through getters.
 */
package com.oblero.myhouseholdorganaiser.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

//данные пользователя в локальной БД Room
@Entity
public class UserData {

    /**
     * uid is the primary key and must be non-null. It is the same uid that Firebase Auth returns
     * and that the remote data is keyed by.
     */
    @PrimaryKey
    @NonNull
    private String uid;
    private String name;
    private String email;
    private String role;
    //путь к аватару во внутреннем хранилище
    private String avatar;
    /**
     * The local points counter starts at 0 at sign-up, matching the "points" value written under
     * the uid in Realtime Database.
     */
    private int points;
    private String familyCode;

    public UserData(@NonNull String uid, String name, String email, String role, String avatar, int points, String familyCode) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.role = role;
        this.avatar = avatar;
        this.points = points;
        this.familyCode = familyCode;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPoints() {
        return points;
    }

    public String getFamilyCode() {
        return familyCode;
    }
}
