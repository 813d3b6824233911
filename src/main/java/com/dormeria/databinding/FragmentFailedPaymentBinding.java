/*
 * Binds the failed payments layout from R.layout.fragment_failed_payment. bind finds the header, a
 * MaterialProgressBar and the RecyclerView of rides under the root, and turns the header view into
 * its own FailedPaymentHeaderBinding. inflate builds the tree and calls bind, while bind on its
 * own serves a tree built elsewhere. Lookups run in the order header, progress bar, rides; the
 * first view missing raises a NullPointerException that names its id.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for the failed payments page. The header is an included layout and gets its own nested
 * binding.
 */
public final class FragmentFailedPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included header; the header's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final FailedPaymentHeaderBinding failedPaymentHeader;

  /**
   * Comes from the me.zhanghai materialprogressbar library, not the platform ProgressBar.
   */
  @NonNull
  public final MaterialProgressBar failedPaymentProgressBar;

  @NonNull
  public final RecyclerView failedPaymentRides;

  private FragmentFailedPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedPaymentHeaderBinding failedPaymentHeader,
      @NonNull MaterialProgressBar failedPaymentProgressBar,
      @NonNull RecyclerView failedPaymentRides) {
    this.rootView = rootView;
    this.failedPaymentHeader = failedPaymentHeader;
    this.failedPaymentProgressBar = failedPaymentProgressBar;
    this.failedPaymentRides = failedPaymentRides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so parent only supplies layout params; addView attaches it
    // when the caller asks.
    View root = inflater.inflate(R.layout.fragment_failed_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedPaymentBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.failedPaymentHeader;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View failedPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentHeader == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view is missing and the method throws.
      FailedPaymentHeaderBinding binding_failedPaymentHeader = FailedPaymentHeaderBinding.bind(failedPaymentHeader);

      id = R.id.failedPaymentProgressBar;
      MaterialProgressBar failedPaymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentProgressBar == null) {
        break missingId;
      }

      id = R.id.failedPaymentRides;
      RecyclerView failedPaymentRides = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentRides == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all the
      // lookups have passed.
      return new FragmentFailedPaymentBinding((ConstraintLayout) rootView,
          binding_failedPaymentHeader, failedPaymentProgressBar, failedPaymentRides);
    }
    // If failedPaymentRides is missing, id still holds R.id.failedPaymentRides, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
