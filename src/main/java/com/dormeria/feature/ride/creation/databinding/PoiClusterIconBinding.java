/*
 * Binds the POI cluster icon layout: a FrameLayout root holding the clusterNumber text view. With
 * a single required child, bind checks it directly rather than through a labelled block, and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

public final class PoiClusterIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clusterNumber;

  private PoiClusterIconBinding(@NonNull FrameLayout rootView, @NonNull TextView clusterNumber) {
    this.rootView = rootView;
    this.clusterNumber = clusterNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiClusterIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiClusterIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot at false keeps the returned view the FrameLayout root; a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.poi_cluster_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiClusterIconBinding bind(@NonNull View rootView) {
    int id = R.id.clusterNumber;
    TextView clusterNumber = ViewBindings.findChildViewById(rootView, id);
    if (clusterNumber == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a FrameLayout.
    return new PoiClusterIconBinding((FrameLayout) rootView, clusterNumber);
  }
}
