/*
 * Shows the weekday labels as tappable circles and keeps the selection directly in the static
 * RepeatDialog.days list, so the dialog's OK handler sees every pick without a callback. A tap
 * adds or removes the tapped day's label and swaps the background between the plain drawable and
 * the highlighted one.
 */
package com.oblero.myhouseholdorganaiser.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ItemWeekBinding;

import java.util.List;

public class DayOfWeekAdapter extends RecyclerView.Adapter<DayOfWeekAdapter.MyViewHolder> {


    List<DayOfWeek> list;
    ItemWeekBinding binding;
    /**
     * Set to 1 by a tap that picks a day and to 0 by a tap that drops one, so it reflects only the
     * most recent tap.
     */
    int isChecked = 0;

    public DayOfWeekAdapter(List<DayOfWeek> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder keeps its own binding; this field only holds the most recently inflated one.
        binding = ItemWeekBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.dayOfWeek.setText(list.get(position).getDayOfWeek());
        // A recycled item shows whether its new day is picked.
        holder.itemView.setBackgroundResource(RepeatDialog.days.contains(list.get(position).dayOfWeek)
                ? R.drawable.circal_click : R.drawable.circal);

        // position is captured when the item is bound, so the listener acts on the day that was
        // shown at that time.
        holder.itemView.setOnClickListener(v -> {
            // toggle this day depending on whether it is already selected
            if (RepeatDialog.days.contains(list.get(position).dayOfWeek)) {
                holder.itemView.setBackgroundResource(R.drawable.circal);
                RepeatDialog.days.remove(list.get(position).dayOfWeek);
                isChecked = 0;
            } else {
                holder.itemView.setBackgroundResource(R.drawable.circal_click);
                RepeatDialog.days.add(list.get(position).dayOfWeek);
                isChecked = 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemWeekBinding binding;

        public MyViewHolder(@NonNull ItemWeekBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }
}
