/*
 * Binds the my_widget layout: a RelativeLayout root holding an ImageView, a ListView and three
 * TextViews, each exposed as a final field. inflate builds the view tree and passes it to bind,
 * which finds all five children by id in a fixed order and stops at the first absent one with a
 * NullPointerException. bind can also be called directly on a view inflated elsewhere. Fields are
 * set once and never reassigned, so the holder reflects the tree only as it was when bound.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class MyWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDoneAll;

  @NonNull
  public final TextView lineWidget;

  @NonNull
  public final ListView listViewWidget;

  @NonNull
  public final TextView textDoneAll;

  @NonNull
  public final TextView widgetTextTitle;

  private MyWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDoneAll,
      @NonNull TextView lineWidget, @NonNull ListView listViewWidget,
      @NonNull TextView textDoneAll, @NonNull TextView widgetTextTitle) {
    this.rootView = rootView;
    this.imgDoneAll = imgDoneAll;
    this.lineWidget = lineWidget;
    this.listViewWidget = listViewWidget;
    this.textDoneAll = textDoneAll;
    this.widgetTextTitle = widgetTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWidgetBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view not found.
    int id;
    missingId: {
      // Lookups run in this order. For example, if img_done_all is present but line_widget is not,
      // id is left at R.id.line_widget and the later three are never searched.
      id = R.id.img_done_all;
      ImageView imgDoneAll = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneAll == null) {
        break missingId;
      }

      id = R.id.line_widget;
      TextView lineWidget = ViewBindings.findChildViewById(rootView, id);
      if (lineWidget == null) {
        break missingId;
      }

      id = R.id.list_view_widget;
      ListView listViewWidget = ViewBindings.findChildViewById(rootView, id);
      if (listViewWidget == null) {
        break missingId;
      }

      id = R.id.text_done_all;
      TextView textDoneAll = ViewBindings.findChildViewById(rootView, id);
      if (textDoneAll == null) {
        break missingId;
      }

      id = R.id.widget_text_title;
      TextView widgetTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextTitle == null) {
        break missingId;
      }

      return new MyWidgetBinding((RelativeLayout) rootView, imgDoneAll, lineWidget, listViewWidget,
          textDoneAll, widgetTextTitle);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.oblero.myhouseholdorganaiser:id/line_widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
