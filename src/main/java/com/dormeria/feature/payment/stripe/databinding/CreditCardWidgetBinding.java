/*
 * Binds the credit_card_widget layout, whose root view is itself the Stripe CardMultilineWidget,
 * so getRoot() and stripeCardWidget refer to the same object.
 */
package com.dormeria.feature.payment.stripe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeria.feature.payment.stripe.R;
import com.stripe.android.view.CardMultilineWidget;

public final class CreditCardWidgetBinding implements ViewBinding {
  @NonNull
  private final CardMultilineWidget rootView;

  @NonNull
  public final CardMultilineWidget stripeCardWidget;

  private CreditCardWidgetBinding(@NonNull CardMultilineWidget rootView,
      @NonNull CardMultilineWidget stripeCardWidget) {
    this.rootView = rootView;
    this.stripeCardWidget = stripeCardWidget;
  }

  @Override
  @NonNull
  public CardMultilineWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardWidgetBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a CardMultilineWidget.
    CardMultilineWidget stripeCardWidget = (CardMultilineWidget) rootView;

    return new CreditCardWidgetBinding((CardMultilineWidget) rootView, stripeCardWidget);
  }
}
