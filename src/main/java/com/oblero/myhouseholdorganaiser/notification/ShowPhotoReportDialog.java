package com.oblero.myhouseholdorganaiser.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DialogShowPhotoReportBinding;
import com.oblero.myhouseholdorganaiser.task.MyTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ShowPhotoReportDialog extends DialogFragment {

    DialogShowPhotoReportBinding binding;
    //Для работы с БД
    FirebaseDatabase db;
    //для фиксации выполненной задачи
    MyTask myTask;
    //для значений полученного запроса
    Notify notify;


    //конструктор , через который получаем notify
    public ShowPhotoReportDialog(Notify notify) {
        this.notify = notify;
        // Kept in the arguments, so the dialog the system re-creates (e.g. on rotation) gets it back.
        Bundle args = new Bundle();
        args.putSerializable("notify", notify);
        setArguments(args);
    }

    // Used by the system to re-create the dialog.
    public ShowPhotoReportDialog() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notify = (Notify) getArguments().getSerializable("notify");
        db = FirebaseDatabase.getInstance();
        //из БД получаем значения объекта MyTask
        //что бы знать его PointOfComplete( количество очков за его выполнение)
        db.getReference(notify.getFromUser())
                .child("tasks")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        for (DataSnapshot sn : snapshot.getChildren()) {
                            MyTask task = sn.getValue(MyTask.class);
                            Log.d("RRRR", notify.getTaskId()+task.getId());
                            if (task.getId().equals(notify.getTaskId())) {
                                myTask = task;
                                Log.d("RRRR", myTask.getTaskName());
                                return;
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogShowPhotoReportBinding.inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        Glide.with(getActivity())
                .load(notify.getPhotoReport())
                .into(binding.photo);

        //дабавляем прослушку на кнопку МОЛОДЦЫ - положит
        binding.positive.setOnClickListener(v -> {
            setCurrect();
        });
        //обратотчик нажатия на кнопку НЕВЕРНО - негативная
        binding.negative.setOnClickListener(v -> {
            // Until the task is read, or when it no longer exists, the tap does nothing.
            if (myTask == null) return;
            //создаем Notify с информацией и убираем текущий Notify
            SharedPreferences sp =
                    getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
            Calendar calendar = Calendar.getInstance();

            Notify n = new Notify(sp.getString("name", "") + " отклонил результат задания \"" + myTask.getTaskName() + "\"",
                    new SimpleDateFormat("d MMMM").format(calendar.getTime()),
                    "подробнее...",
                    R.drawable.icon_notify_wrong,
                    null,
                    null,
                    notify.fromUser, "");

            deleteNotify(notify);
            dismiss();
            WriteCommentToPhotoReport dialog = new WriteCommentToPhotoReport(n);
            dialog.show(getActivity().getSupportFragmentManager(), "frAddCom");
        });

        return binding.getRoot();
    }

    //Метод добавление баллов за выполнение задания и записи в БД
    private void setCurrect() {
        // Until the task is read, or when it no longer exists, the tap does nothing.
        if (myTask == null) return;
        Map<String, Object> dataTask = new HashMap<>();
        myTask.setDone(true);
        Log.d("RRRR", myTask.getTaskName());
        dataTask.put(myTask.getId(), myTask);
        //записываем что задание выполнено
        db.getReference(notify.getFromUser())
                .child("tasks")
                .updateChildren(dataTask);
        //добавляем баллы из задания
        db.getReference(notify.getFromUser())
                .child("points")
                .setValue(ServerValue.increment(myTask.getPoints()));
        //увеличиваем счётчик выполненных заданий
        db.getReference(notify.getFromUser())
                .child("chartData")
                .child("done")
                .setValue(ServerValue.increment(1L));
        //добавляем уведомление отправителю
        SharedPreferences sp =
                getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        Notify n = new Notify(sp.getString("name", "") + " одобрил результат задания \"" + myTask.getTaskName() + "\"",
                new SimpleDateFormat("d MMMM").format(calendar.getTime()),
                "Отличная работа!",
                R.drawable.icon_notify_currect,
                null,
                null,
                FirebaseAuth.getInstance().getUid(), "");

        Map<String, Object> data = new HashMap<>();
        data.put(n.getId(), n);
        db.getReference(notify.fromUser)
                .child("notifications")
                .updateChildren(data);

        db.getReference(notify.getFromUser())
                .child("chartData")
                .child("uid")
                .setValue(notify.getFromUser());


        deleteNotify(notify);
        dismiss();
    }


    //удаляем текущий notify
    private void deleteNotify(Notify notify) {

        Query query = db.getReference(FirebaseAuth.getInstance().getUid())
                .child("notifications")
                .child(notify.getId());

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                dataSnapshot.getRef().removeValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
