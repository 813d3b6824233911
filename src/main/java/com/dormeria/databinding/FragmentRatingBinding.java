/*
 * Binds the fragment_rating layout, whose root is a LinearLayout, to nine final view fields. The
 * inflate overloads create the tree from that layout and pass its root to bind. bind looks up each
 * child by ID, breaks out at the first one missing, and otherwise builds the binding through the
 * private constructor. The instance keeps no state beyond these references.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.R;

public final class FragmentRatingBinding implements ViewBinding {
  /**
   * Exposed through getRoot and filled by casting the root passed to bind, so that root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * The edit text and its surrounding layout below are looked up separately by their own IDs, and
   * both must exist.
   */
  @NonNull
  public final TextInputEditText commentTextInput;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final Button rateNowButton;

  @NonNull
  public final Group ratingControlsGroup;

  @NonNull
  public final NestedScrollView ratingScrollLayout;

  @NonNull
  public final RecyclerView ratings;

  @NonNull
  public final TextView rideFinishedTextView;

  @NonNull
  public final TextView textViewComment;

  private FragmentRatingBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextInputEditText commentTextInput,
      @NonNull TextInputLayout commentTextInputLayout, @NonNull Button rateNowButton,
      @NonNull Group ratingControlsGroup, @NonNull NestedScrollView ratingScrollLayout,
      @NonNull RecyclerView ratings, @NonNull TextView rideFinishedTextView,
      @NonNull TextView textViewComment) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commentTextInput = commentTextInput;
    this.commentTextInputLayout = commentTextInputLayout;
    this.rateNowButton = rateNowButton;
    this.ratingControlsGroup = ratingControlsGroup;
    this.ratingScrollLayout = ratingScrollLayout;
    this.ratings = ratings;
    this.rideFinishedTextView = rideFinishedTextView;
    this.textViewComment = textViewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no container layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups run in field order. If ratings is absent, the six views before it are found, id
    // holds R.id.ratings at the break, and rideFinishedTextView and textViewComment are never
    // searched.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.commentTextInput;
      TextInputEditText commentTextInput = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInput == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      TextInputLayout commentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.rateNowButton;
      Button rateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNowButton == null) {
        break missingId;
      }

      id = R.id.ratingControlsGroup;
      Group ratingControlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingControlsGroup == null) {
        break missingId;
      }

      id = R.id.ratingScrollLayout;
      NestedScrollView ratingScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingScrollLayout == null) {
        break missingId;
      }

      id = R.id.ratings;
      RecyclerView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.rideFinishedTextView;
      TextView rideFinishedTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideFinishedTextView == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      // Only reached once all nine lookups have succeeded.
      return new FragmentRatingBinding((LinearLayout) rootView, cancelButton, commentTextInput,
          commentTextInputLayout, rateNowButton, ratingControlsGroup, ratingScrollLayout, ratings,
          rideFinishedTextView, textViewComment);
    }
    // Turns the ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
