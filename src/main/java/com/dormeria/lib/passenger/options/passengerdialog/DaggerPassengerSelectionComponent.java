/*
 * Assembles a PassengerSelectionViewModel from a set of optional dialog items. The Builder takes a
 * required PassengerSelectionModule and AppConfigurationComponent, plus two item modules that fall
 * back to default instances. When getViewModel() runs, eight item providers are each called with
 * the arguments from PassengerSelectionModule, and one of them also gets wlaFeatures from the
 * configuration component. Their Optional results are gathered into a set, and that set goes to
 * the module's view-model factory. Nothing is cached, so each call re-reads the arguments and
 * rebuilds every item and the view model.
 */
package com.dormeria.lib.passenger.options.passengerdialog;

import com.dormeria.appconfig.AppConfigurationComponent;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule_ProvideBahncardItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule_ProvideBluebadgeItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule_ProvidePublicTransportItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule_ProvideWalkerItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsModule_ProvideWheelchairItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsModule;
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsModule_ProvideAdultItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsModule_ProvideChildItemFactory;
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsModule_ProvideInfantsItemFactory;

import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Set;

import se.gustavkarlsson.koptional.Optional;

public final class DaggerPassengerSelectionComponent {
  /**
   * Not instantiable; callers start from builder().
   */
  private DaggerPassengerSelectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter throws NullPointerException on null and returns this for chaining. A repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private PassengerSelectionModule passengerSelectionModule;

    private PassengerItemsModule passengerItemsModule;

    private OptionItemsModule optionItemsModule;

    private AppConfigurationComponent appConfigurationComponent;

    private Builder() {
    }

    public Builder passengerSelectionModule(PassengerSelectionModule passengerSelectionModule) {
      this.passengerSelectionModule = Preconditions.checkNotNull(passengerSelectionModule);
      return this;
    }

    public Builder passengerItemsModule(PassengerItemsModule passengerItemsModule) {
      this.passengerItemsModule = Preconditions.checkNotNull(passengerItemsModule);
      return this;
    }

    public Builder optionItemsModule(OptionItemsModule optionItemsModule) {
      this.optionItemsModule = Preconditions.checkNotNull(optionItemsModule);
      return this;
    }

    public Builder appConfigurationComponent(AppConfigurationComponent appConfigurationComponent) {
      this.appConfigurationComponent = Preconditions.checkNotNull(appConfigurationComponent);
      return this;
    }

    /**
     * Only passengerSelectionModule and appConfigurationComponent are mandatory; a missing one
     * raises an IllegalStateException naming its class. An absent PassengerItemsModule or
     * OptionItemsModule is replaced by a new default instance before construction.
     */
    public PassengerSelectionComponent build() {
      Preconditions.checkBuilderRequirement(passengerSelectionModule, PassengerSelectionModule.class);
      if (passengerItemsModule == null) {
        this.passengerItemsModule = new PassengerItemsModule();
      }
      if (optionItemsModule == null) {
        this.optionItemsModule = new OptionItemsModule();
      }
      Preconditions.checkBuilderRequirement(appConfigurationComponent, AppConfigurationComponent.class);
      return new PassengerSelectionComponentImpl(passengerSelectionModule, passengerItemsModule, optionItemsModule, appConfigurationComponent);
    }
  }

  /**
   * Keeps the four inputs and produces each binding on demand; no field holds a built item or view
   * model.
   */
  private static final class PassengerSelectionComponentImpl implements PassengerSelectionComponent {
    private final PassengerSelectionModule passengerSelectionModule;

    private final PassengerItemsModule passengerItemsModule;

    private final OptionItemsModule optionItemsModule;

    private final AppConfigurationComponent appConfigurationComponent;

    private final PassengerSelectionComponentImpl passengerSelectionComponentImpl = this;

    private PassengerSelectionComponentImpl(PassengerSelectionModule passengerSelectionModuleParam,
        PassengerItemsModule passengerItemsModuleParam,
        OptionItemsModule optionItemsModuleParam,
        AppConfigurationComponent appConfigurationComponentParam) {

      this.passengerSelectionModule = passengerSelectionModuleParam;
      this.passengerItemsModule = passengerItemsModuleParam;
      this.optionItemsModule = optionItemsModuleParam;
      this.appConfigurationComponent = appConfigurationComponentParam;
    }

    /**
     * Passenger item providers ask PassengerItemsModule for one item each, passing arguments newly
     * obtained from PassengerSelectionModule on every call. The result is an Optional, which may
     * be empty.
     */
    private Optional<Item> provideAdultItem() {
      return PassengerItemsModule_ProvideAdultItemFactory.provideAdultItem(passengerItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    private Optional<Item> provideChildItem() {
      return PassengerItemsModule_ProvideChildItemFactory.provideChildItem(passengerItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    private Optional<Item> provideInfantsItem() {
      return PassengerItemsModule_ProvideInfantsItemFactory.provideInfantsItem(passengerItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    /**
     * Only this option item also depends on configuration. wlaFeatures comes from
     * appConfigurationComponent and must be non-null, or the call fails with a
     * NullPointerException.
     */
    private Optional<Item> provideBahncardItem() {
      return OptionItemsModule_ProvideBahncardItemFactory.provideBahncardItem(optionItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule), Preconditions.checkNotNullFromComponent(appConfigurationComponent.wlaFeatures()));
    }

    /**
     * The remaining option items need only the selection arguments, like the passenger items.
     */
    private Optional<Item> provideBluebadgeItem() {
      return OptionItemsModule_ProvideBluebadgeItemFactory.provideBluebadgeItem(optionItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    private Optional<Item> providePublicTransportItem() {
      return OptionItemsModule_ProvidePublicTransportItemFactory.providePublicTransportItem(optionItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    private Optional<Item> provideWheelchairItem() {
      return OptionItemsModule_ProvideWheelchairItemFactory.provideWheelchairItem(optionItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    private Optional<Item> provideWalkerItem() {
      return OptionItemsModule_ProvideWalkerItemFactory.provideWalkerItem(optionItemsModule, PassengerSelectionModule_ProvideArgumentsFactory.provideArguments(passengerSelectionModule));
    }

    /**
     * Gathers the results of all eight providers, with 8 given as the expected size. Empty
     * Optionals are still added as elements. Because this is a Set, entries that compare equal are
     * kept once, so it can hold fewer than eight.
     */
    private Set<Optional<Item>> setOfOptionalOfItem() {
      return SetBuilder.<Optional<Item>>newSetBuilder(8).add(provideAdultItem()).add(provideChildItem()).add(provideInfantsItem()).add(provideBahncardItem()).add(provideBluebadgeItem()).add(providePublicTransportItem()).add(provideWheelchairItem()).add(provideWalkerItem()).build();
    }

    /**
     * Each call rebuilds all eight items and returns whatever the module's factory makes from
     * them; the set is not reused between calls.
     */
    @Override
    public PassengerSelectionViewModel getViewModel() {
      return PassengerSelectionModule_ProvidesViewModelFactory.providesViewModel(passengerSelectionModule, setOfOptionalOfItem());
    }
  }
}
