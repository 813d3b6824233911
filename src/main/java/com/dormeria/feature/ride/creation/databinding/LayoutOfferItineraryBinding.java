/*
 * Binds the offer itinerary layout's 33 views into final fields. These include guideline and
 * ConstraintLayout groups, text, icon and route views for origin, pickup, drop-off and
 * destination, a DumbBellView and a transport icon container. Unlike the other bindings, inflate
 * always adds the layout's views directly into the given parent and then binds that parent, so the
 * parent becomes the root. bind checks every id in field declaration order and builds the binding
 * only when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dormeria.feature.ride.creation.databinding;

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

import com.dormeria.feature.ride.creation.R;
import com.dormeria.feature.ride.creation.widgets.itinerary.DumbBellView;

import java.util.Objects;

/**
 * The root is typed View rather than a layout class because it is whatever view bind received,
 * which after inflate is the caller's parent.
 */
public final class LayoutOfferItineraryBinding implements ViewBinding {
  /**
   * Not created by this binding when inflate is used: it is the caller's parent, which may also
   * hold children unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Guideline and Group are View subclasses and are found by id like any other child, so a layout
   * without them fails bind even though they are only layout helpers.
   */
  @NonNull
  public final Guideline columnGuideline;

  @NonNull
  public final Group destinationContainerGroup;

  @NonNull
  public final ConstraintLayout destinationGroup;

  /**
   * Origin and destination each have an icon ImageView, which pickup and drop-off lack; all four
   * have label, subtitle and time TextViews, and each of these is required.
   */
  @NonNull
  public final ImageView destinationIconImageView;

  @NonNull
  public final TextView destinationLabelTextView;

  @NonNull
  public final TextView destinationSubTitleTextView;

  @NonNull
  public final TextView destinationTimeTextView;

  /**
   * Its id is R.id.dropOffToDestinationGroup with a capital O, unlike the other dropoff ids; ids
   * are case-sensitive, so a layout id spelled dropoffToDestinationGroup would fail bind.
   */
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

  /**
   * Typed as DumbBellView, so bind succeeds only if the view under R.id.dumbBellView is that class
   * or a subclass; any other view there ends bind with ClassCastException.
   */
  @NonNull
  public final DumbBellView dumbBellView;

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
   * Any LinearLayout subclass satisfies the cast in bind; a different ViewGroup under this id does
   * not.
   */
  @NonNull
  public final LinearLayout publicTransportIconsContainer;

  @NonNull
  public final ImageView trailDotsDestinationImageView;

  @NonNull
  public final ImageView trailDotsImageView;

  /**
   * Private, so bind is the only way to build one; its 34 parameters follow field order, with
   * rootView first.
   */
  private LayoutOfferItineraryBinding(@NonNull View rootView, @NonNull Guideline columnGuideline,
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
      @NonNull ImageView originToPickupRouteButton, @NonNull TextView originToPickupTimeTextView,
      @NonNull ConstraintLayout pickupGroup, @NonNull TextView pickupLabelTextView,
      @NonNull TextView pickupSubTitleTextView, @NonNull TextView pickupTimeTextView,
      @NonNull LinearLayout publicTransportIconsContainer,
      @NonNull ImageView trailDotsDestinationImageView, @NonNull ImageView trailDotsImageView) {
    // Only stores references; no view is changed, so text and visibility stay as the layout
    // defines them until callers set them.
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
    this.trailDotsDestinationImageView = trailDotsDestinationImageView;
    this.trailDotsImageView = trailDotsImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this returns the caller's parent, so removing getRoot() from its container
    // removes the whole parent, not just this layout's views.
    return rootView;
  }

  /**
   * Has no single-argument or attachToParent variant: the layout is always attached, and parent
   * must be non-null.
   */
  @NonNull
  public static LayoutOfferItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent. The return value is ignored because bind works from parent directly.
    inflater.inflate(R.layout.layout_offer_itinerary, parent);
    // The lookups walk parent's children in order, so a view with one of these ids that was
    // already in parent before this call is matched ahead of the newly added one.
    return bind(parent);
  }

  /**
   * Can also be called on a container that already holds these views, with no inflation; each call
   * looks every view up again and returns a new binding.
   */
  @NonNull
  public static LayoutOfferItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id, so a single
    // throw site after the block serves all 33 checks.
    missingId: {
      // The reported id is the first missing one in this sequence, which follows field declaration
      // order and not necessarily the order of views in the layout.
      id = R.id.columnGuideline;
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
      // Nested views are found too, because the whole subtree of each child is searched, so a view
      // may sit inside destinationGroup or beside it.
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

      // dropOffToDestinationGroup is checked before dropoffGroup, so if both are missing, the
      // error names dropOffToDestinationGroup.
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
      // The route buttons are bound as plain ImageViews; this binding sets no listeners, so any
      // click handling is attached by callers.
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
      // Only the container is bound; no field refers to anything inside it, so code that fills it
      // must add or find those children itself.
      LinearLayout publicTransportIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (publicTransportIconsContainer == null) {
        break missingId;
      }

      id = R.id.trailDotsDestinationImageView;
      ImageView trailDotsDestinationImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailDotsDestinationImageView == null) {
        break missingId;
      }

      id = R.id.trailDotsImageView;
      // This is the last check; when only trailDotsImageView is missing, all 32 earlier lookups
      // have already succeeded before the exception.
      ImageView trailDotsImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailDotsImageView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the three TextViews per stop, so a swap still compiles but wires the wrong
      // view to a field.
      return new LayoutOfferItineraryBinding(rootView, columnGuideline, destinationContainerGroup,
          destinationGroup, destinationIconImageView, destinationLabelTextView,
          destinationSubTitleTextView, destinationTimeTextView, dropOffToDestinationGroup,
          dropoffGroup, dropoffLabelTextView, dropoffSubTitleTextView, dropoffTimeTextView,
          dropoffToDestinationIconImageView, dropoffToDestinationRouteButton,
          dropoffToDestinationTimeTextView, dumbBellView, originContainerGroup, originGroup,
          originIconImageView, originLabelTextView, originSubTitleTextView, originTimeTextView,
          originToPickupGroup, originToPickupIconImageView, originToPickupRouteButton,
          originToPickupTimeTextView, pickupGroup, pickupLabelTextView, pickupSubTitleTextView,
          pickupTimeTextView, publicTransportIconsContainer, trailDotsDestinationImageView,
          trailDotsImageView);
    }
    // Example: a layout lacking only pickupTimeTextView leaves id at R.id.pickupTimeTextView after
    // 29 successful lookups, and the message ends with id/pickupTimeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // When reached through inflate, the views have already been added to parent, so they stay
    // attached after this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
