/*
 * Binds R.layout.fragment_enter_family_code. Either inflate overload builds the view tree, then
 * bind looks up five required children by id, in declaration order, and passes them with the root
 * to the private constructor. bind also accepts a root inflated elsewhere, as long as that root is
 * a RelativeLayout. All references are final and fixed at construction. If any lookup returns
 * null, the id of the first failure is turned into its resource name and thrown in a
 * NullPointerException.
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
import com.oblero.myhouseholdorganaiser.view.InputView;
import com.oblero.myhouseholdorganaiser.view.MyButton;

/**
 * BINDING FOR XML VIEWS
 */
public final class FragmentEnterFamilyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout erorLayout;

  @NonNull
  public final TextView erorText;

  /**
   * Declared as the app's InputView. A different view class under family_code makes bind throw a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final InputView familyCode;

  @NonNull
  public final TextView newCodeButton;

  @NonNull
  public final MyButton newFamilyUser;

  private FragmentEnterFamilyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout erorLayout, @NonNull TextView erorText,
      @NonNull InputView familyCode, @NonNull TextView newCodeButton,
      @NonNull MyButton newFamilyUser) {
    this.rootView = rootView;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.familyCode = familyCode;
    this.newCodeButton = newCodeButton;
    this.newFamilyUser = newFamilyUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterFamilyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterFamilyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Inflating with false keeps the returned view the layout
    // root, which bind needs, and addView below attaches it only on request. A null parent
    // combined with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.fragment_enter_family_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterFamilyCodeBinding bind(@NonNull View rootView) {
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
      InputView familyCode = ViewBindings.findChildViewById(rootView, id);
      if (familyCode == null) {
        break missingId;
      }

      id = R.id.new_code_button;
      TextView newCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (newCodeButton == null) {
        break missingId;
      }

      id = R.id.new_family_user;
      MyButton newFamilyUser = ViewBindings.findChildViewById(rootView, id);
      if (newFamilyUser == null) {
        break missingId;
      }

      return new FragmentEnterFamilyCodeBinding((RelativeLayout) rootView, erorLayout, erorText,
          familyCode, newCodeButton, newFamilyUser);
    }
    // Example: if eror_layout is present but eror_text is absent, id still holds R.id.eror_text
    // and the message ends in ":id/eror_text"; family_code and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
