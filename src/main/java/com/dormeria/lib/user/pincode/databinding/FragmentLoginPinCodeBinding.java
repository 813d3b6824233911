/*
 * Holds typed references to the six required child views of the fragment_login_pin_code layout,
 * which has a ConstraintLayout root. Among them are a material TextInputEditText, its
 * TextInputLayout and a ProgressView. Both inflate overloads lead into bind(), which resolves
 * every view once. After that, callers can use the public fields without further lookups or null
 * checks.
 */
package com.dormeria.lib.user.pincode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.lib.user.pincode.R;
import com.dormeria.ui.widgets.ProgressView;

public final class FragmentLoginPinCodeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView editPhonenumberTextView;

  public final TextView headlineTextView;

  public final TextInputEditText pinCodeEditText;

  public final TextInputLayout pinCodeTextInputLayout;

  public final ProgressView progressView;

  public final TextView verificationNotReceivedTextView;

  private FragmentLoginPinCodeBinding(ConstraintLayout rootView,
      TextView editPhonenumberTextView, TextView headlineTextView,
      TextInputEditText pinCodeEditText,
      TextInputLayout pinCodeTextInputLayout, ProgressView progressView,
      TextView verificationNotReceivedTextView) {
    this.rootView = rootView;
    this.editPhonenumberTextView = editPhonenumberTextView;
    this.headlineTextView = headlineTextView;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeTextInputLayout = pinCodeTextInputLayout;
    this.progressView = progressView;
    this.verificationNotReceivedTextView = verificationNotReceivedTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginPinCodeBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated view stays detached, and the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginPinCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so here the parent only lends layout
    // parameters. Attachment is done by addView below, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginPinCodeBinding bind(View rootView) {
    // Reassigned before every lookup, so that after a failed check it names exactly the view that
    // was not found.
    int id;
    // The lookups run in field order, and the first null breaks out to the error path. Later views
    // are then not searched, so only the first absent ID appears in the message.
    missingId: {
      id = R.id.editPhonenumberTextView;
      TextView editPhonenumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editPhonenumberTextView == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.pinCodeEditText;
      // The cast assumes the view with this ID is a TextInputEditText. A view of another type
      // throws ClassCastException instead of the missing-view error.
      TextInputEditText pinCodeEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEditText == null) {
        break missingId;
      }

      id = R.id.pinCodeTextInputLayout;
      TextInputLayout pinCodeTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.verificationNotReceivedTextView;
      TextView verificationNotReceivedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verificationNotReceivedTextView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view whose root is of another type
      // fails here.
      return new FragmentLoginPinCodeBinding((ConstraintLayout) rootView, editPhonenumberTextView,
          headlineTextView, pinCodeEditText, pinCodeTextInputLayout, progressView,
          verificationNotReceivedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
