/*
 * Binds one credit card row from R.layout.layout_credit_card_item: the brand icon, a delete
 * ImageButton and two TextViews under a ConstraintLayout root. inflate creates the row and hands
 * it to bind. bind looks up the four views in that order and stores them in final public fields,
 * where the caller fills them and attaches handlers. A missing view ends binding with a
 * NullPointerException that names it, and the views after it are not looked up.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

/**
 * Holds the views of one credit card row.
 */
public final class LayoutCreditCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardBrandIcon;

  /**
   * An ImageButton rather than a plain ImageView; the binding sets no click handling, so the
   * caller must add it.
   */
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  private LayoutCreditCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardBrandIcon, @NonNull ImageButton deleteButton,
      @NonNull TextView subTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardBrandIcon = cardBrandIcon;
    this.deleteButton = deleteButton;
    this.subTextView = subTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent, if given, only supplies layout params, and addView below
    // attaches the row when requested.
    View root = inflater.inflate(R.layout.layout_credit_card_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardItemBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.cardBrandIcon;
      ImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      // The typed assignment checks the class of the view found; a view with this id that is not
      // an ImageButton throws ClassCastException.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // The search is limited to this row's descendants, so rows that share ids do not clash.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutCreditCardItemBinding((ConstraintLayout) rootView, cardBrandIcon,
          deleteButton, subTextView, textView);
    }
    // Example: with cardBrandIcon present but deleteButton missing, id is R.id.deleteButton and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
