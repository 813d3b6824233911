/*
 * Turns the inflated privacy screen layout into one object with typed fields: an app bar, four
 * included section bindings, a spacer and a scroll view. Both inflate overloads inflate the layout
 * without a parent attachment, optionally add it to the parent by hand, and then pass it to bind.
 * bind looks up each required child by ID in a fixed order and binds included layouts through
 * their own bind methods. The private constructor runs only when every lookup succeeds; otherwise
 * bind throws a NullPointerException naming the first missing ID.
 */
package com.dormeria.feature.user.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.user.privacy.R;
import com.dormeria.libraries.databinding.IncludeAppbarBinding;

/**
 * {@link ViewBinding} implementation for {@code FragmentUserPrivacy}
 */
public final class FragmentUserPrivacyBinding implements ViewBinding {


	/**
	 * The view given to bind, cast to LinearLayout; getRoot hands it back so the caller can attach
	 * or return it.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Holds the nested binding of the included app bar rather than a plain view; the included
	 * section fields work the same way.
	 */
	@NonNull
	public final IncludeAppbarBinding appBarLayout;
	@NonNull
	public final Space bottomSpacer;
	@NonNull
	public final IncludeSectionMarketingBinding marketingSectionContainer;
	@NonNull
	public final IncludeSectionPrivacyPolicyBinding privacyPolicySectionContainer;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final IncludeSectionSubscriptionsBinding subscriptionsSectionContainer;
	@NonNull
	public final IncludeSectionTrackingBinding trackingSectionContainer;

	/**
	 * Private, so bind is the only way to get an instance, and every field has passed its null
	 * check first.
	 */
	private FragmentUserPrivacyBinding(
			@NonNull
					LinearLayout rootView,
			@NonNull
					IncludeAppbarBinding appBarLayout,
			@NonNull
					Space bottomSpacer,
			@NonNull
					IncludeSectionMarketingBinding marketingSectionContainer,
			@NonNull
					IncludeSectionPrivacyPolicyBinding privacyPolicySectionContainer,
			@NonNull
					ScrollView scrollView,
			@NonNull
					IncludeSectionSubscriptionsBinding subscriptionsSectionContainer,
			@NonNull
					IncludeSectionTrackingBinding trackingSectionContainer) {

		this.rootView = rootView;

		this.appBarLayout = appBarLayout;
		this.bottomSpacer = bottomSpacer;
		this.marketingSectionContainer = marketingSectionContainer;
		this.privacyPolicySectionContainer = privacyPolicySectionContainer;
		this.scrollView = scrollView;
		this.subscriptionsSectionContainer = subscriptionsSectionContainer;
		this.trackingSectionContainer = trackingSectionContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link FragmentUserPrivacyBinding} from R.layout.fragment_user_privacy, does not attach to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 */
	@NonNull
	public static FragmentUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent means the root gets no layout params from a parent; the caller must supply
		// them when adding it somewhere.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates {@link FragmentUserPrivacyBinding} from R.layout.fragment_user_privacy.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached
	 * @param attachToRoot whether to attach to the parent view hierarchy
	 */
	@NonNull
	public static FragmentUserPrivacyBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@SuppressWarnings({"unused", "RedundantSuppression"})
			@Nullable
					ViewGroup parent,
			boolean attachToRoot) {
		// Passing false here keeps the return value as the inflated root, since inflating with
		// attachment returns the parent instead, which bind could not read as this layout's root.
		final View view = inflater.inflate(R.layout.fragment_user_privacy, parent, false);

		if (attachToRoot) {
			// A null parent with attachToRoot true fails here with a NullPointerException.
			parent.addView(view);
		}

		return bind(view);
	}

	/**
	 * Binds {@code FragmentUserPrivacyBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static FragmentUserPrivacyBinding bind(@NonNull View view) {
		// Always holds the ID being looked up, so the failure path can report exactly which view
		// was missing.
		int id;
		missingId:
		{
			// Lookups stop at the first null: if bottomSpacer is absent, id stays
			// R.id.bottomSpacer and only that name appears in the exception.
			id = R.id.appBarLayout;
			View appBarLayout = ViewBindings.findChildViewById(view, id);
			if (appBarLayout != null) {
				// A nested bind runs before the next lookup, so a view missing inside the app bar
				// throws from IncludeAppbarBinding.bind with its own ID.
				IncludeAppbarBinding appBarLayoutBinding = IncludeAppbarBinding.bind(appBarLayout);
				id = R.id.bottomSpacer;
				Space bottomSpacer = ViewBindings.findChildViewById(view, id);
				if (bottomSpacer != null) {
					id = R.id.marketingSectionContainer;
					View marketingSectionContainer = ViewBindings.findChildViewById(view, id);
					if (marketingSectionContainer != null) {
						final IncludeSectionMarketingBinding marketingSectionContainerBinding = IncludeSectionMarketingBinding.bind(marketingSectionContainer);
						id = R.id.privacyPolicySectionContainer;
						View privacyPolicySectionContainer = ViewBindings.findChildViewById(view, id);
						if (privacyPolicySectionContainer != null) {
							final IncludeSectionPrivacyPolicyBinding privacyPolicySectionContainerBinding = IncludeSectionPrivacyPolicyBinding.bind(privacyPolicySectionContainer);
							id = R.id.scrollView;
							ScrollView scrollView = ViewBindings.findChildViewById(view, id);
							if (scrollView != null) {
								id = R.id.subscriptionsSectionContainer;
								View subscriptionsSectionContainer = ViewBindings.findChildViewById(view, id);
								if (subscriptionsSectionContainer != null) {
									final IncludeSectionSubscriptionsBinding subscriptionsSectionContainerBinding = IncludeSectionSubscriptionsBinding.bind(subscriptionsSectionContainer);
									id = R.id.trackingSectionContainer;
									View trackingSectionContainer = ViewBindings.findChildViewById(view, id);
									if (trackingSectionContainer != null) {
										final IncludeSectionTrackingBinding trackingSectionContainerBinding = IncludeSectionTrackingBinding.bind(trackingSectionContainer);
										// Throws ClassCastException if the layout's root is
										// anything other than a LinearLayout.
										return new FragmentUserPrivacyBinding((LinearLayout) view,
												appBarLayoutBinding,
												bottomSpacer,
												marketingSectionContainerBinding,
												privacyPolicySectionContainerBinding,
												scrollView,
												subscriptionsSectionContainerBinding,
												trackingSectionContainerBinding);
									}
								}
							}
						}
					}
				}
			}
			// Reached only when some lookup returned null; a successful chain returns from inside
			// the nested blocks.
			break missingId;
		}
		// Converts the numeric ID into its full resource name, such as package:id/scrollView, for
		// a readable message.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
