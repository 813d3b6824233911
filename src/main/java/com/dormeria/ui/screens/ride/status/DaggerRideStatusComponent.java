/*
 * Assembles the object graph behind the ride status screen. A builder collects one required screen
 * module, an optional product module and three parent components, then an inner implementation
 * wires providers so each object is built from its own dependencies only when first requested.
 * Objects owned by the parent components are fetched through small adapter providers that reject
 * null returns. Screen-level objects are wrapped in DoubleCheck, so one instance per graph is
 * shared: a single signal subject feeds the error-message delegate, the signaler delegate and the
 * view model, and one composite knot serves the tipping delegate, the view model and the accessor.
 * Twelve registrar delegates are gathered into a set handed to the view model, and initialize must
 * assign every provider before any accessor runs.
 */
package com.dormeria.ui.screens.ride.status;

import android.content.res.Resources;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.lib.location.LocationComponent;
import com.dormeria.lib.location.MyLocationProvider;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.ride.RideObserver;
import com.dormeria.plugins.vehicleposition.VehiclePositionRepository;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction;
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction_Factory;
import com.dormeria.ui.screens.ride.status.delegates.DefaultShowTippingDelegate;
import com.dormeria.ui.screens.ride.status.delegates.DefaultShowTippingDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.EditPassengersDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.ErrorMessageDelegate;
import com.dormeria.ui.screens.ride.status.delegates.ErrorMessageDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.ItineraryLocationsClickedDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.ItineraryShuttleDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.MapFollowMeDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnBackClickedDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnDoneClickedDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.NavigateOnTicketClickedDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.RideResponseDelegate;
import com.dormeria.ui.screens.ride.status.delegates.RideResponseDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.ShowTippingDelegate;
import com.dormeria.ui.screens.ride.status.delegates.SignalerDelegate;
import com.dormeria.ui.screens.ride.status.delegates.SignalerDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.UserPositionDelegate;
import com.dormeria.ui.screens.ride.status.delegates.UserPositionDelegate_Factory;
import com.dormeria.ui.screens.ride.status.delegates.VehiclePositionDelegate;
import com.dormeria.ui.screens.ride.status.delegates.VehiclePositionDelegate_Factory;
import com.dormeria.ui.screens.ride.status.model.RideMode;
import com.dormeria.ui.screens.ride.status.model.Signal;
import com.dormeria.ui.screens.ride.status.model.State;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import javax.inject.Provider;

