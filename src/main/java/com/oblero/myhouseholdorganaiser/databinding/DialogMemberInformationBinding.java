/*
 * Binds the dialog_member_information layout, whose CardView root holds a canel ImageView, a
 * delete MyButton, a ShapeableImageView profile picture, and user name and role TextViews. inflate
 * creates the tree, and bind resolves each of the five children by id. The binding is built only
 * when all five exist; otherwise bind throws a NullPointerException that names the first missing
 * id.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblero.myhouseholdorganaiser.R;
import com.oblero.myhouseholdorganaiser.view.MyButton;

public final class DialogMemberInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView canel;

  /**
   * delete and profilePicture have MyButton and ShapeableImageView types, so the layout must
   * declare those classes for these ids, or the assignments in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final MyButton delete;

  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  /**
   * Assigns fields only; callers get instances through bind.
   */
  private DialogMemberInformationBinding(@NonNull CardView rootView, @NonNull ImageView canel,
      @NonNull MyButton delete, @NonNull ShapeableImageView profilePicture,
      @NonNull TextView userName, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.canel = canel;
    this.delete = delete;
    this.profilePicture = profilePicture;
    this.userName = userName;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is set, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_member_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set,
    // and the code after the block reports it.
    missingId: {
      id = R.id.canel;
      ImageView canel = ViewBindings.findChildViewById(rootView, id);
      if (canel == null) {
        break missingId;
      }

      id = R.id.delete;
      MyButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a CardView throws
      // ClassCastException here.
      return new DialogMemberInformationBinding((CardView) rootView, canel, delete, profilePicture,
          userName, userRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
