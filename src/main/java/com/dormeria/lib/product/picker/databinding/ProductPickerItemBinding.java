/*
 * Binds the product_picker_item layout, whose root is a MaterialCardView holding a product name
 * and a description text. inflate() creates the layout, and bind() resolves the two texts by id,
 * throwing NullPointerException that names the first missing one. cardView and the root field
 * refer to the same view.
 */
package com.dormeria.lib.product.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dormeria.lib.product.picker.R;

public final class ProductPickerItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  public final TextView productDescription;

  public final TextView productName;

  private ProductPickerItemBinding(MaterialCardView rootView, MaterialCardView cardView,
      TextView productDescription, TextView productName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.productDescription = productDescription;
    this.productName = productName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ProductPickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductPickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout parameters. addView
    // runs only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.product_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductPickerItemBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The description is checked before the name, so when both are missing the error names
      // productDescription.
      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      return new ProductPickerItemBinding((MaterialCardView) rootView, cardView, productDescription, productName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
