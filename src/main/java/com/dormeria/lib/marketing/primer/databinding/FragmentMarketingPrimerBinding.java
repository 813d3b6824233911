/*
 * Binds the marketing primer layout, a ConstraintLayout holding a title, an explanation text, an
 * image and grant and decline buttons. Both inflate overloads create the view without attaching
 * it, add it to the parent only when asked, and then call bind. bind resolves the five children by
 * id in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.dormeria.lib.marketing.primer.databinding;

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

import com.dormeria.lib.marketing.primer.R;

public final class FragmentMarketingPrimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView explanationTextView;

  @NonNull
  public final Button grantButton;

  @NonNull
  public final ImageView primeImage;

  @NonNull
  public final TextView titleTextView;

  private FragmentMarketingPrimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button declineButton, @NonNull TextView explanationTextView,
      @NonNull Button grantButton, @NonNull ImageView primeImage,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.declineButton = declineButton;
    this.explanationTextView = explanationTextView;
    this.grantButton = grantButton;
    this.primeImage = primeImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the view is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so the returned view is the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_marketing_primer, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingPrimerBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; on a break it still holds the failing id, for example
    // R.id.grantButton when that button is absent, in which case primeImage and titleTextView are
    // never looked up.
    int id;
    // Every failed lookup breaks out of this block to the shared error path after it.
    missingId: {
      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.grantButton;
      Button grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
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

      // Only reached after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new FragmentMarketingPrimerBinding((ConstraintLayout) rootView, declineButton,
          explanationTextView, grantButton, primeImage, titleTextView);
    }
    // Turns the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
