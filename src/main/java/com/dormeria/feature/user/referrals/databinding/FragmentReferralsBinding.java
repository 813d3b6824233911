/*
 * Holds typed references to the views of the referrals screen layout so callers avoid looking
 * views up by id. inflate creates the layout and passes its root to bind. bind finds each required
 * child by id, binds the included app bar as a nested binding, and only then calls the private
 * constructor. If any view is absent, bind throws instead of returning a partial binding. getRoot
 * returns the root, which bind casts to ConstraintLayout.
 */
package com.dormeria.feature.user.referrals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.user.referrals.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * Instances come only from bind, so every public field is non-null once a binding has been
 * returned.
 */
public final class FragmentReferralsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar, built from the view found under this id rather than
   * kept as a plain View.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final Button appShareButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final ConstraintLayout redeemCard;

  @NonNull
  public final TextView redeemDescription;

  @NonNull
  public final TextInputEditText redeemEditText;

  @NonNull
  public final TextInputLayout redeemTextInputLayout;

  @NonNull
  public final TextView redeemTitle;

  /**
   * A ConstraintLayout Group refers to other views by id, so changing its visibility changes all
   * the views it refers to together.
   */
  @NonNull
  public final Group referralCodeGroup;

  @NonNull
  public final LinearLayout referralCodeMiddleTexts;

  @NonNull
  public final TextView referralCodeTextView;

  @NonNull
  public final FloatingActionButton referralShareButton;

  @NonNull
  public final TextView referralTitleTextView;

  /**
   * Private so that callers cannot skip the null checks in bind.
   */
  private FragmentReferralsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout, @NonNull Button appShareButton,
      @NonNull TextView descriptionTextView, @NonNull Button redeemButton,
      @NonNull ConstraintLayout redeemCard, @NonNull TextView redeemDescription,
      @NonNull TextInputEditText redeemEditText,
      @NonNull TextInputLayout redeemTextInputLayout, @NonNull TextView redeemTitle,
      @NonNull Group referralCodeGroup, @NonNull LinearLayout referralCodeMiddleTexts,
      @NonNull TextView referralCodeTextView,
      @NonNull FloatingActionButton referralShareButton,
      @NonNull TextView referralTitleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appShareButton = appShareButton;
    this.descriptionTextView = descriptionTextView;
    this.redeemButton = redeemButton;
    this.redeemCard = redeemCard;
    this.redeemDescription = redeemDescription;
    this.redeemEditText = redeemEditText;
    this.redeemTextInputLayout = redeemTextInputLayout;
    this.redeemTitle = redeemTitle;
    this.referralCodeGroup = referralCodeGroup;
    this.referralCodeMiddleTexts = referralCodeMiddleTexts;
    this.referralCodeTextView = referralCodeTextView;
    this.referralShareButton = referralShareButton;
    this.referralTitleTextView = referralTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the inflated root gets no layout params from a parent container.
   */
  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root; with true, LayoutInflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_referrals, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and findChildViewById searches rootView's children, so when
   * several views are missing the exception names only the first of them in this order.
   */
  @NonNull
  public static FragmentReferralsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the labeled block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing app bar makes control fall out of this if with id still set to appBarLayout, so
      // it reaches the same throw as the breaks below.
      if (appBarLayout != null) {
        // The included layout is bound as soon as it is found, before any sibling view is checked.
        IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);
        id = R.id.appShareButton;
        Button appShareButton = ViewBindings.findChildViewById(rootView, id);
        if (appShareButton == null) {
          break missingId;
        }

        id = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
          break missingId;
        }

        // Worked case: if both redeemButton and redeemTitle are absent, the break fires here with
        // id equal to R.id.redeemButton, so the message names redeemButton alone.
        id = R.id.redeemButton;
        Button redeemButton = ViewBindings.findChildViewById(rootView, id);
        if (redeemButton == null) {
          break missingId;
        }

        id = R.id.redeemCard;
        ConstraintLayout redeemCard = ViewBindings.findChildViewById(rootView, id);
        if (redeemCard == null) {
          break missingId;
        }

        id = R.id.redeemDescription;
        TextView redeemDescription = ViewBindings.findChildViewById(rootView, id);
        if (redeemDescription == null) {
          break missingId;
        }

        id = R.id.redeemEditText;
        TextInputEditText redeemEditText = ViewBindings.findChildViewById(rootView, id);
        if (redeemEditText == null) {
          break missingId;
        }

        id = R.id.redeemTextInputLayout;
        TextInputLayout redeemTextInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (redeemTextInputLayout == null) {
          break missingId;
        }

        id = R.id.redeemTitle;
        TextView redeemTitle = ViewBindings.findChildViewById(rootView, id);
        if (redeemTitle == null) {
          break missingId;
        }

        id = R.id.referralCodeGroup;
        Group referralCodeGroup = ViewBindings.findChildViewById(rootView, id);
        if (referralCodeGroup == null) {
          break missingId;
        }

        id = R.id.referralCodeMiddleTexts;
        LinearLayout referralCodeMiddleTexts = ViewBindings.findChildViewById(rootView, id);
        if (referralCodeMiddleTexts == null) {
          break missingId;
        }

        id = R.id.referralCodeTextView;
        TextView referralCodeTextView = ViewBindings.findChildViewById(rootView, id);
        if (referralCodeTextView == null) {
          break missingId;
        }

        id = R.id.referralShareButton;
        FloatingActionButton referralShareButton = ViewBindings.findChildViewById(rootView, id);
        if (referralShareButton == null) {
          break missingId;
        }

        id = R.id.referralTitleTextView;
        TextView referralTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (referralTitleTextView == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a ConstraintLayout; a root of another type raises
        // ClassCastException here.
        return new FragmentReferralsBinding((ConstraintLayout) rootView, binding_appBarLayout,
            appShareButton, descriptionTextView, redeemButton, redeemCard, redeemDescription,
            redeemEditText, redeemTextInputLayout, redeemTitle, referralCodeGroup,
            referralCodeMiddleTexts, referralCodeTextView, referralShareButton,
            referralTitleTextView);
      }
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
