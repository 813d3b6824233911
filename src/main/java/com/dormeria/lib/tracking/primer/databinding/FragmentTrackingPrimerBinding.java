/*
 * Holds typed references to the six required child views of the fragment_tracking_primer layout,
 * which has a ConstraintLayout root. Callers either inflate the layout through an inflate overload
 * or pass an existing view to bind(). Both paths end in bind(), which looks up each child once and
 * fails at once if one is absent. After that, the public fields can be used without further
 * lookups or null checks.
 */
package com.dormeria.lib.tracking.primer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.tracking.primer.R;

public final class FragmentTrackingPrimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button denyButton;

  public final TextView explanationTextView;

  public final Button grantButton;

  public final ImageView primeImage;

  public final TextView privacyPolicyLink;

  public final TextView titleTextView;

  private FragmentTrackingPrimerBinding(ConstraintLayout rootView,
      Button denyButton, TextView explanationTextView,
      Button grantButton, ImageView primeImage,
      TextView privacyPolicyLink, TextView titleTextView) {
    this.rootView = rootView;
    this.denyButton = denyButton;
    this.explanationTextView = explanationTextView;
    this.grantButton = grantButton;
    this.primeImage = primeImage;
    this.privacyPolicyLink = privacyPolicyLink;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTrackingPrimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTrackingPrimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, so the parent only supplies layout parameters.
    // It is added afterwards when attachToParent is set, so parent must be non-null in that case
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_tracking_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackingPrimerBinding bind(View rootView) {
    // Reassigned before each lookup, so that when a check fails it still holds the ID of the view
    // that was missing.
    int id;
    // Breaking out of this labeled block is the single failure path. The lookups run in field
    // order and the first null stops the rest, so only one missing ID is reported even when
    // several views are absent.
    missingId: {
      id = R.id.denyButton;
      Button denyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.grantButton;
      Button grantButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.primeImage;
      ImageView primeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primeImage == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentTrackingPrimerBinding((ConstraintLayout) rootView, denyButton,
          explanationTextView, grantButton, primeImage, privacyPolicyLink, titleTextView);
    }
    // Turns the numeric ID into its resource name, so the exception message names the absent view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
