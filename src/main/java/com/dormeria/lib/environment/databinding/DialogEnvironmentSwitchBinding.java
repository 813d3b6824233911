/*
 * Binds the environment switch dialog layout, whose root is a TextInputLayout wrapping a password
 * TextInputEditText. inflate creates the view without attaching it, adds it to the parent if
 * requested, and calls bind. bind looks up only the edit text by id and reuses the root view
 * itself as passwordInputLayout, so getRoot() and passwordInputLayout refer to the same object. A
 * missing edit text produces a NullPointerException that names its id.
 */
package com.dormeria.lib.environment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.lib.environment.R;

public final class DialogEnvironmentSwitchBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * Same object as the root; no separate view is looked up for it.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  private DialogEnvironmentSwitchBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so the layout's own root is the
    // returned view.
    View root = inflater.inflate(R.layout.dialog_environment_switch, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvironmentSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // The input layout is the layout's root, so the root is cast instead of searched for; a root
      // of any other type fails here with ClassCastException.
      TextInputLayout passwordInputLayout = (TextInputLayout) rootView;

      return new DialogEnvironmentSwitchBinding((TextInputLayout) rootView, passwordEditText,
          passwordInputLayout);
    }
    // Only the edit text lookup can reach this point, so the name reported is always that of
    // passwordEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
