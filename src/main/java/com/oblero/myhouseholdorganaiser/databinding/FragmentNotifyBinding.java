/*
 * Binds R.layout.fragment_notify to four typed child views and its RelativeLayout root. An inflate
 * overload builds the tree and calls bind, which fetches the children by id in order. The binding
 * is constructed only if every child is found. Otherwise bind converts the first absent id to its
 * resource name and throws a NullPointerException. The references are final, so rebinding needs a
 * new call to bind.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

/**
 * BINDING FOR XML VIEWS
 */
public final class FragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linearNotify;

  @NonNull
  public final TextView noInternetConnection;

  /**
   * A second RelativeLayout in the tree, separate from rootView; it is found by id, not by
   * position.
   */
  @NonNull
  public final RelativeLayout nothing;

  private FragmentNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linearNotify, @NonNull TextView noInternetConnection,
      @NonNull RelativeLayout nothing) {
    this.rootView = rootView;
    this.img = img;
    this.linearNotify = linearNotify;
    this.noInternetConnection = noInternetConnection;
    this.nothing = nothing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the layout root. Attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.linear_notify;
      LinearLayout linearNotify = ViewBindings.findChildViewById(rootView, id);
      if (linearNotify == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.nothing;
      RelativeLayout nothing = ViewBindings.findChildViewById(rootView, id);
      if (nothing == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root class throws ClassCastException
      // here, even though all four children were found.
      return new FragmentNotifyBinding((RelativeLayout) rootView, img, linearNotify,
          noInternetConnection, nothing);
    }
    // If img is missing, the message ends in ":id/img" and the other three ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
