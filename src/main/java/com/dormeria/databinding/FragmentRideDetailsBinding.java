/*
 * Binds the fragment_ride_details layout, whose root is a ConstraintLayout, to final fields. The
 * included app bar is held as its own nested binding, and four plain views are held directly. The
 * inflate overloads build the tree and pass its root to bind, which looks up each child by ID in
 * order and then calls the private constructor. A missing child makes bind throw a
 * NullPointerException naming its ID.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;
import com.dormeria.ui.widgets.ProgressView;

public final class FragmentRideDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, built in bind from the view under the appBarLayout
   * ID.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button cancelRideButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRideDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Space bottomSpace,
      @NonNull Button cancelRideButton, @NonNull ProgressView progressView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSpace = bottomSpace;
    this.cancelRideButton = cancelRideButton;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached, with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ride_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideDetailsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Found as a plain View, because its typed wrapper comes from IncludeAppbarBinding.bind
      // below.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later view is missing, this nested binding is
      // built and then dropped when bind throws.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancelRideButton;
      Button cancelRideButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root cast requires a ConstraintLayout.
      return new FragmentRideDetailsBinding((ConstraintLayout) rootView, binding_appBarLayout,
          bottomSpace, cancelRideButton, progressView, recyclerView);
    }
    // id still holds the first ID that was not found, for example R.id.progressView if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
