/*
 * Wraps the fragment_search layout: a CoordinatorLayout root with app bar and inner
 * ConstraintLayouts, a MaterialCardView, an included toolbar, a search AppCompatEditText, icon and
 * clear images, a RecyclerView and the poweredByGoogle image. inflate builds the tree and passes
 * it to bind, which looks up nine children by id and wraps the included toolbar in its own
 * binding. bind then either returns a binding holding them all or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dormeria.feature.ride.creation.R;
import com.dormeria.libraries.databinding.IncludeToolbarBinding;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding for the included toolbar; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView poweredByGoogle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchEditText;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout appBarLayout, @NonNull MaterialCardView cardView,
      @NonNull ImageView clearButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView icon,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull ImageView poweredByGoogle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.clearButton = clearButton;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.icon = icon;
    this.includeToolbar = includeToolbar;
    this.poweredByGoogle = poweredByGoogle;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below; lookups run appBarLayout,
    // cardView, clearButton and so on, so only the first missing id in that order is named.
    missingId: {
      id = R.id.appBarLayout;
      ConstraintLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // This ConstraintLayout is a descendant found by id, unlike the root; because
      // findChildViewById never checks the root itself, an id carried only by the root would fail
      // here.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is not searched, so it is taken by cast; a root other than a CoordinatorLayout
      // throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Typed as plain View, so any class with this id passes; IncludeToolbarBinding then resolves
      // the toolbar's own children from it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.poweredByGoogle;
      ImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // rootView is cast again, giving the same object as coordinatorLayout.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, appBarLayout, cardView,
          clearButton, constraintLayout, coordinatorLayout, icon, binding_includeToolbar,
          poweredByGoogle, recyclerView, searchEditText);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
