/*
 * Wraps the content_loading layout, whose FrameLayout root is the only view it keeps: inflate
 * builds the tree, optionally attaches it, and hands the root to bind.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormeria.feature.ride.creation.R;

import java.util.Objects;

public final class ContentLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ContentLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params suited to parent;
    // attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoadingBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException here.
    return new ContentLoadingBinding((FrameLayout) rootView);
  }
}
