/*
 * Binds R.layout.fragment_create_new_family_code to typed fields. The inflate overloads create the
 * view tree and pass its root to bind, which resolves four required children by id in a fixed
 * order and then calls the private constructor. A caller that inflated the layout itself can go
 * straight to bind. The object holds only final references, so it is built once per view tree and
 * never updated. A missing id stops binding with a NullPointerException that names it.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.view.MyButton;

/**
 * BINDING FOR XML VIEWS
 */
public final class FragmentCreateNewFamilyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout erorLayout;

  @NonNull
  public final TextView erorText;

  @NonNull
  public final TextView familyCode;

  /**
   * Typed as the app's MyButton, so the layout must declare that class at new_family_code;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyButton newFamilyCode;

  private FragmentCreateNewFamilyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout erorLayout, @NonNull TextView erorText, @NonNull TextView familyCode,
      @NonNull MyButton newFamilyCode) {
    this.rootView = rootView;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.familyCode = familyCode;
    this.newFamilyCode = newFamilyCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewFamilyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewFamilyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_new_family_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewFamilyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.family_code;
      TextView familyCode = ViewBindings.findChildViewById(rootView, id);
      if (familyCode == null) {
        break missingId;
      }

      id = R.id.new_family_code;
      MyButton newFamilyCode = ViewBindings.findChildViewById(rootView, id);
      if (newFamilyCode == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null. The root itself must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentCreateNewFamilyCodeBinding((RelativeLayout) rootView, erorLayout, erorText,
          familyCode, newFamilyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
