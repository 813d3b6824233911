/*
 * Maps the views of the passenger options layout to typed fields. Both inflate overloads inflate
 * the layout, add it to the parent only when asked, and pass the root to bind. bind looks up each
 * required child by id in a fixed order. It builds the binding only when every child is found, and
 * otherwise throws with the resource name of the first missing id.
 */
package com.dormeria.lib.passenger.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeria.lib.passenger.options.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * Binding for the passenger list screen. The app bar is an included layout and gets its own nested
 * binding.
 */
public final class FragmentPassengerOptionsBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included view, so the app bar's children are reached through this nested binding and
   * are not looked up here.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPassengerOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Space bottomSpace,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSpace = bottomSpace;
    this.fab = fab;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassengerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassengerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards instead. The parent is used only for
    // layout parameters, and bind runs the same way in both cases.
    View root = inflater.inflate(R.layout.fragment_passenger_options, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerOptionsBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // A labelled block lets each failed lookup jump straight to the shared error path below.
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

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new FragmentPassengerOptionsBinding((ConstraintLayout) rootView, binding_appBarLayout,
          bottomSpace, fab, recyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
