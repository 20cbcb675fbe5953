/*
 * Shows the home screen's row of days and loads the task list for whichever day is current or
 * tapped. Each MyCalendar supplies its labels and the views that TaskController fills. Two fields
 * carry state across binds: checkedPos picks which row gets the checked background, and todayShown
 * makes sure today's tasks are loaded only once, however often rows are rebound. A tap stores its
 * position in checkedPos, redraws every row and loads that day's tasks.
 */
package com.oblero.myhouseholdorganaiser.calendar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.DateItemBinding;
import com.oblero.myhouseholdorganaiser.task.TaskController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The home screen's day strip. Today is marked and its tasks are shown when it is first bound;
 * tapping a day marks it and shows that day's tasks.
 */
public class MyCalendarAdapter extends RecyclerView.Adapter<MyCalendarAdapter.MyViewHolder> {
    List<MyCalendar> list;
    /**
     * This uses the same "dd.MM.yyyy" form as MyCalendar.getFullDate, so a plain equals can find
     * today's row. It is computed once, when the adapter is built.
     */
    private final String today = new SimpleDateFormat("dd.MM.yyyy").format(Calendar.getInstance().getTime());
    /**
     * The value -1 means no day has been tapped yet. No row has that position, so until a tap the
     * only special style is today's.
     */
    private int checkedPos = -1;
    private boolean todayShown = false;

    public MyCalendarAdapter(List<MyCalendar> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyCalendar myCalendar = list.get(position);
        boolean isToday = myCalendar.getFullDate().equals(today);
        holder.binding.day.setText(myCalendar.getDay());
        holder.binding.date.setText(myCalendar.getDate());
        // The checked style is tested first, so a tapped today row shows as checked, not as today.
        if (position == checkedPos) {
            holder.binding.parent.setBackgroundResource(R.drawable.date_item_checked_style);
        } else if (isToday) {
            holder.binding.parent.setBackgroundResource(R.drawable.date_item_today_style);
        } else {
            holder.binding.parent.setBackgroundResource(R.drawable.date_item_style);
        }
        // today's tasks are shown once, before any day is tapped
        if (isToday && !todayShown) {
            todayShown = true;
            showTasks(myCalendar);
        }
        holder.binding.parent.setOnClickListener(v -> {
            // The position is read at click time instead of using the captured position argument,
            // because the holder may have been rebound to another row since.
            checkedPos = holder.getBindingAdapterPosition();
            // Every row is redrawn so that the previously checked row goes back to its plain or
            // today style.
            notifyDataSetChanged();
            showTasks(myCalendar);
        });
    }

    /**
     * A new TaskController is built on each call from the recycler view, binding and activity that
     * MyCalendar carries, and it is keyed by the day's "dd.MM.yyyy" date.
     */
    private void showTasks(MyCalendar myCalendar) {
        new TaskController(myCalendar.getRecyclerView(), myCalendar.binding, myCalendar.getAct())
                .getAndShowTasks(myCalendar.getFullDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        DateItemBinding binding;

        public MyViewHolder(DateItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
