/*
 * Binds the list layout, whose root is a CoordinatorLayout, to typed fields. inflate creates the
 * tree and delegates to bind. bind looks up seven required children by id, wraps the included app
 * bar in its own binding, casts the root, and builds an immutable holder. A missing child stops
 * binding with a NullPointerException naming that id.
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

public final class FragmentSepaListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included app bar rather than a view; its fields come from that
   * binding's own bind call.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  /**
   * The root itself, not a child found by id.
   */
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

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private FragmentSepaListBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentSepaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSepaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate step below.
    View root = inflater.inflate(R.layout.fragment_sepa_list, parent, false);
    // attachToParent true requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSepaListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included view is bound only after the null check above. Any view that
      // IncludeAppbarBinding.bind cannot find is reported by that binding, not through this
      // block's id.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Cast without setting id, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-id exception.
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

      // Reached only after all seven lookups succeeded.
      return new FragmentSepaListBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          bottomSpace, container, emptyGroup, emptyImage, emptyText, floatingActionButton,
          recyclerView);
    }
    // Names the missing view by resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
