package com.dormeria.feature.user.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormeria.feature.user.privacy.R;
import com.dormeria.feature.user.privacy.widgets.SwitchMaterialWithProgress;

import java.util.Objects;

/**
 * {@link ViewBinding} implementation for {@code ViewSettingsSwitch}
 */
public final class ViewSettingsSwitchBinding implements ViewBinding {


	@NonNull
	private final View rootView;

	@NonNull
	public final TextView descriptionView;
	@NonNull
	public final SwitchMaterialWithProgress switchView;
	@NonNull
	public final TextView titleView;

	private ViewSettingsSwitchBinding(
			@NonNull
					View rootView,
			@NonNull
					TextView descriptionView,
			@NonNull
					SwitchMaterialWithProgress switchView,
			@NonNull
					TextView titleView) {

		this.rootView = rootView;

		this.descriptionView = descriptionView;
		this.switchView = switchView;
		this.titleView = titleView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}


	/**
	 * Inflates {@link ViewSettingsSwitchBinding} from R.layout.view_settings_switch, and attaches to
	 * a parent view.
	 *
	 * @param inflater the {@link LayoutInflater} to inflate with
	 * @param parent the parent view hierarchy where the view should be attached to
	 */
	@NonNull
	public static ViewSettingsSwitchBinding inflate(
			@NonNull
					LayoutInflater inflater,
			@NonNull
					ViewGroup parent) {
		// Checked first because this layout is always attached, and a null parent would leave
		// nothing to bind against.
		Objects.requireNonNull(parent, "parent");
		// With a non-null root and no attach flag, the inflater adds the layout's views straight
		// into parent.
		inflater.inflate(R.layout.view_settings_switch, parent);
		// Binding to parent makes getRoot return the caller's ViewGroup, and the three lookups
		// search beneath it.
		return bind(parent);
	}

	/**
	 * Binds {@code ViewSettingsSwitchBinding} to {@code view}
	 *
	 * @param view the view that should be bound to
	 */
	@NonNull
	public static ViewSettingsSwitchBinding bind(@NonNull View view) {
		int id;
		missingId:
		{
			id = R.id.descriptionView;
			TextView descriptionView = ViewBindings.findChildViewById(view, id);
			if (descriptionView != null) {
				id = R.id.switchView;
				SwitchMaterialWithProgress switchView = ViewBindings.findChildViewById(view, id);
				if (switchView != null) {
					id = R.id.titleView;
					TextView titleView = ViewBindings.findChildViewById(view, id);
					if (titleView != null) {
						// No cast is applied, so any View type is accepted as the root.
						return new ViewSettingsSwitchBinding(view, descriptionView, switchView, titleView);
					}
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
