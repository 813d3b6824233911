/*
 * Binds the fragment_ride_cancel layout, whose root is a ConstraintLayout, to eight final view
 * fields. One of them, the progress bar, is a widget from an external library. The inflate
 * overloads create the view tree and pass its root to bind. bind finds every child by ID in field
 * order and then calls the private constructor. A missing child stops bind with a
 * NullPointerException that names it.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentRideCancelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting its argument, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputLayout cancellationReason;

  /**
   * Found by its own ID rather than taken from the cancellationReason layout, so the layout must
   * give it that ID.
   */
  @NonNull
  public final AutoCompleteTextView cancellationReasonOptions;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoMessageView;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private FragmentRideCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull Button cancelButton,
      @NonNull TextInputLayout cancellationReason,
      @NonNull AutoCompleteTextView cancellationReasonOptions, @NonNull ImageView infoImage,
      @NonNull TextView infoMessageView, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.cancellationReason = cancellationReason;
    this.cancellationReasonOptions = cancellationReasonOptions;
    this.infoImage = infoImage;
    this.infoMessageView = infoMessageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_ride_cancel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideCancelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if infoImage is missing, the four views before
    // it are found, id stays R.id.infoImage, and infoMessageView, progressBar and titleTextView
    // are skipped.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancellationReason;
      TextInputLayout cancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReason == null) {
        break missingId;
      }

      id = R.id.cancellationReasonOptions;
      AutoCompleteTextView cancellationReasonOptions = ViewBindings.findChildViewById(rootView, id);
      if (cancellationReasonOptions == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoMessageView;
      TextView infoMessageView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field receives a non-null view.
      return new FragmentRideCancelBinding((ConstraintLayout) rootView, backButton, cancelButton,
          cancellationReason, cancellationReasonOptions, infoImage, infoMessageView, progressBar,
          titleTextView);
    }
    // Reached only through a break; id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
