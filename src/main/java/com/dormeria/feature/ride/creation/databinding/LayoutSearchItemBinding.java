/*
 * Binds the search item layout, exposing two images and two texts plus the root under the name
 * container. inflate inflates the root detached and passes it to bind. bind checks
 * actionImageView, iconImageView, mainTextView and subTextView in that order and builds the
 * binding only when all four exist. A missing id ends bind with a NullPointerException that names
 * it, and the root must be a ConstraintLayout for the casts to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

public final class LayoutSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  /**
   * Same object that getRoot returns, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final TextView subTextView;

  private LayoutSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconImageView, @NonNull TextView mainTextView,
      @NonNull TextView subTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.mainTextView = mainTextView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after actionImageView has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      return new LayoutSearchItemBinding((ConstraintLayout) rootView, actionImageView, container,
          iconImageView, mainTextView, subTextView);
    }
    // If both mainTextView and subTextView are missing, the third lookup breaks first, so the
    // message names only mainTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
