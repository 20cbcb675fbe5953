/*
 * Binds the fragment_account_information layout to its back image, an inner RelativeLayout backl,
 * three settings text views for email, name and role, a logout AppCompatButton and a text view.
 * inflate inflates the layout and passes the root to bind. bind checks all seven children in order
 * and builds the object once every one is found. The first absent child produces a
 * NullPointerException naming it by resource name. Both the root and backl are RelativeLayout, but
 * they are separate views: getRoot returns the root, and backl is a child found by id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class FragmentAccountInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A RelativeLayout nested under the root, not the root itself. It is looked up by R.id.backl,
   * and changing it does not affect getRoot.
   */
  @NonNull
  public final RelativeLayout backl;

  @NonNull
  public final TextView emailSettings;

  /**
   * The only button here, typed AppCompatButton. Its layout element must be that class or a
   * subclass, or bind throws ClassCastException at this assignment.
   */
  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final TextView nameSettings;

  @NonNull
  public final TextView roleSettings;

  @NonNull
  public final TextView text;

  private FragmentAccountInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull RelativeLayout backl, @NonNull TextView emailSettings,
      @NonNull AppCompatButton logout, @NonNull TextView nameSettings,
      @NonNull TextView roleSettings, @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.backl = backl;
    this.emailSettings = emailSettings;
    this.logout = logout;
    this.nameSettings = nameSettings;
    this.roleSettings = roleSettings;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Attaching happens at
    // addView below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow this order: back, backl, emailSettings, logout, nameSettings, roleSettings,
    // text. The id at the first null is reported. For example, missing both logout and text
    // reports logout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backl;
      RelativeLayout backl = ViewBindings.findChildViewById(rootView, id);
      if (backl == null) {
        break missingId;
      }

      id = R.id.emailSettings;
      TextView emailSettings = ViewBindings.findChildViewById(rootView, id);
      if (emailSettings == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nameSettings;
      TextView nameSettings = ViewBindings.findChildViewById(rootView, id);
      if (nameSettings == null) {
        break missingId;
      }

      id = R.id.roleSettings;
      TextView roleSettings = ViewBindings.findChildViewById(rootView, id);
      if (roleSettings == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentAccountInformationBinding((RelativeLayout) rootView, back, backl,
          emailSettings, logout, nameSettings, roleSettings, text);
    }
    // getResourceName turns the stored id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
