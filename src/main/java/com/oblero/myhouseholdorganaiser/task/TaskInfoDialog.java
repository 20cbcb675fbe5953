/*
 * Shows one MyTask read-only in a dialog: its name, comment, points followed by "баллов", the
 * repeat entries joined by commas, and whether a photo report is required. The task comes from the
 * fragment arguments in onCreateView, so an instance rebuilt by the system shows the same task.
 * Both the cancel and exit buttons only dismiss the dialog.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DialogTaskInfoBinding;

import java.util.Arrays;

public class TaskInfoDialog extends DialogFragment {
    DialogTaskInfoBinding binding;
    MyTask task;
    public TaskInfoDialog(MyTask task) {
        this.task = task;
        // kept in the arguments, so the system can restore the dialog
        Bundle args = new Bundle();
        args.putSerializable("task", task);
        setArguments(args);
    }

    /** Used when the system restores the dialog. */
    public TaskInfoDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogTaskInfoBinding.inflate(inflater, container, false);
        // Reading from the arguments rather than the field lets an instance made by the
        // no-argument constructor still get its task.
        task = (MyTask) getArguments().getSerializable("task");
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        binding.canel.setOnClickListener(view -> {
            dismiss();
        });
        binding.taskName.setText(task.getTaskName());
    binding.taskComment.setText(task.getTaskComment());
    binding.points.setText(String.valueOf(task.getPoints())+" баллов");
    // Arrays.toString gives "[A, B]" and stripping the brackets leaves "A, B"; brackets inside an
    // entry are removed too.
    binding.repeatTask.setText(Arrays.toString(task.getRepeat().toArray()).replace("[", "").replace("]", ""));
        binding.photoReport.setText(task.isPhotoReport() ? "Требуется":"Не требуется");
        binding.exit.setOnClickListener(view -> {
            dismiss();
        });
        return binding.getRoot();
    }
}
