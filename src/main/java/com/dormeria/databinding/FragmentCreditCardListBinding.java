/*
 * Binds the credit card list layout. inflate creates the view tree from
 * R.layout.fragment_credit_card_list and passes it to bind. bind finds the included app bar, a
 * spacer, the empty-state group, image and text, the floating action button and the
 * EmptyRecyclerView. The root CoordinatorLayout is kept twice: as rootView for getRoot and as the
 * public container field. Lookups run in a fixed order, and the first view not found ends binding
 * with a NullPointerException that names it.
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

/**
 * Binding for the credit card list. The root CoordinatorLayout is also exposed as container.
 */
public final class FragmentCreditCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  /**
   * Holds the same object as rootView, so anything done to container is done to the root.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references in the layout.
   */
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

  private FragmentCreditCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Space bottomSpace,
      @NonNull CoordinatorLayout container, @NonNull Group emptyGroup,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull FloatingActionButton floatingActionButton, @NonNull EmptyRecyclerView recyclerView) {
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
  public static FragmentCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it takes layout params from parent without being
    // added twice.
    View root = inflater.inflate(R.layout.fragment_credit_card_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardListBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing view can be reported.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView, so the root's own id
      // never satisfies a lookup.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The view found here becomes the root of the nested app bar binding.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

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

      // The typed assignment narrows the found View to EmptyRecyclerView; a view with this id of
      // another type fails here with ClassCastException.
      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and container are the same CoordinatorLayout, and both go to the constructor.
      return new FragmentCreditCardListBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          bottomSpace, container, emptyGroup, emptyImage, emptyText, floatingActionButton,
          recyclerView);
    }
    // The message names the id set by the last assignment before the break; views after that one
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
