/*
 * Maps one option row to typed fields: title, subtitle and description texts, an image and a
 * SwitchMaterial. inflate inflates the row unattached, attaches it by hand when asked, then calls
 * bind. bind resolves the five children in a fixed order. If any child is missing it throws and
 * names the first missing id, and it never returns a partly filled binding.
 */
package com.dormeria.lib.passenger.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dormeria.lib.passenger.options.R;

/**
 * Holds the views of one passenger option row.
 */
public final class LayoutPassengerOptionsOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances exist only through bind, and each field holds a view that was found.
   */
  private LayoutPassengerOptionsOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageView, @NonNull TextView subtitle,
      @NonNull SwitchMaterial switchView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.switchView = switchView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPassengerOptionsOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerOptionsOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to the parent only after inflating, so a null parent with attachToParent
    // set to true throws at addView.
    View root = inflater.inflate(R.layout.layout_passenger_options_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPassengerOptionsOptionItemBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      // The order of lookups decides which id is named when several views are missing.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The found view is cast to SwitchMaterial at this assignment. A view of a different class
      // under this id throws ClassCastException instead of breaking out.
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new LayoutPassengerOptionsOptionItemBinding((ConstraintLayout) rootView, description,
          imageView, subtitle, switchView, titleTextView);
    }
    // id still holds the lookup that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
