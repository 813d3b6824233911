/*
 * Binds the registration screen layout to typed, non-null fields for its inputs, toggles, links,
 * button and progress view. inflate() inflates the layout, optionally attaches it to a parent,
 * then hands the root to bind(). bind() looks up every required child by id in a fixed order. It
 * either returns a binding with all fields set or throws a NullPointerException naming the first
 * id it could not find. The layout root is exposed through getRoot() and must be a FrameLayout.
 */
package com.dormeria.feature.user.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.user.registration.R;
import com.dormeria.feature.user.registration.RegistrationToggleView;
import com.dormeria.ui.widgets.ProgressView;

/**
 * View binding for fragment_registration.xml.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot(). bind() casts the passed view to FrameLayout
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText emailTextField;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameTextField;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final TextView imprintLink;

  @NonNull
  public final TextInputEditText lastNameTextField;

  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  @NonNull
  public final RegistrationToggleView minimumAgeConfirmationToggle;

  @NonNull
  public final RegistrationToggleView newsletterToggle;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RegistrationToggleView receiptToggle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView tosLink;

  @NonNull
  public final RegistrationToggleView tosToggle;

  /**
   * The constructor is private, so instances come only from bind(), which passes a non-null view
   * for every argument.
   */
  private FragmentRegistrationBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText emailTextField, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText firstNameTextField, @NonNull TextInputLayout firstNameTextInputLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView headlineTextView, @NonNull TextView imprintLink,
      @NonNull TextInputEditText lastNameTextField, @NonNull TextInputLayout lastNameTextInputLayout,
      @NonNull RegistrationToggleView minimumAgeConfirmationToggle,
      @NonNull RegistrationToggleView newsletterToggle, @NonNull TextView privacyPolicyLink,
      @NonNull ProgressView progressView, @NonNull RegistrationToggleView receiptToggle,
      @NonNull ScrollView scrollView, @NonNull Button signUpButton, @NonNull TextView tosLink,
      @NonNull RegistrationToggleView tosToggle) {
    this.rootView = rootView;
    this.emailTextField = emailTextField;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameTextField = firstNameTextField;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headlineTextView = headlineTextView;
    this.imprintLink = imprintLink;
    this.lastNameTextField = lastNameTextField;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.minimumAgeConfirmationToggle = minimumAgeConfirmationToggle;
    this.newsletterToggle = newsletterToggle;
    this.privacyPolicyLink = privacyPolicyLink;
    this.progressView = progressView;
    this.receiptToggle = receiptToggle;
    this.scrollView = scrollView;
    this.signUpButton = signUpButton;
    this.tosLink = tosLink;
    this.tosToggle = tosToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached. The caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attachToRoot false, so the returned View is the layout root
    // rather than the parent. The parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind() searches the children of the inflated root, not the parent it may have been attached
    // to.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Before each lookup, `id` is set to the id being searched, so a break leaves it holding the
    // id that failed. For example, if emailTextField is found but emailTextInputLayout is not, the
    // block exits with id equal to R.id.emailTextInputLayout. The lookups after it never run.
    missingId: {
      id = R.id.emailTextField;
      // findChildViewById returns null when no child has this id. The generic result is cast to
      // the variable's type, so a child with the right id but the wrong class fails with a
      // ClassCastException instead of the missing-view error.
      TextInputEditText emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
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

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.imprintLink;
      TextView imprintLink = ViewBindings.findChildViewById(rootView, id);
      if (imprintLink == null) {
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

      id = R.id.minimumAgeConfirmationToggle;
      RegistrationToggleView minimumAgeConfirmationToggle = ViewBindings.findChildViewById(rootView, id);
      if (minimumAgeConfirmationToggle == null) {
        break missingId;
      }

      id = R.id.newsletterToggle;
      RegistrationToggleView newsletterToggle = ViewBindings.findChildViewById(rootView, id);
      if (newsletterToggle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.receiptToggle;
      RegistrationToggleView receiptToggle = ViewBindings.findChildViewById(rootView, id);
      if (receiptToggle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.tosLink;
      TextView tosLink = ViewBindings.findChildViewById(rootView, id);
      if (tosLink == null) {
        break missingId;
      }

      id = R.id.tosToggle;
      RegistrationToggleView tosToggle = ViewBindings.findChildViewById(rootView, id);
      if (tosToggle == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded. A root that is not a FrameLayout
      // throws a ClassCastException here.
      return new FragmentRegistrationBinding((FrameLayout) rootView, emailTextField,
          emailTextInputLayout, firstNameTextField, firstNameTextInputLayout, guidelineEnd,
          guidelineStart, headlineTextView, imprintLink, lastNameTextField, lastNameTextInputLayout,
          minimumAgeConfirmationToggle, newsletterToggle, privacyPolicyLink, progressView,
          receiptToggle, scrollView, signUpButton, tosLink, tosToggle);
    }
    // The numeric id is turned into its resource name, in the form package:id/name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers either get a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
