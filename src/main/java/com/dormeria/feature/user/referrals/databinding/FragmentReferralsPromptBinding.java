/*
 * Holds typed references to the views of the referral prompt layout: buttons, texts, an image and
 * a progress bar. inflate creates the layout and passes its root to bind. bind looks up each of
 * seven views by id and, only if all are found, calls the private constructor. Otherwise it
 * throws, naming the first missing id. getRoot returns the root, which bind casts to
 * ConstraintLayout.
 */
package com.dormeria.feature.user.referrals.databinding;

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

import com.dormeria.feature.user.referrals.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Created only through bind, so every public field is non-null once a binding exists.
 */
public final class FragmentReferralsPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView codeTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView piggyBankImageView;

  /**
   * The bar's type comes from the materialprogressbar library, so the layout must declare that
   * exact class for the typed lookup to hold.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that callers cannot skip the null checks in bind.
   */
  private FragmentReferralsPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull TextView codeTextView,
      @NonNull TextView descriptionTextView, @NonNull ImageView piggyBankImageView,
      @NonNull MaterialProgressBar progressBar, @NonNull Button shareButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.codeTextView = codeTextView;
    this.descriptionTextView = descriptionTextView;
    this.piggyBankImageView = piggyBankImageView;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralsPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root; with true, LayoutInflater would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_referrals_prompt, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run top to bottom, so when several views are missing the exception names
   * only the earliest one in this order.
   */
  @NonNull
  public static FragmentReferralsPromptBinding bind(@NonNull View rootView) {
    // Any missing view leaves the labeled block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.codeTextView;
      TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.piggyBankImageView;
      ImageView piggyBankImageView = ViewBindings.findChildViewById(rootView, id);
      if (piggyBankImageView == null) {
        break missingId;
      }

      // Worked case: if progressBar and shareButton are both absent, the break fires here with id
      // equal to R.id.progressBar, and shareButton is never looked up.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentReferralsPromptBinding((ConstraintLayout) rootView, closeButton,
          codeTextView, descriptionTextView, piggyBankImageView, progressBar, shareButton,
          titleTextView);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
