/*
 * Binds the view_notify_block layout: a RelativeLayout root with a TextView and a RecyclerView.
 * inflate creates the tree and passes it to bind, which finds the TextView and then the
 * RecyclerView by id. The first one absent ends binding with a NullPointerException that names it.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class ViewNotifyBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateNotify;

  /**
   * Only the view is held here; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ViewNotifyBlockBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateNotify,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateNotify = dateNotify;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notify_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyBlockBinding bind(@NonNull View rootView) {
    // After a break this holds the id that failed. For example, if date_notify exists but
    // recycler_view does not, the message names recycler_view.
    int id;
    missingId: {
      id = R.id.date_notify;
      TextView dateNotify = ViewBindings.findChildViewById(rootView, id);
      if (dateNotify == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewNotifyBlockBinding((RelativeLayout) rootView, dateNotify, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
