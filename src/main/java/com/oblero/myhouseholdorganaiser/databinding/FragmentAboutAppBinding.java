/*
 * Binds the fragment_about_app layout, whose root is a ScrollView, to ten child references. These
 * are a back image, two text views, three ellipse views typed only as View, and four LinearLayout
 * containers. inflate produces the view tree and delegates to bind. bind verifies every child in a
 * fixed order before the private constructor runs. A missing child stops construction with a
 * NullPointerException carrying that child's resource name. getRoot returns the ScrollView itself,
 * so a fragment can hand it back as its content view and still use scroll methods without a cast.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  /**
   * Declared as ScrollView rather than View. getRoot returns this narrower type, and bind casts to
   * it, so a layout with another root class throws ClassCastException in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dovery;

  /**
   * The three ellipse fields are plain View. Only View methods are available on them without a
   * further cast.
   */
  @NonNull
  public final View ellipse12;

  @NonNull
  public final View ellipse13;

  @NonNull
  public final View ellipse14;

  /**
   * first, second, third and infoLayout are LinearLayout containers. The binding reaches them
   * directly, not through their children.
   */
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout third;

  private FragmentAboutAppBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull TextView dovery, @NonNull View ellipse12, @NonNull View ellipse13,
      @NonNull View ellipse14, @NonNull LinearLayout first, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout second, @NonNull TextView text, @NonNull LinearLayout third) {
    this.rootView = rootView;
    this.back = back;
    this.dovery = dovery;
    this.ellipse12 = ellipse12;
    this.ellipse13 = ellipse13;
    this.ellipse14 = ellipse14;
    this.first = first;
    this.infoLayout = infoLayout;
    this.second = second;
    this.text = text;
    this.third = third;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root's layout_ attributes a layout-parameters type to resolve against,
    // even when attachToParent is false and the root is not added.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in this order: back, dovery, ellipse_12, ellipse_13, ellipse_14, first,
    // info_layout, second, text, third. The id at the first null is the one reported. For example,
    // a layout missing both ellipse_13 and third reports only ellipse_13.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dovery;
      TextView dovery = ViewBindings.findChildViewById(rootView, id);
      if (dovery == null) {
        break missingId;
      }

      id = R.id.ellipse_12;
      View ellipse12 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse12 == null) {
        break missingId;
      }

      id = R.id.ellipse_13;
      View ellipse13 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse13 == null) {
        break missingId;
      }

      id = R.id.ellipse_14;
      View ellipse14 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse14 == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null, so every final field is set before the
      // object escapes.
      return new FragmentAboutAppBinding((ScrollView) rootView, back, dovery, ellipse12, ellipse13,
          ellipse14, first, infoLayout, second, text, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
