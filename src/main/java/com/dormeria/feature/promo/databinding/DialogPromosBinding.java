/*
 * Binds the views of the dialog_promos layout: a ConstraintLayout root holding a TextInputEditText
 * and its TextInputLayout. inflate builds the view tree and then calls bind. bind looks up each
 * required child by id and either returns a binding with direct references or throws
 * NullPointerException naming the first id it did not find.
 */
package com.dormeria.feature.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.promo.R;

public final class DialogPromosBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText redeemEditText;

  public final TextInputLayout redeemEditTextLayout;

  private DialogPromosBinding(ConstraintLayout rootView,
      TextInputEditText redeemEditText, TextInputLayout redeemEditTextLayout) {
    this.rootView = rootView;
    this.redeemEditText = redeemEditText;
    this.redeemEditTextLayout = redeemEditTextLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPromosBinding inflate(LayoutInflater inflater) {
    // With no parent the view is inflated detached, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  public static DialogPromosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the root the parent's
    // layout params. bind still receives the layout root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.dialog_promos, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPromosBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.redeemEditText;
      TextInputEditText redeemEditText = ViewBindings.findChildViewById(rootView, id);
      if (redeemEditText == null) {
        break missingId;
      }

      id = R.id.redeemEditTextLayout;
      TextInputLayout redeemEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemEditTextLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogPromosBinding((ConstraintLayout) rootView, redeemEditText,
          redeemEditTextLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
