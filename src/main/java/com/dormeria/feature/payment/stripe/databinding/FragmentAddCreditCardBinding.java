/*
 * Binds the fragment_add_credit_card layout: inflate() produces the ConstraintLayout root, and
 * bind() looks up the app bar include, the card widget stub and a text view inside it, failing if
 * any of them is absent.
 */
package com.dormeria.feature.payment.stripe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.payment.stripe.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final ViewStub cardWidgetStub;

  @NonNull
  public final TextView textView;

  private FragmentAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull ViewStub cardWidgetStub,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardWidgetStub = cardWidgetStub;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings, so passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCreditCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a failed lookup breaks out of this block, so the
    // code after it reports exactly the first missing view in lookup order.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The app bar is an included layout, so it is wrapped in its own binding rather than kept as
      // a plain View.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.cardWidgetStub;
      ViewStub cardWidgetStub = ViewBindings.findChildViewById(rootView, id);
      if (cardWidgetStub == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentAddCreditCardBinding((ConstraintLayout) rootView, binding_appBarLayout,
          cardWidgetStub, textView);
    }
    // getResourceName gives the full name with package, type and entry, so a missing text view is
    // reported with a name ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
