/*
 * Binds the ride offers layout, giving typed access to its six child views, including the
 * RecyclerView that lists offers. inflate always inflates detached, attaches only on request, and
 * hands the root to bind. bind checks the six ids in declaration order and returns a binding when
 * every one resolves. Otherwise it throws a NullPointerException naming the first id that did not
 * resolve.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

public final class LayoutRideOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectionSubtitleTextView;

  @NonNull
  public final TextView connectionsNumTextView;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Only the view is held here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final ImageView publicTransportOnlyInfoIcon;

  @NonNull
  public final TextView publicTransportOnlyInfoText;

  private LayoutRideOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectionSubtitleTextView, @NonNull TextView connectionsNumTextView,
      @NonNull ImageView infoIcon, @NonNull RecyclerView offersRecyclerView,
      @NonNull ImageView publicTransportOnlyInfoIcon,
      @NonNull TextView publicTransportOnlyInfoText) {
    this.rootView = rootView;
    this.connectionSubtitleTextView = connectionSubtitleTextView;
    this.connectionsNumTextView = connectionsNumTextView;
    this.infoIcon = infoIcon;
    this.offersRecyclerView = offersRecyclerView;
    this.publicTransportOnlyInfoIcon = publicTransportOnlyInfoIcon;
    this.publicTransportOnlyInfoText = publicTransportOnlyInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRideOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRideOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root and never
    // parent; parent only supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ride_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRideOffersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error path can name the missing view.
    int id;
    // The labelled block replaces nested ifs. Any failed lookup breaks to the throw after the
    // block, while the success path returns from inside it and never reaches that throw.
    missingId: {
      id = R.id.connectionSubtitleTextView;
      TextView connectionSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.connectionsNumTextView;
      TextView connectionsNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionsNumTextView == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.publicTransportOnlyInfoIcon;
      ImageView publicTransportOnlyInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicTransportOnlyInfoIcon == null) {
        break missingId;
      }

      id = R.id.publicTransportOnlyInfoText;
      TextView publicTransportOnlyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (publicTransportOnlyInfoText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the NullPointerException used for missing views.
      return new LayoutRideOffersBinding((ConstraintLayout) rootView, connectionSubtitleTextView,
          connectionsNumTextView, infoIcon, offersRecyclerView, publicTransportOnlyInfoIcon,
          publicTransportOnlyInfoText);
    }
    // Example: if infoIcon is missing, the third lookup breaks with id set to R.id.infoIcon, and
    // the message ends with that entry name, whatever later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
