package com.dormeria.feature.user.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.user.privacy.R;

/**
 * {@link ViewBinding} implementation for {@code IncludeSectionPrivacyPolicy}
 */
public final class IncludeSectionPrivacyPolicyBinding implements ViewBinding {


	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView privacyPolicyNote;
	@NonNull
	public final TextView privacyPolicySection;

	private IncludeSectionPrivacyPolicyBinding(
			@NonNull
					LinearLayout rootView,
			@NonNull
					TextView privacyPolicyNote,
			@NonNull
					TextView privacyPolicySection) {

		this.rootView = rootView;

		this.privacyPolicyNote = privacyPolicyNote;
		this.privacyPolicySection = privacyPolicySection;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link IncludeSectionPrivacyPolicyBinding} from R.layout.include_section_privacy_policy, does not attach to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 */
	@NonNull
	public static IncludeSectionPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link IncludeSectionPrivacyPolicyBinding} from R.layout.include_section_privacy_policy.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached
	 * @param attachToRoot whether to attach to the parent view hierarchy
	 */
	@NonNull
	public static IncludeSectionPrivacyPolicyBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@SuppressWarnings({"unused", "RedundantSuppression"})
			@Nullable
					ViewGroup parent,
			boolean attachToRoot) {
		// Passing parent while attachToRoot is false applies parent's layout params to the root
		// but defers attaching.
		final View view = inflater.inflate(R.layout.include_section_privacy_policy, parent, false);

		if (attachToRoot) {
			// parent must be non-null here; attachToRoot true with a null parent fails at this
			// call.
			parent.addView(view);
		}

		return bind(view);
	}

	/**
	 * Binds {@code IncludeSectionPrivacyPolicyBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static IncludeSectionPrivacyPolicyBinding bind(@NonNull View view) {
		// Holds the ID of the most recent lookup, so a null result leaves id naming the view that
		// was not found.
		int id;
		missingId:
		{
			id = R.id.privacyPolicyNote;
			TextView privacyPolicyNote = ViewBindings.findChildViewById(view, id);
			if (privacyPolicyNote != null) {
				id = R.id.privacyPolicySection;
				TextView privacyPolicySection = ViewBindings.findChildViewById(view, id);
				if (privacyPolicySection != null) {
					// A root that is not a LinearLayout fails with ClassCastException, not the
					// missing-view error.
					return new IncludeSectionPrivacyPolicyBinding((LinearLayout) view, privacyPolicyNote,
							privacyPolicySection);
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		// Names only the first absent view; later IDs are never checked once one lookup fails.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
