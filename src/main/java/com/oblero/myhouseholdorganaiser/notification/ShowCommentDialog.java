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
        // Kept in the arguments, so the dialog the system re-creates (e.g. on rotation) gets it back.
        Bundle args = new Bundle();
        args.putSerializable("notify", notify);
        setArguments(args);
    }

    // Used by the system to re-create the dialog.
    public ShowCommentDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        notify = (Notify) getArguments().getSerializable("notify");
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
