/*
 * Holds typed references to the sign-in layout's views: email and password inputs, an error area
 * with its text, a reset-password link and a sign-in button. The two inflate overloads inflate
 * R.layout.fragment_sign_in without attaching and then call bind. bind looks up each child by id
 * in a fixed order and returns a complete instance, or throws for the first view it cannot find.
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

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout must use one at its
   * top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputView email;

  @NonNull
  public final LinearLayout erorLayout;

  @NonNull
  public final TextView erorText;

  @NonNull
  public final InputView password;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final MyButton signIn;

  /**
   * Private; bind is the only path that constructs this, after checking each view is present.
   */
  private FragmentSignInBinding(@NonNull RelativeLayout rootView, @NonNull InputView email,
      @NonNull LinearLayout erorLayout, @NonNull TextView erorText, @NonNull InputView password,
      @NonNull TextView resetPassword, @NonNull MyButton signIn) {
    this.rootView = rootView;
    this.email = email;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.password = password;
    this.resetPassword = resetPassword;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attaching so the layout root, not the parent, comes back; when
    // requested, attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view; if
    // password is absent, id is R.id.password and later lookups never run.
    missingId: {
      id = R.id.email;
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.password;
      InputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.sign_in;
      MyButton signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // All six lookups have succeeded here, and the root cast supplies the rootView field.
      return new FragmentSignInBinding((RelativeLayout) rootView, email, erorLayout, erorText,
          password, resetPassword, signIn);
    }
    // Resolves the failing id to its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
