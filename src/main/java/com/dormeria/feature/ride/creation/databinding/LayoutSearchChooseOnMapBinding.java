/*
 * Binds the choose-on-map layout, whose ConstraintLayout root is itself the chooseOnMap view. bind
 * finds a text view and an icon by id and takes chooseOnMap straight from the root. If either id
 * is not found, it throws a NullPointerException naming that id.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

public final class LayoutSearchChooseOnMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Refers to the same object as rootView; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout chooseOnMap;

  @NonNull
  public final ImageView iconMap;

  private LayoutSearchChooseOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout chooseOnMap,
      @NonNull ImageView iconMap) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.chooseOnMap = chooseOnMap;
    this.iconMap = iconMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchChooseOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchChooseOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.layout_search_choose_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchChooseOnMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view path. id keeps
      // R.id.appCompatTextView until the next assignment.
      ConstraintLayout chooseOnMap = (ConstraintLayout) rootView;

      id = R.id.iconMap;
      ImageView iconMap = ViewBindings.findChildViewById(rootView, id);
      if (iconMap == null) {
        break missingId;
      }

      return new LayoutSearchChooseOnMapBinding((ConstraintLayout) rootView, appCompatTextView,
          chooseOnMap, iconMap);
    }
    // id names whichever of the two lookups failed, checking appCompatTextView first and iconMap
    // second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
