/*
 * Holds typed references to the views of the fragment_product_picker_primer layout, which has a
 * ConstraintLayout root containing an image, a RecyclerView list, a select button and a title
 * text. inflate() builds the layout and passes its root to bind(). bind() resolves the four
 * children by id in that order and throws NullPointerException naming the first one missing.
 */
package com.dormeria.lib.product.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.product.picker.R;

public final class FragmentProductPickerPrimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView primeImage;

  public final RecyclerView productPickerList;

  public final Button selectButton;

  public final TextView titleTextView;

  private FragmentProductPickerPrimerBinding(ConstraintLayout rootView, ImageView primeImage,
      RecyclerView productPickerList, Button selectButton, TextView titleTextView) {
    this.rootView = rootView;
    this.primeImage = primeImage;
    this.productPickerList = productPickerList;
    this.selectButton = selectButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProductPickerPrimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductPickerPrimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters. It
    // is added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_picker_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductPickerPrimerBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Because id is set before each lookup, a break exits with the missing view's id. For example,
    // if productPickerList is absent, primeImage has already passed and the error names
    // productPickerList.
    missingId: {
      id = R.id.primeImage;
      ImageView primeImage = ViewBindings.findChildViewById(rootView, id);
      if (primeImage == null) {
        break missingId;
      }

      id = R.id.productPickerList;
      RecyclerView productPickerList = ViewBindings.findChildViewById(rootView, id);
      if (productPickerList == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new FragmentProductPickerPrimerBinding((ConstraintLayout) rootView, primeImage,
          productPickerList, selectButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
