/*
 * Binds the layout_redeemed_promo_code_card layout, whose root is a MaterialCardView holding a
 * title text, a description text and a link image. inflate builds the tree and passes its root to
 * bind. bind checks the description, then the link image, then the title. It returns a binding
 * with direct references, or throws NullPointerException with the resource name of the first child
 * it cannot find.
 */
package com.dormeria.feature.promo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dormeria.feature.promo.R;

public final class LayoutRedeemedPromoCodeCardBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot hands callers the card without a cast.
   */
  private final MaterialCardView rootView;

  public final TextView descriptionTextView;

  public final ImageView linkImageView;

  public final TextView titleTextView;

  private LayoutRedeemedPromoCodeCardBinding(MaterialCardView rootView,
      TextView descriptionTextView, ImageView linkImageView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.linkImageView = linkImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static LayoutRedeemedPromoCodeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRedeemedPromoCodeCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand if requested, so the card gets the parent's layout
    // params while bind still receives the card itself.
    View root = inflater.inflate(R.layout.layout_redeemed_promo_code_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRedeemedPromoCodeCardBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.linkImageView;
      ImageView linkImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; another root type throws
      // ClassCastException.
      return new LayoutRedeemedPromoCodeCardBinding((MaterialCardView) rootView, descriptionTextView,
          linkImageView, titleTextView);
    }
    // The message names whichever of the three ids was checked last, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
