/*
 * Holds typed references to the views of the fragment_add_paypal_payment_method layout, whose root
 * is a ConstraintLayout. inflate() creates the layout and hands its root to bind(). bind() looks
 * up the cancel button, loading bar, main text view and retry button by id, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.dormeria.lib.paypal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.paypal.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentAddPaypalPaymentMethodBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button cancelButton;

  public final ConstraintLayout constraintLayout;

  public final MaterialProgressBar loadingBar;

  public final TextView mainTextView;

  public final Button retryButton;

  private FragmentAddPaypalPaymentMethodBinding(ConstraintLayout rootView, Button cancelButton,
      ConstraintLayout constraintLayout, MaterialProgressBar loadingBar, TextView mainTextView,
      Button retryButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.loadingBar = loadingBar;
    this.mainTextView = mainTextView;
    this.retryButton = retryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddPaypalPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddPaypalPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. The root is attached
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_add_paypal_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddPaypalPaymentMethodBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup stores its id first, so a break out of this labeled block leaves id at the
    // missing view. For example, if the loading bar is absent, id is R.id.loadingBar and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root view itself serves as constraintLayout, so no lookup is needed. A root of another
      // type throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.loadingBar;
      MaterialProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new FragmentAddPaypalPaymentMethodBinding((ConstraintLayout) rootView, cancelButton,
          constraintLayout, loadingBar, mainTextView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
