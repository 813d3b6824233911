/*
 * Binds the layout_tipping_dialog layout: a ConstraintLayout root with a title, payment labels,
 * three tip choices, a custom tip input and its TextInputLayout, send and dismiss buttons, a
 * button row and a MaterialProgressBar. Callers inflate it through either overload, which builds
 * the tree and passes the root to bind. bind checks all twelve children in a fixed order and
 * either fills every public field or throws, so a returned binding never holds a null view. Fields
 * are final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LayoutTippingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Found by its own id, independently of customTipInputLayout; the binding does not derive one
   * from the other.
   */
  @NonNull
  public final TextInputEditText customTipInput;

  @NonNull
  public final TextInputLayout customTipInputLayout;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView paymentBy;

  @NonNull
  public final TextView paymentMethod;

  /**
   * Typed as the third-party MaterialProgressBar, so the view at this id must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button sendTipButton;

  @NonNull
  public final TextView tipButton1;

  @NonNull
  public final TextView tipButton2;

  @NonNull
  public final TextView tipButton3;

  @NonNull
  public final TextView title;

  private LayoutTippingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextInputEditText customTipInput,
      @NonNull TextInputLayout customTipInputLayout, @NonNull Button dismissButton,
      @NonNull TextView paymentBy, @NonNull TextView paymentMethod,
      @NonNull MaterialProgressBar progressBar, @NonNull Button sendTipButton,
      @NonNull TextView tipButton1, @NonNull TextView tipButton2, @NonNull TextView tipButton3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.customTipInput = customTipInput;
    this.customTipInputLayout = customTipInputLayout;
    this.dismissButton = dismissButton;
    this.paymentBy = paymentBy;
    this.paymentMethod = paymentMethod;
    this.progressBar = progressBar;
    this.sendTipButton = sendTipButton;
    this.tipButton1 = tipButton1;
    this.tipButton2 = tipButton2;
    this.tipButton3 = tipButton3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTippingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTippingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes inflate return the dialog's own root rather than parent, which
    // is what bind needs. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tipping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTippingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor's parameters, and the first null stops the
    // block. So a layout missing both paymentBy, checked fifth, and title, checked last, reports
    // paymentBy.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.customTipInput;
      TextInputEditText customTipInput = ViewBindings.findChildViewById(rootView, id);
      if (customTipInput == null) {
        break missingId;
      }

      id = R.id.customTipInputLayout;
      TextInputLayout customTipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTipInputLayout == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.paymentBy;
      TextView paymentBy = ViewBindings.findChildViewById(rootView, id);
      if (paymentBy == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById returns whatever type the target variable asks for, so a view of another
      // class at this id fails with ClassCastException on assignment rather than yielding null.
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendTipButton;
      Button sendTipButton = ViewBindings.findChildViewById(rootView, id);
      if (sendTipButton == null) {
        break missingId;
      }

      id = R.id.tipButton1;
      TextView tipButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tipButton1 == null) {
        break missingId;
      }

      id = R.id.tipButton2;
      TextView tipButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tipButton2 == null) {
        break missingId;
      }

      id = R.id.tipButton3;
      TextView tipButton3 = ViewBindings.findChildViewById(rootView, id);
      if (tipButton3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is non-null here, because any null lookup already left the block through a
      // break.
      return new LayoutTippingDialogBinding((ConstraintLayout) rootView, buttonLayout,
          customTipInput, customTipInputLayout, dismissButton, paymentBy, paymentMethod, progressBar,
          sendTipButton, tipButton1, tipButton2, tipButton3, title);
    }
    // The id still holds the failed lookup, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
