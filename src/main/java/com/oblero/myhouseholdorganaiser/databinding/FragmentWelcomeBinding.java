/*
 * Holds typed references to the welcome layout's views: two text views, a next button, a preview
 * image and the root, which is exposed as preview. The inflate overloads inflate
 * R.layout.fragment_welcome and hand the root to bind. bind finds the four children by id in a
 * fixed order and either returns an instance or throws naming the first missing one.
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
import com.oblero.myhouseholdorganaiser.view.MyButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dovery;

  @NonNull
  public final MyButton next;

  /**
   * Not looked up: bind assigns the root view here, so preview and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView someId;

  private FragmentWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dovery,
      @NonNull MyButton next, @NonNull RelativeLayout preview, @NonNull ImageView previewImage,
      @NonNull TextView someId) {
    this.rootView = rootView;
    this.dovery = dovery;
    this.next = next;
    this.preview = preview;
    this.previewImage = previewImage;
    this.someId = someId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the missing view's id; if next
    // is absent, id is R.id.next.
    missingId: {
      id = R.id.dovery;
      TextView dovery = ViewBindings.findChildViewById(rootView, id);
      if (dovery == null) {
        break missingId;
      }

      id = R.id.next;
      MyButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Cast rather than looked up, so no null check applies; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout preview = (RelativeLayout) rootView;

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      // The root is cast again for rootView and is the same object passed as preview.
      return new FragmentWelcomeBinding((RelativeLayout) rootView, dovery, next, preview,
          previewImage, someId);
    }
    // Maps the id from the failed lookup to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
