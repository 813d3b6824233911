/*
 * Binds the missing-email fragment layout to typed view references. inflate creates the layout,
 * attaches it if asked, and hands it to bind. bind looks up the six child views by ID and wraps
 * them together with the root. The root must be a ConstraintLayout, and the first ID that cannot
 * be found ends the lookup and is reported by its resource name.
 */
package com.dormeria.feature.user.missing.email.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dormeria.feature.user.missing.email.R;

/**
 * Instances come only from bind, which returns one only after finding every view, so every field
 * is non-null.
 */
public final class FragmentMissingEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextView title;

    private FragmentMissingEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
            @NonNull TextView description, @NonNull ImageView emailIcon, @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailInputLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.description = description;
        this.emailIcon = emailIcon;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissingEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached binding, and the caller must add getRoot() to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params for
        // the root. The addView call then does the attaching. When attachToParent is true, parent
        // must not be null, or addView throws.
        View view = inflater.inflate(R.layout.fragment_missing_email, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentMissingEmailBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after any break it still holds the ID that was not
        // found.
        int id;
        // Any missing view breaks out to the error path below, and the return inside is reached
        // only when all six lookups succeed.
        missingId:
        {
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.emailIcon;
            ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailIcon == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root view is not a
            // ConstraintLayout.
            return new FragmentMissingEmailBinding((ConstraintLayout) rootView, confirmButton, description, emailIcon, emailInput, emailInputLayout, title);
        }
        // getResourceName gives the full resource name, so a missing title is reported with a name
        // ending in id/title instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
