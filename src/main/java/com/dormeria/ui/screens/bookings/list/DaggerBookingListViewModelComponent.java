/*
 * Assembles the booking list view model from four inputs given to the Builder: a ride filter
 * module, the base component, the payment actions component and the product component, and build()
 * requires all of them. Each viewModel() call builds a new graph. The booked-rides provider, the
 * product list and the current ride repository feed the page-loading action. The payment
 * formatters feed the list item formatter. The module supplies the ride filter type, and all of
 * these go to the view model with the time provider. Nothing is shared between calls.
 */
package com.dormeria.ui.screens.bookings.list;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.lib.product.ProductComponent;
import com.dormeria.ui.screens.bookings.ReBookingValidatorImpl;
import com.dormeria.ui.screens.bookings.list.actions.DefaultCreateBookingRequestAction;
import com.dormeria.ui.screens.bookings.list.actions.DefaultGetBookingsForPageAction;

import dagger.internal.Preconditions;

public final class DaggerBookingListViewModelComponent {
  private DaggerBookingListViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class BookingListViewModelComponentImpl implements BookingListViewModelComponent {
    private final PaymentActionsComponent paymentActionsComponent;

    private final ProductComponent productComponent;

    private final RideFilterTypeModule rideFilterTypeModule;

    private final BaseComponent baseComponent;

    private final BookingListViewModelComponentImpl bookingListViewModelComponentImpl = this;

    /**
     * These fields are only assigned here and read by the factory methods below. The parent
     * components are therefore asked for their objects each time a view model is built, not once
     * at construction.
     */
    private BookingListViewModelComponentImpl(RideFilterTypeModule rideFilterTypeModuleParam,
        BaseComponent baseComponentParam, PaymentActionsComponent paymentActionsComponentParam,
        ProductComponent productComponentParam) {
      this.baseComponent = baseComponentParam;
      this.productComponent = productComponentParam;
      this.rideFilterTypeModule = rideFilterTypeModuleParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
    }

    private BookedRidesProviderImpl bookedRidesProviderImpl() {
      // A new provider is created for every page-loading action, each wrapping the service as
      // returned by the base component at that moment.
      return new BookedRidesProviderImpl(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultGetBookingsForPageAction defaultGetBookingsForPageAction() {
      // This action gets its own ReBookingValidatorImpl, and defaultCreateBookingRequestAction
      // creates another, so the two actions never share a validator instance.
      return new DefaultGetBookingsForPageAction(bookedRidesProviderImpl(), Preconditions.checkNotNullFromComponent(productComponent.getAllProductsAction()), Preconditions.checkNotNullFromComponent(baseComponent.currentRideRepository()), new ReBookingValidatorImpl());
    }

    private DefaultCreateBookingRequestAction defaultCreateBookingRequestAction() {
      return new DefaultCreateBookingRequestAction(new ReBookingValidatorImpl());
    }

    private DefaultBookingListItemFormatter defaultBookingListItemFormatter() {
      // Takes five dependencies from two parent components, each null-checked. A null from either
      // component fails with NullPointerException at view model creation.
      return new DefaultBookingListItemFormatter(Preconditions.checkNotNullFromComponent(baseComponent.context()), Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter()), Preconditions.checkNotNullFromComponent(baseComponent.addressFormatter()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatPaymentMethodAction()), Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction()));
    }

    private DefaultBookingListViewModel defaultBookingListViewModel() {
      // The filter type comes from the module held since build(), obtained through its provide
      // factory again on each call.
      return new DefaultBookingListViewModel(defaultGetBookingsForPageAction(), defaultCreateBookingRequestAction(), RideFilterTypeModule_ProvideRideFilterTypeFactory.provideRideFilterType(rideFilterTypeModule), defaultBookingListItemFormatter(), Preconditions.checkNotNullFromComponent(baseComponent.timeProvider()));
    }

    @Override
    public BookingListViewModel viewModel() {
      // Returns a fresh view model and fresh actions on every call.
      return defaultBookingListViewModel();
    }
  }

  public static final class Builder {
    private RideFilterTypeModule rideFilterTypeModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private ProductComponent productComponent;

    private Builder() {
    }

    /**
     * The setters reject null at once with NullPointerException and return the builder for
     * chaining. Calling one twice keeps the last value.
     */
    public Builder rideFilterTypeModule(RideFilterTypeModule rideFilterTypeModule) {
      this.rideFilterTypeModule = Preconditions.checkNotNull(rideFilterTypeModule);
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

    public Builder productComponent(ProductComponent productComponent) {
      this.productComponent = Preconditions.checkNotNull(productComponent);
      return this;
    }

    /**
     * A dependency that was never set is only detected here, where it throws
     * IllegalStateException. The checks run in this order, so if several are missing, the ride
     * filter module is reported first.
     */
    public BookingListViewModelComponent build() {
      Preconditions.checkBuilderRequirement(rideFilterTypeModule, RideFilterTypeModule.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      Preconditions.checkBuilderRequirement(productComponent, ProductComponent.class);
      return new BookingListViewModelComponentImpl(rideFilterTypeModule, baseComponent, paymentActionsComponent, productComponent);
    }
  }
}
