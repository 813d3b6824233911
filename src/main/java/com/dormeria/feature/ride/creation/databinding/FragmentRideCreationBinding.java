/*
 * Wraps the fragment_ride_creation layout: a ConstraintLayout root with a MapView, a center pin
 * with its shadow and Group, a Barrier, zoom, location, menu and back buttons, a notification dot,
 * a DynamicBottomSheet, an error bubble, an included error window, a snackbar container and two
 * Space views. inflate builds the tree and passes it to bind, which looks up sixteen children by
 * id and wraps the included error window in its own binding. bind then either returns a binding
 * holding them all or throws a NullPointerException naming the first id it could not find. The
 * root is held twice, as rootView and as constraintLayout.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeria.feature.ride.creation.R;
import com.dormeria.lib.dynamic.bottom.sheet.DynamicBottomSheet;
import com.dormeria.libraries.databinding.LayoutInfoWindowErrorBinding;
import com.dormeria.ui.widgets.MapZoomView;

public final class FragmentRideCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final Space bottomSheetBorderSpace;

  /**
   * Same object as rootView; bind takes it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DynamicBottomSheet dynamicBottomSheet;

  /**
   * A nested binding for the included error window, not a raw view; its children are reached
   * through it.
   */
  @NonNull
  public final LayoutInfoWindowErrorBinding layoutInfoWindowError;

  @NonNull
  public final Barrier mapBottomButtonsBarrier;

  @NonNull
  public final ImageView mapCenterPin;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so showing or hiding it moves those views together.
   */
  @NonNull
  public final Group mapCenterPinGroup;

  @NonNull
  public final View mapCenterPinShadow;

  /**
   * A Google Maps MapView, whose lifecycle calls have to be forwarded by the host; the binding
   * only hands over the view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapZoomView mapZoomView;

  @NonNull
  public final FloatingActionButton menuButton;

  @NonNull
  public final ImageView menuButtonNotificationDot;

  @NonNull
  public final FloatingActionButton myLocationButton;

  @NonNull
  public final FrameLayout serviceAreaErrorBubble;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final Space topInsetSpace;

  private FragmentRideCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull Space bottomSheetBorderSpace,
      @NonNull ConstraintLayout constraintLayout, @NonNull DynamicBottomSheet dynamicBottomSheet,
      @NonNull LayoutInfoWindowErrorBinding layoutInfoWindowError,
      @NonNull Barrier mapBottomButtonsBarrier, @NonNull ImageView mapCenterPin,
      @NonNull Group mapCenterPinGroup, @NonNull View mapCenterPinShadow, @NonNull MapView mapView,
      @NonNull MapZoomView mapZoomView, @NonNull FloatingActionButton menuButton,
      @NonNull ImageView menuButtonNotificationDot, @NonNull FloatingActionButton myLocationButton,
      @NonNull FrameLayout serviceAreaErrorBubble, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull Space topInsetSpace) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetBorderSpace = bottomSheetBorderSpace;
    this.constraintLayout = constraintLayout;
    this.dynamicBottomSheet = dynamicBottomSheet;
    this.layoutInfoWindowError = layoutInfoWindowError;
    this.mapBottomButtonsBarrier = mapBottomButtonsBarrier;
    this.mapCenterPin = mapCenterPin;
    this.mapCenterPinGroup = mapCenterPinGroup;
    this.mapCenterPinShadow = mapCenterPinShadow;
    this.mapView = mapView;
    this.mapZoomView = mapZoomView;
    this.menuButton = menuButton;
    this.menuButtonNotificationDot = menuButtonNotificationDot;
    this.myLocationButton = myLocationButton;
    this.serviceAreaErrorBubble = serviceAreaErrorBubble;
    this.snackbarContainer = snackbarContainer;
    this.topInsetSpace = topInsetSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // addView does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ride_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCreationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and a null result breaks out of this block to the throw below.
    // If several views are missing, only the first in this order is named, for example backButton
    // before mapView.
    missingId: {
      id = R.id.backButton;
      FloatingActionButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetBorderSpace;
      Space bottomSheetBorderSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBorderSpace == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is taken by cast; a root that is not a ConstraintLayout throws ClassCastException here,
      // before any later lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.dynamicBottomSheet;
      DynamicBottomSheet dynamicBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottomSheet == null) {
        break missingId;
      }

      id = R.id.layoutInfoWindowError;
      // The include's id is found on the included layout's root, typed as plain View so any class
      // matches. That view is then handed to the included layout's binding to resolve its own
      // children.
      View layoutInfoWindowError = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoWindowError == null) {
        break missingId;
      }
      LayoutInfoWindowErrorBinding binding_layoutInfoWindowError = LayoutInfoWindowErrorBinding.bind(layoutInfoWindowError);

      id = R.id.mapBottomButtonsBarrier;
      Barrier mapBottomButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomButtonsBarrier == null) {
        break missingId;
      }

      id = R.id.mapCenterPin;
      ImageView mapCenterPin = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterPin == null) {
        break missingId;
      }

      id = R.id.mapCenterPinGroup;
      Group mapCenterPinGroup = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterPinGroup == null) {
        break missingId;
      }

      id = R.id.mapCenterPinShadow;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View mapCenterPinShadow = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterPinShadow == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A view with this id but of another class throws ClassCastException on assignment rather
      // than being reported as missing.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapZoomView;
      MapZoomView mapZoomView = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      FloatingActionButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menuButtonNotificationDot;
      ImageView menuButtonNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (menuButtonNotificationDot == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      FloatingActionButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.serviceAreaErrorBubble;
      FrameLayout serviceAreaErrorBubble = ViewBindings.findChildViewById(rootView, id);
      if (serviceAreaErrorBubble == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.topInsetSpace;
      Space topInsetSpace = ViewBindings.findChildViewById(rootView, id);
      if (topInsetSpace == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already passed as constraintLayout.
      return new FragmentRideCreationBinding((ConstraintLayout) rootView, backButton,
          bottomSheetBorderSpace, constraintLayout, dynamicBottomSheet,
          binding_layoutInfoWindowError, mapBottomButtonsBarrier, mapCenterPin, mapCenterPinGroup,
          mapCenterPinShadow, mapView, mapZoomView, menuButton, menuButtonNotificationDot,
          myLocationButton, serviceAreaErrorBubble, snackbarContainer, topInsetSpace);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
