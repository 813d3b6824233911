/*
 * Provides the ticketing view model from a ticketing view model module and the ticketing
 * component's load-ticket action. Unlike builders that fill in a default module, this one needs
 * both inputs set before build succeeds. Each ticketingViewModel call reads the action again and
 * asks the module for a new view model.
 */
package com.dormeria.lib.ticketing;

import dagger.internal.Preconditions;

public final class DaggerTicketingViewModelComponent {
  private DaggerTicketingViewModelComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class TicketingViewModelComponentImpl implements TicketingViewModelComponent {
    private final TicketingViewModelModule ticketingViewModelModule;

    private final TicketingComponent ticketingComponent;

    private final TicketingViewModelComponentImpl ticketingViewModelComponentImpl = this;

    private TicketingViewModelComponentImpl(
        TicketingViewModelModule ticketingViewModelModuleParam,
        TicketingComponent ticketingComponentParam) {
      this.ticketingViewModelModule = ticketingViewModelModuleParam;
      this.ticketingComponent = ticketingComponentParam;
    }

    @Override
    public TicketingViewModel ticketingViewModel() {
      // The load-ticket action is null-checked as it is read from the ticketing component, so a
      // null from that component throws here instead of reaching the module.
      return TicketingViewModelModule_ProvidesTicketingViewModel$lib_ticketing_releaseFactory.providesTicketingViewModel$lib_ticketing_release(ticketingViewModelModule, Preconditions.checkNotNullFromComponent(ticketingComponent.loadTicketAction()));
    }
  }

  public static final class Builder {
    private TicketingViewModelModule ticketingViewModelModule;

    private TicketingComponent ticketingComponent;

    private Builder() {
    }

    /**
     * Null is rejected when set, so a missing module can only come from never calling this setter,
     * which build then reports.
     */
    public Builder ticketingViewModelModule(TicketingViewModelModule ticketingViewModelModule) {
      this.ticketingViewModelModule = Preconditions.checkNotNull(ticketingViewModelModule);
      return this;
    }

    public Builder ticketingComponent(TicketingComponent ticketingComponent) {
      this.ticketingComponent = Preconditions.checkNotNull(ticketingComponent);
      return this;
    }

    /**
     * No input has a default here: both must have been set, with the module checked first, or
     * checkBuilderRequirement throws.
     */
    public TicketingViewModelComponent build() {
      Preconditions.checkBuilderRequirement(ticketingViewModelModule, TicketingViewModelModule.class);
      Preconditions.checkBuilderRequirement(ticketingComponent, TicketingComponent.class);
      return new TicketingViewModelComponentImpl(ticketingViewModelModule, ticketingComponent);
    }
  }
}
