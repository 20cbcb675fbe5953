/*
 * Dialog for picking how a new task repeats; it writes the result as text into the new-task form's
 * repeatTask view. Its state lives in the static days list, which it shares with DayOfWeekAdapter.
 * Choosing a period radio button clears the list and stores the button's text as the first entry.
 * The first two buttons hide the day row, while the other three show it, and taps there append
 * weekday labels. OK writes the list joined with commas, clears it and closes the dialog.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ActivityNewTaskBinding;
import com.oblero.myhouseholdorganaiser.databinding.DialogRepeatBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepeatDialog extends DialogFragment {

    ActivityNewTaskBinding newTaskBinding;
    DialogRepeatBinding binding;
    /**
     * Static and shared with DayOfWeekAdapter; after any period choice, entry 0 is the period and
     * later entries are the weekday labels picked in the day row.
     */
    public static List<String> days = new ArrayList<>();
    String period;

    public RepeatDialog(ActivityNewTaskBinding binding) {
        newTaskBinding = binding;

    }

    /** Used when the system restores the dialog; it then writes into its activity's form. */
    public RepeatDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogRepeatBinding.inflate(inflater, container, false);
        // Binding the first child of the content frame reattaches to the layout the host activity
        // inflated, so this works only when that activity uses the new-task layout.
        if (newTaskBinding == null) newTaskBinding = ActivityNewTaskBinding.bind(((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0));
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        getDialog().setCanceledOnTouchOutside(false);

        // Weekday labels from Monday to Sunday; every adapter built below reuses this one list.
        ArrayList<DayOfWeek> list = new ArrayList<>();
        list.add(new DayOfWeek("пн"));
        list.add(new DayOfWeek("вт"));
        list.add(new DayOfWeek("ср"));
        list.add(new DayOfWeek("чт"));
        list.add(new DayOfWeek("пт"));
        list.add(new DayOfWeek("сб"));
        list.add(new DayOfWeek("вс"));

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_1:
                        period = binding.btn1.getText().toString();
                        // Clearing first makes the period the only entry and drops days that were
                        // picked under another period.
                        days.clear();
                        days.add(period);

                        binding.text.setVisibility(View.GONE);
                        binding.days.setVisibility(View.GONE);
                        break;
                    case R.id.btn_2:
                        period = binding.btn2.getText().toString();
                        days.clear();
                        days.add(period);
                        binding.text.setVisibility(View.GONE);
                        binding.days.setVisibility(View.GONE);
                        break;
                    case R.id.btn_3:
                        period  = binding.btn3.getText().toString();
                        days.clear();
                        days.add(period);
                        binding.text.setVisibility(View.VISIBLE);
                        binding.days.setVisibility(View.VISIBLE);
                        // A new adapter each time resets the row: items light up only for labels
                        // in days, which now holds just the period, so earlier picks show as
                        // unselected.
                        binding.days.setLayoutManager(new LinearLayoutManager(getContext(),
                                LinearLayoutManager.HORIZONTAL, false));
                        binding.days.setAdapter(new DayOfWeekAdapter(list));

                        break;
                    case R.id.btn_4:
                        period = binding.btn4.getText().toString();
                        days.clear();
                        days.add(period);
                        binding.text.setVisibility(View.VISIBLE);
                        binding.days.setVisibility(View.VISIBLE);
                        binding.days.setLayoutManager(new LinearLayoutManager(getContext(),
                                LinearLayoutManager.HORIZONTAL, false));
                        binding.days.setAdapter(new DayOfWeekAdapter(list));

                        break;
                    case R.id.btn_5:
                        period = binding.btn5.getText().toString();
                        days.clear();
                        days.add(period);
                        binding.text.setVisibility(View.VISIBLE);
                        binding.days.setVisibility(View.VISIBLE);
                        binding.days.setLayoutManager(new LinearLayoutManager(getContext(),
                                LinearLayoutManager.HORIZONTAL, false));
                        binding.days.setAdapter(new DayOfWeekAdapter(list));

                        break;
                }
            }
        });

        binding.ok.setOnClickListener(v -> {
            for (String s : days){
                Log.d("RRRR", s+ " array");
            }
            // For example, days = [period, пн, ср] is written as "period, пн, ср". A period other
            // than Никогда or Каждый день needs at least one weekday besides the period, so with
            // none picked, OK does nothing and the dialog stays open.
            if (days!=null && days.size()!=0){
                if (!days.get(0).equals("Никогда") && !days.get(0).equals("Каждый день")) {
                    if (days.size() >=2){
                        // Arrays.toString gives "[a, b]", and stripping both brackets leaves the
                        // comma-separated list.
                        newTaskBinding.repeatTask.setText(Arrays.toString(days.toArray()).replace("]", "").replace("[", ""));
                        // Cleared before dismissing so the next dialog starts with no picks.
                        days.clear();
                        dismiss();
                    }

                }else {
                    newTaskBinding.repeatTask.setText(Arrays.toString(days.toArray()).replace("]", "").replace("[", ""));
                    days.clear();
                    dismiss();
                }

            }

        });
        return binding.getRoot();
    }
}
