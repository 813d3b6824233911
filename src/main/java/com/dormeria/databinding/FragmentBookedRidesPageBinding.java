/*
 * Binds one bookings page. inflate() creates fragment_booked_rides_page under a FrameLayout root,
 * and bind() finds by id the empty-state text, the EmptyRecyclerView and the SwipeRefreshLayout.
 * bind() returns a binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;
import com.dormeria.ui.widgets.EmptyRecyclerView;

/**
 * Binding for one page of bookings: the pull-to-refresh list and the text shown while it is empty.
 */
public final class FragmentBookedRidesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentBookedRidesPageBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyView,
      @NonNull EmptyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookedRidesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookedRidesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, while attaching is left to addView. Passing
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booked_rides_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookedRidesPageBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // Checks run in the order emptyView, recyclerView, swipeRefresh, so if both emptyView and
    // swipeRefresh are absent, the error names emptyView.
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EmptyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentBookedRidesPageBinding((FrameLayout) rootView, emptyView, recyclerView,
          swipeRefresh);
    }
    // For example, an absent swipeRefresh gives a message ending in a name of the form
    // package:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
