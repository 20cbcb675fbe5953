package com.oblero.myhouseholdorganaiser.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DialogShowCommentBinding;

public class ShowCommentDialog extends DialogFragment {

    Notify notify;
    DialogShowCommentBinding binding;

    //Конструктор
    public ShowCommentDialog(Notify notify){
        this.notify = notify;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogShowCommentBinding.inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        //забираем коментарий из обкта задачи и отображаем
        binding.taskComment.setText(notify.getComment());

        //обрабатываем нажатие на кнопку отмена
        binding.cancel.setOnClickListener (v -> dismiss());

        //обрабатываем нажатие на кнопку Х
        binding.exit.setOnClickListener( v-> dismiss());

        return binding.getRoot();
    }

}
