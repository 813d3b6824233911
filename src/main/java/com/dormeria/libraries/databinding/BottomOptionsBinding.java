/*
 * Wraps the bottom_options layout, a LinearLayout root holding one Button found by the id action,
 * so callers reach the button through a field instead of repeated lookups. Both inflate overloads
 * end in bind, which checks for the child and builds the instance. bind can also wrap a view tree
 * inflated elsewhere.
 */
package com.dormeria.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.libraries.R;

public final class BottomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  private BottomOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button action) {
    this.rootView = rootView;
    this.action = action;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. The root is added only in the next step, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      return new BottomOptionsBinding((LinearLayout) rootView, action);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
