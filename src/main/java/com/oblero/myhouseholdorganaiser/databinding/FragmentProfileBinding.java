/*
 * Binds R.layout.fragment_profile to eleven typed child references under a RelativeLayout root.
 * The inflate overloads produce the tree and pass its root to bind. bind resolves the children by
 * id one after another, leaves its labelled block at the first null, and otherwise passes them all
 * to the private constructor. Because every field is final, a binding stays tied to the tree it
 * was built from. This class registers no listeners on any of the views it holds.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblero.myhouseholdorganaiser.R;

/**
 * BINDING FOR XML VIEWS
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutAccountButton;

  @NonNull
  public final LinearLayout aboutApp;

  @NonNull
  public final LinearLayout aboutFamilyButton;

  @NonNull
  public final TextView changeNotifyStatus;

  @NonNull
  public final TextView changeTheme;

  /**
   * Typed as ImageButton, so edit_picture_img in the layout must be an ImageButton or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageButton editPictureImg;

  @NonNull
  public final ImageView el;

  @NonNull
  public final LinearLayout messageToDeveloper;

  /**
   * ShapeableImageView comes from Material Components. bind fails with a ClassCastException if
   * profile_img is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView profileImg;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView userNameProfile;

  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutAccountButton, @NonNull LinearLayout aboutApp,
      @NonNull LinearLayout aboutFamilyButton, @NonNull TextView changeNotifyStatus,
      @NonNull TextView changeTheme, @NonNull ImageButton editPictureImg, @NonNull ImageView el,
      @NonNull LinearLayout messageToDeveloper, @NonNull ShapeableImageView profileImg,
      @NonNull TextView role, @NonNull TextView userNameProfile) {
    this.rootView = rootView;
    this.aboutAccountButton = aboutAccountButton;
    this.aboutApp = aboutApp;
    this.aboutFamilyButton = aboutFamilyButton;
    this.changeNotifyStatus = changeNotifyStatus;
    this.changeTheme = changeTheme;
    this.editPictureImg = editPictureImg;
    this.el = el;
    this.messageToDeveloper = messageToDeveloper;
    this.profileImg = profileImg;
    this.role = role;
    this.userNameProfile = userNameProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller places getRoot()
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the layout root while still letting parent supply
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutAccountButton;
      LinearLayout aboutAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutAccountButton == null) {
        break missingId;
      }

      id = R.id.aboutApp;
      LinearLayout aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.aboutFamilyButton;
      LinearLayout aboutFamilyButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutFamilyButton == null) {
        break missingId;
      }

      id = R.id.changeNotifyStatus;
      TextView changeNotifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeNotifyStatus == null) {
        break missingId;
      }

      id = R.id.changeTheme;
      TextView changeTheme = ViewBindings.findChildViewById(rootView, id);
      if (changeTheme == null) {
        break missingId;
      }

      id = R.id.edit_picture_img;
      ImageButton editPictureImg = ViewBindings.findChildViewById(rootView, id);
      if (editPictureImg == null) {
        break missingId;
      }

      id = R.id.el;
      ImageView el = ViewBindings.findChildViewById(rootView, id);
      if (el == null) {
        break missingId;
      }

      id = R.id.messageToDeveloper;
      LinearLayout messageToDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (messageToDeveloper == null) {
        break missingId;
      }

      id = R.id.profile_img;
      ShapeableImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.user_name_profile;
      TextView userNameProfile = ViewBindings.findChildViewById(rootView, id);
      if (userNameProfile == null) {
        break missingId;
      }

      // The argument order must follow the constructor. aboutAccountButton, aboutApp,
      // aboutFamilyButton and messageToDeveloper are all LinearLayout, so a swap would still
      // compile but bind the wrong view.
      return new FragmentProfileBinding((RelativeLayout) rootView, aboutAccountButton, aboutApp,
          aboutFamilyButton, changeNotifyStatus, changeTheme, editPictureImg, el,
          messageToDeveloper, profileImg, role, userNameProfile);
    }
    // Example: if the layout lacks role, ten lookups succeed and the eleventh breaks out with id
    // equal to R.id.role. The message then ends in ":id/role", and user_name_profile is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
