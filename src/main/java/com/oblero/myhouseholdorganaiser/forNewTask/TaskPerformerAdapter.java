/*
 * Shows the PerfomerInfo objects of a shared list as tappable rows, each with a name and an avatar
 * loaded by Glide. Selection lives in NewTaskActivity.pers as a list of uids, not in the rows: a
 * tap toggles a uid there and recolours the row, and every bind recolours from that same list. The
 * adapter keeps the caller's list, so items added to it show once notifyDataSetChanged runs or a
 * new adapter is set.
 */
package com.oblero.myhouseholdorganaiser.forNewTask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.activities.NewTaskActivity;
import com.oblero.myhouseholdorganaiser.databinding.ItemFamilyMemberBinding;

import java.util.List;

public class TaskPerformerAdapter extends RecyclerView.Adapter<TaskPerformerAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in; additions made elsewhere are seen here.
     */
    List<PerfomerInfo> performersList;
    ItemFamilyMemberBinding binding;
    Context context;

    public TaskPerformerAdapter(List<PerfomerInfo> membersList) {

        this.performersList = membersList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten for every row created; each row keeps its own in MyViewHolder, which
        // onBindViewHolder writes through.
        binding = ItemFamilyMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Used by Glide in onBindViewHolder; it is set from the parent of the last row created.
        context = parent.getContext();
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PerfomerInfo performer = performersList.get(position);

        // The listener captures this bind's performer, so a recycled row toggles the member it
        // shows now.
        holder.itemView.setOnClickListener(view -> {
            // A tap un-chooses a member who is chosen, and chooses one who is not.
            if (NewTaskActivity.pers.contains(performer.getUid())) {
                NewTaskActivity.pers.remove(performer.getUid());
                holder.itemView.setBackgroundResource(R.drawable.bottom_nav_style);
            } else {
                NewTaskActivity.pers.add(performer.getUid());
                holder.itemView.setBackgroundResource(R.drawable.performer_checked_style);
            }

        });

        // A recycled row shows whether its new member is chosen.
        holder.itemView.setBackgroundResource(NewTaskActivity.pers.contains(performer.getUid())
                ? R.drawable.performer_checked_style : R.drawable.bottom_nav_style);
        if (performer.getName() != null) holder.binding.nameMember.setText(performer.getName());


        // Without a link, no image load is started for this row.
        if (performer.getUri() != null) {
            Glide
                    .with(context)
                    .load(performer.getUri())

                    .into(holder.binding.memberButton);
        }

    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        if (performersList != null) {
            return performersList.size();
        }
        return 0;
    }

    /**
     * Holds each row's own binding, so a bind writes to the right row's views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemFamilyMemberBinding binding;

        public MyViewHolder(@NonNull ItemFamilyMemberBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }
    }
}
