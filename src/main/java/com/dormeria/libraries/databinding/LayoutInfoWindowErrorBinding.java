/*
 * Wraps the layout_info_window_error layout, whose root is a SpeechBubbleClipView holding an info
 * ConstraintLayout, two TextViews and four Guidelines. inflate creates the tree and passes the
 * root to bind, which resolves all seven children by id in a fixed order and keeps them in public
 * final fields. Binding either fills every field with a non-null view or fails with a
 * NullPointerException naming the first id not found, so callers never see a half-filled instance.
 */
package com.dormeria.libraries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.libraries.R;
import com.dormeria.ui.widgets.SpeechBubbleClipView;

public final class LayoutInfoWindowErrorBinding implements ViewBinding {
  @NonNull
  private final SpeechBubbleClipView rootView;

  @NonNull
  public final TextView bubbleTextView;

  @NonNull
  public final TextView exclaimTextView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout infoContainer;

  private LayoutInfoWindowErrorBinding(@NonNull SpeechBubbleClipView rootView,
      @NonNull TextView bubbleTextView, @NonNull TextView exclaimTextView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout infoContainer) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
    this.exclaimTextView = exclaimTextView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.infoContainer = infoContainer;
  }

  @NonNull
  @Override
  public SpeechBubbleClipView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoWindowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoWindowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params. The actual add happens below only when asked for, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_info_window_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoWindowErrorBinding bind(@NonNull View rootView) {
    // Lookups run in the order the fields are declared, and the first null breaks out with id
    // still set to that view's id. For example, if bubbleTextView, exclaimTextView and
    // guidelineBottom are found but guidelineEnd is not, the three later lookups never run and the
    // exception names guidelineEnd.
    int id;
    missingId: {
      id = R.id.bubbleTextView;
      TextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      id = R.id.exclaimTextView;
      TextView exclaimTextView = ViewBindings.findChildViewById(rootView, id);
      if (exclaimTextView == null) {
        break missingId;
      }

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

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The cast to SpeechBubbleClipView happens only after all seven children are found, so a
      // wrong root type surfaces as ClassCastException only when no child is missing.
      return new LayoutInfoWindowErrorBinding((SpeechBubbleClipView) rootView, bubbleTextView,
          exclaimTextView, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          infoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
