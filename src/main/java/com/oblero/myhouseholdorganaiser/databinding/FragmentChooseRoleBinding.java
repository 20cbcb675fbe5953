/*
 * Binds the fragment_choose_role layout to its two AppCompatButton controls, childBtn and
 * parentBtn, under a RelativeLayout root. inflate produces the tree and passes its root to bind.
 * bind looks up both buttons and builds the binding only when both exist. Otherwise it throws with
 * the missing button's resource name.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class FragmentChooseRoleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton childBtn;

  @NonNull
  public final AppCompatButton parentBtn;

  private FragmentChooseRoleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton childBtn, @NonNull AppCompatButton parentBtn) {
    this.rootView = rootView;
    this.childBtn = childBtn;
    this.parentBtn = parentBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. A true attachToParent with a null parent
    // therefore fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // child_btn is checked before parent_btn, so a layout missing both reports child_btn.
    missingId: {
      id = R.id.child_btn;
      AppCompatButton childBtn = ViewBindings.findChildViewById(rootView, id);
      if (childBtn == null) {
        break missingId;
      }

      id = R.id.parent_btn;
      AppCompatButton parentBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root class throws
      // ClassCastException here.
      return new FragmentChooseRoleBinding((RelativeLayout) rootView, childBtn, parentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
