/*
 * Binds the product_picker_dialog layout, whose LinearLayout root holds a single RecyclerView.
 * inflate() creates the layout, and bind() looks up productPickerList by id.
 */
package com.dormeria.lib.product.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.product.picker.R;

public final class ProductPickerDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView productPickerList;

  private ProductPickerDialogBinding(LinearLayout rootView, RecyclerView productPickerList) {
    this.rootView = rootView;
    this.productPickerList = productPickerList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductPickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductPickerDialogBinding bind(View rootView) {
    int id = R.id.productPickerList;
    // With one required view there is no labeled block. A missing list throws NullPointerException
    // with its resource name at once, before the root is cast to LinearLayout.
    RecyclerView productPickerList = ViewBindings.findChildViewById(rootView, id);
    if (productPickerList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductPickerDialogBinding((LinearLayout) rootView, productPickerList);
  }
}
