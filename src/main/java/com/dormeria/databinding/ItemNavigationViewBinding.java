/*
 * Binds one navigation drawer row from R.layout.item_navigation_view: an icon, a notification dot
 * and a label, all required children of a ConstraintLayout root. inflate creates the row and
 * passes it to bind, and bind can also be given a row view that already exists. Lookups go icon,
 * then notificationDot, then text; the first one missing ends binding with a NullPointerException.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

/**
 * Holds the views of one navigation drawer row.
 */
public final class ItemNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * An ImageView like icon; binding only finds it and leaves its visibility as the layout sets it.
   */
  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final TextView text;

  private ItemNavigationViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView notificationDot, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.notificationDot = notificationDot;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout params without
    // adding it, and leaves attaching to the caller.
    View root = inflater.inflate(R.layout.item_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationViewBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationDot;
      ImageView notificationDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationDot == null) {
        break missingId;
      }

      // The label has the generic id text, but only views under this row are searched, not the
      // whole screen.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemNavigationViewBinding((ConstraintLayout) rootView, icon, notificationDot,
          text);
    }
    // Example: a row layout without notificationDot leaves id at R.id.notificationDot, and that
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
