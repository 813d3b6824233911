/*
 * Binds the payment layout from R.layout.fragment_payment. inflate builds the tree, and bind finds
 * the included app bar and a RecyclerView below the root, then keeps them together with the
 * ConstraintLayout root. The app bar view is wrapped in a nested IncludeAppbarBinding. If either
 * view is missing, bind throws a NullPointerException with that view's resource name.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * Binding for the payment overview: the included app bar and the list of payment options.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // A true flag needs a non-null parent; a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The search covers the descendants of rootView, not rootView itself.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.recyclerView;
      // A view with this id that is not a RecyclerView fails the assignment with
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((ConstraintLayout) rootView, binding_appBarLayout,
          recyclerView);
    }
    // Reached only through a break. The two lookups run in order, so when both views are missing
    // only appBarLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
