/*
 * Wires together what is needed to build an ExistingRidePassengerOptionsViewModel for a ride that
 * already exists. A caller gets a Builder, gives it two required modules, three required
 * dependency components and an optional ProductModule, then calls build(). build() checks the
 * required inputs and passes all six to the private implementation. Each call to viewModel() then
 * assembles a new view model from the ride id, the booking constraints, and the ride observer and
 * money formatter taken from the components. It adds newly built product, fare and
 * passenger-update actions. Nothing is cached between calls, so the components must keep returning
 * non-null objects.
 */
package com.dormeria.lib.passenger.options.existingride;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.domain.ride.actions.RideActionsComponent;
import com.dormeria.lib.passenger.options.actions.DefaultCalculateNewFareAction;
import com.dormeria.lib.passenger.options.actions.DefaultUpdatePassengersOnRideAction;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;

import dagger.internal.Preconditions;

public final class DaggerExistingRidePassengerOptionsViewModelComponent {
  /**
   * Not instantiable; builder() is the only way in.
   */
  private DaggerExistingRidePassengerOptionsViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for the component. Each setter rejects null at once with a
   * NullPointerException and returns the same builder, so calls can be chained in any order, and a
   * later call replaces an earlier value.
   */
  public static final class Builder {
    private RideIdModule rideIdModule;

    private BookingConstraintsModule bookingConstraintsModule;

    private ProductModule productModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private RideActionsComponent rideActionsComponent;

    private Builder() {
    }

    public Builder rideIdModule(RideIdModule rideIdModule) {
      this.rideIdModule = Preconditions.checkNotNull(rideIdModule);
      return this;
    }

    public Builder bookingConstraintsModule(BookingConstraintsModule bookingConstraintsModule) {
      this.bookingConstraintsModule = Preconditions.checkNotNull(bookingConstraintsModule);
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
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

    public Builder rideActionsComponent(RideActionsComponent rideActionsComponent) {
      this.rideActionsComponent = Preconditions.checkNotNull(rideActionsComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing class if any required input was never
     * set. ProductModule alone is optional and gets a default instance, so leaving out
     * productModule(...) is allowed.
     */
    public ExistingRidePassengerOptionsViewModelComponent build() {
      Preconditions.checkBuilderRequirement(rideIdModule, RideIdModule.class);
      Preconditions.checkBuilderRequirement(bookingConstraintsModule, BookingConstraintsModule.class);
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      Preconditions.checkBuilderRequirement(rideActionsComponent, RideActionsComponent.class);
      return new ExistingRidePassengerOptionsViewModelComponentImpl(rideIdModule, bookingConstraintsModule, productModule, baseComponent, paymentActionsComponent, rideActionsComponent);
    }
  }

  /**
   * Holds the six inputs for its lifetime and builds each dependency on demand instead of storing
   * built instances.
   */
  private static final class ExistingRidePassengerOptionsViewModelComponentImpl implements ExistingRidePassengerOptionsViewModelComponent {
    private final RideIdModule rideIdModule;

    private final ProductModule productModule;

    private final BaseComponent baseComponent;

    private final BookingConstraintsModule bookingConstraintsModule;

    private final PaymentActionsComponent paymentActionsComponent;

    private final RideActionsComponent rideActionsComponent;

    private final ExistingRidePassengerOptionsViewModelComponentImpl existingRidePassengerOptionsViewModelComponentImpl = this;

    private ExistingRidePassengerOptionsViewModelComponentImpl(RideIdModule rideIdModuleParam,
        BookingConstraintsModule bookingConstraintsModuleParam,
        ProductModule productModuleParam, BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam,
        RideActionsComponent rideActionsComponentParam) {

      this.productModule = productModuleParam;
      this.baseComponent = baseComponentParam;
      this.rideIdModule = rideIdModuleParam;
      this.bookingConstraintsModule = bookingConstraintsModuleParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
      this.rideActionsComponent = rideActionsComponentParam;
    }

    /**
     * Builds the product listing action from ProductModule and the bootstrap repository supplied
     * by baseComponent. A null repository from the component fails here with a
     * NullPointerException rather than later inside the action.
     */
    private GetAllProductsAction getAllProductsAction() {
      return ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.provideGetAllProductsAction$lib_product_release(productModule, Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    /**
     * Each call creates a new fare action around the iokiService from baseComponent.
     */
    private DefaultCalculateNewFareAction defaultCalculateNewFareAction() {
      return new DefaultCalculateNewFareAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    /**
     * Combines actions from two separate components: the additional-passenger purchase from
     * paymentActionsComponent and the ride lookup from rideActionsComponent. Both must be
     * non-null, or construction fails.
     */
    private DefaultUpdatePassengersOnRideAction defaultUpdatePassengersOnRideAction() {
      return new DefaultUpdatePassengersOnRideAction(Preconditions.checkNotNullFromComponent(paymentActionsComponent.purchaseAdditionalPassengersAction()), Preconditions.checkNotNullFromComponent(rideActionsComponent.getRideAction()));
    }

    /**
     * The argument order must match the view model constructor: products, ride id, booking
     * constraints, ride observer, money formatter, fare calculation, passenger update. Calling
     * this twice yields two independent view models with separate action instances.
     */
    @Override
    public ExistingRidePassengerOptionsViewModel viewModel() {
      return new ExistingRidePassengerOptionsViewModel(getAllProductsAction(), RideIdModule_ProvideRideIdFactory.provideRideId(rideIdModule), BookingConstraintsModule_ProvideBookingConstraintsFactory.provideBookingConstraints(bookingConstraintsModule), Preconditions.checkNotNullFromComponent(baseComponent.rideObserver()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()), defaultCalculateNewFareAction(), defaultUpdatePassengersOnRideAction());
    }
  }
}
