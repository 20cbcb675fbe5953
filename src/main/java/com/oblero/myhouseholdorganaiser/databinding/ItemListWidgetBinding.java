/*
 * Holds typed references to the two text views of one list-widget item, a title and a time, under
 * a RelativeLayout root. The inflate overloads inflate R.layout.item_list_widget, attach only on
 * request, and pass the root to bind. bind finds both children by id in order and returns an
 * instance, or throws naming the first one missing.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class ItemListWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so the item layout must use one at
   * its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetItemTextTitle;

  @NonNull
  public final TextView widgetTimeText;

  private ItemListWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetItemTextTitle, @NonNull TextView widgetTimeText) {
    this.rootView = rootView;
    this.widgetItemTextTitle = widgetItemTextTitle;
    this.widgetTimeText = widgetTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the item root itself is returned; attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the current lookup's id, so after a break it names the missing view; if the title
    // is absent, id is R.id.widget_item_text_title and the time lookup is skipped.
    missingId: {
      id = R.id.widget_item_text_title;
      TextView widgetItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemTextTitle == null) {
        break missingId;
      }

      id = R.id.widget_time_text;
      TextView widgetTimeText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTimeText == null) {
        break missingId;
      }

      // Both text views were found by this point, so neither field can be null.
      return new ItemListWidgetBinding((RelativeLayout) rootView, widgetItemTextTitle,
          widgetTimeText);
    }
    // Turns the failed id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
