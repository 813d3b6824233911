/*
 * Wraps the concessionary fare layout. inflate builds the view tree from
 * R.layout.fragment_concessionary_fare and passes it to bind. bind finds the app bar and the
 * applyNow button by id and keeps them in final fields. bind also accepts a view tree that already
 * exists, so callers need not go through inflate. If a view cannot be found, binding stops with a
 * NullPointerException that names its id.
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

import com.dormeria.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * Binding for the concessionary fare screen. The app bar is an included layout and gets its own
 * nested binding.
 */
public final class FragmentConcessionaryFareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Button applyNow;

  private FragmentConcessionaryFareBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Button applyNow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyNow = applyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcessionaryFareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to give the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcessionaryFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only for layout
    // params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_concessionary_fare, parent, false);
    if (attachToParent) {
      // parent is nullable, so a call with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcessionaryFareBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.applyNow;
      Button applyNow = ViewBindings.findChildViewById(rootView, id);
      if (applyNow == null) {
        break missingId;
      }

      // This runs only after both lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentConcessionaryFareBinding((ConstraintLayout) rootView, binding_appBarLayout,
          applyNow);
    }
    // getResourceName gives the full name of the id, with its package and type, so the message
    // points at the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
