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
 * {@link ViewBinding} implementation for {@code IncludeSectionSubscriptions}
 */
public final class IncludeSectionSubscriptionsBinding implements ViewBinding {


	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final SettingsSwitchView newsletterSwitch;
	@NonNull
	public final SettingsSwitchView receiptSwitch;
	@NonNull
	public final TextView receiptsSection;

	private IncludeSectionSubscriptionsBinding(
			@NonNull
					ConstraintLayout rootView,
			@NonNull
					SettingsSwitchView newsletterSwitch,
			@NonNull
					SettingsSwitchView receiptSwitch,
			@NonNull
					TextView receiptsSection) {

		this.rootView = rootView;

		this.newsletterSwitch = newsletterSwitch;
		this.receiptSwitch = receiptSwitch;
		this.receiptsSection = receiptsSection;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link IncludeSectionSubscriptionsBinding} from R.layout.include_section_subscriptions, does not attach to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 */
	@NonNull
	public static IncludeSectionSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link IncludeSectionSubscriptionsBinding} from R.layout.include_section_subscriptions.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached
	 * @param attachToRoot whether to attach to the parent view hierarchy
	 */
	@NonNull
	public static IncludeSectionSubscriptionsBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@SuppressWarnings({"unused", "RedundantSuppression"})
			@Nullable
					ViewGroup parent,
			boolean attachToRoot) {
		// Inflating with parent but attachToRoot false lets parent supply layout params while
		// attaching happens separately below.
		final View view = inflater.inflate(R.layout.include_section_subscriptions, parent, false);

		if (attachToRoot) {
			// Throws if attachToRoot is true and parent is null, as when a caller passes both
			// explicitly.
			parent.addView(view);
		}

		return bind(view);
	}

	/**
	 * Binds {@code IncludeSectionSubscriptionsBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static IncludeSectionSubscriptionsBinding bind(@NonNull View view) {
		// id is set before each lookup, so on failure it still identifies the view that returned
		// null.
		int id;
		missingId:
		{
			// Lookups run in field order, so if several views are absent the error names the
			// earliest: newsletterSwitch before receiptSwitch before receiptsSection.
			id = R.id.newsletterSwitch;
			SettingsSwitchView newsletterSwitch = ViewBindings.findChildViewById(view, id);
			if (newsletterSwitch != null) {
				id = R.id.receiptSwitch;
				SettingsSwitchView receiptSwitch = ViewBindings.findChildViewById(view, id);
				if (receiptSwitch != null) {
					id = R.id.receiptsSection;
					TextView receiptsSection = ViewBindings.findChildViewById(view, id);
					if (receiptsSection != null) {
						// The root view must be a ConstraintLayout; any other type throws
						// ClassCastException.
						return new IncludeSectionSubscriptionsBinding((ConstraintLayout) view, newsletterSwitch,
								receiptSwitch, receiptsSection);
					}
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		// Reports the full resource name of the missing view, in the form
		// package:id/receiptSwitch.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
