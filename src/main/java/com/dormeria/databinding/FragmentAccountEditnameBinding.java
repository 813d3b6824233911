/*
 * Binds the name edit layout. inflate() turns fragment_account_editname into views, and bind()
 * looks up by id the app bar, both name fields with their input layouts, and the cancel and update
 * buttons. bind() either returns a binding with every field set or throws, so callers never see a
 * partly filled binding. The app bar is found as a single view, and IncludeAppbarBinding.bind
 * resolves its children. getRoot() returns the ConstraintLayout the lookups started from.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * Binding for the name edit screen. The app bar is an included layout and gets its own nested
 * binding.
 */
public final class FragmentAccountEditnameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view that carries the include's id, not from the layout root.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText firstNameTextField;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final TextInputEditText lastNameTextField;

  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  @NonNull
  public final Button updateButton;

  private FragmentAccountEditnameBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Button cancelButton,
      @NonNull TextInputEditText firstNameTextField,
      @NonNull TextInputLayout firstNameTextInputLayout,
      @NonNull TextInputEditText lastNameTextField,
      @NonNull TextInputLayout lastNameTextInputLayout, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.firstNameTextField = firstNameTextField;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.lastNameTextField = lastNameTextField;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountEditnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which still lets parent supply layout parameters;
    // attaching is done by addView below. Passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_account_editname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountEditnameBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    // Views are checked in a fixed order, so when both cancelButton and updateButton are absent
    // the error names cancelButton. Nothing is returned until every check has passed.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.firstNameTextField;
      TextInputEditText firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      TextInputEditText lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      TextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentAccountEditnameBinding((ConstraintLayout) rootView, binding_appBarLayout,
          cancelButton, firstNameTextField, firstNameTextInputLayout, lastNameTextField,
          lastNameTextInputLayout, updateButton);
    }
    // For a missing lastNameTextField this gives a name of the form package:id/lastNameTextField,
    // and the NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
