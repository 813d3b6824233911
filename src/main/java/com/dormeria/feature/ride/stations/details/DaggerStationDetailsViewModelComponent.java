/*
 * Builds the object graph for the station details screen. A fluent Builder collects a
 * StationModule and a BaseComponent, and build() refuses to continue until both are set. The
 * resulting component hands out a view model wired with the base component's address formatter and
 * the module's station. Each viewModel() call constructs a fresh view model, and nothing is cached
 * between calls.
 */
package com.dormeria.feature.ride.stations.details;

import com.dormeria.BaseComponent;

import dagger.internal.Preconditions;

public final class DaggerStationDetailsViewModelComponent {
  private DaggerStationDetailsViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private StationModule stationModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder stationModule(StationModule stationModule) {
      // Setters reject null at once with a NullPointerException, so a bad argument fails at the
      // call site rather than later in build().
      this.stationModule = Preconditions.checkNotNull(stationModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public StationDetailsViewModelComponent build() {
      // A setter that was never called leaves its field null, so build() throws an
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(stationModule, StationModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new StationDetailsViewModelComponentImpl(stationModule, baseComponent);
    }
  }

  private static final class StationDetailsViewModelComponentImpl implements StationDetailsViewModelComponent {
    private final BaseComponent baseComponent;

    private final StationModule stationModule;

    private final StationDetailsViewModelComponentImpl stationDetailsViewModelComponentImpl = this;

    private StationDetailsViewModelComponentImpl(StationModule stationModuleParam,
        BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      this.stationModule = stationModuleParam;
    }

    private DefaultStationDetailsViewModel defaultStationDetailsViewModel() {
      // Any null from the component's addressFormatter() or the module's station raises a
      // NullPointerException here, before the view model exists.
      return new DefaultStationDetailsViewModel(Preconditions.checkNotNullFromComponent(baseComponent.addressFormatter()), StationModule_ProvideStationFactory.provideStation(stationModule));
    }

    @Override
    public StationDetailsViewModel viewModel() {
      return defaultStationDetailsViewModel();
    }
  }
}
