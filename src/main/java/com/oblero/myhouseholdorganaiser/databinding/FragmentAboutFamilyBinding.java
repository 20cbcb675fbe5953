/*
 * Binds the fragment_about_family layout to its back and copyButton images, several text views
 * (familyCode, membersText, newCode, text) and the myFamilyRecycle list. Callers use inflate,
 * which inflates the layout and passes the root to bind, or call bind on an existing root. bind
 * looks up the seven children in a set order and creates the object only once each one exists.
 * Otherwise it throws a NullPointerException with the first missing view's resource name. The
 * binding stores references only and configures nothing on the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblero.myhouseholdorganaiser.R;

public final class FragmentAboutFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final TextView familyCode;

  @NonNull
  public final TextView membersText;

  /**
   * The binding sets no adapter or layout manager here. The caller must give the RecyclerView both
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView myFamilyRecycle;

  @NonNull
  public final TextView newCode;

  @NonNull
  public final TextView text;

  private FragmentAboutFamilyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView copyButton, @NonNull TextView familyCode, @NonNull TextView membersText,
      @NonNull RecyclerView myFamilyRecycle, @NonNull TextView newCode, @NonNull TextView text) {
    this.rootView = rootView;
    this.back = back;
    this.copyButton = copyButton;
    this.familyCode = familyCode;
    this.membersText = membersText;
    this.myFamilyRecycle = myFamilyRecycle;
    this.newCode = newCode;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the choice to attach with
    // the caller. When the caller passes true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_about_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix camelCase (copyButton, familyCode, myFamilyRecycle) and snake_case
    // (members_text, new_code). The fields are camelCase in both cases, so look up the R.id names
    // as written here.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.familyCode;
      TextView familyCode = ViewBindings.findChildViewById(rootView, id);
      if (familyCode == null) {
        break missingId;
      }

      id = R.id.members_text;
      TextView membersText = ViewBindings.findChildViewById(rootView, id);
      if (membersText == null) {
        break missingId;
      }

      id = R.id.myFamilyRecycle;
      RecyclerView myFamilyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyRecycle == null) {
        break missingId;
      }

      id = R.id.new_code;
      TextView newCode = ViewBindings.findChildViewById(rootView, id);
      if (newCode == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Only reached once all seven views are found. A missing view ends in the throw below
      // instead.
      return new FragmentAboutFamilyBinding((RelativeLayout) rootView, back, copyButton, familyCode,
          membersText, myFamilyRecycle, newCode, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
