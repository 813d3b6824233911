/*
 * Binds the edit-phone-number fragment layout to typed fields. inflate loads the layout resource
 * and hands its root to bind, which resolves each required child by ID and fails fast on the first
 * one that is absent. The resulting object holds direct references to the app bar include, the
 * number input and its layout, the cancel and update buttons, and a spacer.
 */
package com.dormeria.feature.user.edit.phonenumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.user.edit.phonenumber.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included app bar through its own binding, so the app bar's children are reached via
   * this field rather than from the root.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final Button updateButton;

  private FragmentEditPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Space bottomSpace,
      @NonNull Button cancelButton, @NonNull TextInputEditText numberEditText,
      @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSpace = bottomSpace;
    this.cancelButton = cancelButton;
    this.numberEditText = numberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than the parent, while
    // the parent still shapes the root's layout params; the view is then added by hand. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child lookup has succeeded.
      return new FragmentEditPhoneNumberBinding((ConstraintLayout) rootView, binding_appBarLayout,
          bottomSpace, cancelButton, numberEditText, phoneNumberTextInputLayout, updateButton);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name such
    // as package:id/updateButton for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
