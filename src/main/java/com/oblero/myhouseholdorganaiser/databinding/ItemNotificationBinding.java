/*
 * Gives typed access to one notification row from item_notification: its icon and two text views.
 * inflate passes the root to bind, which looks up the three children in order and stops at the
 * first one missing, naming it in the thrown exception. Each call builds a new holder for a new
 * view tree.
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

/**
 * Holds the views of item_notification.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconNotify;

  @NonNull
  public final TextView notifyText;

  @NonNull
  public final TextView text;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconNotify,
      @NonNull TextView notifyText, @NonNull TextView text) {
    this.rootView = rootView;
    this.iconNotify = iconNotify;
    this.notifyText = notifyText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached and added to parent only when attachToParent is true,
    // which then requires a non-null parent. Adapters pass false and leave attaching to the list.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. The first null breaks out with id naming that view, so only one
    // missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.icon_notify;
      ImageView iconNotify = ViewBindings.findChildViewById(rootView, id);
      if (iconNotify == null) {
        break missingId;
      }

      id = R.id.notify_text;
      TextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root of item_notification must be a RelativeLayout, or this cast throws.
      return new ItemNotificationBinding((RelativeLayout) rootView, iconNotify, notifyText, text);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
