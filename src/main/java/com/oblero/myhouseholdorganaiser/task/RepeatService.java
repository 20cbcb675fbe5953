/*
 * Broadcast receiver that, only while a Firebase user is signed in, schedules a repeating wake-up
 * alarm that starts TasksService through a PendingIntent, first about five seconds after the
 * broadcast and then every fifteen minutes.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

public class RepeatService extends BroadcastReceiver {

    final long FIRST_START = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("RRRR", "receive broadcast");
        if (FirebaseAuth.getInstance().getUid()!=null){
            Intent startServiceIntent = new Intent(context, TasksService.class);
            // Request code 1 with the same intent matches the PendingIntent of an earlier alarm,
            // so each broadcast replaces the existing schedule instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getService(context,
                    1,
                    startServiceIntent, PendingIntent.FLAG_IMMUTABLE);

            // repeat every fifteen minutes
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000L, AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
            Log.i("RRRR", "repeat service");
        }
    }
}
