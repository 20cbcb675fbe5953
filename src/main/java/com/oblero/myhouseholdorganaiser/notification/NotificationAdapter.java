/*
 * Binds a list of Notify entries into RecyclerView rows, each showing a title, a subtitle and an
 * icon decoded from a drawable id. Tapping a row opens ShowPhotoReportDialog when the entry
 * carries a photo report, and ShowCommentDialog when it has a non-empty comment. Both dialogs are
 * shown through the hosting AppCompatActivity's fragment manager.
 */
package com.oblero.myhouseholdorganaiser.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblero.myhouseholdorganaiser.databinding.ItemNotificationBinding;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * Holds only the most recently created row binding; each row is filled through its own
     * holder's itemBinding instead.
     */
    ItemNotificationBinding binding;
    List<Notify> notifyList;
    /**
     * Taken from the parent in onCreateViewHolder; RecyclerView creates a holder before it binds
     * one, so onBindViewHolder can use it.
     */
    Context context;

    //конструктор
    public NotificationAdapter(List<Notify> notifyList){

        this.notifyList = notifyList;
    }

    //создание ViewHolder
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        binding = ItemNotificationBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent , false);
        context = parent.getContext();
        return new MyViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, int position) {
        ItemNotificationBinding itemBinding = holder.itemBinding;
        itemBinding.notifyText.setText(notifyList.get(position).getTitle());
        itemBinding.text.setText(notifyList.get(position).getSubtitle());

        //используем BitmapFactory, чтобы сделать из id рисунок
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                notifyList.get(position).getImageId());
        itemBinding.iconNotify.setImageBitmap(icon);

        //обрабатываем нажатие на Item
        itemBinding.getRoot().setOnClickListener( v -> {
            //если это запрос на выполнение задачи
            if(notifyList.get(position).getPhotoReport() !=null){
                //вызываем диалог
                ShowPhotoReportDialog dialog =
                        new ShowPhotoReportDialog(notifyList.get(position));
                // The cast requires the list to be hosted in an AppCompatActivity; any other
                // context type throws ClassCastException here.
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "frShow");
            }
            //если это информация о повышении уровня или коментарий
            if(notifyList.get(position).getComment()!=null &&
               !notifyList.get(position).getComment().equals("")){
                ShowCommentDialog dialog =
                        new ShowCommentDialog(notifyList.get(position));
                dialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "frComment");
            }

        });
    }


    @Override
    public int getItemCount() {
        return notifyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        //разметка именно этого элемента списка
        ItemNotificationBinding itemBinding;

        public MyViewHolder(@NonNull ItemNotificationBinding itemView) {
            super(itemView.getRoot());
            // This also sets the adapter's shared binding field to this row's binding.
            binding = itemView;
            itemBinding = itemView;
        }
    }
}
