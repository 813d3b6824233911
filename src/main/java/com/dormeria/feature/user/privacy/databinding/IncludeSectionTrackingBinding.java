package com.dormeria.feature.user.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.user.privacy.R;
import com.dormeria.feature.user.privacy.widgets.SettingsSwitchView;

/**
 * {@link ViewBinding} implementation for {@code IncludeSectionTracking}
 */
public final class IncludeSectionTrackingBinding implements ViewBinding {


	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView trackingSection;
	@NonNull
	public final SettingsSwitchView trackingSwitch;

	private IncludeSectionTrackingBinding(
			@NonNull
					ConstraintLayout rootView,
			@NonNull
					TextView trackingSection,
			@NonNull
					SettingsSwitchView trackingSwitch) {

		this.rootView = rootView;

		this.trackingSection = trackingSection;
		this.trackingSwitch = trackingSwitch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link IncludeSectionTrackingBinding} from R.layout.include_section_tracking, does not attach to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 */
	@NonNull
	public static IncludeSectionTrackingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link IncludeSectionTrackingBinding} from R.layout.include_section_tracking.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached
	 * @param attachToRoot whether to attach to the parent view hierarchy
	 */
	@NonNull
	public static IncludeSectionTrackingBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@SuppressWarnings({"unused", "RedundantSuppression"})
			@Nullable
					ViewGroup parent,
			boolean attachToRoot) {
		// parent provides layout params for the root, but attachToRoot false keeps the inflater
		// from attaching it.
		final View view = inflater.inflate(R.layout.include_section_tracking, parent, false);

		if (attachToRoot) {
			// A null parent with attachToRoot true fails here; the one-argument overload always
			// passes false.
			parent.addView(view);
		}

		return bind(view);
	}

	/**
	 * Binds {@code IncludeSectionTrackingBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static IncludeSectionTrackingBinding bind(@NonNull View view) {
		// Updated before every lookup, so when one comes back null id names that view for the
		// error below.
		int id;
		missingId:
		{
			id = R.id.trackingSection;
			TextView trackingSection = ViewBindings.findChildViewById(view, id);
			if (trackingSection != null) {
				id = R.id.trackingSwitch;
				SettingsSwitchView trackingSwitch = ViewBindings.findChildViewById(view, id);
				if (trackingSwitch != null) {
					// The root must be a ConstraintLayout, otherwise ClassCastException is thrown
					// rather than the missing-view error.
					return new IncludeSectionTrackingBinding((ConstraintLayout) view, trackingSection,
							trackingSwitch);
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		// Only the first absent view is reported, by full resource name such as
		// package:id/trackingSwitch.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
