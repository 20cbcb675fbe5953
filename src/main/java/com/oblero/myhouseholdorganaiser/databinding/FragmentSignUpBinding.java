/*
 * Holds typed references to the sign-up layout's views: email, password and user-name inputs, an
 * error area with its text, a sign-in link and a sign-up button. The inflate overloads inflate
 * R.layout.fragment_sign_up, add the root to the parent only when asked, and pass it to bind. bind
 * finds the seven children by id in a fixed order and either returns a filled instance or throws,
 * naming the first one missing.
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

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the layout's top element has to
   * be one.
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
  public final TextView signIn;

  /**
   * Distinct from signIn: signup is the button found under R.id.signup, while signIn is a text
   * view found under R.id.sign_in.
   */
  @NonNull
  public final MyButton signup;

  @NonNull
  public final InputView userName;

  private FragmentSignUpBinding(@NonNull RelativeLayout rootView, @NonNull InputView email,
      @NonNull LinearLayout erorLayout, @NonNull TextView erorText, @NonNull InputView password,
      @NonNull TextView signIn, @NonNull MyButton signup, @NonNull InputView userName) {
    this.rootView = rootView;
    this.email = email;
    this.erorLayout = erorLayout;
    this.erorText = erorText;
    this.password = password;
    this.signIn = signIn;
    this.signup = signup;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root that bind searches; addView
    // does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so on a break it still holds the id that failed; for example,
    // a missing user_name view leaves id equal to R.id.user_name.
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

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signup;
      MyButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.user_name;
      InputView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all seven views were found, so every field passed in is non-null.
      return new FragmentSignUpBinding((RelativeLayout) rootView, email, erorLayout, erorText,
          password, signIn, signup, userName);
    }
    // Turns the id left by the failed lookup into its resource name so the exception shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
