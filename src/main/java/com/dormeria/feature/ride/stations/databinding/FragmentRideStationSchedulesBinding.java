/*
 * Binds the views of the fragment_ride_station_schedules layout to typed fields for the station
 * schedules screen, with a ConstraintLayout root. The inflate methods create the view tree from
 * the layout resource and pass its root to bind. bind resolves nine required child views in order,
 * including a SwipeRefreshLayout and an EmptyRecyclerView. A binding exists only when all nine are
 * present; otherwise the first missing id is reported through a NullPointerException.
 */
package com.dormeria.feature.ride.stations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.stations.R;
import com.dormeria.ui.widgets.EmptyRecyclerView;

/**
 * The fields keep the concrete widget types from the lookup, such as AppCompatImageView and
 * EmptyRecyclerView. Callers get those types without casting.
 */
public final class FragmentRideStationSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dropoffLabelTextView;

  @NonNull
  public final TextView dropoffTimeTextView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView iconCar;

  @NonNull
  public final EmptyRecyclerView schedulesRecyclerView;

  @NonNull
  public final TextView stationFrom;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ImageView trailDotsImageView;

  /**
   * The constructor is private, so instances can only come from bind, and bind has already checked
   * every view.
   */
  private FragmentRideStationSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dropoffLabelTextView, @NonNull TextView dropoffTimeTextView,
      @NonNull LinearLayout emptyView, @NonNull AppCompatImageView iconCar,
      @NonNull EmptyRecyclerView schedulesRecyclerView, @NonNull TextView stationFrom,
      @NonNull TextView stationName, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ImageView trailDotsImageView) {
    this.rootView = rootView;
    this.dropoffLabelTextView = dropoffLabelTextView;
    this.dropoffTimeTextView = dropoffTimeTextView;
    this.emptyView = emptyView;
    this.iconCar = iconCar;
    this.schedulesRecyclerView = schedulesRecyclerView;
    this.stationFrom = stationFrom;
    this.stationName = stationName;
    this.swipeRefresh = swipeRefresh;
    this.trailDotsImageView = trailDotsImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideStationSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching. The caller attaches the root later, for
    // example by returning it as a fragment view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideStationSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root returned is the layout's root. Attaching is done
    // by hand below, only when asked.
    View root = inflater.inflate(R.layout.fragment_ride_station_schedules, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideStationSchedulesBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress. After a break it is the id of the view that was not
    // found.
    int id;
    missingId: {
      // Each lookup has the same shape: set id, find the child, break on null. For example, if
      // emptyView is absent, the label and time views are found first, then the block exits with
      // id set to the emptyView id.
      id = R.id.dropoffLabelTextView;
      TextView dropoffLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLabelTextView == null) {
        break missingId;
      }

      id = R.id.dropoffTimeTextView;
      TextView dropoffTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTimeTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iconCar;
      AppCompatImageView iconCar = ViewBindings.findChildViewById(rootView, id);
      if (iconCar == null) {
        break missingId;
      }

      id = R.id.schedulesRecyclerView;
      // The generic findChildViewById infers the target type from the variable. A view under this
      // id of a different class fails with a ClassCastException rather than a null.
      EmptyRecyclerView schedulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (schedulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.stationFrom;
      TextView stationFrom = ViewBindings.findChildViewById(rootView, id);
      if (stationFrom == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.trailDotsImageView;
      ImageView trailDotsImageView = ViewBindings.findChildViewById(rootView, id);
      if (trailDotsImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child lookup
      // succeeded.
      return new FragmentRideStationSchedulesBinding((ConstraintLayout) rootView,
          dropoffLabelTextView, dropoffTimeTextView, emptyView, iconCar, schedulesRecyclerView,
          stationFrom, stationName, swipeRefresh, trailDotsImageView);
    }
    // Only reached through a break. getResourceName turns the remembered id into its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
