/*
 * Binds the vehicle details layout to typed fields. inflate builds the tree and passes it to bind.
 * bind looks up thirteen required children by id in a fixed order, casts the root to
 * ConstraintLayout and constructs an immutable holder. A missing child ends the lookup early with
 * a NullPointerException carrying that child's resource name, so callers get either a fully
 * populated binding or none at all.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeria.R;
import com.dormeria.ui.widgets.ProgressView;

public final class FragmentRideVehicleDetailsBinding implements ViewBinding {
  /**
   * The view every field was looked up from. It is distinct from bottomSheetContainer, which here
   * is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id under the root rather than being the root, so the layout must contain it
   * as a descendant.
   */
  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView fuelTypeTextView;

  /**
   * A ConstraintLayout positioning helper that is never drawn; it matters only for its position.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView numberPlateTextView;

  @NonNull
  public final TextView operatorHeader;

  @NonNull
  public final TextView operatorTextView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final FloatingActionButton requestCallButton;

  @NonNull
  public final ImageView shuttleImage;

  @NonNull
  public final TextView shuttleModelTextView;

  @NonNull
  public final TextView shuttleNameTextView;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentRideVehicleDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull ImageView closeButton,
      @NonNull TextView driverNameTextView, @NonNull TextView fuelTypeTextView,
      @NonNull Guideline guideline, @NonNull TextView numberPlateTextView,
      @NonNull TextView operatorHeader, @NonNull TextView operatorTextView,
      @NonNull ProgressView progressView, @NonNull FloatingActionButton requestCallButton,
      @NonNull ImageView shuttleImage, @NonNull TextView shuttleModelTextView,
      @NonNull TextView shuttleNameTextView) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.closeButton = closeButton;
    this.driverNameTextView = driverNameTextView;
    this.fuelTypeTextView = fuelTypeTextView;
    this.guideline = guideline;
    this.numberPlateTextView = numberPlateTextView;
    this.operatorHeader = operatorHeader;
    this.operatorTextView = operatorTextView;
    this.progressView = progressView;
    this.requestCallButton = requestCallButton;
    this.shuttleImage = shuttleImage;
    this.shuttleModelTextView = shuttleModelTextView;
    this.shuttleNameTextView = shuttleNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no layout params from a parent.
   */
  @NonNull
  public static FragmentRideVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Adding happens
    // separately below, and only on request.
    View root = inflater.inflate(R.layout.fragment_ride_vehicle_details, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Otherwise the final cast throws ClassCastException, and
   * only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentRideVehicleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view. For example, if
    // closeButton is missing, id holds R.id.closeButton and the later views are not checked.
    missingId: {
      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.fuelTypeTextView;
      TextView fuelTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.numberPlateTextView;
      TextView numberPlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberPlateTextView == null) {
        break missingId;
      }

      id = R.id.operatorHeader;
      TextView operatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (operatorHeader == null) {
        break missingId;
      }

      id = R.id.operatorTextView;
      TextView operatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (operatorTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.requestCallButton;
      FloatingActionButton requestCallButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCallButton == null) {
        break missingId;
      }

      id = R.id.shuttleImage;
      ImageView shuttleImage = ViewBindings.findChildViewById(rootView, id);
      if (shuttleImage == null) {
        break missingId;
      }

      id = R.id.shuttleModelTextView;
      TextView shuttleModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (shuttleModelTextView == null) {
        break missingId;
      }

      id = R.id.shuttleNameTextView;
      TextView shuttleNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shuttleNameTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new FragmentRideVehicleDetailsBinding((ConstraintLayout) rootView,
          bottomSheetContainer, closeButton, driverNameTextView, fuelTypeTextView, guideline,
          numberPlateTextView, operatorHeader, operatorTextView, progressView, requestCallButton,
          shuttleImage, shuttleModelTextView, shuttleNameTextView);
    }
    // Converts the id to its resource name so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
