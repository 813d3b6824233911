/*
 * Assembles the station schedules view model from one module and three parent components. The
 * Builder collects StationSchedulesModule, BaseComponent, ProductComponent and
 * RideActionsComponent, and build() checks that all four are present before passing them to the
 * private implementation. Each viewModel() call creates a new DefaultStationSchedulesViewModel
 * together with a new DefaultLoadStationSchedulesAction. It pulls the API service, actions,
 * formatters and ride observer from the components, and the ride id and schedules URL from the
 * module.
 */
package com.dormeria.feature.ride.stations.schedules;

import com.dormeria.BaseComponent;
import com.dormeria.domain.ride.actions.RideActionsComponent;
import com.dormeria.lib.product.ProductComponent;

import dagger.internal.Preconditions;

public final class DaggerStationSchedulesViewModelComponent {
  private DaggerStationSchedulesViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private StationSchedulesModule stationSchedulesModule;

    private BaseComponent baseComponent;

    private ProductComponent productComponent;

    private RideActionsComponent rideActionsComponent;

    private Builder() {
    }

    public Builder stationSchedulesModule(StationSchedulesModule stationSchedulesModule) {
      // Each setter throws a NullPointerException on a null argument, so the setter call itself
      // fails rather than build().
      this.stationSchedulesModule = Preconditions.checkNotNull(stationSchedulesModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder productComponent(ProductComponent productComponent) {
      this.productComponent = Preconditions.checkNotNull(productComponent);
      return this;
    }

    public Builder rideActionsComponent(RideActionsComponent rideActionsComponent) {
      this.rideActionsComponent = Preconditions.checkNotNull(rideActionsComponent);
      return this;
    }

    public StationSchedulesViewModelComponent build() {
      // Checks run in this order, so if both the module and the base component are missing, the
      // IllegalStateException names StationSchedulesModule, the first one checked.
      Preconditions.checkBuilderRequirement(stationSchedulesModule, StationSchedulesModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(productComponent, ProductComponent.class);
      Preconditions.checkBuilderRequirement(rideActionsComponent, RideActionsComponent.class);
      return new StationSchedulesViewModelComponentImpl(stationSchedulesModule, baseComponent, productComponent, rideActionsComponent);
    }
  }

  private static final class StationSchedulesViewModelComponentImpl implements StationSchedulesViewModelComponent {
    private final BaseComponent baseComponent;

    private final ProductComponent productComponent;

    private final RideActionsComponent rideActionsComponent;

    private final StationSchedulesModule stationSchedulesModule;

    private final StationSchedulesViewModelComponentImpl stationSchedulesViewModelComponentImpl = this;

    private StationSchedulesViewModelComponentImpl(
        StationSchedulesModule stationSchedulesModuleParam, BaseComponent baseComponentParam,
        ProductComponent productComponentParam, RideActionsComponent rideActionsComponentParam) {
      this.productComponent = productComponentParam;
      this.baseComponent = baseComponentParam;
      this.rideActionsComponent = rideActionsComponentParam;
      this.stationSchedulesModule = stationSchedulesModuleParam;
    }

    private DefaultLoadStationSchedulesAction defaultLoadStationSchedulesAction() {
      // The load action gets the service from BaseComponent, the ride action from
      // RideActionsComponent and the products action from ProductComponent. A null from any of
      // them raises a NullPointerException here.
      return new DefaultLoadStationSchedulesAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), Preconditions.checkNotNullFromComponent(rideActionsComponent.getRideAction()), Preconditions.checkNotNullFromComponent(productComponent.getAllProductsAction()));
    }

    private DefaultStationSchedulesViewModel defaultStationSchedulesViewModel() {
      // getAllProductsAction() is called twice per view model, once here and once inside
      // defaultLoadStationSchedulesAction(). The view model and its load action therefore share
      // one instance only if ProductComponent returns the same one each time. Arguments are
      // evaluated left to right, so a null formatter stops construction before the module's ride
      // id or URL are read.
      return new DefaultStationSchedulesViewModel(Preconditions.checkNotNullFromComponent(productComponent.getAllProductsAction()), defaultLoadStationSchedulesAction(), Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.timeRangeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.rideObserver()), StationSchedulesModule_ProvideRideIdFactory.provideRideId(stationSchedulesModule), StationSchedulesModule_ProvideSchedulesUrlFactory.provideSchedulesUrl(stationSchedulesModule));
    }

    @Override
    public StationSchedulesViewModel viewModel() {
      // No caching happens here: two calls yield two separate view models, each with its own load
      // action.
      return defaultStationSchedulesViewModel();
    }
  }
}
