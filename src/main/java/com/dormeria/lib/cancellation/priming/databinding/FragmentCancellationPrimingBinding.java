/*
 * Inflates the cancellation priming layout and exposes its eight child views as typed fields, so
 * callers reach them without their own lookups. Both inflate overloads inflate without attaching,
 * add the root to the parent themselves only when asked, and then pass the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when every view is found.
 * The first absent id stops the lookup and is reported in a NullPointerException.
 */
package com.dormeria.lib.cancellation.priming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.cancellation.priming.R;

public final class FragmentCancellationPrimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Group okGroup;

  @NonNull
  public final Button openAppButton;

  @NonNull
  public final Group openAppGroup;

  @NonNull
  public final TextView titleTextView;

  private FragmentCancellationPrimingBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull ImageView infoImage, @NonNull TextView messageView, @NonNull Button okButton,
      @NonNull Group okGroup, @NonNull Button openAppButton, @NonNull Group openAppGroup,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoImage = infoImage;
    this.messageView = messageView;
    this.okButton = okButton;
    this.okGroup = okGroup;
    this.openAppButton = openAppButton;
    this.openAppGroup = openAppGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationPrimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationPrimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the returned view is the layout's own root rather
    // than the parent; the manual addView below gives attachment when requested.
    View root = inflater.inflate(R.layout.fragment_cancellation_priming, parent, false);
    if (attachToParent) {
      // A caller asking for attachment must supply a non-null parent, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationPrimingBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the missing view; for example,
    // if okButton is absent, id is still R.id.okButton and the three later lookups never run.
    int id;
    // Any break leaves this block, skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.okGroup;
      Group okGroup = ViewBindings.findChildViewById(rootView, id);
      if (okGroup == null) {
        break missingId;
      }

      id = R.id.openAppButton;
      Button openAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openAppButton == null) {
        break missingId;
      }

      id = R.id.openAppGroup;
      Group openAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (openAppGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the bound root to be a
      // ConstraintLayout.
      return new FragmentCancellationPrimingBinding((ConstraintLayout) rootView, closeButton,
          infoImage, messageView, okButton, okGroup, openAppButton, openAppGroup, titleTextView);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
