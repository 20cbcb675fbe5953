/*
 * Wraps the views of R.layout.fragment_contact_the_developer so a caller gets typed references
 * instead of repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up six required views by id and builds the object through the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. All fields
 * are final and set once, so a binding reflects the view tree it was created from for its whole
 * life. If any required id is absent, no binding is produced and a NullPointerException naming
 * that id is thrown.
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
 * BINDING FOR XML VIEWS
 */
public final class FragmentContactTheDeveloperBinding implements ViewBinding {
  /**
   * Same object as the rootView passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backl;

  @NonNull
  public final TextView playMarket;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView text;

  private FragmentContactTheDeveloperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout backl, @NonNull TextView playMarket, @NonNull TextView someId,
      @NonNull TextView supportEmail, @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.backl = backl;
    this.playMarket = playMarket;
    this.someId = someId;
    this.supportEmail = supportEmail;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactTheDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so LayoutInflater returns the layout root rather than parent
   * while parent still supplies layout params. The manual addView then attaches the root, which
   * means a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentContactTheDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_the_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactTheDeveloperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backl;
      RelativeLayout backl = ViewBindings.findChildViewById(rootView, id);
      if (backl == null) {
        break missingId;
      }

      id = R.id.play_market;
      TextView playMarket = ViewBindings.findChildViewById(rootView, id);
      if (playMarket == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the layout root to
      // be a RelativeLayout; any other root class throws ClassCastException here.
      return new FragmentContactTheDeveloperBinding((RelativeLayout) rootView, back, backl,
          playMarket, someId, supportEmail, text);
    }
    // id holds the first failing lookup. For example, if back is absent the message ends in
    // ":id/back" and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
