/*
 * Binds the views of the fragment_ride_station_details layout to typed fields, with a
 * ConstraintLayout as the root. The two inflate methods create the view tree and pass its root to
 * bind. bind looks up seven required child views by id and builds the binding only if every one is
 * found. If one is missing, it throws a NullPointerException naming that id's resource.
 */
package com.dormeria.feature.ride.stations.databinding;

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

import com.dormeria.feature.ride.stations.R;

/**
 * Every public field is set once in the private constructor, so a binding instance always refers
 * to one inflated view tree.
 */
public final class FragmentRideStationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final ImageView stationImage;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView stationNameTextView;

  private FragmentRideStationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView locationTextView,
      @NonNull ImageView stationImage, @NonNull TextView stationName,
      @NonNull TextView stationNameTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.guideline = guideline;
    this.infoContainer = infoContainer;
    this.locationTextView = locationTextView;
    this.stationImage = stationImage;
    this.stationName = stationName;
    this.stationNameTextView = stationNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the returned root is always the layout's own
    // root, never the parent. With attachToParent true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ride_station_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideStationDetailsBinding bind(@NonNull View rootView) {
    // The id is assigned before each lookup, so after a break it still holds the id that failed
    // and can be reported below.
    int id;
    // The lookups run in a fixed order and the first missing view leaves the labelled block. Views
    // after it are never checked, so only one missing id is reported per call.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.stationImage;
      ImageView stationImage = ViewBindings.findChildViewById(rootView, id);
      if (stationImage == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.stationNameTextView;
      TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException even when all seven children were found.
      return new FragmentRideStationDetailsBinding((ConstraintLayout) rootView, descriptionTextView,
          guideline, infoContainer, locationTextView, stationImage, stationName,
          stationNameTextView);
    }
    // This is only reached after a break. It turns the failing numeric id into its full resource
    // name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
