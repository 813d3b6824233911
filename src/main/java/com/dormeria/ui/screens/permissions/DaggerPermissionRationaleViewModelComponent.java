/*
 * Assembles a PermissionRationaleViewModel from two parent components supplied through a builder.
 * A caller sets baseComponent and locationComponent and then calls build(), which rejects a
 * missing one. On every viewModel() call, the resulting implementation constructs a new
 * DefaultPermissionRationaleViewModel and a new SettingsClientWrapperImpl. It pulls the location
 * request, the settings client, two location permission actions and the computation dispatcher
 * from the two parents.
 */
package com.dormeria.ui.screens.permissions;

import com.dormeria.BaseComponent;
import com.dormeria.lib.location.LocationComponent;

import dagger.internal.Preconditions;

public final class DaggerPermissionRationaleViewModelComponent {
  private DaggerPermissionRationaleViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private LocationComponent locationComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      // Null is rejected here with a NullPointerException, so a bad argument fails at the setter
      // rather than later in build().
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder locationComponent(LocationComponent locationComponent) {
      this.locationComponent = Preconditions.checkNotNull(locationComponent);
      return this;
    }

    public PermissionRationaleViewModelComponent build() {
      // Both components are required: if either setter was never called, build() throws
      // IllegalStateException naming the missing class, and no component is created.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(locationComponent, LocationComponent.class);
      return new PermissionRationaleViewModelComponentImpl(baseComponent, locationComponent);
    }
  }

  private static final class PermissionRationaleViewModelComponentImpl implements PermissionRationaleViewModelComponent {
    private final BaseComponent baseComponent;

    private final LocationComponent locationComponent;

    private final PermissionRationaleViewModelComponentImpl permissionRationaleViewModelComponentImpl = this;

    private PermissionRationaleViewModelComponentImpl(BaseComponent baseComponentParam,
        LocationComponent locationComponentParam) {
      this.baseComponent = baseComponentParam;
      this.locationComponent = locationComponentParam;
    }

    private SettingsClientWrapperImpl settingsClientWrapperImpl() {
      // Nothing is cached: each call asks baseComponent again, and a null from either accessor
      // throws NullPointerException instead of reaching the wrapper.
      return new SettingsClientWrapperImpl(Preconditions.checkNotNullFromComponent(baseComponent.locationRequest()), Preconditions.checkNotNullFromComponent(baseComponent.settingsClient()));
    }

    private DefaultPermissionRationaleViewModel defaultPermissionRationaleViewModel() {
      return new DefaultPermissionRationaleViewModel(Preconditions.checkNotNullFromComponent(locationComponent.requestLocationPermissionAction()), Preconditions.checkNotNullFromComponent(locationComponent.suppressPermissionRationaleAction()), settingsClientWrapperImpl(), Preconditions.checkNotNullFromComponent(baseComponent.computationDispatcher()));
    }

    @Override
    public PermissionRationaleViewModel viewModel() {
      return defaultPermissionRationaleViewModel();
    }
  }
}
