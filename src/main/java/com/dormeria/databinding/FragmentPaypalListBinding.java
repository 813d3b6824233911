/*
 * Wraps the views of the fragment_paypal_list layout in final fields so callers can use them
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor. A missing child ends bind with a NullPointerException naming the first absent ID,
 * and no half-filled binding is ever returned.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeria.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;
import com.dormeria.ui.widgets.EmptyRecyclerView;

public final class FragmentPaypalListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  private FragmentPaypalListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Space bottomSpace,
      @NonNull CoordinatorLayout container, @NonNull Group emptyGroup,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull EmptyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.emptyGroup = emptyGroup;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so it can supply fitting layout params; attaching is always
    // refused here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paypal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if emptyImage is absent, then appBarLayout,
    // bottomSpace and emptyGroup are found, id is left at R.id.emptyImage, and emptyText and later
    // views are never searched.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.emptyGroup;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPaypalListBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          bottomSpace, container, emptyGroup, emptyImage, emptyText, floatingActionButton,
          recyclerView);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
