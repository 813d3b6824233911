/*
 * Binds the views of the main activity layout: a DrawerLayout root holding a NavigationView, a
 * CoordinatorLayout and a FrameLayout named workflow. inflate builds the layout and passes it to
 * bind. bind looks up each required child by id, then either returns a binding that holds all of
 * them or throws an error naming the first one it could not find.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;
import com.dormeria.ui.widgets.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final FrameLayout workflow;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull FrameLayout workflow) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.workflow = workflow;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent supplies the layout parameters
    // while attaching stays under this method's control. When attachToParent is true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a DrawerLayout throws ClassCastException
      // before any child lookup. This same object also fills the drawerLayout field.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rootCoordinatorLayout;
      CoordinatorLayout rootCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.workflow;
      FrameLayout workflow = ViewBindings.findChildViewById(rootView, id);
      if (workflow == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navigationView,
          rootCoordinatorLayout, workflow);
    }
    // The message reports the resource name of the id rather than the raw integer, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