/**
 * The raw and unchecked warnings come from initialize, which casts typed delegate providers to raw
 * Provider so they can be stored as PrimeRegistrar or ShowTippingDelegate providers and passed to
 * factories.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRideStatusComponent {
  // No instances are made; the only entry point is the static builder method.
  private DaggerRideStatusComponent() {
  }

  // Each call returns a new, empty Builder, so settings from one screen's graph never leak into
  // another.
  public static Builder builder() {
    return new Builder();
  }

  // Setters may be called in any order; calling one twice keeps the last value, and a null
  // argument is rejected right at the setter.
  public static final class Builder {
    /**
     * Required: build throws if this was never set.
     */
    private RideStatusModule rideStatusModule;

    /**
     * Optional: build falls back to a default ProductModule when this is still null.
     */
    private ProductModule productModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private LocationComponent locationComponent;

    private Builder() {
    }

    public Builder rideStatusModule(RideStatusModule rideStatusModule) {
      // checkNotNull throws a NullPointerException here, so a null never reaches build or the
      // provider wiring.
      this.rideStatusModule = Preconditions.checkNotNull(rideStatusModule);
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

    public Builder locationComponent(LocationComponent locationComponent) {
      this.locationComponent = Preconditions.checkNotNull(locationComponent);
      return this;
    }

    /**
     * Requirements are checked in field order, so when several are missing the exception names
     * RideStatusModule first, then BaseComponent, PaymentActionsComponent and LocationComponent.
     */
    public RideStatusComponent build() {
      Preconditions.checkBuilderRequirement(rideStatusModule, RideStatusModule.class);
      // Creating the default here also stores it on the builder, so a second build call reuses the
      // same ProductModule.
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      Preconditions.checkBuilderRequirement(locationComponent, LocationComponent.class);
      // Every build returns an independent graph: two builds give two signal subjects, two knots
      // and two view models, since the DoubleCheck caches live in each implementation instance.
      return new RideStatusComponentImpl(rideStatusModule, productModule, baseComponent, paymentActionsComponent, locationComponent);
    }
  }

  // Holds one provider per binding; fields are only assigned in initialize, and the accessors
  // below read the scoped ones.
  private static final class RideStatusComponentImpl implements RideStatusComponent {
    private final RideStatusComponentImpl rideStatusComponentImpl = this;

    /**
     * Scoped, so the module is asked for the ride id once and every consumer, including the
     * vehicle position and ride response delegates, sees that same value.
     */
    private Provider<String> rideIdProvider;

    private Provider<RideMode> rideModeProvider;

    /**
     * One subject per graph, shared by the error-message delegate, the signaler delegate and the
     * view model, so signals pushed by one are seen by the others.
     */
    private Provider<PublishSubject<Signal>> provideSignalerProvider;

    private Provider<ErrorMessageDelegate> errorMessageDelegateProvider;

    /**
     * Each of these registrar providers wraps a delegate factory in DoubleCheck, so the set below
     * always contains the same delegate instances.
     */
    private Provider<PrimeRegistrar<State>> primeRegistrarProvider;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider2;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider3;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider4;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider5;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider6;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider7;

    private Provider<BootstrapRepository> bootstrapRepositoryProvider;

    private Provider<GetAllProductsAction> provideGetAllProductsAction$lib_product_releaseProvider;

    private Provider<RideObserver> rideObserverProvider;

    private Provider<TimeProvider> timeProvider;

    private Provider<RideResponseDelegate> rideResponseDelegateProvider;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider8;

    private Provider<SignalerDelegate> signalerDelegateProvider;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider9;

    private Provider<MyLocationProvider> myLocationProvider;

    private Provider<UserPositionDelegate> userPositionDelegateProvider;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider10;

    private Provider<VehiclePositionRepository> vehiclePositionRepositoryProvider;

    private Provider<VehiclePositionDelegate> vehiclePositionDelegateProvider;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider11;

    private Provider<PrimeRegistrar<State>> primeRegistrarProvider12;

    /**
     * Not scoped: every get builds a new Set, but its members come from the scoped registrar
     * providers and so are the same objects each time.
     */
    private Provider<Set<PrimeRegistrar<State>>> setOfPrimeRegistrarOfStateProvider;

    private Provider<CompositeDisposable> provideDisposablesProvider;

    private Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

    private Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider;

    private Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider;

    private Provider<DefaultLoadPaymentSetupAction> defaultLoadPaymentSetupActionProvider;

    private Provider<CompositeKnot<State>> provideCompositeKnotProvider;

    private Provider<DefaultShowTippingDelegate> defaultShowTippingDelegateProvider;

    /**
     * Despite its name this holds the tipping delegate, which stays out of the registrar set and
     * is passed to the view model as its own argument.
     */
    private Provider<ShowTippingDelegate> primeRegistrarProvider13;

    private Provider<Resources> resourcesProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private Provider<TimeRangeFormatter> timeRangeFormatterProvider;

    private Provider<AddressFormatter> addressFormatterProvider;

    private Provider<FormatMoneyAction> formatMoneyActionProvider;

    private Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

    /**
     * Unscoped factory that would construct a new view model per get; only the scoped wrapper
     * below is exposed.
     */
    private Provider<KnotRideStatusViewModel> knotRideStatusViewModelProvider;

    /**
     * Scoped wrapper over the factory, so getRideStatusViewModel returns one view model per graph.
     */
    private Provider<RideStatusViewModel> viewModelProvider;

    private RideStatusComponentImpl(RideStatusModule rideStatusModuleParam,
        ProductModule productModuleParam, BaseComponent baseComponentParam,
        PaymentActionsComponent paymentActionsComponentParam,
        LocationComponent locationComponentParam) {

      // Runs from the constructor, so all providers are in place before the caller can reach any
      // accessor.
      initialize(rideStatusModuleParam, productModuleParam, baseComponentParam, paymentActionsComponentParam, locationComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RideStatusModule rideStatusModuleParam,
        final ProductModule productModuleParam, final BaseComponent baseComponentParam,
        final PaymentActionsComponent paymentActionsComponentParam,
        final LocationComponent locationComponentParam) {
      // Ride id, ride mode and signaler come first because many providers assigned later take them
      // as arguments.
      this.rideIdProvider = DoubleCheck.provider(RideStatusModule_RideIdFactory.create(rideStatusModuleParam));
      this.rideModeProvider = DoubleCheck.provider(RideStatusModule_RideModeFactory.create(rideStatusModuleParam));
      this.provideSignalerProvider = DoubleCheck.provider(RideStatusModule_ProvideSignalerFactory.create(rideStatusModuleParam));
      // The bare factory is kept in a field and then wrapped with DoubleCheck on the next line;
      // the raw cast lets the wrapper be stored as a PrimeRegistrar of State.
      this.errorMessageDelegateProvider = ErrorMessageDelegate_Factory.create(provideSignalerProvider);
      this.primeRegistrarProvider = DoubleCheck.provider((Provider) errorMessageDelegateProvider);
      // Delegates with no dependencies are built straight from their factories and scoped in one
      // step.
      this.primeRegistrarProvider2 = DoubleCheck.provider((Provider) ItineraryLocationsClickedDelegate_Factory.create());
      this.primeRegistrarProvider3 = DoubleCheck.provider((Provider) ItineraryShuttleDelegate_Factory.create());
      this.primeRegistrarProvider4 = DoubleCheck.provider((Provider) MapFollowMeDelegate_Factory.create());
      this.primeRegistrarProvider5 = DoubleCheck.provider((Provider) NavigateOnBackClickedDelegate_Factory.create());
      this.primeRegistrarProvider6 = DoubleCheck.provider((Provider) NavigateOnDoneClickedDelegate_Factory.create());
      this.primeRegistrarProvider7 = DoubleCheck.provider((Provider) EditPassengersDelegate_Factory.create());
      // Adapter providers call the parent component on every get with no caching of their own;
      // sharing, if any, is up to the parent.
      this.bootstrapRepositoryProvider = new BootstrapRepositoryProvider(baseComponentParam);
      // Unscoped, but its only consumer is the ride response delegate, which is scoped, so in this
      // graph it is built once.
      this.provideGetAllProductsAction$lib_product_releaseProvider = ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.create(productModuleParam, bootstrapRepositoryProvider);
      this.rideObserverProvider = new RideObserverProvider(baseComponentParam);
      this.timeProvider = new TimeProviderProvider(baseComponentParam);
      // The time provider assigned just above is reused later by the view model factory, so both
      // get their value from the same parent binding.
      this.rideResponseDelegateProvider = RideResponseDelegate_Factory.create(provideGetAllProductsAction$lib_product_releaseProvider, rideIdProvider, rideObserverProvider, timeProvider);
      this.primeRegistrarProvider8 = DoubleCheck.provider((Provider) rideResponseDelegateProvider);
      this.signalerDelegateProvider = SignalerDelegate_Factory.create(provideSignalerProvider);
      this.primeRegistrarProvider9 = DoubleCheck.provider((Provider) signalerDelegateProvider);
      // Comes from the location component rather than the base component, so a graph cannot be
      // built without one.
      this.myLocationProvider = new MyLocationProviderProvider(locationComponentParam);
      this.userPositionDelegateProvider = UserPositionDelegate_Factory.create(myLocationProvider);
      this.primeRegistrarProvider10 = DoubleCheck.provider((Provider) userPositionDelegateProvider);
      this.vehiclePositionRepositoryProvider = new VehiclePositionRepositoryProvider(baseComponentParam);
      // Shares the scoped ride id with the ride response delegate, so both follow the same ride.
      this.vehiclePositionDelegateProvider = VehiclePositionDelegate_Factory.create(rideIdProvider, vehiclePositionRepositoryProvider);
      this.primeRegistrarProvider11 = DoubleCheck.provider((Provider) vehiclePositionDelegateProvider);
      this.primeRegistrarProvider12 = DoubleCheck.provider((Provider) NavigateOnTicketClickedDelegate_Factory.create());
      // builder(12, 0) sizes the set for twelve single providers and no collection providers,
      // matching the twelve addProvider calls; adding a delegate means raising the first number
      // too. This line has to follow all twelve assignments, or a null provider would be added.
      this.setOfPrimeRegistrarOfStateProvider = SetFactory.<PrimeRegistrar<State>>builder(12, 0).addProvider(primeRegistrarProvider).addProvider(primeRegistrarProvider2).addProvider(primeRegistrarProvider3).addProvider(primeRegistrarProvider4).addProvider(primeRegistrarProvider5).addProvider(primeRegistrarProvider6).addProvider(primeRegistrarProvider7).addProvider(primeRegistrarProvider8).addProvider(primeRegistrarProvider9).addProvider(primeRegistrarProvider10).addProvider(primeRegistrarProvider11).addProvider(primeRegistrarProvider12).build();
      // Scoped, so the view model and the disposables accessor get the same CompositeDisposable.
      this.provideDisposablesProvider = DoubleCheck.provider(RideStatusModule_ProvideDisposablesFactory.create(rideStatusModuleParam));
      this.getPaymentMethodTypesActionProvider = new GetPaymentMethodTypesActionProvider(paymentActionsComponentParam);
      this.getPaymentMethodsActionProvider = new GetPaymentMethodsActionProvider(paymentActionsComponentParam);
      this.findPreferredPaymentMethodActionProvider = new FindPreferredPaymentMethodActionProvider(paymentActionsComponentParam);
      // Unscoped: the tipping delegate gets a new payment setup action whenever its factory runs,
      // but that delegate is scoped below.
      this.defaultLoadPaymentSetupActionProvider = DefaultLoadPaymentSetupAction_Factory.create(getPaymentMethodTypesActionProvider, getPaymentMethodsActionProvider, findPreferredPaymentMethodActionProvider);
      // The knot depends on the ride mode; being scoped, one knot is shared by the tipping
      // delegate, the view model and compositeKnot().
      this.provideCompositeKnotProvider = DoubleCheck.provider(RideStatusModule_ProvideCompositeKnotFactory.create(rideStatusModuleParam, rideModeProvider));
      this.defaultShowTippingDelegateProvider = DefaultShowTippingDelegate_Factory.create((Provider) defaultLoadPaymentSetupActionProvider, (Provider) provideCompositeKnotProvider);
      this.primeRegistrarProvider13 = DoubleCheck.provider((Provider) defaultShowTippingDelegateProvider);
      // The resource and formatter adapters are only read by the view model factory, so their
      // position relative to the delegates does not matter.
      this.resourcesProvider = new ResourcesProvider(baseComponentParam);
      this.timeFormatterProvider = new TimeFormatterProvider(baseComponentParam);
      this.timeRangeFormatterProvider = new TimeRangeFormatterProvider(baseComponentParam);
      this.addressFormatterProvider = new AddressFormatterProvider(baseComponentParam);
      this.formatMoneyActionProvider = new FormatMoneyActionProvider(paymentActionsComponentParam);
      this.formatPaymentMethodActionProvider = new FormatPaymentMethodActionProvider(paymentActionsComponentParam);
      // Argument order must match the factory's create signature; every provider passed here has
      // to be assigned above, since the factory keeps the references it receives.
      this.knotRideStatusViewModelProvider = KnotRideStatusViewModel_Factory.create(setOfPrimeRegistrarOfStateProvider, provideDisposablesProvider, primeRegistrarProvider13, provideCompositeKnotProvider, provideSignalerProvider, resourcesProvider, timeFormatterProvider, timeRangeFormatterProvider, addressFormatterProvider, formatMoneyActionProvider, formatPaymentMethodActionProvider, timeProvider);
      this.viewModelProvider = DoubleCheck.provider((Provider) knotRideStatusViewModelProvider);
    }

    /**
     * Returns the cached value, so repeated calls never go back to the module.
     */
    @Override
    public String getRideId() {
      return rideIdProvider.get();
    }

    @Override
    public RideMode getRideMode() {
      return rideModeProvider.get();
    }

    /**
     * Always the same view model for this graph, built on first call together with its twelve
     * registrars and tipping delegate.
     */
    @Override
    public RideStatusViewModel getRideStatusViewModel() {
      return viewModelProvider.get();
    }

    /**
     * Same knot instance the view model and tipping delegate received.
     */
    @Override
    public CompositeKnot<State> compositeKnot() {
      return provideCompositeKnotProvider.get();
    }

    /**
     * Same disposables container the view model was given.
     */
    @Override
    public CompositeDisposable disposables() {
      return provideDisposablesProvider.get();
    }

    /**
     * Each adapter keeps a parent component and asks it afresh on every get;
     * checkNotNullFromComponent throws a NullPointerException if the parent returns null.
     */
    private static final class RideObserverProvider implements Provider<RideObserver> {
      private final BaseComponent baseComponent;

      RideObserverProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public RideObserver get() {
        // Consumed only by the ride response delegate factory.
        return Preconditions.checkNotNullFromComponent(baseComponent.rideObserver());
      }
    }

    private static final class ResourcesProvider implements Provider<Resources> {
      private final BaseComponent baseComponent;

      ResourcesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Resources get() {
        // Read only when the view model is built.
        return Preconditions.checkNotNullFromComponent(baseComponent.resources());
      }
    }

    private static final class TimeFormatterProvider implements Provider<TimeFormatter> {
      private final BaseComponent baseComponent;

      TimeFormatterProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public TimeFormatter get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.timeFormatter());
      }
    }

    private static final class TimeRangeFormatterProvider implements Provider<TimeRangeFormatter> {
      private final BaseComponent baseComponent;

      TimeRangeFormatterProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public TimeRangeFormatter get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.timeRangeFormatter());
      }
    }

    private static final class AddressFormatterProvider implements Provider<AddressFormatter> {
      private final BaseComponent baseComponent;

      AddressFormatterProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public AddressFormatter get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.addressFormatter());
      }
    }

    private static final class FormatMoneyActionProvider implements Provider<FormatMoneyAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FormatMoneyActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FormatMoneyAction get() {
        // Fetched from the payment component, like the other payment actions below.
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction());
      }
    }

    private static final class FormatPaymentMethodActionProvider implements Provider<FormatPaymentMethodAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FormatPaymentMethodActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FormatPaymentMethodAction get() {
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatPaymentMethodAction());
      }
    }

    private static final class TimeProviderProvider implements Provider<TimeProvider> {
      private final BaseComponent baseComponent;

      TimeProviderProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public TimeProvider get() {
        // Shared by the ride response delegate and the view model through the same provider.
        return Preconditions.checkNotNullFromComponent(baseComponent.timeProvider());
      }
    }

    private static final class FindPreferredPaymentMethodActionProvider implements Provider<FindPreferredPaymentMethodAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FindPreferredPaymentMethodActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FindPreferredPaymentMethodAction get() {
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.findPreferredPaymentMethodAction());
      }
    }

    private static final class GetPaymentMethodsActionProvider implements Provider<GetPaymentMethodsAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      GetPaymentMethodsActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public GetPaymentMethodsAction get() {
        // One of three payment lookups combined by the default payment setup action.
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.getPaymentMethodsAction());
      }
    }

    private static final class GetPaymentMethodTypesActionProvider implements Provider<GetPaymentMethodTypesAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      GetPaymentMethodTypesActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public GetPaymentMethodTypesAction get() {
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.getPaymentMethodTypesAction());
      }
    }

    private static final class VehiclePositionRepositoryProvider implements Provider<VehiclePositionRepository> {
      private final BaseComponent baseComponent;

      VehiclePositionRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public VehiclePositionRepository get() {
        // Consumed only by the vehicle position delegate, together with the ride id.
        return Preconditions.checkNotNullFromComponent(baseComponent.vehiclePositionRepository());
      }
    }

    private static final class MyLocationProviderProvider implements Provider<MyLocationProvider> {
      private final LocationComponent locationComponent;

      MyLocationProviderProvider(LocationComponent locationComponent) {
        this.locationComponent = locationComponent;
      }

      @Override
      public MyLocationProvider get() {
        // The only adapter backed by the location component.
        return Preconditions.checkNotNullFromComponent(locationComponent.myLocationProvider());
      }
    }

    private static final class BootstrapRepositoryProvider implements Provider<BootstrapRepository> {
      private final BaseComponent baseComponent;

      BootstrapRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public BootstrapRepository get() {
        // Needed for the product lookup action that feeds the ride response delegate.
        return Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository());
      }
    }
  }
}
