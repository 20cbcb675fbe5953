/*
 * Binds the dialog_write_comment_to_photoreport layout: a text view anyText, an editable comment
 * field, and two text controls, negative and positive. inflate creates the view tree and passes
 * its root to bind. bind resolves the four children in order, then constructs the binding. If any
 * child is absent, no binding is built, and the NullPointerException carries the missing view's
 * resource name. getRoot exposes the RelativeLayout root for placing the tree in a dialog.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class DialogWriteCommentToPhotoreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anyText;

  /**
   * The only editable view here. The binding holds the widget reference, not its text, so callers
   * read the current input from this field when needed.
   */
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  private DialogWriteCommentToPhotoreportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anyText, @NonNull EditText comment, @NonNull TextView negative,
      @NonNull TextView positive) {
    this.rootView = rootView;
    this.anyText = anyText;
    this.comment = comment;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteCommentToPhotoreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false. The
    // returned root is unattached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteCommentToPhotoreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_write_comment_to_photoreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteCommentToPhotoreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is reassigned before each search, so after a break it identifies the failed lookup.
    // For example, a layout lacking comment reports comment even though anyText was found.
    missingId: {
      id = R.id.any_text;
      TextView anyText = ViewBindings.findChildViewById(rootView, id);
      if (anyText == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The cast matches the declared RelativeLayout root type. A different root class fails here
      // with ClassCastException rather than at first use.
      return new DialogWriteCommentToPhotoreportBinding((RelativeLayout) rootView, anyText, comment,
          negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
