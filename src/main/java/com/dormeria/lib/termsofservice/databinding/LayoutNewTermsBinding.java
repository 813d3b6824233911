/*
 * Ties the new-terms layout to typed fields: a ConstraintLayout root with a description text view
 * and three link text views. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order. It stops at the first one missing and throws with that view's
 * resource name.
 */
package com.dormeria.lib.termsofservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.termsofservice.R;

/**
 * A view binding for the {@code layout_new_terms} layout.
 */
public final class LayoutNewTermsBinding implements ViewBinding {
  @NonNull
  public final TextView newTermsDescription;

  @NonNull
  public final TextView newTermsImprintLink;

  @NonNull
  public final TextView newTermsPrivacyLink;

  @NonNull
  public final TextView newTermsTosLink;

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNewTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newTermsDescription, @NonNull TextView newTermsImprintLink,
      @NonNull TextView newTermsPrivacyLink, @NonNull TextView newTermsTosLink) {
    this.rootView = rootView;
    this.newTermsDescription = newTermsDescription;
    this.newTermsImprintLink = newTermsImprintLink;
    this.newTermsPrivacyLink = newTermsPrivacyLink;
    this.newTermsTosLink = newTermsTosLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource without attaching it to a
   * parent.
   */
  @NonNull
  public static LayoutNewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is fixed to false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This layout resource will be
   * merged with the given parent view if {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutNewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added by hand, so bind always
    // receives the inflated root itself. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_new_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTermsBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so when a lookup fails it names the view that was
    // not found.
    int id;
    // Any break leaves this block and lands on the error path below; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.newTermsDescription;
      TextView newTermsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newTermsDescription == null) {
        break missingId;
      }

      id = R.id.newTermsImprintLink;
      TextView newTermsImprintLink = ViewBindings.findChildViewById(rootView, id);
      if (newTermsImprintLink == null) {
        break missingId;
      }

      id = R.id.newTermsPrivacyLink;
      TextView newTermsPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (newTermsPrivacyLink == null) {
        break missingId;
      }

      id = R.id.newTermsTosLink;
      TextView newTermsTosLink = ViewBindings.findChildViewById(rootView, id);
      if (newTermsTosLink == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException for
      // any other view type.
      return new LayoutNewTermsBinding((ConstraintLayout) rootView, newTermsDescription,
          newTermsImprintLink, newTermsPrivacyLink, newTermsTosLink);
    }
    // For example, if the imprint link is absent, id still holds R.id.newTermsImprintLink, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
