/*
 * Binds the view_ride_status_bottom layout, whose three buttons for details, done and ticket are
 * inflated directly into a caller's parent. inflate attaches the layout to that parent and binds
 * the parent itself, so getRoot returns the parent. bind looks up each button by id and throws
 * naming the first one missing.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

import java.util.Objects;

public final class ViewRideStatusBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button ticketButton;

  private ViewRideStatusBottomBinding(@NonNull View rootView, @NonNull Button detailsButton,
      @NonNull Button doneButton, @NonNull Button ticketButton) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.doneButton = doneButton;
    this.ticketButton = ticketButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRideStatusBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation; without a parent the
    // layout could not be attached and the binding would have no root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ride_status_bottom, parent);
    // Binds the parent rather than a separate inflated root; since the parent now holds the
    // buttons, the lookups below it find them.
    return bind(parent);
  }

  @NonNull
  public static ViewRideStatusBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order decides the message: with doneButton and ticketButton both absent, the break happens
      // at doneButton and its name is reported.
      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ticketButton;
      Button ticketButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketButton == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns exactly the view passed to bind.
      return new ViewRideStatusBottomBinding(rootView, detailsButton, doneButton, ticketButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
