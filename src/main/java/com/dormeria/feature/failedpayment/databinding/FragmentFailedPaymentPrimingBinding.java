/*
 * Holds typed references to the views of the failed-payment priming layout: a resolve button and a
 * title text and an image under a ConstraintLayout root. inflate creates the layout and hands it
 * to bind. bind looks up each required child by id and fails with the name of the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.dormeria.feature.failedpayment.databinding;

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

import com.dormeria.feature.failedpayment.R;

public final class FragmentFailedPaymentPrimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button failedPaymentResolve;

  @NonNull
  public final TextView failedPaymentTitle;

  @NonNull
  public final ImageView primeImage;

  private FragmentFailedPaymentPrimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button failedPaymentResolve, @NonNull TextView failedPaymentTitle,
      @NonNull ImageView primeImage) {
    this.rootView = rootView;
    this.failedPaymentResolve = failedPaymentResolve;
    this.failedPaymentTitle = failedPaymentTitle;
    this.primeImage = primeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedPaymentPrimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedPaymentPrimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching is done below with addView. So
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_failed_payment_priming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedPaymentPrimingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path below, while id still holds
    // the id that was searched last.
    missingId: {
      id = R.id.failedPaymentResolve;
      Button failedPaymentResolve = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentResolve == null) {
        break missingId;
      }

      id = R.id.failedPaymentTitle;
      TextView failedPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentTitle == null) {
        break missingId;
      }

      id = R.id.primeImage;
      ImageView primeImage = ViewBindings.findChildViewById(rootView, id);
      if (primeImage == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentFailedPaymentPrimingBinding((ConstraintLayout) rootView,
          failedPaymentResolve, failedPaymentTitle, primeImage);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
