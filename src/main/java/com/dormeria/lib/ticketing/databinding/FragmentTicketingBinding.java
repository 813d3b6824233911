/*
 * Ties the ticketing fragment layout to typed fields: a LinearLayout root holding an included app
 * bar, a fragment container, a progress view and a web view. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves each child
 * by id in order, wraps the app bar in its own binding, and throws naming the first missing view.
 */
package com.dormeria.lib.ticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.ticketing.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;
import com.dormeria.ui.widgets.ProgressView;

/**
 * A view binding for the {@code fragment_ticketing} layout.
 */
public final class FragmentTicketingBinding implements ViewBinding {
  /**
   * Exposed as a nested binding rather than a raw view, so callers reach the app bar's children
   * through it.
   */
  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final WebView ticketingWebView;

  @NonNull
  private final LinearLayout rootView;

  private FragmentTicketingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressView progressView,
      @NonNull WebView ticketingWebView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.progressView = progressView;
    this.ticketingWebView = ticketingWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource without attaching it to a
   * parent.
   */
  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This layout resource will be
   * merged with the given parent view if {@code attachToParent} is true.
   */
  @NonNull
  public static FragmentTicketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always gets the
    // inflated root. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_ticketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketingBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path reports the view that failed.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included view is bound straight away, so a failure inside the app bar's own bind
      // surfaces before the fragment container, progress view and web view are looked up.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ticketingWebView;
      WebView ticketingWebView = ViewBindings.findChildViewById(rootView, id);
      if (ticketingWebView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException.
      return new FragmentTicketingBinding((LinearLayout) rootView, binding_appBarLayout,
          fragmentContainer, progressView, ticketingWebView);
    }
    // Reached only through a break; for example, a missing web view leaves id equal to
    // R.id.ticketingWebView, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
