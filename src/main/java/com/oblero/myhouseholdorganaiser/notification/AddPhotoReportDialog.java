/*
 * Lets a user attach a gallery photo as proof that a task is done. The task travels in the
 * fragment arguments and is read back in onCreateView. The positive button opens an image chooser,
 * and onActivityResult uploads the chosen image to Firebase Storage. It then fetches the image's
 * download URL and writes a Notify carrying that URL into the notifications of the user stored in
 * task.fromWhom. The dialog closes as soon as the upload starts, not when it ends.
 */
package com.oblero.myhouseholdorganaiser.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DialogAddPhotoReportBinding;
import com.oblero.myhouseholdorganaiser.task.MyTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AddPhotoReportDialog extends DialogFragment {

    /**
     * This request code ties the chooser result back to this dialog in onActivityResult.
     */
    private final static int SELECT_PICTURE = 1;
    DialogAddPhotoReportBinding binding;
    //задание, к которому прикладываем фотоотчёт
    MyTask task;

    //конструктор
    public AddPhotoReportDialog(MyTask task) {
        this.task = task;
        // Kept in the arguments, so the dialog the system re-creates (e.g. on rotation) gets it back.
        Bundle args = new Bundle();
        // The task must be Serializable to go into the Bundle; the constructor's field assignment
        // alone would be lost when the dialog is re-created.
        args.putSerializable("task", task);
        setArguments(args);
    }

    // Used by the system to re-create the dialog.
    public AddPhotoReportDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The task is read back from the arguments because a dialog re-created through the
        // no-argument constructor has a null task field.
        task = (MyTask) getArguments().getSerializable("task");
        binding = DialogAddPhotoReportBinding.inflate(inflater, container, false);
        // getDialog is non-null here only when the fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        //выбираем фото из галереи
        binding.positive.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser is started from the fragment, so its result comes back to this
            // fragment's onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), SELECT_PICTURE);
        });

        binding.negative.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or an empty result returns without uploading and
        // leaves the dialog open.
        if (requestCode != SELECT_PICTURE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        Uri selectedImage = data.getData();
        String uid = FirebaseAuth.getInstance().getUid();
        // The name and uid are read before dismiss, so the upload callbacks below do not need the
        // fragment's context.
        String name = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getString("name", "");
        //загружаем фото и получаем ссылку на него
        StorageReference ref = FirebaseStorage.getInstance().getReference()
                .child("photoReports/" + task.getId() + "/" + uid);
        // If the upload failed, its exception is rethrown so the whole chain fails and the
        // completion listener takes the else branch. Otherwise the chain moves on to fetch the
        // download URL.
        ref.putFile(selectedImage)
                .continueWithTask(t -> {
                    if (!t.isSuccessful()) {
                        throw t.getException();
                    }
                    return ref.getDownloadUrl();
                }).addOnCompleteListener(t -> {
                    if (t.isSuccessful()) {
                        //отправляем запрос автору задания
                        Notify n = new Notify(name + " выполнил задание \"" + task.getTaskName() + "\"",
                                new SimpleDateFormat("d MMMM").format(Calendar.getInstance().getTime()),
                                "Посмотри фотоотчёт",
                                R.drawable.icon_photo_report,
                                t.getResult().toString(),
                                task.getId(),
                                uid, "");
                        Map<String, Object> notifyData = new HashMap<>();
                        // Keying by the notification's random id makes updateChildren add this
                        // entry next to existing notifications instead of replacing the whole
                        // node.
                        notifyData.put(n.getId(), n);
                        FirebaseDatabase.getInstance().getReference(task.fromWhom)
                                .child("notifications")
                                .updateChildren(notifyData);
                    } else {
                        // On failure nothing is written, and the only trace is this log entry.
                        Log.w("RRRR", "photo report upload failed", t.getException());
                    }
                });
        // dismiss runs right after the upload starts. The listeners still run after the dialog is
        // gone, because they use only values captured above.
        dismiss();
    }
}
