/*
 * Binds the ride info window layout from R.layout.layout_info_window_ride: a background view, a
 * minutes value and its label, a title and a subtitle. Every view except the background is a
 * TextView. inflate builds the tree and passes it to bind, which finds each view below the
 * ConstraintLayout root and keeps it in a final field. Lookups run in field order, and the first
 * view missing stops binding with a NullPointerException giving its resource name.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

/**
 * Holds the views of the info window shown above a ride marker on the map.
 */
public final class LayoutInfoWindowRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View infoBackground;

  /**
   * The label for the minutes value; the value and the label are separate TextViews and are set on
   * their own.
   */
  @NonNull
  public final TextView infoMinutesLabelTextView;

  @NonNull
  public final TextView infoMinutesTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutInfoWindowRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View infoBackground, @NonNull TextView infoMinutesLabelTextView,
      @NonNull TextView infoMinutesTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.infoBackground = infoBackground;
    this.infoMinutesLabelTextView = infoMinutesLabelTextView;
    this.infoMinutesTextView = infoMinutesTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoWindowRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater attaches nothing and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_info_window_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoWindowRideBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.infoBackground;
      // Unlike the other lookups, this one checks no type beyond View.
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.infoMinutesLabelTextView;
      TextView infoMinutesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoMinutesLabelTextView == null) {
        break missingId;
      }

      id = R.id.infoMinutesTextView;
      // A view with this id that is not a TextView fails the assignment with ClassCastException.
      TextView infoMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoMinutesTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LayoutInfoWindowRideBinding((ConstraintLayout) rootView, infoBackground,
          infoMinutesLabelTextView, infoMinutesTextView, subtitleTextView, titleTextView);
    }
    // Example: if only titleTextView is missing, the four earlier lookups pass, id ends at
    // R.id.titleTextView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
