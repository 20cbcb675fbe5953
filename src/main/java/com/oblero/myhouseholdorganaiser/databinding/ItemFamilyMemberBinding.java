/*
 * Holds typed references to the two views of one family-member item, an image and a name text,
 * under a LinearLayout root. The inflate overloads inflate R.layout.item_family_member and pass
 * the root to bind. bind looks up both children by id and returns an instance, or throws naming
 * whichever view it did not find first.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblero.myhouseholdorganaiser.R;

public final class ItemFamilyMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the screen bindings, this root is a LinearLayout, and bind casts
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView memberButton;

  @NonNull
  public final TextView nameMember;

  private ItemFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView memberButton, @NonNull TextView nameMember) {
    this.rootView = rootView;
    this.memberButton = memberButton;
    this.nameMember = nameMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so inflate returns the item root; addView attaches it only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Set before each lookup so that a break leaves id naming the missing view; if member_button
    // is absent, the name lookup never runs.
    missingId: {
      id = R.id.member_button;
      ShapeableImageView memberButton = ViewBindings.findChildViewById(rootView, id);
      if (memberButton == null) {
        break missingId;
      }

      id = R.id.name_member;
      TextView nameMember = ViewBindings.findChildViewById(rootView, id);
      if (nameMember == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemFamilyMemberBinding((LinearLayout) rootView, memberButton, nameMember);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
