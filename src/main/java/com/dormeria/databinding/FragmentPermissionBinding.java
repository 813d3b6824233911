/*
 * Holds the views of the fragment_permission layout in final fields. The inflate overloads build
 * the tree and pass its root to bind, which looks up every child by ID before calling the private
 * constructor. Fields are set once, so an instance refers to the same views for its whole life. If
 * any child is missing, bind throws a NullPointerException naming it and returns no binding.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

public final class FragmentPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed root, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView primeImage;

  @NonNull
  public final TextView titleTextView;

  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explanationTextView, @NonNull Button laterButton, @NonNull Button okButton,
      @NonNull ImageView primeImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.explanationTextView = explanationTextView;
    this.laterButton = laterButton;
    this.okButton = okButton;
    this.primeImage = primeImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts like the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // that root is what bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Order is explanationTextView, laterButton, okButton, primeImage, titleTextView. If okButton
    // is missing, id stays R.id.okButton when the break runs, and the last two views are not
    // searched.
    missingId: {
      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.primeImage;
      ImageView primeImage = ViewBindings.findChildViewById(rootView, id);
      if (primeImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field is non-null.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, explanationTextView,
          laterButton, okButton, primeImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
