/*
 * Holds typed references to the three ImageView children of the connection item layout, whose root
 * is a ConstraintLayout. Both inflate methods build the view tree from
 * R.layout.layout_connection_item and pass its root to bind. bind looks up each child by id and
 * either returns a filled binding or throws, naming the first child it could not find.
 */
package com.dormeria.feature.ride.creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.ride.creation.R;

public final class LayoutConnectionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView connection;

    @NonNull
    public final ImageView connectionIcon;

    @NonNull
    public final ImageView shuffle;

    private LayoutConnectionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView connection, @NonNull ImageView connectionIcon,
            @NonNull ImageView shuffle) {
        this.rootView = rootView;
        this.connection = connection;
        this.connectionIcon = connectionIcon;
        this.shuffle = shuffle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout_ attributes against a
        // container, so whoever adds getRoot() to a view group supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root itself, which bind needs;
        // parent only supplies layout params here, and attachToParent true requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.layout_connection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConnectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if connection and connectionIcon exist but shuffle does not, id holds
        // R.id.shuffle when the block is left, and the message ends with id/shuffle.
        missingId: {
            id = R.id.connection;
            ImageView connection = ViewBindings.findChildViewById(rootView, id);
            if (connection == null) {
                break missingId;
            }

            id = R.id.connectionIcon;
            ImageView connectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (connectionIcon == null) {
                break missingId;
            }

            id = R.id.shuffle;
            ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
            if (shuffle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
            // reached only after all three children were found.
            return new LayoutConnectionItemBinding((ConstraintLayout) rootView, connection,
                    connectionIcon, shuffle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
