/*
 * Wraps the include_appbar layout, whose root AppBarLayout holds a MaterialProgressBar and an
 * included toolbar view. bind finds the two children by id and binds the included view with
 * IncludeToolbarBinding, nesting that binding as a field. The toolbar binding's own rules
 * therefore apply as well.
 */
package com.dormeria.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dormeria.libraries.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class IncludeAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialProgressBar appProgressBar;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  private IncludeAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialProgressBar appProgressBar, @NonNull IncludeToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appProgressBar = appProgressBar;
    this.includeToolbar = includeToolbar;
  }

  @NonNull
  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as appBarLayout, so this field and getRoot return the same object.
      // A root that is not an AppBarLayout fails here with ClassCastException before any lookup.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.appProgressBar;
      MaterialProgressBar appProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appProgressBar == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Kept as a plain View because its type is checked by IncludeToolbarBinding.bind, which
      // casts it to MaterialToolbar.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      return new IncludeAppbarBinding((AppBarLayout) rootView, appBarLayout, appProgressBar,
          binding_includeToolbar);
    }
    // id holds the id of the failed lookup, for example R.id.includeToolbar when the progress bar
    // was found but the toolbar was not; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
