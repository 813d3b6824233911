/*
 * Binds the views of the failed_payment_header layout: a LinearLayout root with two Buttons, a
 * FrameLayout named failedPaymentButtonSwitcher, and five TextViews for the titles, the count, the
 * amount and the pay-by text. inflate creates the layout and passes it to bind. bind resolves the
 * eight children in a fixed order, then either returns a binding that holds all of them or throws
 * for the first id it cannot find. The fields are final, so a binding always refers to the views
 * it was built from.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

public final class FailedPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button failedPaymentAdd;

  @NonNull
  public final FrameLayout failedPaymentButtonSwitcher;

  @NonNull
  public final TextView failedPaymentCount;

  @NonNull
  public final TextView failedPaymentListTitle;

  @NonNull
  public final TextView failedPaymentOutstandingMoney;

  @NonNull
  public final Button failedPaymentPay;

  @NonNull
  public final TextView failedPaymentPayBy;

  @NonNull
  public final TextView failedPaymentTitle;

  private FailedPaymentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button failedPaymentAdd, @NonNull FrameLayout failedPaymentButtonSwitcher,
      @NonNull TextView failedPaymentCount, @NonNull TextView failedPaymentListTitle,
      @NonNull TextView failedPaymentOutstandingMoney, @NonNull Button failedPaymentPay,
      @NonNull TextView failedPaymentPayBy, @NonNull TextView failedPaymentTitle) {
    this.rootView = rootView;
    this.failedPaymentAdd = failedPaymentAdd;
    this.failedPaymentButtonSwitcher = failedPaymentButtonSwitcher;
    this.failedPaymentCount = failedPaymentCount;
    this.failedPaymentListTitle = failedPaymentListTitle;
    this.failedPaymentOutstandingMoney = failedPaymentOutstandingMoney;
    this.failedPaymentPay = failedPaymentPay;
    this.failedPaymentPayBy = failedPaymentPayBy;
    this.failedPaymentTitle = failedPaymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the layout parameters be read against
    // the parent. The explicit addView below attaches only on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.failed_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedPaymentHeaderBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // Each step stores the id before its lookup, so the break leaves id pointing at the view that
    // failed. For example, if the count and the title are both missing, the message names
    // failedPaymentCount, the third id checked.
    missingId: {
      id = R.id.failedPaymentAdd;
      Button failedPaymentAdd = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentAdd == null) {
        break missingId;
      }

      id = R.id.failedPaymentButtonSwitcher;
      FrameLayout failedPaymentButtonSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentButtonSwitcher == null) {
        break missingId;
      }

      id = R.id.failedPaymentCount;
      TextView failedPaymentCount = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentCount == null) {
        break missingId;
      }

      id = R.id.failedPaymentListTitle;
      TextView failedPaymentListTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentListTitle == null) {
        break missingId;
      }

      id = R.id.failedPaymentOutstandingMoney;
      TextView failedPaymentOutstandingMoney = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentOutstandingMoney == null) {
        break missingId;
      }

      id = R.id.failedPaymentPay;
      Button failedPaymentPay = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentPay == null) {
        break missingId;
      }

      id = R.id.failedPaymentPayBy;
      TextView failedPaymentPayBy = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentPayBy == null) {
        break missingId;
      }

      id = R.id.failedPaymentTitle;
      TextView failedPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed, so a root of another type
      // throws ClassCastException only once every child is present.
      return new FailedPaymentHeaderBinding((LinearLayout) rootView, failedPaymentAdd,
          failedPaymentButtonSwitcher, failedPaymentCount, failedPaymentListTitle,
          failedPaymentOutstandingMoney, failedPaymentPay, failedPaymentPayBy, failedPaymentTitle);
    }
    // The name comes from the resources, so the message shows the id's resource name instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
