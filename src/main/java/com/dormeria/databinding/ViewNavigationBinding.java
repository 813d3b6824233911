/*
 * Binds the view_navigation layout, whose views are inflated straight into a caller's parent, so
 * the binding's root is that parent and not a view of its own. It exposes text views for
 * environment, imprint, legal, version and logout, a product logo, a RecyclerView of navigation
 * items and a nested LayoutNavDrawerHeaderBinding. bind walks eight ids in order, turning the
 * header view into its own binding as soon as it is found, and throws on the first id that is
 * absent.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

import java.util.Objects;

public final class ViewNavigationBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was handed to bind, the parent when created
   * through inflate; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView environmentTextView;

  @NonNull
  public final TextView imprintTextView;

  @NonNull
  public final TextView legalTextView;

  @NonNull
  public final TextView logoutButton;

  /**
   * Holds a binding rather than a view; the header's children are reached through that binding's
   * own fields.
   */
  @NonNull
  public final LayoutNavDrawerHeaderBinding navDrawerHeader;

  @NonNull
  public final RecyclerView navigationViewItems;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final TextView versionTextView;

  private ViewNavigationBinding(@NonNull View rootView, @NonNull TextView environmentTextView,
      @NonNull TextView imprintTextView, @NonNull TextView legalTextView,
      @NonNull TextView logoutButton, @NonNull LayoutNavDrawerHeaderBinding navDrawerHeader,
      @NonNull RecyclerView navigationViewItems, @NonNull ImageView productLogo,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.environmentTextView = environmentTextView;
    this.imprintTextView = imprintTextView;
    this.legalTextView = legalTextView;
    this.logoutButton = logoutButton;
    this.navDrawerHeader = navDrawerHeader;
    this.navigationViewItems = navigationViewItems;
    this.productLogo = productLogo;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one inflate exists here, and it requires a parent, because the layout's views become
   * children of that parent.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front so a null parent fails with the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's views to parent. The parent itself is bound
    // next, so inflate's return value is not used.
    inflater.inflate(R.layout.view_navigation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.environmentTextView;
      TextView environmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (environmentTextView == null) {
        break missingId;
      }

      id = R.id.imprintTextView;
      TextView imprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (imprintTextView == null) {
        break missingId;
      }

      id = R.id.legalTextView;
      TextView legalTextView = ViewBindings.findChildViewById(rootView, id);
      if (legalTextView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.navDrawerHeader;
      // Found as a plain View, since only the nested binding needs its concrete children.
      View navDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerHeader == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before the remaining
      // three lookups run.
      LayoutNavDrawerHeaderBinding binding_navDrawerHeader =
          LayoutNavDrawerHeaderBinding.bind(navDrawerHeader);

      id = R.id.navigationViewItems;
      RecyclerView navigationViewItems = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewItems == null) {
        break missingId;
      }

      id = R.id.productLogo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new ViewNavigationBinding(rootView, environmentTextView, imprintTextView,
          legalTextView, logoutButton, binding_navDrawerHeader, navigationViewItems, productLogo,
          versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
