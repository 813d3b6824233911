/*
 * Holds typed references to the views of the ride booking layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which looks up nine child views by id in a fixed
 * order. It builds the binding only when all nine are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, and every
 * field is final and set once in the private constructor, so an instance always refers to a single
 * inflated view tree.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;
import com.dormeria.feature.ride.creation.widgets.CountdownButton;
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryView;

public final class LayoutRideBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountdownButton bookButton;

  @NonNull
  public final ItineraryView bookingItinerary;

  @NonNull
  public final View clickableFare;

  @NonNull
  public final TextView datePassengersTextView;

  @NonNull
  public final AppCompatImageView dropDownArrow;

  @NonNull
  public final Barrier fareBarrierRight;

  @NonNull
  public final Barrier fareBarrierStart;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references
   * rather than to one widget.
   */
  @NonNull
  public final Group farePassengerGroup;

  @NonNull
  public final TextView fareTextView;

  private LayoutRideBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountdownButton bookButton, @NonNull ItineraryView bookingItinerary,
      @NonNull View clickableFare, @NonNull TextView datePassengersTextView,
      @NonNull AppCompatImageView dropDownArrow, @NonNull Barrier fareBarrierRight,
      @NonNull Barrier fareBarrierStart, @NonNull Group farePassengerGroup,
      @NonNull TextView fareTextView) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.bookingItinerary = bookingItinerary;
    this.clickableFare = clickableFare;
    this.datePassengersTextView = datePassengersTextView;
    this.dropDownArrow = dropDownArrow;
    this.fareBarrierRight = fareBarrierRight;
    this.fareBarrierStart = fareBarrierStart;
    this.farePassengerGroup = farePassengerGroup;
    this.fareTextView = fareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRideBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams and is not attached
    // anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRideBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while fixing attachToRoot at false lets the inflater build layout params from
    // parent without adding the view. It also keeps the returned view the layout root rather than
    // parent, which bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_ride_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRideBookingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.bookButton;
      // findChildViewById searches below the root, so a view is found only if it is a descendant
      // of rootView.
      CountdownButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.bookingItinerary;
      ItineraryView bookingItinerary = ViewBindings.findChildViewById(rootView, id);
      if (bookingItinerary == null) {
        break missingId;
      }

      id = R.id.clickableFare;
      View clickableFare = ViewBindings.findChildViewById(rootView, id);
      if (clickableFare == null) {
        break missingId;
      }

      id = R.id.datePassengersTextView;
      TextView datePassengersTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePassengersTextView == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      AppCompatImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.fareBarrierRight;
      Barrier fareBarrierRight = ViewBindings.findChildViewById(rootView, id);
      if (fareBarrierRight == null) {
        break missingId;
      }

      id = R.id.fareBarrierStart;
      Barrier fareBarrierStart = ViewBindings.findChildViewById(rootView, id);
      if (fareBarrierStart == null) {
        break missingId;
      }

      id = R.id.farePassengerGroup;
      Group farePassengerGroup = ViewBindings.findChildViewById(rootView, id);
      if (farePassengerGroup == null) {
        break missingId;
      }

      id = R.id.fareTextView;
      TextView fareTextView = ViewBindings.findChildViewById(rootView, id);
      if (fareTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutRideBookingBinding((ConstraintLayout) rootView, bookButton, bookingItinerary,
          clickableFare, datePassengersTextView, dropDownArrow, fareBarrierRight, fareBarrierStart,
          farePassengerGroup, fareTextView);
    }
    // Only the first missing id is reported. For example, if both datePassengersTextView and
    // fareTextView are absent, id still holds datePassengersTextView, because the fourth lookup
    // breaks out before the ninth runs. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
