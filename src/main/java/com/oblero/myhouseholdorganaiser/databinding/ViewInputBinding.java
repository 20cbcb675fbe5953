/*
 * Holds the view_input layout's RelativeLayout root and its one EditText. Both inflate overloads
 * feed bind, which finds the EditText by id and either wraps it with the root or throws
 * NullPointerException carrying the resource name of the absent id.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class ViewInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in bind and refers to the view in the tree itself, so text typed into the field is
   * read from this same object.
   */
  @NonNull
  public final EditText edittextField;

  private ViewInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittextField) {
    this.rootView = rootView;
    this.edittextField = edittextField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, while parent still shapes the
    // layout parameters.
    View root = inflater.inflate(R.layout.view_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edittext_field;
      EditText edittextField = ViewBindings.findChildViewById(rootView, id);
      if (edittextField == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new ViewInputBinding((RelativeLayout) rootView, edittextField);
    }
    // The message reads like "Missing required view with ID:
    // com.oblero.myhouseholdorganaiser:id/edittext_field".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
