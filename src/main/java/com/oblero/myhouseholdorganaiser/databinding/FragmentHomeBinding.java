/*
 * Binds R.layout.fragment_home to twelve typed child references plus its RelativeLayout root. The
 * inflate overloads create the tree and call bind, which runs twelve lookups in a fixed order.
 * Each lookup jumps out of the labelled block on a null result, so the lookups after it are
 * skipped. Only when all succeed does the private constructor store them in final fields, tying
 * one binding to one view tree. The two RecyclerView fields are only references; this class sets
 * no adapter or layout manager on them.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblero.myhouseholdorganaiser.R;

/**
 * BINDING FOR XML VIEWS
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendar;

  /**
   * Typed as plain View, so any view class at R.id.line is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final ImageView noTaskImg;

  /**
   * Typed as CardView although its id is parentRelative. The lookup is by id, so the field's type,
   * not its name, decides what class the layout must hold there.
   */
  @NonNull
  public final CardView parentRelative;

  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final RecyclerView tasks;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textNoTask;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView userName;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView calendar,
      @NonNull View line, @NonNull LinearLayout linear, @NonNull TextView myPoints,
      @NonNull ImageView noTaskImg, @NonNull CardView parentRelative,
      @NonNull ShapeableImageView profilePicture, @NonNull RecyclerView tasks,
      @NonNull TextView text3, @NonNull TextView textNoTask, @NonNull TextView todayText,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.line = line;
    this.linear = linear;
    this.myPoints = myPoints;
    this.noTaskImg = noTaskImg;
    this.parentRelative = parentRelative;
    this.profilePicture = profilePicture;
    this.tasks = tasks;
    this.text3 = text3;
    this.textNoTask = textNoTask;
    this.todayText = todayText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a container. No parent is given, so the root's layout
   * attributes that depend on a parent are not applied and the root is not attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent-based layout params to
    // the root while still returning the root itself. addView then attaches it, and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendar;
      RecyclerView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.my_points;
      TextView myPoints = ViewBindings.findChildViewById(rootView, id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.no_task_img;
      ImageView noTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (noTaskImg == null) {
        break missingId;
      }

      id = R.id.parentRelative;
      CardView parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tasks;
      RecyclerView tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_no_task;
      TextView textNoTask = ViewBindings.findChildViewById(rootView, id);
      if (textNoTask == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type, for example text3, textNoTask, todayText and userName are all TextView, so a swap
      // would compile yet bind the wrong views.
      return new FragmentHomeBinding((RelativeLayout) rootView, calendar, line, linear, myPoints,
          noTaskImg, parentRelative, profilePicture, tasks, text3, textNoTask, todayText, userName);
    }
    // Example: a layout lacking today_text passes the first ten lookups and breaks at the
    // eleventh. The exception then names ":id/today_text", and user_name stays unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
