/*
 * Builds a CancelRideViewModel from a ride id, product lookups, ride service calls and money
 * formatting taken from parent components and modules. The builder collects four inputs, and
 * build() creates a default ProductModule when none was given while insisting on the other three.
 * Each viewModel() call then rebuilds the whole chain. A GetAllProductsAction built from the
 * bootstrap repository feeds DefaultGetInitialCancelRideDataAction, and that action and
 * DefaultCancelRideAction both draw on baseComponent's iokiService. Both actions then go, with the
 * ride id and formatMoneyAction, into a new DefaultCancelRideViewModel.
 */
package com.dormeria.ui.screens.ride.cancel;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;
import com.dormeria.ui.screens.ride.cancel.actions.DefaultCancelRideAction;
import com.dormeria.ui.screens.ride.cancel.actions.DefaultGetInitialCancelRideDataAction;

import dagger.internal.Preconditions;

public final class DaggerCancelRideViewModelComponent {
  private DaggerCancelRideViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ProductModule productModule;

    private RideIdModule rideIdModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    public Builder rideIdModule(RideIdModule rideIdModule) {
      this.rideIdModule = Preconditions.checkNotNull(rideIdModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public CancelRideViewModelComponent build() {
      // ProductModule is the only optional input: leaving its setter uncalled makes build() use a
      // fresh instance rather than fail.
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      // The remaining three must have been set; the first missing one, checked in this order,
      // raises IllegalStateException.
      Preconditions.checkBuilderRequirement(rideIdModule, RideIdModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new CancelRideViewModelComponentImpl(productModule, rideIdModule, baseComponent, paymentActionsComponent);
    }
  }

  private static final class CancelRideViewModelComponentImpl implements CancelRideViewModelComponent {
    private final ProductModule productModule;

    private final RideIdModule rideIdModule;

    private final BaseComponent baseComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final CancelRideViewModelComponentImpl cancelRideViewModelComponentImpl = this;

    private CancelRideViewModelComponentImpl(ProductModule productModuleParam,
        RideIdModule rideIdModuleParam, BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam) {
      this.productModule = productModuleParam;
      this.rideIdModule = rideIdModuleParam;
      this.baseComponent = baseComponentParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
    }

    private GetAllProductsAction getAllProductsAction() {
      // Goes through the module's static provider method, which receives productModule as the
      // instance to call on, together with the bootstrap repository from baseComponent.
      return ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.provideGetAllProductsAction$lib_product_release(productModule, Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    private DefaultGetInitialCancelRideDataAction defaultGetInitialCancelRideDataAction() {
      // iokiService() is called here and again in defaultCancelRideAction(), once per action, so
      // whether both actions get the same service object depends on baseComponent.
      return new DefaultGetInitialCancelRideDataAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), getAllProductsAction());
    }

    private DefaultCancelRideAction defaultCancelRideAction() {
      return new DefaultCancelRideAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultCancelRideViewModel defaultCancelRideViewModel() {
      // The ride id is read from rideIdModule on each construction; a later viewModel() call
      // yields a separate view model with its own actions.
      return new DefaultCancelRideViewModel(RideIdModule_ProvideRideIdFactory.provideRideId(rideIdModule), defaultGetInitialCancelRideDataAction(), defaultCancelRideAction(), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()));
    }

    @Override
    public CancelRideViewModel viewModel() {
      return defaultCancelRideViewModel();
    }
  }
}
