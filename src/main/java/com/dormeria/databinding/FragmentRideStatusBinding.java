/*
 * Binds the views of the ride status layout to typed fields so callers reach them without repeated
 * id lookups. Both inflate overloads create the view tree and hand it to bind. bind can also be
 * called on a view that is already inflated. It fetches each required child by id in a fixed
 * order, casts the root, and builds an immutable holder. The first absent child stops the lookup
 * with a NullPointerException naming its resource id, so a binding only exists when every field is
 * filled.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeria.R;
import com.dormeria.ui.screens.ride.status.RideStatusBottomView;
import com.dormeria.ui.widgets.MapViewTouchable;
import com.dormeria.ui.widgets.ProgressView;
import com.dormeria.ui.widgets.itinerary.ItineraryView;

/**
 * Every public field is final and set once in the constructor, so the object reflects the views
 * found at bind time and does not follow views added or removed later.
 */
public final class FragmentRideStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as bottomSheetContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final ConstraintLayout bookingAcceptBottomSheet;

  @NonNull
  public final CoordinatorLayout bookingInfoCoordinatorLayout;

  @NonNull
  public final ItineraryView bookingItinerary;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot() return
   * one instance.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RideStatusBottomView buttonContainer;

  @NonNull
  public final FloatingActionButton editPassengersButton;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final View handleView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final View highlightContainer;

  /**
   * A ConstraintLayout helper that draws nothing; its visibility and elevation settings are
   * applied to the views it references.
   */
  @NonNull
  public final Group highlightGroup;

  @NonNull
  public final ImageView highlightImageView;

  @NonNull
  public final TextView highlightSubtitleTextView;

  @NonNull
  public final TextView highlightTitleTextView;

  /**
   * A ConstraintLayout helper placed from the views it references; it has no visual content of its
   * own.
   */
  @NonNull
  public final Barrier itineraryBarrier;

  @NonNull
  public final MapViewTouchable mapView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final Space topSpace;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentRideStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull ConstraintLayout bookingAcceptBottomSheet,
      @NonNull CoordinatorLayout bookingInfoCoordinatorLayout,
      @NonNull ItineraryView bookingItinerary, @NonNull ConstraintLayout bottomSheetContainer,
      @NonNull RideStatusBottomView buttonContainer,
      @NonNull FloatingActionButton editPassengersButton,
      @NonNull FloatingActionButton fabMyLocation, @NonNull View handleView,
      @NonNull TextView headerTextView, @NonNull View highlightContainer,
      @NonNull Group highlightGroup, @NonNull ImageView highlightImageView,
      @NonNull TextView highlightSubtitleTextView, @NonNull TextView highlightTitleTextView,
      @NonNull Barrier itineraryBarrier, @NonNull MapViewTouchable mapView,
      @NonNull ProgressView progressView, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookingAcceptBottomSheet = bookingAcceptBottomSheet;
    this.bookingInfoCoordinatorLayout = bookingInfoCoordinatorLayout;
    this.bookingItinerary = bookingItinerary;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonContainer = buttonContainer;
    this.editPassengersButton = editPassengersButton;
    this.fabMyLocation = fabMyLocation;
    this.handleView = handleView;
    this.headerTextView = headerTextView;
    this.highlightContainer = highlightContainer;
    this.highlightGroup = highlightGroup;
    this.highlightImageView = highlightImageView;
    this.highlightSubtitleTextView = highlightSubtitleTextView;
    this.highlightTitleTextView = highlightTitleTextView;
    this.itineraryBarrier = itineraryBarrier;
    this.mapView = mapView;
    this.progressView = progressView;
    this.topSpace = topSpace;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentRideStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive layout params from it and
    // leaves adding to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_ride_status, parent, false);
    // The parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentRideStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step stores its id before checking, so at a break id still names the missing view.
    // Checks run in field order: if backButton and mapView are both absent, only backButton is
    // reported.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bookingAcceptBottomSheet;
      ConstraintLayout bookingAcceptBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bookingAcceptBottomSheet == null) {
        break missingId;
      }

      id = R.id.bookingInfoCoordinatorLayout;
      CoordinatorLayout bookingInfoCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.bookingItinerary;
      ItineraryView bookingItinerary = ViewBindings.findChildViewById(rootView, id);
      if (bookingItinerary == null) {
        break missingId;
      }

      // No id is written before this cast, so a wrong root type surfaces as ClassCastException,
      // not through the missing-id path.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.buttonContainer;
      RideStatusBottomView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.editPassengersButton;
      FloatingActionButton editPassengersButton = ViewBindings.findChildViewById(rootView, id);
      if (editPassengersButton == null) {
        break missingId;
      }

      id = R.id.fabMyLocation;
      FloatingActionButton fabMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabMyLocation == null) {
        break missingId;
      }

      id = R.id.handleView;
      View handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.highlightContainer;
      View highlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightContainer == null) {
        break missingId;
      }

      id = R.id.highlightGroup;
      Group highlightGroup = ViewBindings.findChildViewById(rootView, id);
      if (highlightGroup == null) {
        break missingId;
      }

      id = R.id.highlightImageView;
      ImageView highlightImageView = ViewBindings.findChildViewById(rootView, id);
      if (highlightImageView == null) {
        break missingId;
      }

      id = R.id.highlightSubtitleTextView;
      TextView highlightSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (highlightSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.highlightTitleTextView;
      TextView highlightTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitleTextView == null) {
        break missingId;
      }

      id = R.id.itineraryBarrier;
      Barrier itineraryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itineraryBarrier == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewTouchable mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new FragmentRideStatusBinding((ConstraintLayout) rootView, backButton,
          bookingAcceptBottomSheet, bookingInfoCoordinatorLayout, bookingItinerary,
          bottomSheetContainer, buttonContainer, editPassengersButton, fabMyLocation, handleView,
          headerTextView, highlightContainer, highlightGroup, highlightImageView,
          highlightSubtitleTextView, highlightTitleTextView, itineraryBarrier, mapView, progressView,
          topSpace);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException signals a layout that lacks an expected view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
