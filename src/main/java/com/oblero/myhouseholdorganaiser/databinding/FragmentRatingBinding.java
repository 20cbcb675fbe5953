/*
 * Keeps typed references to the views of the rating screen layout, so a caller can reach its
 * charts, texts, images and cards without looking each one up by id. Either inflate overload
 * inflates R.layout.fragment_rating and passes the root to bind, or a caller runs bind on a root
 * it already inflated. bind finds every required view in a fixed order and then either returns a
 * fully filled instance or throws, so a returned binding never holds a null field. The private
 * constructor sets each field once, and getRoot hands back the root that bind received.
 */
package com.oblero.myhouseholdorganaiser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.oblero.myhouseholdorganaiser.R;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the incoming root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart barChart;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView familyChartText;

  @NonNull
  public final ImageView gifCrown;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot() refer to the
   * same view object.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView load;

  @NonNull
  public final RelativeLayout loadScreen;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final RelativeLayout noChartData;

  @NonNull
  public final ShapeableImageView noChartImg;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final CardView parentRelative;

  @NonNull
  public final ScrollView parentScrollView;

  /**
   * Distinct from pieCard1: this one comes from R.id.pie_card, while pieCard1 comes from
   * R.id.pieCard.
   */
  @NonNull
  public final CardView pieCard;

  @NonNull
  public final CardView pieCard1;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView yourChartText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private FragmentRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart barChart, @NonNull TextView date, @NonNull TextView familyChartText,
      @NonNull ImageView gifCrown, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull ImageView load, @NonNull RelativeLayout loadScreen, @NonNull TextView myPoints,
      @NonNull RelativeLayout noChartData, @NonNull ShapeableImageView noChartImg,
      @NonNull TextView noInternetConnection, @NonNull CardView parentRelative,
      @NonNull ScrollView parentScrollView, @NonNull CardView pieCard, @NonNull CardView pieCard1,
      @NonNull PieChart pieChart, @NonNull ShapeableImageView profilePicture,
      @NonNull TextView userName, @NonNull TextView yourChartText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.date = date;
    this.familyChartText = familyChartText;
    this.gifCrown = gifCrown;
    this.layout = layout;
    this.line = line;
    this.load = load;
    this.loadScreen = loadScreen;
    this.myPoints = myPoints;
    this.noChartData = noChartData;
    this.noChartImg = noChartImg;
    this.noInternetConnection = noInternetConnection;
    this.parentRelative = parentRelative;
    this.parentScrollView = parentScrollView;
    this.pieCard = pieCard;
    this.pieCard1 = pieCard1;
    this.pieChart = pieChart;
    this.profilePicture = profilePicture;
    this.userName = userName;
    this.yourChartText = yourChartText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent LayoutInflater does not build
    // layout params for the root, so its layout_ attributes take effect only once some parent adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout root rather than the
    // parent; attaching is done separately by addView, and bind therefore receives the
    // RelativeLayout root it casts.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the first view
    // that was not found. For example, if the date view is absent, id equals R.id.date and the
    // later lookups are skipped.
    missingId: {
      id = R.id.bar_chart;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.familyChartText;
      TextView familyChartText = ViewBindings.findChildViewById(rootView, id);
      if (familyChartText == null) {
        break missingId;
      }

      id = R.id.gif_crown;
      ImageView gifCrown = ViewBindings.findChildViewById(rootView, id);
      if (gifCrown == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so no missing-id check applies to it; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.load;
      ImageView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.load_screen;
      RelativeLayout loadScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadScreen == null) {
        break missingId;
      }

      id = R.id.my_points;
      TextView myPoints = ViewBindings.findChildViewById(rootView, id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.no_chart_data;
      RelativeLayout noChartData = ViewBindings.findChildViewById(rootView, id);
      if (noChartData == null) {
        break missingId;
      }

      id = R.id.no_chart_img;
      ShapeableImageView noChartImg = ViewBindings.findChildViewById(rootView, id);
      if (noChartImg == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.parentRelative;
      CardView parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.pie_card;
      CardView pieCard = ViewBindings.findChildViewById(rootView, id);
      if (pieCard == null) {
        break missingId;
      }

      id = R.id.pieCard;
      CardView pieCard1 = ViewBindings.findChildViewById(rootView, id);
      if (pieCard1 == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ShapeableImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.yourChartText;
      TextView yourChartText = ViewBindings.findChildViewById(rootView, id);
      if (yourChartText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast again for the rootView
      // field, the same object as layout.
      return new FragmentRatingBinding((RelativeLayout) rootView, barChart, date, familyChartText,
          gifCrown, layout, line, load, loadScreen, myPoints, noChartData, noChartImg,
          noInternetConnection, parentRelative, parentScrollView, pieCard, pieCard1, pieChart,
          profilePicture, userName, yourChartText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout that lacks a required view fails at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
