/*
 * Binds the dialog_task_info layout to references for its canel image, its exit button, three
 * AppCompatButton controls (photoReport, points, repeatTask) and two text views for the task name
 * and comment. Callers get an instance from inflate, which inflates the layout and then defers to
 * bind, or from bind on a root they already have. bind checks all seven children in field order
 * before building the object. The first missing one ends the search with a NullPointerException
 * that names it. The binding stores only view references, so any text or button state lives in the
 * views themselves.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.view.MyButton;

public final class DialogTaskInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.canel. The field and the id share this spelling, which differs from cancel
   * in DialogShowCommentBinding.
   */
  @NonNull
  public final ImageView canel;

  @NonNull
  public final MyButton exit;

  /**
   * photoReport, points and repeatTask are declared as AppCompatButton. Their layout elements must
   * be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton photoReport;

  @NonNull
  public final AppCompatButton points;

  @NonNull
  public final AppCompatButton repeatTask;

  @NonNull
  public final TextView taskComment;

  @NonNull
  public final TextView taskName;

  private DialogTaskInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView canel,
      @NonNull MyButton exit, @NonNull AppCompatButton photoReport,
      @NonNull AppCompatButton points, @NonNull AppCompatButton repeatTask,
      @NonNull TextView taskComment, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.canel = canel;
    this.exit = exit;
    this.photoReport = photoReport;
    this.points = points;
    this.repeatTask = repeatTask;
    this.taskComment = taskComment;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step can be skipped when attachToParent is false.
    // When it is true, addView attaches the root to the parent.
    View root = inflater.inflate(R.layout.dialog_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order. The first null skips the rest and the constructor. For
    // example, if only task_name is missing, six views are found and then discarded, and the
    // message names task_name.
    missingId: {
      id = R.id.canel;
      ImageView canel = ViewBindings.findChildViewById(rootView, id);
      if (canel == null) {
        break missingId;
      }

      id = R.id.exit;
      MyButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.photo_report;
      AppCompatButton photoReport = ViewBindings.findChildViewById(rootView, id);
      if (photoReport == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatButton points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.repeat_task;
      AppCompatButton repeatTask = ViewBindings.findChildViewById(rootView, id);
      if (repeatTask == null) {
        break missingId;
      }

      id = R.id.task_comment;
      TextView taskComment = ViewBindings.findChildViewById(rootView, id);
      if (taskComment == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // All seven references are known to be non-null here, which matches the @NonNull marks on
      // the fields.
      return new DialogTaskInfoBinding((RelativeLayout) rootView, canel, exit, photoReport, points,
          repeatTask, taskComment, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
