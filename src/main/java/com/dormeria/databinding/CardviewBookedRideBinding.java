/*
 * Binds the booked-ride card layout: a MaterialCardView root with a ConstraintLayout container, a
 * headline, a more button and four subtitle TextViews. inflate creates the layout and hands it to
 * bind. bind checks the seven children in a fixed order and stops at the first one that is
 * missing. Callers use the public fields to fill the card, and getRoot returns the card itself.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dormeria.R;

public final class CardviewBookedRideBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView subtitle3;

  @NonNull
  public final TextView subtitle4;

  private CardviewBookedRideBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView headline,
      @NonNull ImageButton moreButton, @NonNull TextView subtitle1, @NonNull TextView subtitle2,
      @NonNull TextView subtitle3, @NonNull TextView subtitle4) {
    this.rootView = rootView;
    this.container = container;
    this.headline = headline;
    this.moreButton = moreButton;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.subtitle3 = subtitle3;
    this.subtitle4 = subtitle4;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewBookedRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewBookedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the layout parameters.
    // The card is added only when attachToParent is true, and then parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.cardview_booked_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewBookedRideBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, if headline and subtitle3 were both absent,
      // id would hold headline's id when the break fires, and subtitle3 would never be checked.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      TextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      TextView subtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle4 == null) {
        break missingId;
      }

      // The cast to the card type happens only after every child is found, so a wrong root type
      // shows up here as ClassCastException, not as a missing-view error.
      return new CardviewBookedRideBinding((MaterialCardView) rootView, container, headline,
          moreButton, subtitle1, subtitle2, subtitle3, subtitle4);
    }
    // getResourceName turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
