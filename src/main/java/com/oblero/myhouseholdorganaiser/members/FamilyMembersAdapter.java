/*
 * Shows family members as a horizontal row of avatar buttons with names, and tapping a row opens a
 * MemberInfoDialog for that member. The list is not copied: callers pass in the static
 * AboutFamilyFragment.membersList and build a new adapter around it whenever it grows.
 */
package com.oblero.myhouseholdorganaiser.members;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.databinding.ItemFamilyMemberBinding;

import java.util.List;

public class FamilyMembersAdapter extends RecyclerView.Adapter<FamilyMembersAdapter.MyViewHolder> {
    ItemFamilyMemberBinding binding;
    List<MembersInfo> membersList;
    Context context;

    /**
     * context must be an AppCompatActivity, because the click handler casts it to reach the
     * fragment manager; Glide also loads images through it.
     */
    public FamilyMembersAdapter(List<MembersInfo> membersList, Context context) {
        this.membersList = membersList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemFamilyMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MembersInfo member = membersList.get(position);
        // The listener captures the member for this position, so when a recycled row is bound
        // again it opens the dialog for its new member.
        holder.binding.memberButton.setOnClickListener(view -> {

            MemberInfoDialog memberInfoDialog = new MemberInfoDialog(member);
            memberInfoDialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "Fragment");
        });
        // MembersInfo fills its name and avatar asynchronously, so either may still be null when
        // the row binds; a null name leaves that view unchanged, and a null avatar shows the default
        // one rather than the picture of the member this recycled row showed before.
        if (member.getName() != null) {
            holder.binding.nameMember.setText(member.getName());
        }
        if (member.getUri() != null) {
            Glide.with(context).load(member.getUri()).into(holder.binding.memberButton);
        } else {
            Glide.with(context).clear(holder.binding.memberButton);
            holder.binding.memberButton.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (membersList != null) {
            return membersList.size();
        }
        return 0;
    }

    /**
     * Holds the row binding, so onBindViewHolder can reach the name view and avatar button
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemFamilyMemberBinding binding;

        public MyViewHolder(ItemFamilyMemberBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
