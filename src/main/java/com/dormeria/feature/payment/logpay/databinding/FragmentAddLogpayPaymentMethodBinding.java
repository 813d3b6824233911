/*
 * Holds typed references to the add-payment-method layout, an included app bar and a WebView under
 * a LinearLayout root. Callers either inflate the layout or pass an existing root to bind(), which
 * finds each child by id and throws when one is absent.
 */
package com.dormeria.feature.payment.logpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.payment.logpay.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentAddLogpayPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final WebView logPayWebView;

  private FragmentAddLogpayPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull WebView logPayWebView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.logPayWebView = logPayWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLogpayPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLogpayPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind() receives the layout's own root, then
    // attaches by hand. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_add_logpay_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLogpayPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view, and
    // the code after the block reports that one.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.logPayWebView;
      WebView logPayWebView = ViewBindings.findChildViewById(rootView, id);
      if (logPayWebView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentAddLogpayPaymentMethodBinding((LinearLayout) rootView, binding_appBarLayout, logPayWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
