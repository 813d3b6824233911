/*
 * Binds the phone-number login fragment layout to typed fields. inflate loads the layout resource
 * and passes its root to bind, which looks up the headline, description, number input and its
 * layout, and the send button. It also looks up the progress bar, scroll view, legal-text views
 * and environment views, each by ID. A successful bind guarantees that all twelve child references
 * and the FrameLayout root are non-null; otherwise a NullPointerException names the first ID that
 * could not be found.
 */
package com.dormeria.feature.user.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.user.login.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentLoginPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as a plain View, so whatever widget carries this ID in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View environmentSwitchView;

  @NonNull
  public final TextView environmentTextView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final TextView imprintTextView;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberTextInputLayout;

  @NonNull
  public final TextView privacyPolicyTextView;

  /**
   * Comes from the materialprogressbar library; the layout must declare this widget class under
   * the progressBar ID for bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendNumberButton;

  @NonNull
  public final TextView termsOfServiceTextView;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its lookup
   * returned non-null.
   */
  private FragmentLoginPhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull View environmentSwitchView,
      @NonNull TextView environmentTextView, @NonNull TextView headlineTextView,
      @NonNull TextView imprintTextView, @NonNull TextInputEditText numberEditText,
      @NonNull TextInputLayout numberTextInputLayout, @NonNull TextView privacyPolicyTextView,
      @NonNull MaterialProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull Button sendNumberButton, @NonNull TextView termsOfServiceTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.environmentSwitchView = environmentSwitchView;
    this.environmentTextView = environmentTextView;
    this.headlineTextView = headlineTextView;
    this.imprintTextView = imprintTextView;
    this.numberEditText = numberEditText;
    this.numberTextInputLayout = numberTextInputLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.sendNumberButton = sendNumberButton;
    this.termsOfServiceTextView = termsOfServiceTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied against any
   * container.
   */
  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself; the parent is passed only
    // so the root's layout params fit it. The root is added by hand below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed sequence that is alphabetical by ID name, which decides which ID is
      // reported. For example, if both headlineTextView and progressBar are absent, the exception
      // names headlineTextView, because it is checked fourth and progressBar ninth.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.environmentSwitchView;
      // Only existence is checked here; any View subclass satisfies this lookup.
      View environmentSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (environmentSwitchView == null) {
        break missingId;
      }

      id = R.id.environmentTextView;
      TextView environmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (environmentTextView == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.imprintTextView;
      TextView imprintTextView = ViewBindings.findChildViewById(rootView, id);
      if (imprintTextView == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.numberTextInputLayout;
      TextInputLayout numberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this ID
      // of another class throws ClassCastException here instead of reaching the missing-ID path.
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendNumberButton;
      Button sendNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNumberButton == null) {
        break missingId;
      }

      id = R.id.termsOfServiceTextView;
      TextView termsOfServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException only after
      // all twelve children were found.
      return new FragmentLoginPhoneNumberBinding((FrameLayout) rootView, descriptionTextView,
          environmentSwitchView, environmentTextView, headlineTextView, imprintTextView,
          numberEditText, numberTextInputLayout, privacyPolicyTextView, progressBar, scrollView,
          sendNumberButton, termsOfServiceTextView);
    }
    // Reached only through a break with id holding the failed lookup; getResourceName converts it
    // to a name like package:id/progressBar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
