/*
 * Holds direct references to the cancel image, the exit button and the comment text in the
 * dialog_show_comment layout, so callers do not repeat id lookups. A caller either uses an inflate
 * overload, which inflates the layout and passes the root to bind, or passes an existing root
 * straight to bind. bind finds every required child first and only then calls the private
 * constructor, so a built object never has a null field. getRoot returns the root, which callers
 * can use as the dialog content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.view.MyButton;

public final class DialogShowCommentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so a layout whose root is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final MyButton exit;

  @NonNull
  public final TextView taskComment;

  private DialogShowCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull MyButton exit, @NonNull TextView taskComment) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exit = exit;
    this.taskComment = taskComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout parameters for that
    // parent. Attaching is done by hand below, so attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A null result breaks out with id still naming that
    // view. For example, if cancel is found but exit is not, the message names exit and
    // task_comment is never searched.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exit;
      MyButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.task_comment;
      TextView taskComment = ViewBindings.findChildViewById(rootView, id);
      if (taskComment == null) {
        break missingId;
      }

      return new DialogShowCommentBinding((RelativeLayout) rootView, cancel, exit, taskComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
