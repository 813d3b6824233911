/*
 * Maps one passenger row's layout to typed fields: an icon, a remove button, and title and
 * subtitle texts. inflate creates the row, attaches it only on request, and hands the root to
 * bind. bind checks icon, iconRemove, subtitle and title in that order and fails on the first id
 * it cannot find.
 */
package com.dormeria.lib.passenger.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.passenger.options.R;

/**
 * Holds the views of one passenger row.
 */
public final class LayoutPassengerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageButton iconRemove;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private LayoutPassengerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageButton iconRemove, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconRemove = iconRemove;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is never attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached by hand after inflating, so passing attachToParent as true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPassengerItemBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so a later missing view is reported only once the
      // earlier ones exist.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconRemove;
      ImageButton iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutPassengerItemBinding((ConstraintLayout) rootView, icon, iconRemove, subtitle,
          title);
    }
    // Reached only through a break, while id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
