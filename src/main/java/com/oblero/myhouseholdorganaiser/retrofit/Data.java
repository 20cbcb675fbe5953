/*
 * Carries a push notification's title and body, nested as NotificationBody's data.
 */
package com.oblero.myhouseholdorganaiser.retrofit;

//данные push-уведомления
public class Data {
    String title;
    String body;

    public Data(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
