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
 * {@link ViewBinding} implementation for {@code IncludeSectionMarketing}
 */
public final class IncludeSectionMarketingBinding implements ViewBinding {


	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextView marketingNotificationsDisabled;
	@NonNull
	public final TextView marketingSection;
	@NonNull
	public final SettingsSwitchView marketingSwitch;

	private IncludeSectionMarketingBinding(
			@NonNull
					ConstraintLayout rootView,
			@NonNull
					TextView marketingNotificationsDisabled,
			@NonNull
					TextView marketingSection,
			@NonNull
					SettingsSwitchView marketingSwitch) {

		this.rootView = rootView;

		this.marketingNotificationsDisabled = marketingNotificationsDisabled;
		this.marketingSection = marketingSection;
		this.marketingSwitch = marketingSwitch;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link IncludeSectionMarketingBinding} from R.layout.include_section_marketing, does not attach to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 */
	@NonNull
	public static IncludeSectionMarketingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link IncludeSectionMarketingBinding} from R.layout.include_section_marketing.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached
	 * @param attachToRoot whether to attach to the parent view hierarchy
	 */
	@NonNull
	public static IncludeSectionMarketingBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@SuppressWarnings({"unused", "RedundantSuppression"})
			@Nullable
					ViewGroup parent,
			boolean attachToRoot) {
		// Passing parent with attachToRoot false gives the root its layout params from parent
		// without attaching it yet.
		final View view = inflater.inflate(R.layout.include_section_marketing, parent, false);

		if (attachToRoot) {
			// Requires a non-null parent when attachToRoot is true; the one-argument overload
			// never takes this branch.
			parent.addView(view);
		}

		return bind(view);
	}

	/**
	 * Binds {@code IncludeSectionMarketingBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static IncludeSectionMarketingBinding bind(@NonNull View view) {
		// id tracks the lookup in progress, so when one returns null the error below reports
		// exactly that view.
		int id;
		missingId:
		{
			id = R.id.marketingNotificationsDisabled;
			TextView marketingNotificationsDisabled = ViewBindings.findChildViewById(view, id);
			if (marketingNotificationsDisabled != null) {
				id = R.id.marketingSection;
				TextView marketingSection = ViewBindings.findChildViewById(view, id);
				if (marketingSection != null) {
					id = R.id.marketingSwitch;
					SettingsSwitchView marketingSwitch = ViewBindings.findChildViewById(view, id);
					if (marketingSwitch != null) {
						// The root must be a ConstraintLayout; another root type throws
						// ClassCastException instead of the missing-view error.
						return new IncludeSectionMarketingBinding((ConstraintLayout) view,
								marketingNotificationsDisabled, marketingSection, marketingSwitch);
					}
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		// Reports the first absent view by full resource name, such as package:id/marketingSwitch.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
