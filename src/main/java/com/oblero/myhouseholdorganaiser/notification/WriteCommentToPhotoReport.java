/*
 * Lets the user type a comment for a rejection Notify and, on confirm, stores it in the
 * notification list of the user named by the Notify's fromUser in Firebase Realtime Database.
 * Cancel closes the dialog without writing anything.
 */
package com.oblero.myhouseholdorganaiser.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.database.FirebaseDatabase;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DialogWriteCommentToPhotoreportBinding;

import java.util.HashMap;
import java.util.Map;

public class WriteCommentToPhotoReport extends DialogFragment {


    DialogWriteCommentToPhotoreportBinding binding;
    FirebaseDatabase db;
    Notify notify;

    public WriteCommentToPhotoReport(Notify notify) {
        this.notify = notify;
        // Kept in the arguments, so the dialog the system re-creates (e.g. on rotation) gets it back.
        Bundle args = new Bundle();
        args.putSerializable("notify", notify);
        setArguments(args);
    }

    // Used by the system to re-create the dialog.
    public WriteCommentToPhotoReport() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        notify = (Notify) getArguments().getSerializable("notify");
        binding = DialogWriteCommentToPhotoreportBinding.
                inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        db = FirebaseDatabase.getInstance();

        binding.negative.setOnClickListener (v->{
            dismiss();
        });

        binding.positive.setOnClickListener( v -> {
            //добавляем текст сообщения в notify
            notify.setComment(binding.comment.getText().toString());
            Map<String, Object> data = new HashMap<>();
            // updateChildren keyed by the Notify's id adds or replaces only that entry and leaves
            // that user's other notifications untouched.
            data.put(notify.getId(), notify);
            db.getReference(notify.fromUser)
                    .child("notifications")
                    .updateChildren(data);

            // The dialog closes right after the write is queued; no completion or failure result
            // is awaited.
            dismiss();

        });

        return binding.getRoot();
    }
}
