/*
 * Gives typed access to activity_settings, whose single required child is the frame that holds the
 * settings content. inflate hands the inflated root to bind, and bind throws with the view's
 * resource name if the frame is missing.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

/**
 * Holds the views of activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout settingPlaceHolder;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout settingPlaceHolder) {
    this.rootView = rootView;
    this.settingPlaceHolder = settingPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means bind always sees the layout root.
    // With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup finds nothing, the break keeps this id, and the code after the block
      // reports it.
      id = R.id.setting_place_holder;
      FrameLayout settingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the root of activity_settings to be a RelativeLayout.
      return new ActivitySettingsBinding((RelativeLayout) rootView, settingPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
