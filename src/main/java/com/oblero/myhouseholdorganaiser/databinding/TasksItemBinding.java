/*
 * Wraps the tasks_item layout in a holder of twelve named child views under a RelativeLayout root:
 * a CheckBox, two TextViews, three RelativeLayouts, three ImageViews, two LinearLayouts and a
 * plain View. inflate produces the tree and delegates to bind, which looks up each child by id,
 * one after another. bind either returns a complete holder or throws NullPointerException for the
 * first id it cannot find. Callers read the public fields directly, and none of them is reassigned
 * after construction.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class TasksItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final RelativeLayout deleteTask;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RelativeLayout infoTask;

  /**
   * Typed as plain View, so any view class carrying this id is accepted without a narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView ovedueTask;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  @NonNull
  public final RelativeLayout taskItem;

  @NonNull
  public final TextView taskName;

  /**
   * Arguments arrive in the same order bind looks them up, and the constructor is private, so
   * instances come only through bind.
   */
  private TasksItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check,
      @NonNull TextView deadline, @NonNull RelativeLayout deleteTask, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull RelativeLayout infoTask, @NonNull View line,
      @NonNull ImageView ovedueTask, @NonNull LinearLayout rowBG, @NonNull LinearLayout rowFG,
      @NonNull RelativeLayout taskItem, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.check = check;
    this.deadline = deadline;
    this.deleteTask = deleteTask;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.infoTask = infoTask;
    this.line = line;
    this.ovedueTask = ovedueTask;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
    this.taskItem = taskItem;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still provides layout parameters, and
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.tasks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it holds the id of the first child not found.
    // For example, with check and deadline present but delete_task absent, the error names
    // delete_task and the remaining nine lookups are skipped.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.delete_task;
      RelativeLayout deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.info_task;
      RelativeLayout infoTask = ViewBindings.findChildViewById(rootView, id);
      if (infoTask == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ovedue_task;
      ImageView ovedueTask = ViewBindings.findChildViewById(rootView, id);
      if (ovedueTask == null) {
        break missingId;
      }

      id = R.id.rowBG;
      LinearLayout rowBG = ViewBindings.findChildViewById(rootView, id);
      if (rowBG == null) {
        break missingId;
      }

      id = R.id.rowFG;
      LinearLayout rowFG = ViewBindings.findChildViewById(rootView, id);
      if (rowFG == null) {
        break missingId;
      }

      id = R.id.task_item;
      RelativeLayout taskItem = ViewBindings.findChildViewById(rootView, id);
      if (taskItem == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TasksItemBinding((RelativeLayout) rootView, check, deadline, deleteTask, imgDelete,
          imgEdit, infoTask, line, ovedueTask, rowBG, rowFG, taskItem, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, so the log shows which child of tasks_item is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
