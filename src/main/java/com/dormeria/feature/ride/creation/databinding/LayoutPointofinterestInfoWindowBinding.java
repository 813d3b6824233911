/*
 * Gives typed access to an info window layout made of a FrameLayout root, a CardView and three
 * TextViews. Either inflate builds the tree from R.layout.layout_pointofinterest_info_window and
 * hands the root to bind. bind resolves each child by id and returns a binding only when all four
 * are present.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * one exists.
 */
public final class LayoutPointofinterestInfoWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView poiInfoWindowButton;

    @NonNull
    public final TextView poiInfoWindowLocationAddress;

    @NonNull
    public final TextView poiInfoWindowLocationName;

    private LayoutPointofinterestInfoWindowBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull TextView poiInfoWindowButton,
            @NonNull TextView poiInfoWindowLocationAddress,
            @NonNull TextView poiInfoWindowLocationName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.poiInfoWindowButton = poiInfoWindowButton;
        this.poiInfoWindowLocationAddress = poiInfoWindowLocationAddress;
        this.poiInfoWindowLocationName = poiInfoWindowLocationName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPointofinterestInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add getRoot() to a container for it to be
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPointofinterestInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Children are looked up below the returned root, so the CardView and TextViews must be
        // descendants of the FrameLayout. Sitting inside cardView works, because each child's
        // whole subtree is searched.
        View root = inflater.inflate(R.layout.layout_pointofinterest_info_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPointofinterestInfoWindowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.poiInfoWindowButton;
            // Typed TextView, so the view under this id may be any TextView subclass, Button
            // included, without failing the cast.
            TextView poiInfoWindowButton = ViewBindings.findChildViewById(rootView, id);
            if (poiInfoWindowButton == null) {
                break missingId;
            }

            id = R.id.poiInfoWindowLocationAddress;
            TextView poiInfoWindowLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (poiInfoWindowLocationAddress == null) {
                break missingId;
            }

            id = R.id.poiInfoWindowLocationName;
            TextView poiInfoWindowLocationName = ViewBindings.findChildViewById(rootView, id);
            if (poiInfoWindowLocationName == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException, even
            // though all four children were found.
            return new LayoutPointofinterestInfoWindowBinding((FrameLayout) rootView, cardView,
                    poiInfoWindowButton, poiInfoWindowLocationAddress, poiInfoWindowLocationName);
        }
        // Only the first missing id is reported: if both the address and name views are absent,
        // the message names poiInfoWindowLocationAddress because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
