/*
 * Binds the product picker layout, exposing its arrow image and product name text. The drawer
 * header's bind calls bind here on an already inflated included view; the inflate methods instead
 * create the layout detached, add it to parent only when asked, and then bind it.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

public final class LayoutNavDrawerHeaderProductPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationHeaderProductPickerArrow;

  @NonNull
  public final TextView navigationHeaderProductPickerProductName;

  /**
   * Private; only bind creates instances, after both children have been found.
   */
  private LayoutNavDrawerHeaderProductPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationHeaderProductPickerArrow,
      @NonNull TextView navigationHeaderProductPickerProductName) {
    this.rootView = rootView;
    this.navigationHeaderProductPickerArrow = navigationHeaderProductPickerArrow;
    this.navigationHeaderProductPickerProductName = navigationHeaderProductPickerProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavDrawerHeaderProductPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavDrawerHeaderProductPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_nav_drawer_header_product_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavDrawerHeaderProductPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // The arrow is looked up first, so when both children are absent only its id is reported.
      id = R.id.navigationHeaderProductPickerArrow;
      ImageView navigationHeaderProductPickerArrow = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderProductPickerArrow == null) {
        break missingId;
      }

      id = R.id.navigationHeaderProductPickerProductName;
      TextView navigationHeaderProductPickerProductName = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderProductPickerProductName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after both
      // lookups have succeeded, not with the missing-view message.
      return new LayoutNavDrawerHeaderProductPickerBinding((ConstraintLayout) rootView,
          navigationHeaderProductPickerArrow, navigationHeaderProductPickerProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
