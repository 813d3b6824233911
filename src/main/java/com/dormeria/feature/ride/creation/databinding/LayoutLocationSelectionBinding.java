/*
 * Binds the location selection layout into final typed fields. The root is a ConstraintLayout that
 * holds a Button, two TextViews and an ImageView. Either inflate builds the tree from
 * R.layout.layout_location_selection and passes the root to bind. bind resolves the four children
 * in field order and stops at the first one missing.
 */
package com.dormeria.feature.ride.creation.databinding;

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

import com.dormeria.feature.ride.creation.R;

public final class LayoutLocationSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final TextView locationTextView;

    private LayoutLocationSelectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button confirmButton, @NonNull TextView header,
            @NonNull ImageView locationIcon, @NonNull TextView locationTextView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.header = header;
        this.locationIcon = locationIcon;
        this.locationTextView = locationTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back detached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the call returns the layout root and not parent.
        // Attaching happens afterwards through addView, and only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_location_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLocationSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.confirmButton;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself.
            // Its result is cast to Button at this assignment, so a view of another type under
            // this id throws ClassCastException instead of returning null.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.locationIcon;
            ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            return new LayoutLocationSelectionBinding((ConstraintLayout) rootView, confirmButton,
                    header, locationIcon, locationTextView);
        }
        // getResourceName turns the failing id into a "package:id/name" string; for example, it
        // ends in id/header when confirmButton exists but header does not. An id unknown to the
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
