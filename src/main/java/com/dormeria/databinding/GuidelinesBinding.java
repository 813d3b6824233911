/*
 * Binds the four guideline views that the guidelines layout adds to an existing parent. Unlike the
 * other bindings, inflate always attaches the layout's views into the given parent and then binds
 * that parent. The binding's root is therefore the caller's parent, not a view created from the
 * layout.
 */
package com.dormeria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.R;

public final class GuidelinesBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate or view was passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  private GuidelinesBinding(@NonNull View rootView, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form: the parent is required because the layout's views go straight into
   * it.
   */
  @NonNull
  public static GuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a named exception before inflation if the parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the guidelines become
    // its descendants and can be found by searching from it.
    inflater.inflate(R.layout.guidelines, parent);
    // Binding the parent, not inflate's return value, is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  /**
   * Accepts any view that has the four guideline ids below it, so a parent that already contains
   * them can be bound without inflating again.
   */
  @NonNull
  public static GuidelinesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run bottom, end, start, top. If several guidelines are absent, the first in that
    // order is the one reported.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // No cast is needed because the root stays typed as View.
      return new GuidelinesBinding(rootView, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
