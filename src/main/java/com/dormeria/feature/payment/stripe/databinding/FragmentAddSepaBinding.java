/*
 * Binds the fragment_add_sepa layout for the SEPA form: a ConstraintLayout root with an app bar
 * include, a scroll view, description and mandate texts, and name, email and IBAN inputs, each
 * made of a TextInputLayout and its TextInputEditText. bind() resolves all ten child views by id
 * and either returns a binding holding every one of them or throws, naming the first one it could
 * not find.
 */
package com.dormeria.feature.payment.stripe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.payment.stripe.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentAddSepaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * The inner edit text holds the entered text, while the surrounding TextInputLayout carries the
   * hint and error display, so both are bound for each input.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText ibanEditText;

  @NonNull
  public final TextInputLayout ibanTextInputLayout;

  @NonNull
  public final TextView mandateTextView;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAddSepaBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull TextView descriptionTextView,
      @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText ibanEditText, @NonNull TextInputLayout ibanTextInputLayout,
      @NonNull TextView mandateTextView, @NonNull TextInputEditText nameEditText,
      @NonNull TextInputLayout nameTextInputLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.ibanEditText = ibanEditText;
    this.ibanTextInputLayout = ibanTextInputLayout;
    this.mandateTextView = mandateTextView;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSepaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSepaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // passing attachToParent as true then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_sepa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSepaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, appBarLayout first and scrollView last; if, say, both
    // ibanEditText and mandateTextView are missing, id still holds ibanEditText's id when the
    // break fires, so only that one is named.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Wrapped in its own binding right away, before the remaining lookups, since the include is
      // a layout of its own rather than a single view.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ibanEditText;
      TextInputEditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = R.id.ibanTextInputLayout;
      TextInputLayout ibanTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextInputLayout == null) {
        break missingId;
      }

      id = R.id.mandateTextView;
      TextView mandateTextView = ViewBindings.findChildViewById(rootView, id);
      if (mandateTextView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTextInputLayout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      // Looked up from rootView like the others; findChildViewById searches the root's
      // descendants, so views nested inside the scroll view are found the same way.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here even after every child was found.
      return new FragmentAddSepaBinding((ConstraintLayout) rootView, binding_appBarLayout,
          descriptionTextView, emailEditText, emailTextInputLayout, ibanEditText,
          ibanTextInputLayout, mandateTextView, nameEditText, nameTextInputLayout, scrollView);
    }
    // Resolves the stored id to its resource name for the message, then throws
    // NullPointerException, as the other bindings in this package do.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
