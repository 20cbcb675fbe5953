package com.oblero.myhouseholdorganaiser.retrofit;

//тело запроса к сервису push-уведомлений: данные и токен устройства-получателя
public class NotificationBody {
    Data data;
    String to;

    public NotificationBody(Data data, String to) {
        this.data = data;
        this.to = to;
    }
}
