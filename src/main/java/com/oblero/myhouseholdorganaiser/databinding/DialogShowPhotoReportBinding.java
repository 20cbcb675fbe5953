/*
 * Binds the dialog_show_photo_report layout to fields for its photo image and its two text
 * controls, negative and positive. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the three children in a fixed order and builds the object only when all of
 * them exist. Otherwise it throws, naming the first missing view by its resource name. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class DialogShowPhotoReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView negative;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView positive;

  private DialogShowPhotoReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView negative,
      @NonNull ImageView photo, @NonNull TextView positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.photo = photo;
    this.positive = positive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPhotoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters. The view that later adds this root decides its size instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPhotoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_photo_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPhotoReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups is negative, photo, positive. Only the first missing view is reported,
    // even when several are absent.
    missingId: {
      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new DialogShowPhotoReportBinding((RelativeLayout) rootView, negative, photo, positive);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
