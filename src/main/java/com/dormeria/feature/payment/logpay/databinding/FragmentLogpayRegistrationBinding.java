/*
 * Holds typed references to every view of the LogPay registration form: an included app bar, a
 * scroll view, a description text and labelled inputs for names, birth date, email, phone, street,
 * zip code and city, plus country and gender dropdowns. inflate() creates the layout and calls
 * bind(). bind() looks each view up by id in a fixed order, from appBarLayout through
 * zipCodeTextInputLayout. If all are found it builds the binding; otherwise it throws at the first
 * absent id, so no partly filled instance ever exists.
 */
package com.dormeria.feature.payment.logpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.payment.logpay.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentLogpayRegistrationBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot() returns it, and container below refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built from the view found under the appBarLayout id.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  /**
   * Its name differs from the edit text it sits beside, dateOfBirthEditText; the two are looked up
   * under their own separate ids.
   */
  @NonNull
  public final TextInputLayout birthdateTextInputLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextInputLayout;

  /**
   * Not looked up by id: bind assigns the root itself, cast to LinearLayout, so container and
   * getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Country and gender use AutoCompleteTextView rather than TextInputEditText, so code reading
   * their values deals with a different widget type from the other inputs.
   */
  @NonNull
  public final AutoCompleteTextView countryDropdown;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final TextInputEditText dateOfBirthEditText;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  @NonNull
  public final AutoCompleteTextView genderDropdown;

  @NonNull
  public final TextInputLayout genderTextInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  /**
   * Found by id inside the root like the inputs; it is a separate view from the root, which is the
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextInputEditText streetEditText;

  @NonNull
  public final TextInputLayout streetTextInputLayout;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeTextInputLayout;

  /**
   * Private: only bind() calls this, and only after every lookup succeeded, so none of the fields
   * is ever null.
   */
  private FragmentLogpayRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout,
      @NonNull TextInputLayout birthdateTextInputLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityTextInputLayout, @NonNull LinearLayout container,
      @NonNull AutoCompleteTextView countryDropdown,
      @NonNull TextInputLayout countryTextInputLayout,
      @NonNull TextInputEditText dateOfBirthEditText, @NonNull TextView descriptionTextView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameTextInputLayout,
      @NonNull AutoCompleteTextView genderDropdown,
      @NonNull TextInputLayout genderTextInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameTextInputLayout,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberTextInputLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull TextInputEditText streetEditText, @NonNull TextInputLayout streetTextInputLayout,
      @NonNull TextInputEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.birthdateTextInputLayout = birthdateTextInputLayout;
    this.cityEditText = cityEditText;
    this.cityTextInputLayout = cityTextInputLayout;
    this.container = container;
    this.countryDropdown = countryDropdown;
    this.countryTextInputLayout = countryTextInputLayout;
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.descriptionTextView = descriptionTextView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.genderDropdown = genderDropdown;
    this.genderTextInputLayout = genderTextInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.scrollLayout = scrollLayout;
    this.streetEditText = streetEditText;
    this.streetTextInputLayout = streetTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogpayRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogpayRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root, which bind()
    // expects. Attaching is then done by hand; a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_logpay_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogpayRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this labeled block on a miss. For
    // example, if both cityEditText and zipCodeEditText are absent, the search stops at the city
    // id and only that one is reported.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the remaining ids are checked.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.birthdateTextInputLayout;
      TextInputLayout birthdateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is left unchanged. A root that is not a
      // LinearLayout throws ClassCastException at this point, before any of the later lookups.
      LinearLayout container = (LinearLayout) rootView;

      // The remaining lookups follow the same pattern, in alphabetical order of id name; that
      // order decides which absent view gets reported.
      id = R.id.countryDropdown;
      AutoCompleteTextView countryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropdown == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirthEditText;
      TextInputEditText dateOfBirthEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEditText == null) {
        break missingId;
      }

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

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputLayout;
      TextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.genderDropdown;
      AutoCompleteTextView genderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (genderDropdown == null) {
        break missingId;
      }

      id = R.id.genderTextInputLayout;
      TextInputLayout genderTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderTextInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameTextInputLayout;
      TextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.streetEditText;
      TextInputEditText streetEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetEditText == null) {
        break missingId;
      }

      id = R.id.streetTextInputLayout;
      TextInputLayout streetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all 24 lookups and the cast succeeded; the arguments must follow the
      // constructor's parameter order exactly, since many share a type and a swap would still
      // compile.
      return new FragmentLogpayRegistrationBinding((LinearLayout) rootView, binding_appBarLayout,
          birthdateTextInputLayout, cityEditText, cityTextInputLayout, container, countryDropdown,
          countryTextInputLayout, dateOfBirthEditText, descriptionTextView, emailEditText,
          emailTextInputLayout, firstNameEditText, firstNameTextInputLayout, genderDropdown,
          genderTextInputLayout, lastNameEditText, lastNameTextInputLayout, phoneNumberEditText,
          phoneNumberTextInputLayout, scrollLayout, streetEditText, streetTextInputLayout,
          zipCodeEditText, zipCodeTextInputLayout);
    }
    // getResourceName turns the stored id into its package:id/name form, and the exception message
    // carries that form, so the absent view is named rather than given as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
