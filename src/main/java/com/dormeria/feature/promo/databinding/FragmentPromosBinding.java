/*
 * Binds the fragment_promos layout: an included app bar, a redeem button, a text input with its
 * layout, and a RecyclerView of redeemed codes. bind checks the five children in a fixed order.
 * The first absent id stops the search and is reported by resource name in a NullPointerException.
 * The included app bar is bound in turn through IncludeAppbarBinding, so its own required children
 * are checked there.
 */
package com.dormeria.feature.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.promo.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentPromosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through it.
   */
  public final IncludeAppbarBinding appBarLayout;

  public final Button redeemButton;

  public final TextInputEditText redeemEditText;

  public final TextInputLayout redeemEditTextLayout;

  public final RecyclerView redeemedCodesRecyclerView;

  private FragmentPromosBinding(ConstraintLayout rootView,
      IncludeAppbarBinding appBarLayout, Button redeemButton,
      TextInputEditText redeemEditText, TextInputLayout redeemEditTextLayout,
      RecyclerView redeemedCodesRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.redeemButton = redeemButton;
    this.redeemEditText = redeemEditText;
    this.redeemEditTextLayout = redeemEditTextLayout;
    this.redeemedCodesRecyclerView = redeemedCodesRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPromosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPromosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand if requested, so bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_promos, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPromosBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a fault inside the app bar layout surfaces
      // from IncludeAppbarBinding.bind before the remaining children here are checked.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.redeemButton;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.redeemEditText;
      TextInputEditText redeemEditText = ViewBindings.findChildViewById(rootView, id);
      if (redeemEditText == null) {
        break missingId;
      }

      id = R.id.redeemEditTextLayout;
      TextInputLayout redeemEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemEditTextLayout == null) {
        break missingId;
      }

      id = R.id.redeemedCodesRecyclerView;
      RecyclerView redeemedCodesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (redeemedCodesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException follows.
      return new FragmentPromosBinding((ConstraintLayout) rootView, binding_appBarLayout,
          redeemButton, redeemEditText, redeemEditTextLayout, redeemedCodesRecyclerView);
    }
    // id still holds the lookup that failed; for example, if only the RecyclerView is absent, the
    // message names redeemedCodesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
