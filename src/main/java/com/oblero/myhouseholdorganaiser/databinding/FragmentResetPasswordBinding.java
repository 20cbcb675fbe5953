/*
 * Holds typed references to the six views of the reset-password layout: an email input, an error
 * area with its text, a hint, a reset button and a sign-in link. The inflate overloads inflate
 * R.layout.fragment_reset_password and pass the root to bind. bind finds each child by id, in
 * order, and either builds the instance or throws naming the first missing view.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a RelativeLayout because bind casts it.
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
  public final TextView hint;

  @NonNull
  public final MyButton reset;

  @NonNull
  public final TextView signIn;

  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull InputView email, @NonNull LinearLayout erorLayout, @NonNull TextView erorText,
      @NonNull TextView hint, @NonNull MyButton reset, @NonNull TextView signIn) {
    this.rootView = rootView;
    this.email = email;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.hint = hint;
    this.reset = reset;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never forwarded to inflate, so the returned view is the layout root
    // itself, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break carries the failing id out of the block;
    // with email missing, for example, the message names the email id.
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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.reset;
      MyButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so all fields are non-null.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, email, erorLayout,
          erorText, hint, reset, signIn);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
