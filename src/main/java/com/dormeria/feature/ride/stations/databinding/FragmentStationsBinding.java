/*
 * Binds the views of the fragment_stations layout: an app bar, an included toolbar, a TabLayout
 * and a ViewPager2 under a ConstraintLayout root. The inflate methods create the tree and pass it
 * to bind. bind checks the four required ids in order. The included toolbar is wrapped in its own
 * IncludeToolbarBinding, so callers reach its views through that nested binding. A missing id
 * stops binding with a NullPointerException naming the resource.
 */
package com.dormeria.feature.ride.stations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dormeria.feature.ride.stations.R;
import com.dormeria.libraries.databinding.IncludeToolbarBinding;

public final class FragmentStationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field holds the nested binding of the included layout, not a View; its root view is
   * reachable through that binding.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncludeToolbarBinding includeToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.includeToolbar = includeToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from inflation without attaching, so bind always receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure path can name the first view that was absent.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The included layout's root is found as a plain View, because its concrete type belongs to
      // the nested binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before tabLayout and viewPager are checked. Any failure it raises
      // surfaces before those two lookups.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown after
      // all four lookups pass.
      return new FragmentStationsBinding((ConstraintLayout) rootView, appBarLayout,
          binding_includeToolbar, tabLayout, viewPager);
    }
    // Reached only after a break. It resolves the failing id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
