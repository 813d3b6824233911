/*
 * Wraps the include_toolbar layout, whose root is a MaterialToolbar that is also exposed as
 * iokiToolbar, so both fields point at one view. It is used alone through inflate or bind, and
 * IncludeAppbarBinding binds its included toolbar with it.
 */
package com.dormeria.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.dormeria.libraries.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar iokiToolbar;

  private IncludeToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar iokiToolbar) {
    this.rootView = rootView;
    this.iokiToolbar = iokiToolbar;
  }

  @NonNull
  @Override
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // An explicit check gives null input a NullPointerException with the message rootView instead
    // of a failure at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; a root that is not a MaterialToolbar ends with ClassCastException.
    MaterialToolbar iokiToolbar = (MaterialToolbar) rootView;

    return new IncludeToolbarBinding((MaterialToolbar) rootView, iokiToolbar);
  }
}
