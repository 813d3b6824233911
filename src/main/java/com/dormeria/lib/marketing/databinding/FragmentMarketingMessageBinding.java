/*
 * Binds the marketing message layout: a ConstraintLayout containing an included app bar and a
 * FragmentContainerView. inflate builds the view without attaching it, adds it to the parent if
 * requested, and hands it to bind. bind finds the app bar view, wraps it in its own
 * IncludeAppbarBinding, and then looks up the container. If either view is absent, bind throws a
 * NullPointerException naming the id it failed on.
 */
package com.dormeria.lib.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.lib.marketing.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

public final class FragmentMarketingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAppbarBinding appBarLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentMarketingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAppbarBinding appBarLayout,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root and the cast in bind applies to
    // it.
    View root = inflater.inflate(R.layout.fragment_marketing_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Found as a plain View because only the nested binding needs its concrete children.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before fragmentContainer is looked up, so anything it raises surfaces
      // before the container check.
      IncludeAppbarBinding binding_appBarLayout = IncludeAppbarBinding.bind(appBarLayout);

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast assumes the layout root is a ConstraintLayout.
      return new FragmentMarketingMessageBinding((ConstraintLayout) rootView, binding_appBarLayout,
          fragmentContainer);
    }
    // The reported name is the id assigned most recently before the break: appBarLayout or
    // fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
