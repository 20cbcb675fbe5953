package com.oblero.myhouseholdorganaiser.retrofit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

//запрос к сервису push-уведомлений, тело отправляется как JSON
public interface RestInterface {

    @POST("fcm/send")
    Call<ResponseBody> sendNotification(@Body NotificationBody body);
}
