/*
 * Builds the bookings screen's view model from a parent BaseComponent. The Builder must receive
 * that component before build(). Each viewModel() call then assembles a new chain: the service
 * feeds the failed-payments ride query, and that query together with the bootstrap repository
 * feeds the show-failed-payments check handed to the view model.
 */
package com.dormeria.ui.screens.bookings;

import com.dormeria.BaseComponent;
import com.dormeria.feature.failedpayment.action.DefaultGetRidesWithFailedPaymentsAction;
import com.dormeria.feature.failedpayment.action.DefaultShouldShowFailedPaymentsAction;

import dagger.internal.Preconditions;

public final class DaggerBookingsComponent {
  private DaggerBookingsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class BookingsComponentImpl implements BookingsComponent {
    private final BaseComponent baseComponent;

    private final BookingsComponentImpl bookingsComponentImpl = this;

    private BookingsComponentImpl(BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
    }

    private DefaultGetRidesWithFailedPaymentsAction defaultGetRidesWithFailedPaymentsAction() {
      // The service is fetched from the parent on every call. A null service throws
      // NullPointerException here, when the view model is requested, not when the component is
      // built.
      return new DefaultGetRidesWithFailedPaymentsAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
    }

    private DefaultShouldShowFailedPaymentsAction defaultShouldShowFailedPaymentsAction() {
      return new DefaultShouldShowFailedPaymentsAction(defaultGetRidesWithFailedPaymentsAction(), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    private DefaultBookingsViewModel defaultBookingsViewModel() {
      return new DefaultBookingsViewModel(defaultShouldShowFailedPaymentsAction());
    }

    @Override
    public BookingsViewModel viewModel() {
      // No instance is cached, so two calls return two separate view models, each with its own
      // action objects.
      return defaultBookingsViewModel();
    }
  }

  public static final class Builder {
    private BaseComponent baseComponent;

    private Builder() {
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public BookingsComponent build() {
      // Throws IllegalStateException if baseComponent(...) was never called. A null argument was
      // already rejected by the setter.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new BookingsComponentImpl(baseComponent);
    }
  }
}
