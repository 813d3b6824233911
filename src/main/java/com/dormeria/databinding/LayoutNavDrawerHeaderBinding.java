/*
 * Binds the navigation drawer header layout and the product picker nested inside it, giving
 * callers typed fields for both. inflate creates the header detached, adds it to parent only when
 * asked, then passes the new root to bind. bind checks each required child in order, takes the
 * root itself as the header view, and hands the included picker view to
 * LayoutNavDrawerHeaderProductPickerBinding.bind so the picker's own children are checked too.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

public final class LayoutNavDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstName;

  /**
   * The same object as the root, exposed under its own field.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * A nested binding rather than a view; its getRoot() is the included view found under the
   * navigationHeaderProductPicker id.
   */
  @NonNull
  public final LayoutNavDrawerHeaderProductPickerBinding navigationHeaderProductPicker;

  private LayoutNavDrawerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstName, @NonNull ConstraintLayout headerView,
      @NonNull TextView lastName, @NonNull LinearLayout nameContainer,
      @NonNull LayoutNavDrawerHeaderProductPickerBinding navigationHeaderProductPicker) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.headerView = headerView;
    this.lastName = lastName;
    this.nameContainer = nameContainer;
    this.navigationHeaderProductPicker = navigationHeaderProductPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout params and attaching is a separate
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // The root carries this view itself and child lookups never match the root, so it is taken
      // by cast; a root of another class throws ClassCastException.
      ConstraintLayout headerView = (ConstraintLayout) rootView;

      id = R.id.lastName;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.navigationHeaderProductPicker;
      View navigationHeaderProductPicker = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderProductPicker == null) {
        break missingId;
      }
      // A view absent inside the nested layout is reported by the nested bind's own exception,
      // naming that inner id, not by this method's break.
      LayoutNavDrawerHeaderProductPickerBinding binding_navigationHeaderProductPicker = LayoutNavDrawerHeaderProductPickerBinding.bind(navigationHeaderProductPicker);

      return new LayoutNavDrawerHeaderBinding((ConstraintLayout) rootView, firstName, headerView,
          lastName, nameContainer, binding_navigationHeaderProductPicker);
    }
    // Example: with lastName absent, firstName has passed and id still holds R.id.lastName, so the
    // message names lastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
