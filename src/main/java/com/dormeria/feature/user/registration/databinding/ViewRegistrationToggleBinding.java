/*
 * Binds the registration toggle layout, a label and a material switch, to typed fields. Unlike the
 * screen binding, inflate() inflates the layout directly into the given parent. That parent then
 * becomes the binding's root, and its children are searched for the label and the switch. A
 * missing child fails with a NullPointerException naming its id.
 */
package com.dormeria.feature.user.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dormeria.feature.user.registration.R;

import java.util.Objects;

/**
 * View binding for view_registration_toggle.xml.
 */
public final class ViewRegistrationToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final SwitchMaterial toggle;

  private ViewRegistrationToggleBinding(@NonNull View rootView, @NonNull TextView label,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.label = label;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout is inflated into it. A null parent fails here with
    // the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. The returned view is
    // ignored, and the lookups run on parent.
    inflater.inflate(R.layout.view_registration_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRegistrationToggleBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The label is looked up first, so when both views are missing the error names the label's id.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View may serve as the root of this binding.
      return new ViewRegistrationToggleBinding(rootView, label, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
