/*
 * Wraps layout_booking_offer_item: a ConstraintLayout root with text views for start time,
 * duration, price, change count, transport names and walking duration, a walking icon, a separator
 * view and a RecyclerView named connectionView. inflate builds the tree and passes it to bind,
 * which looks up nine children by id. bind then either returns a binding holding them all or
 * throws a NullPointerException naming the first id it could not find.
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

public final class LayoutBookingOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeNumTextView;

  /**
   * A RecyclerView inside the item; it shows nothing until a caller gives it an adapter and layout
   * manager, and the binding only hands over the view.
   */
  @NonNull
  public final RecyclerView connectionView;

  @NonNull
  public final TextView durationTextView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemSeparator;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView transportNamesTextView;

  @NonNull
  public final TextView walkDurationTextView;

  @NonNull
  public final ImageView walkingIcon;

  private LayoutBookingOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeNumTextView, @NonNull RecyclerView connectionView,
      @NonNull TextView durationTextView, @NonNull View itemSeparator,
      @NonNull TextView priceTextView, @NonNull TextView startTimeTextView,
      @NonNull TextView transportNamesTextView, @NonNull TextView walkDurationTextView,
      @NonNull ImageView walkingIcon) {
    this.rootView = rootView;
    this.changeNumTextView = changeNumTextView;
    this.connectionView = connectionView;
    this.durationTextView = durationTextView;
    this.itemSeparator = itemSeparator;
    this.priceTextView = priceTextView;
    this.startTimeTextView = startTimeTextView;
    this.transportNamesTextView = transportNamesTextView;
    this.walkDurationTextView = walkDurationTextView;
    this.walkingIcon = walkingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_booking_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingOfferItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below; lookups follow field order from
    // changeNumTextView to walkingIcon, so only the first missing id is named.
    missingId: {
      id = R.id.changeNumTextView;
      // A view with this id but not a TextView throws ClassCastException on assignment instead of
      // being reported as missing.
      TextView changeNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeNumTextView == null) {
        break missingId;
      }

      id = R.id.connectionView;
      RecyclerView connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.itemSeparator;
      View itemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemSeparator == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.transportNamesTextView;
      TextView transportNamesTextView = ViewBindings.findChildViewById(rootView, id);
      if (transportNamesTextView == null) {
        break missingId;
      }

      id = R.id.walkDurationTextView;
      TextView walkDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (walkDurationTextView == null) {
        break missingId;
      }

      id = R.id.walkingIcon;
      ImageView walkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (walkingIcon == null) {
        break missingId;
      }

      // The root is not among the looked-up views and is taken by this cast; a root other than a
      // ConstraintLayout throws ClassCastException, and only after all nine lookups have
      // succeeded.
      return new LayoutBookingOfferItemBinding((ConstraintLayout) rootView, changeNumTextView,
          connectionView, durationTextView, itemSeparator, priceTextView, startTimeTextView,
          transportNamesTextView, walkDurationTextView, walkingIcon);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
