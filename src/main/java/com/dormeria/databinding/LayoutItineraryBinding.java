/*
 * Gives typed, non-null access to the views of the itinerary layout, so callers use fields instead
 * of repeated findViewById calls. inflate adds the layout's views straight into a caller-supplied
 * parent and then passes that same parent to bind, so the parent becomes the binding's root. bind
 * can also be called directly on a tree that already contains these views. bind looks up every
 * required id below the root in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. All references are captured once,
 * when bind runs.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;
import com.dormeria.ui.widgets.itinerary.DumbBellView;

/**
 * Holds one final reference per required view and no optional ones, since bind rejects the whole
 * binding when any single view is absent; a layout variant that omits one of these ids cannot be
 * bound at all.
 */
public final class LayoutItineraryBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as a plain View because inflate binds whatever ViewGroup the
   * caller passes in, which need not be a ConstraintLayout.
   */
  @NonNull
  private final View rootView;

  /**
   * A Guideline draws nothing itself; it only marks a position that other views in the same
   * ConstraintLayout can be constrained to.
   */
  @NonNull
  public final Guideline columnGuideline;

  /**
   * A ConstraintLayout Group owns no views: setting its visibility changes the visibility of each
   * view it references, so one call can show or hide several of the fields below together.
   */
  @NonNull
  public final Group destinationContainerGroup;

  @NonNull
  public final ConstraintLayout destinationGroup;

  @NonNull
  public final ImageView destinationIconImageView;

  @NonNull
  public final TextView destinationLabelTextView;

  @NonNull
  public final TextView destinationSubTitleTextView;

  @NonNull
  public final TextView destinationTimeTextView;

  @NonNull
  public final ConstraintLayout dropOffToDestinationGroup;

  @NonNull
  public final ConstraintLayout dropoffGroup;

  @NonNull
  public final TextView dropoffLabelTextView;

  @NonNull
  public final TextView dropoffSubTitleTextView;

  @NonNull
  public final TextView dropoffTimeTextView;

  @NonNull
  public final ImageView dropoffToDestinationIconImageView;

  @NonNull
  public final ImageView dropoffToDestinationRouteButton;

  @NonNull
  public final TextView dropoffToDestinationTimeTextView;

  @NonNull
  public final DumbBellView dumbBellView;

  /**
   * Works the same way as destinationContainerGroup but over its own referenced views; its
   * visibility is independent of that group's.
   */
  @NonNull
  public final Group originContainerGroup;

  @NonNull
  public final ConstraintLayout originGroup;

  @NonNull
  public final ImageView originIconImageView;

  @NonNull
  public final TextView originLabelTextView;

  @NonNull
  public final TextView originSubTitleTextView;

  @NonNull
  public final TextView originTimeTextView;

  @NonNull
  public final ConstraintLayout originToPickupGroup;

  @NonNull
  public final ImageView originToPickupIconImageView;

  @NonNull
  public final ImageView originToPickupRouteButton;

  @NonNull
  public final TextView originToPickupTimeTextView;

  @NonNull
  public final ConstraintLayout pickupGroup;

  @NonNull
  public final TextView pickupLabelTextView;

  @NonNull
  public final TextView pickupSubTitleTextView;

  @NonNull
  public final TextView pickupTimeTextView;

  /**
   * Only the container is bound; any views placed inside it at runtime are not part of this
   * binding and must be reached through it.
   */
  @NonNull
  public final LinearLayout publicTransportIconsContainer;

  @NonNull
  public final ImageView rideProgressIndicator;

  @NonNull
  public final ConstraintLayout shuttleGroup;

  @NonNull
  public final ImageView shuttleIconImageView;

  @NonNull
  public final TextView shuttleNameTextView;

  @NonNull
  public final ImageView trailDotsDestinationImageView;

  @NonNull
  public final ImageView trailDotsImageView;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the constructor only stores them and repeats no check.
   */
  private LayoutItineraryBinding(@NonNull View rootView, @NonNull Guideline columnGuideline,
      @NonNull Group destinationContainerGroup, @NonNull ConstraintLayout destinationGroup,
      @NonNull ImageView destinationIconImageView, @NonNull TextView destinationLabelTextView,
      @NonNull TextView destinationSubTitleTextView, @NonNull TextView destinationTimeTextView,
      @NonNull ConstraintLayout dropOffToDestinationGroup, @NonNull ConstraintLayout dropoffGroup,
      @NonNull TextView dropoffLabelTextView, @NonNull TextView dropoffSubTitleTextView,
      @NonNull TextView dropoffTimeTextView, @NonNull ImageView dropoffToDestinationIconImageView,
      @NonNull ImageView dropoffToDestinationRouteButton,
      @NonNull TextView dropoffToDestinationTimeTextView, @NonNull DumbBellView dumbBellView,
      @NonNull Group originContainerGroup, @NonNull ConstraintLayout originGroup,
      @NonNull ImageView originIconImageView, @NonNull TextView originLabelTextView,
      @NonNull TextView originSubTitleTextView, @NonNull TextView originTimeTextView,
      @NonNull ConstraintLayout originToPickupGroup,
      @NonNull ImageView originToPickupIconImageView,
      @NonNull ImageView originToPickupRouteButton,
      @NonNull TextView originToPickupTimeTextView, @NonNull ConstraintLayout pickupGroup,
      @NonNull TextView pickupLabelTextView, @NonNull TextView pickupSubTitleTextView,
      @NonNull TextView pickupTimeTextView,
      @NonNull LinearLayout publicTransportIconsContainer,
      @NonNull ImageView rideProgressIndicator, @NonNull ConstraintLayout shuttleGroup,
      @NonNull ImageView shuttleIconImageView, @NonNull TextView shuttleNameTextView,
      @NonNull ImageView trailDotsDestinationImageView, @NonNull ImageView trailDotsImageView) {
    // Assignments follow the parameter order one to one; since the fields are final, later changes
    // to the view tree do not update them.
    this.rootView = rootView;
    this.columnGuideline = columnGuideline;
    this.destinationContainerGroup = destinationContainerGroup;
    this.destinationGroup = destinationGroup;
    this.destinationIconImageView = destinationIconImageView;
    this.destinationLabelTextView = destinationLabelTextView;
    this.destinationSubTitleTextView = destinationSubTitleTextView;
    this.destinationTimeTextView = destinationTimeTextView;
    this.dropOffToDestinationGroup = dropOffToDestinationGroup;
    this.dropoffGroup = dropoffGroup;
    this.dropoffLabelTextView = dropoffLabelTextView;
    this.dropoffSubTitleTextView = dropoffSubTitleTextView;
    this.dropoffTimeTextView = dropoffTimeTextView;
    this.dropoffToDestinationIconImageView = dropoffToDestinationIconImageView;
    this.dropoffToDestinationRouteButton = dropoffToDestinationRouteButton;
    this.dropoffToDestinationTimeTextView = dropoffToDestinationTimeTextView;
    this.dumbBellView = dumbBellView;
    this.originContainerGroup = originContainerGroup;
    this.originGroup = originGroup;
    this.originIconImageView = originIconImageView;
    this.originLabelTextView = originLabelTextView;
    this.originSubTitleTextView = originSubTitleTextView;
    this.originTimeTextView = originTimeTextView;
    this.originToPickupGroup = originToPickupGroup;
    this.originToPickupIconImageView = originToPickupIconImageView;
    this.originToPickupRouteButton = originToPickupRouteButton;
    this.originToPickupTimeTextView = originToPickupTimeTextView;
    this.pickupGroup = pickupGroup;
    this.pickupLabelTextView = pickupLabelTextView;
    this.pickupSubTitleTextView = pickupSubTitleTextView;
    this.pickupTimeTextView = pickupTimeTextView;
    this.publicTransportIconsContainer = publicTransportIconsContainer;
    this.rideProgressIndicator = rideProgressIndicator;
    this.shuttleGroup = shuttleGroup;
    this.shuttleIconImageView = shuttleIconImageView;
    this.shuttleNameTextView = shuttleNameTextView;
    this.trailDotsDestinationImageView = trailDotsDestinationImageView;
    this.trailDotsImageView = trailDotsImageView;
  }

  /**
   * Returns exactly the view passed to bind, so after inflate it is the caller's parent, not a
   * view created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers neither a parent-less overload nor an attachToParent choice: the layout's views are
   * always added into parent, which therefore has to exist before inflation.
   */
  @NonNull
  public static LayoutItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with a message
    // naming the argument before any inflation work happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to it; the
    // returned view is not kept because the lookups below start from parent anyway.
    inflater.inflate(R.layout.layout_itinerary, parent);
    // Binding parent means the lookups search every view below it, including any children parent
    // held before this call, alongside the views just added.
    return bind(parent);
  }

  /**
   * Usable on its own for a tree that already holds these views. Every lookup starts from
   * rootView's children, so rootView itself never matches an id; all views listed here must sit
   * below it.
   */
  @NonNull
  public static LayoutItineraryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // id lives outside the labelled block and is set before each lookup, so after any break it
    // still holds the id that just failed, which the error message needs.
    missingId: {
      id = R.id.columnGuideline;
      // findChildViewById is generic and casts to the declared type; a view found under this id
      // but of another class fails with ClassCastException here rather than reaching the
      // missing-id message.
      Guideline columnGuideline = ViewBindings.findChildViewById(rootView, id);
      if (columnGuideline == null) {
        break missingId;
      }

      id = R.id.destinationContainerGroup;
      Group destinationContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainerGroup == null) {
        break missingId;
      }

      id = R.id.destinationGroup;
      ConstraintLayout destinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationGroup == null) {
        break missingId;
      }

      id = R.id.destinationIconImageView;
      ImageView destinationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationIconImageView == null) {
        break missingId;
      }

      id = R.id.destinationLabelTextView;
      TextView destinationLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationLabelTextView == null) {
        break missingId;
      }

      id = R.id.destinationSubTitleTextView;
      TextView destinationSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.destinationTimeTextView;
      TextView destinationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationTimeTextView == null) {
        break missingId;
      }

      // Lookups follow the case-sensitive alphabetical order of the ids, so
      // dropOffToDestinationGroup is checked before dropoffGroup; this order decides which id gets
      // reported when several are absent.
      id = R.id.dropOffToDestinationGroup;
      ConstraintLayout dropOffToDestinationGroup = ViewBindings.findChildViewById(rootView, id);
      if (dropOffToDestinationGroup == null) {
        break missingId;
      }

      id = R.id.dropoffGroup;
      ConstraintLayout dropoffGroup = ViewBindings.findChildViewById(rootView, id);
      if (dropoffGroup == null) {
        break missingId;
      }

      id = R.id.dropoffLabelTextView;
      TextView dropoffLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLabelTextView == null) {
        break missingId;
      }

      id = R.id.dropoffSubTitleTextView;
      TextView dropoffSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.dropoffTimeTextView;
      TextView dropoffTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTimeTextView == null) {
        break missingId;
      }

      id = R.id.dropoffToDestinationIconImageView;
      ImageView dropoffToDestinationIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffToDestinationIconImageView == null) {
        break missingId;
      }

      id = R.id.dropoffToDestinationRouteButton;
      ImageView dropoffToDestinationRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (dropoffToDestinationRouteButton == null) {
        break missingId;
      }

      id = R.id.dropoffToDestinationTimeTextView;
      TextView dropoffToDestinationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffToDestinationTimeTextView == null) {
        break missingId;
      }

      // A custom view class is matched the same way as platform widgets, so the view carrying this
      // id must be a DumbBellView or a subclass of it.
      id = R.id.dumbBellView;
      DumbBellView dumbBellView = ViewBindings.findChildViewById(rootView, id);
      if (dumbBellView == null) {
        break missingId;
      }

      id = R.id.originContainerGroup;
      Group originContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (originContainerGroup == null) {
        break missingId;
      }

      id = R.id.originGroup;
      ConstraintLayout originGroup = ViewBindings.findChildViewById(rootView, id);
      if (originGroup == null) {
        break missingId;
      }

      id = R.id.originIconImageView;
      ImageView originIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (originIconImageView == null) {
        break missingId;
      }

      id = R.id.originLabelTextView;
      TextView originLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (originLabelTextView == null) {
        break missingId;
      }

      id = R.id.originSubTitleTextView;
      TextView originSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (originSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.originTimeTextView;
      TextView originTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (originTimeTextView == null) {
        break missingId;
      }

      id = R.id.originToPickupGroup;
      ConstraintLayout originToPickupGroup = ViewBindings.findChildViewById(rootView, id);
      if (originToPickupGroup == null) {
        break missingId;
      }

      id = R.id.originToPickupIconImageView;
      ImageView originToPickupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (originToPickupIconImageView == null) {
        break missingId;
      }

      id = R.id.originToPickupRouteButton;
      ImageView originToPickupRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (originToPickupRouteButton == null) {
        break missingId;
      }

      id = R.id.originToPickupTimeTextView;
      TextView originToPickupTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (originToPickupTimeTextView == null) {
        break missingId;
      }

      id = R.id.pickupGroup;
      ConstraintLayout pickupGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupGroup == null) {
        break missingId;
      }

      id = R.id.pickupLabelTextView;
      TextView pickupLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabelTextView == null) {
        break missingId;
      }

      id = R.id.pickupSubTitleTextView;
      TextView pickupSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.pickupTimeTextView;
      TextView pickupTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeTextView == null) {
        break missingId;
      }

      id = R.id.publicTransportIconsContainer;
      LinearLayout publicTransportIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicTransportIconsContainer == null) {
        break missingId;
      }

      id = R.id.rideProgressIndicator;
      ImageView rideProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rideProgressIndicator == null) {
        break missingId;
      }

      id = R.id.shuttleGroup;
      ConstraintLayout shuttleGroup = ViewBindings.findChildViewById(rootView, id);
      if (shuttleGroup == null) {
        break missingId;
      }

      id = R.id.shuttleIconImageView;
      ImageView shuttleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shuttleIconImageView == null) {
        break missingId;
      }

      id = R.id.shuttleNameTextView;
      TextView shuttleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shuttleNameTextView == null) {
        break missingId;
      }

      id = R.id.trailDotsDestinationImageView;
      ImageView trailDotsDestinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailDotsDestinationImageView == null) {
        break missingId;
      }

      // The last lookup; nothing after it can break, so passing this check always leads to the
      // return below.
      id = R.id.trailDotsImageView;
      ImageView trailDotsImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailDotsImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. Arguments are passed by position and
      // many share a type, so two TextViews swapped here would still compile but fill the wrong
      // fields; keep this order in step with the constructor's parameters.
      return new LayoutItineraryBinding(rootView, columnGuideline, destinationContainerGroup,
          destinationGroup, destinationIconImageView, destinationLabelTextView,
          destinationSubTitleTextView, destinationTimeTextView, dropOffToDestinationGroup,
          dropoffGroup, dropoffLabelTextView, dropoffSubTitleTextView, dropoffTimeTextView,
          dropoffToDestinationIconImageView, dropoffToDestinationRouteButton,
          dropoffToDestinationTimeTextView, dumbBellView, originContainerGroup, originGroup,
          originIconImageView, originLabelTextView, originSubTitleTextView, originTimeTextView,
          originToPickupGroup, originToPickupIconImageView, originToPickupRouteButton,
          originToPickupTimeTextView, pickupGroup, pickupLabelTextView, pickupSubTitleTextView,
          pickupTimeTextView, publicTransportIconsContainer, rideProgressIndicator, shuttleGroup,
          shuttleIconImageView, shuttleNameTextView, trailDotsDestinationImageView,
          trailDotsImageView);
    }
    // Reached only by a break, so id names the first absent view in lookup order. For example,
    // with both destinationGroup and pickupGroup missing, the destinationGroup check breaks first
    // and only it is reported, as a name of the form package:id/destinationGroup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
