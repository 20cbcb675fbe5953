/*
 * Gives typed access to the views of the activity_new_task layout. inflate builds the view tree
 * and hands it to bind, which looks up each required child by id. bind constructs the binding only
 * when every child is found; otherwise it stops at the first missing id and throws a
 * NullPointerException naming that resource. Callers then read the public fields and use getRoot
 * for the inflated tree.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.view.MyButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null and fixed for the object's life.
 */
public final class ActivityNewTaskBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six ImageView fields clean, cooking, pets, plants, sport and study are separate views,
   * each found by its own id; the binding attaches no behaviour to them.
   */
  @NonNull
  public final ImageView clean;

  @NonNull
  public final ImageView cooking;

  @NonNull
  public final AppCompatButton currentDate;

  @NonNull
  public final AppCompatButton currentTime;

  /**
   * erorLayout and erorText are looked up like every other view; whether they are shown is up to
   * the code that uses the binding.
   */
  @NonNull
  public final LinearLayout erorLayout;

  @NonNull
  public final TextView erorText;

  @NonNull
  public final RecyclerView myFamilyRecycle;

  @NonNull
  public final EditText newTaskComment;

  @NonNull
  public final EditText newTaskName;

  @NonNull
  public final TextView performerText;

  @NonNull
  public final ImageView pets;

  @NonNull
  public final CheckBox photoReport;

  @NonNull
  public final LinearLayout photoReportLayout;

  @NonNull
  public final ImageView plants;

  @NonNull
  public final EditText pointsFromTask;

  @NonNull
  public final AppCompatButton repeatTask;

  /**
   * save has the custom MyButton type, so the layout must declare that class for this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyButton save;

  @NonNull
  public final ImageView sport;

  @NonNull
  public final ImageView study;

  /**
   * Only assigns fields; all lookups and checks happen in bind before this is called.
   */
  private ActivityNewTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clean,
      @NonNull ImageView cooking, @NonNull AppCompatButton currentDate,
      @NonNull AppCompatButton currentTime, @NonNull LinearLayout erorLayout,
      @NonNull TextView erorText, @NonNull RecyclerView myFamilyRecycle,
      @NonNull EditText newTaskComment, @NonNull EditText newTaskName,
      @NonNull TextView performerText, @NonNull ImageView pets, @NonNull CheckBox photoReport,
      @NonNull LinearLayout photoReportLayout, @NonNull ImageView plants,
      @NonNull EditText pointsFromTask, @NonNull AppCompatButton repeatTask,
      @NonNull MyButton save, @NonNull ImageView sport, @NonNull ImageView study) {
    this.rootView = rootView;
    this.clean = clean;
    this.cooking = cooking;
    this.currentDate = currentDate;
    this.currentTime = currentTime;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.myFamilyRecycle = myFamilyRecycle;
    this.newTaskComment = newTaskComment;
    this.newTaskName = newTaskName;
    this.performerText = performerText;
    this.pets = pets;
    this.photoReport = photoReport;
    this.photoReportLayout = photoReportLayout;
    this.plants = plants;
    this.pointsFromTask = pointsFromTask;
    this.repeatTask = repeatTask;
    this.save = save;
    this.sport = sport;
    this.study = study;
  }

  /**
   * Narrows ViewBinding's getRoot return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent, when given, only
    // supplies layout params here. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_new_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was not found. Lookups run in the order written, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.cooking;
      ImageView cooking = ViewBindings.findChildViewById(rootView, id);
      if (cooking == null) {
        break missingId;
      }

      id = R.id.currentDate;
      AppCompatButton currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.currentTime;
      AppCompatButton currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.eror_layout;
      LinearLayout erorLayout = ViewBindings.findChildViewById(rootView, id);
      if (erorLayout == null) {
        break missingId;
      }

      id = R.id.eror_text;
      TextView erorText = ViewBindings.findChildViewById(rootView, id);
      if (erorText == null) {
        break missingId;
      }

      id = R.id.myFamilyRecycle;
      RecyclerView myFamilyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyRecycle == null) {
        break missingId;
      }

      id = R.id.new_task_comment;
      EditText newTaskComment = ViewBindings.findChildViewById(rootView, id);
      if (newTaskComment == null) {
        break missingId;
      }

      id = R.id.new_task_name;
      EditText newTaskName = ViewBindings.findChildViewById(rootView, id);
      if (newTaskName == null) {
        break missingId;
      }

      id = R.id.performer_text;
      TextView performerText = ViewBindings.findChildViewById(rootView, id);
      if (performerText == null) {
        break missingId;
      }

      id = R.id.pets;
      ImageView pets = ViewBindings.findChildViewById(rootView, id);
      if (pets == null) {
        break missingId;
      }

      id = R.id.photo_report;
      CheckBox photoReport = ViewBindings.findChildViewById(rootView, id);
      if (photoReport == null) {
        break missingId;
      }

      id = R.id.photo_report_layout;
      LinearLayout photoReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoReportLayout == null) {
        break missingId;
      }

      id = R.id.plants;
      ImageView plants = ViewBindings.findChildViewById(rootView, id);
      if (plants == null) {
        break missingId;
      }

      id = R.id.points_from_task;
      EditText pointsFromTask = ViewBindings.findChildViewById(rootView, id);
      if (pointsFromTask == null) {
        break missingId;
      }

      id = R.id.repeat_task;
      AppCompatButton repeatTask = ViewBindings.findChildViewById(rootView, id);
      if (repeatTask == null) {
        break missingId;
      }

      id = R.id.save;
      MyButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sport;
      ImageView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.study;
      ImageView study = ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView must itself be a
      // RelativeLayout, or this cast throws.
      return new ActivityNewTaskBinding((RelativeLayout) rootView, clean, cooking, currentDate,
          currentTime, erorLayout, erorText, myFamilyRecycle, newTaskComment, newTaskName,
          performerText, pets, photoReport, photoReportLayout, plants, pointsFromTask, repeatTask,
          save, sport, study);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing, e.g.
    // "com.oblero.myhouseholdorganaiser:id/save".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so it always reports a view for which
    // findChildViewById returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
