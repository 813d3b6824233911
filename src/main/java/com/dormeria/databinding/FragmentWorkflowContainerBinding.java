/*
 * Binds a layout whose root is itself the only exposed view, a FragmentContainerView, so bind does
 * no id lookups; it checks for null and casts.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dormeria.R;

public final class FragmentWorkflowContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as the root; both fields hold the one container view.
   */
  @NonNull
  public final FragmentContainerView workflowContainer;

  private FragmentWorkflowContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView workflowContainer) {
    this.rootView = rootView;
    this.workflowContainer = workflowContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkflowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkflowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params and added only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_workflow_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkflowContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the casts below are the only failures bind can
    // produce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    FragmentContainerView workflowContainer = (FragmentContainerView) rootView;

    return new FragmentWorkflowContainerBinding((FragmentContainerView) rootView,
        workflowContainer);
  }
}
