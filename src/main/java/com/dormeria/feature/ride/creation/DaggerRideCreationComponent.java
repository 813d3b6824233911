/*
 * Assembles the object graph behind the ride creation screen and hands out one
 * RideCreationViewModelHolder. Builder collects modules and upstream components, fills in defaults
 * for four modules, rejects any other missing part, and creates RideCreationComponentImpl. Its
 * constructor runs initialize and then initialize2, which assign every provider field in
 * dependency order. Most delegates and all view models are wrapped in DoubleCheck, so each exists
 * once per component and is shared, along with one CompositeKnot, one CompositeDisposable and the
 * snackbar, dialog and navigation event queues. No binding is created until viewModelHolder() is
 * first called.
 */
package com.dormeria.feature.ride.creation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Geocoder;

import com.dormeria.BaseComponent;
import com.dormeria.api.service.IokiService;
import com.dormeria.appconfig.AppConfigurationComponent;
import com.dormeria.appconfig.WhiteLabelFeature;
import com.dormeria.dagger.LanguageModule;
import com.dormeria.dagger.LanguageModule_ProvidePlacesLocaleFactory;
import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.domain.payment.actions.PurchaseBookingAction;
import com.dormeria.domain.payment.actions.SavePreferredPaymentMethodAction;
import com.dormeria.feature.ride.creation.actions.AreaContainsPointAction;
import com.dormeria.feature.ride.creation.actions.AreaContainsPointActionModule;
import com.dormeria.feature.ride.creation.actions.AreaContainsPointActionModule_ProvideFactory;
import com.dormeria.feature.ride.creation.actions.CreateBookingOptionsAction;
import com.dormeria.feature.ride.creation.actions.DefaultCancelRideAction;
import com.dormeria.feature.ride.creation.actions.DefaultCancelRideAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultConfigureTimePickerAction;
import com.dormeria.feature.ride.creation.actions.DefaultConfigureTimePickerAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultCreateBookingOptionsAction;
import com.dormeria.feature.ride.creation.actions.DefaultCreateBookingOptionsAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultCreateRideAction;
import com.dormeria.feature.ride.creation.actions.DefaultCreateRideAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultFormatBookingTimeAction;
import com.dormeria.feature.ride.creation.actions.DefaultFormatBookingTimeAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultGetRecommendedMapViewportAction;
import com.dormeria.feature.ride.creation.actions.DefaultGetRecommendedMapViewportAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultInquireRideAction;
import com.dormeria.feature.ride.creation.actions.DefaultInquireRideAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultLoadPaymentSetupAction;
import com.dormeria.feature.ride.creation.actions.DefaultLoadPaymentSetupAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultLoadPointsOfInterestForProductAction;
import com.dormeria.feature.ride.creation.actions.DefaultLoadPointsOfInterestForProductAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultReverseGeocodeAction;
import com.dormeria.feature.ride.creation.actions.DefaultReverseGeocodeAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultSaveDefaultPassengerAction;
import com.dormeria.feature.ride.creation.actions.DefaultSaveDefaultPassengerAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultSetTicketReminderSeenAction;
import com.dormeria.feature.ride.creation.actions.DefaultSetTicketReminderSeenAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultShouldShowPaymentMethodReminderAction;
import com.dormeria.feature.ride.creation.actions.DefaultShouldShowPaymentMethodReminderAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultShouldShowTicketReminderAction;
import com.dormeria.feature.ride.creation.actions.DefaultShouldShowTicketReminderAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultUpdateSelectedProductAction;
import com.dormeria.feature.ride.creation.actions.DefaultUpdateSelectedProductAction_Factory;
import com.dormeria.feature.ride.creation.actions.DefaultValidateBookingTimeAction;
import com.dormeria.feature.ride.creation.actions.DefaultValidateBookingTimeAction_Factory;
import com.dormeria.feature.ride.creation.actions.SaveDefaultPassengerAction;
import com.dormeria.feature.ride.creation.actions.util.PassengerRepository;
import com.dormeria.feature.ride.creation.actions.util.SharedPrefsPassengerRepository;
import com.dormeria.feature.ride.creation.actions.util.SharedPrefsPassengerRepository_Factory;
import com.dormeria.feature.ride.creation.domain.State;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.BookingBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.BookingBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.FixedStationBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.FixedStationBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContentModule;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OffersBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OffersBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OptionsBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OptionsBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.PrebookingTimeSelectionBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.PrebookingTimeSelectionBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.TimeSelectionBottomSheetContent;
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.TimeSelectionBottomSheetContent_Factory;
import com.dormeria.feature.ride.creation.viewmodel.BookingViewModel;
import com.dormeria.feature.ride.creation.viewmodel.BookingViewModel_Factory;
import com.dormeria.feature.ride.creation.viewmodel.BottomSheetViewModel;
import com.dormeria.feature.ride.creation.viewmodel.BottomSheetViewModel_Factory;
import com.dormeria.feature.ride.creation.viewmodel.ButtonsViewModel;
import com.dormeria.feature.ride.creation.viewmodel.ButtonsViewModel_Factory;
import com.dormeria.feature.ride.creation.viewmodel.MainViewModel;
import com.dormeria.feature.ride.creation.viewmodel.MainViewModel_Factory;
import com.dormeria.feature.ride.creation.viewmodel.MapViewModel;
import com.dormeria.feature.ride.creation.viewmodel.MapViewModel_Factory;
import com.dormeria.feature.ride.creation.viewmodel.RideCreationViewModelHolder;
import com.dormeria.feature.ride.creation.viewmodel.RideCreationViewModelHolder_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultAnnouncementsDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultAnnouncementsDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBackButtonDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBackButtonDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBottomSheetDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultBottomSheetDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultCancelRideDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultCancelRideDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultCancellationDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultCancellationDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultDialogDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultDialogDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultLocationPermissionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultLocationPermissionDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultLocationSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultLocationSelectionDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMapDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMapDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMarkerDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMarkerDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMenuIconDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMenuIconDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMyLocationButtonDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultMyLocationButtonDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultNavigateDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultNavigateDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultObserveRideDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultObserveRideDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultOptionsDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultOptionsDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPaymentMethodReminderDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPaymentMethodReminderDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPointOfInterestDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPointOfInterestDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPrebookingTimeSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultPrebookingTimeSelectionDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultProductDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultProductDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultReverseGeocodingDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultReverseGeocodingDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultRideOfferDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultRideOfferDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultRideStateTrackingDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultRideStateTrackingDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultServiceAreaDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultServiceAreaDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultSnackbarDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultSnackbarDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultTicketReminderDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultTicketReminderDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultTimeSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultTimeSelectionDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultUserLocationDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultUserLocationDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultVerificationDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.DefaultVerificationDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultBookingDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultBookingDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultBookingItineraryDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultBookingItineraryDelegate_Factory;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultPaymentSelectionDelegate;
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.DefaultPaymentSelectionDelegate_Factory;
import com.dormeria.lib.event.EventQueue;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.location.LocationComponent;
import com.dormeria.lib.location.actions.GetLocationPermissionAction;
import com.dormeria.lib.location.actions.GetUserLocationAction;
import com.dormeria.lib.location.actions.RequestLocationPermissionAction;
import com.dormeria.lib.navigation.drawer.DrawerComponent;
import com.dormeria.lib.navigation.drawer.DrawerRepository;
import com.dormeria.lib.navigator.destination.Destination;
import com.dormeria.lib.notifications.NotificationComponent;
import com.dormeria.lib.notifications.NotificationSender;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductComponent;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent;
import com.dormeria.marketing.MarketingComponent;
import com.dormeria.marketing.action.StreamMarketingMessagesAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.ride.RideObserver;
import com.dormeria.plugins.servicearea.ServiceAreaCreator;
import com.dormeria.plugins.userprofile.UserProfileRepository;
import com.dormeria.textref.TextRef;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;
import com.dormeria.utils.datetime.TimeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import de.halfbit.knot.CompositeKnot;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

/**
 * Cannot be instantiated; builder() is the only way in, and the component it yields is reachable
 * only through the RideCreationComponent interface.
 */
public final class DaggerRideCreationComponent {
  private DaggerRideCreationComponent() {}

  /**
   * Each call returns a new Builder with no fields set. Components from different builders share
   * nothing unless the same module or upstream component objects are passed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Implements RideCreationComponent with one Provider field per binding. A provider wrapped in
   * DoubleCheck caches its first result under a lock, giving one instance per component.
   * SingleCheck also caches, but without locking, so concurrent first calls may each build an
   * instance. An unwrapped factory builds a new object on every get().
   */
  private static final class RideCreationComponentImpl implements RideCreationComponent {
    /**
     * Reads BaseComponent.addressFormatter() on each get(). It is shared by the reverse geocode
     * action, the ride offer delegate and the booking itinerary delegate.
     */
    private Provider<AddressFormatter> addressFormatterProvider;

    /**
     * PassengerRepository binding backed by SharedPrefsPassengerRepository and cached with
     * SingleCheck. The save default passenger action and the create booking options action both
     * reach passengers through this one provider.
     */
    private Provider<PassengerRepository> bindProvider;

    /**
     * SaveDefaultPassengerAction binding over DefaultSaveDefaultPassengerAction, cached with
     * SingleCheck; the options delegate is its only consumer.
     */
    private Provider<SaveDefaultPassengerAction> bindProvider2;

    /**
     * CreateBookingOptionsAction binding over DefaultCreateBookingOptionsAction, cached with
     * SingleCheck; the verification delegate is its only consumer.
     */
    private Provider<CreateBookingOptionsAction> bindProvider3;

    private Provider<BookingBottomSheetContent> bookingBottomSheetContentProvider;

    private Provider<BookingViewModel> bookingViewModelProvider;

    private Provider<BootstrapRepository> bootstrapRepositoryProvider;

    private Provider<BottomSheetViewModel> bottomSheetViewModelProvider;

    private Provider<ButtonsViewModel> buttonsViewModelProvider;

    /**
     * Typed as GetLocationPermissionAction but filled from
     * LocationComponent.checkLocationPermissionAction(). The knot factory and the location
     * permission delegate both take it, so it must be assigned before either of them.
     */
    private Provider<GetLocationPermissionAction> checkLocationPermissionActionProvider;

    /**
     * One of three Scheduler fields, fed by BaseComponent.computationScheduler() and passed to the
     * reverse geocoding and verification delegates. Swapping it with ioSchedulerProvider or
     * mainThreadSchedulerProvider would still compile, because all three have the same type.
     */
    private Provider<Scheduler> computationSchedulerProvider;

    private Provider<Context> contextProvider;

    private Provider<DefaultAnnouncementsDelegate> defaultAnnouncementsDelegateProvider;

    private Provider<DefaultBackButtonDelegate> defaultBackButtonDelegateProvider;

    private Provider<DefaultBookingDelegate> defaultBookingDelegateProvider;

    private Provider<DefaultBookingItineraryDelegate> defaultBookingItineraryDelegateProvider;

    private Provider<DefaultBottomSheetDelegate> defaultBottomSheetDelegateProvider;

    private Provider<DefaultCancelRideAction> defaultCancelRideActionProvider;

    private Provider<DefaultCancelRideDelegate> defaultCancelRideDelegateProvider;

    private Provider<DefaultCancellationDelegate> defaultCancellationDelegateProvider;

    private Provider<DefaultConfigureTimePickerAction> defaultConfigureTimePickerActionProvider;

    private Provider<DefaultCreateBookingOptionsAction> defaultCreateBookingOptionsActionProvider;

    private Provider<DefaultCreateRideAction> defaultCreateRideActionProvider;

    private Provider<DefaultDialogDelegate> defaultDialogDelegateProvider;

    private Provider<DefaultFormatBookingTimeAction> defaultFormatBookingTimeActionProvider;

    private Provider<DefaultGetRecommendedMapViewportAction> defaultGetRecommendedMapViewportActionProvider;

    private Provider<DefaultInquireRideAction> defaultInquireRideActionProvider;

    private Provider<DefaultLoadPaymentSetupAction> defaultLoadPaymentSetupActionProvider;

    private Provider<DefaultLoadPointsOfInterestForProductAction> defaultLoadPointsOfInterestForProductActionProvider;

    private Provider<DefaultLocationPermissionDelegate> defaultLocationPermissionDelegateProvider;

    private Provider<DefaultLocationSelectionDelegate> defaultLocationSelectionDelegateProvider;

    private Provider<DefaultMapDelegate> defaultMapDelegateProvider;

    private Provider<DefaultMarkerDelegate> defaultMarkerDelegateProvider;

    private Provider<DefaultMenuIconDelegate> defaultMenuIconDelegateProvider;

    private Provider<DefaultMyLocationButtonDelegate> defaultMyLocationButtonDelegateProvider;

    private Provider<DefaultNavigateDelegate> defaultNavigateDelegateProvider;

    private Provider<DefaultObserveRideDelegate> defaultObserveRideDelegateProvider;

    private Provider<DefaultOptionsDelegate> defaultOptionsDelegateProvider;

    private Provider<DefaultPaymentMethodReminderDelegate> defaultPaymentMethodReminderDelegateProvider;

    private Provider<DefaultPaymentSelectionDelegate> defaultPaymentSelectionDelegateProvider;

    private Provider<DefaultPointOfInterestDelegate> defaultPointOfInterestDelegateProvider;

    private Provider<DefaultPrebookingTimeSelectionDelegate> defaultPrebookingTimeSelectionDelegateProvider;

    private Provider<DefaultProductDelegate> defaultProductDelegateProvider;

    private Provider<DefaultReverseGeocodeAction> defaultReverseGeocodeActionProvider;

    private Provider<DefaultReverseGeocodingDelegate> defaultReverseGeocodingDelegateProvider;

    private Provider<DefaultRideOfferDelegate> defaultRideOfferDelegateProvider;

    private Provider<DefaultRideStateTrackingDelegate> defaultRideStateTrackingDelegateProvider;

    private Provider<DefaultSaveDefaultPassengerAction> defaultSaveDefaultPassengerActionProvider;

    private Provider<DefaultServiceAreaDelegate> defaultServiceAreaDelegateProvider;

    private Provider<DefaultSetTicketReminderSeenAction> defaultSetTicketReminderSeenActionProvider;

    private Provider<DefaultShouldShowPaymentMethodReminderAction> defaultShouldShowPaymentMethodReminderActionProvider;

    private Provider<DefaultShouldShowTicketReminderAction> defaultShouldShowTicketReminderActionProvider;

    private Provider<DefaultSnackbarDelegate> defaultSnackbarDelegateProvider;

    private Provider<DefaultTicketReminderDelegate> defaultTicketReminderDelegateProvider;

    private Provider<DefaultTimeSelectionDelegate> defaultTimeSelectionDelegateProvider;

    private Provider<DefaultUpdateSelectedProductAction> defaultUpdateSelectedProductActionProvider;

    private Provider<DefaultUserLocationDelegate> defaultUserLocationDelegateProvider;

    private Provider<DefaultValidateBookingTimeAction> defaultValidateBookingTimeActionProvider;

    private Provider<DefaultVerificationDelegate> defaultVerificationDelegateProvider;

    private Provider<DrawerRepository> drawerRepoProvider;

    private Provider<FindPreferredPaymentMethodAction> findPreferredPaymentMethodActionProvider;

    private Provider<FixedStationBottomSheetContent> fixedStationBottomSheetContentProvider;

    private Provider<FormatMoneyAction> formatMoneyActionProvider;

    private Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

    private Provider<GetAllProductsAction> getAllProductsActionProvider;

    private Provider<GetPaymentMethodTypesAction> getPaymentMethodTypesActionProvider;

    private Provider<GetPaymentMethodsAction> getPaymentMethodsActionProvider;

    private Provider<GetSelectedProductAction> getSelectedProductActionProvider;

    private Provider<GetUserLocationAction> getUserLocationActionProvider;

    /**
     * Fed by BaseComponent.ioScheduler(); the reverse geocode action is its only consumer.
     */
    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<IokiService> iokiServiceProvider;

    /**
     * Fed by BaseComponent.mainThreadScheduler(); the marker delegate is its only consumer, and
     * the field is assigned just before that delegate.
     */
    private Provider<Scheduler> mainThreadSchedulerProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<NotificationSender> notificationSenderProvider;

    private Provider<OffersBottomSheetContent> offersBottomSheetContentProvider;

    private Provider<OptionsBottomSheetContent> optionsBottomSheetContentProvider;

    private Provider<PrebookingTimeSelectionBottomSheetContent> prebookingTimeSelectionBottomSheetContentProvider;

    /**
     * Has the same type as provideOriginContentProvider. The two differ only in which module
     * method builds them, so the bottom sheet delegate tells origin from destination content by
     * argument position alone.
     */
    private Provider<LocationSelectionBottomSheetContent> provideDestinationContentProvider;

    /**
     * One dialog event queue per component (DoubleCheck), shared by the ticket reminder, payment
     * method reminder and dialog delegates.
     */
    private Provider<EventQueue<DialogData<DialogEvent>>> provideDialogEventsProvider;

    /**
     * One CompositeDisposable per component. It goes to the ticket reminder delegate, the payment
     * method reminder delegate and the view model holder, so all three hold the same container.
     */
    private Provider<CompositeDisposable> provideDisposablesProvider;

    private Provider<Geocoder> provideGeocoderProvider;

    /**
     * The single CompositeKnot<State> of the component, built by KnotModule from the location
     * permission check action. Nineteen delegates and the view model holder all receive this same
     * instance.
     */
    private Provider<CompositeKnot<State>> provideKnotProvider;

    /**
     * One Destination event queue per component, shared by the options, observe ride, navigate and
     * payment method reminder delegates.
     */
    private Provider<EventQueue<Destination>> provideNavigationEventQueueProvider;

    private Provider<LocationSelectionBottomSheetContent> provideOriginContentProvider;

    /**
     * Unscoped, so LanguageModule derives the locale from the Context on every get(). Its only
     * consumer is the geocoder factory, which is cached.
     */
    private Provider<Locale> providePlacesLocaleProvider;

    /**
     * Product id string from KnotModule, cached once per component and read only by the product
     * delegate.
     */
    private Provider<String> provideProductIdProvider;

    /**
     * AreaContainsPointAction from its module, cached with SingleCheck and shared by the location
     * selection, verification and marker delegates.
     */
    private Provider<AreaContainsPointAction> provideProvider;

    /**
     * One TextRef event queue per component. The location permission, options, verification,
     * booking, payment selection and cancel ride delegates receive the same queue that the
     * snackbar delegate is built on.
     */
    private Provider<EventQueue<TextRef>> provideSnackbarEventQueueProvider;

    /**
     * One PersistedValue<Boolean> per component, built by KnotModule over SharedPreferences. The
     * should-show and set-seen ticket reminder actions are unscoped, but both receive this
     * provider and so hold the same PersistedValue instance.
     */
    private Provider<PersistedValue<Boolean>> provideTicketReminderPersistedValue$feature_ride_creation_releaseProvider;

    private Provider<PurchaseBookingAction> purchaseBookingActionProvider;

    private Provider<RequestLocationPermissionAction> requestLocationPermissionActionProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * The root of the graph. Its first get() builds, through the providers it depends on,
     * everything the holder needs.
     */
    private Provider<RideCreationViewModelHolder> rideCreationViewModelHolderProvider;

    private Provider<RideObserver> rideObserverProvider;

    private Provider<SavePreferredPaymentMethodAction> savePreferredPaymentMethodActionProvider;

    private Provider<SaveSelectedProductAction> saveSelectedProductActionProvider;

    private Provider<ServiceAreaCreator> serviceAreaCreatorProvider;

    /**
     * Set of the 22 delegates handed to the view model holder. Every get() asks each member
     * provider for its cached delegate.
     */
    private Provider<Set<PrimeRegistrar<State>>> setOfPrimeRegistrarOfStateProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SharedPrefsPassengerRepository> sharedPrefsPassengerRepositoryProvider;

    private Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    /**
     * Named timeProvider but holds a Provider<TimeProvider>. It is read by the time picker and
     * booking time validation actions and by the prebooking time selection and booking itinerary
     * delegates.
     */
    private Provider<TimeProvider> timeProvider;

    private Provider<TimeRangeFormatter> timeRangeFormatterProvider;

    private Provider<TimeSelectionBottomSheetContent> timeSelectionBottomSheetContentProvider;

    private Provider<UserProfileRepository> userProfileRepositoryProvider;

    /**
     * Set of WhiteLabelFeature values from AppConfigurationComponent, read only by the save
     * default passenger action.
     */
    private Provider<Set<WhiteLabelFeature>> wlaFeaturesProvider;

    private final RideCreationComponentImpl rideCreationComponentImpl = this;

    /**
     * Assignment is split between initialize and initialize2, and they must run in this order.
     * initialize2 hands on fields that initialize sets, such as the knot, the disposables, the
     * service area creator and several delegates. Reversing the calls would pass those fields to
     * the factories while they are still null.
     */
    private RideCreationComponentImpl(KnotModule knotModule, GeocoderModule geocoderModule,
        LanguageModule languageModule, AreaContainsPointActionModule areaContainsPointActionModule,
        LocationSelectionBottomSheetContentModule locationSelectionBottomSheetContentModule,
        ProductPickerComponent productPickerComponent, BaseComponent baseComponent,
        DrawerComponent drawerComponent, PaymentActionsComponent paymentActionsComponent,
        ProductComponent productComponent, MarketingComponent marketingComponent,
        LocationComponent locationComponent, NotificationComponent notificationComponent,
        AppConfigurationComponent appConfigurationComponent) {
      initialize(knotModule, geocoderModule, languageModule, areaContainsPointActionModule,
          locationSelectionBottomSheetContentModule, productPickerComponent, baseComponent,
          drawerComponent, paymentActionsComponent, productComponent, marketingComponent,
          locationComponent, notificationComponent, appConfigurationComponent);
      initialize2(knotModule, geocoderModule, languageModule, areaContainsPointActionModule,
          locationSelectionBottomSheetContentModule, productPickerComponent, baseComponent,
          drawerComponent, paymentActionsComponent, productComponent, marketingComponent,
          locationComponent, notificationComponent, appConfigurationComponent);
    }

    /**
     * Assigns fields so that each provider exists before it is passed on. Factory.create and
     * DoubleCheck.provider take the field's current value, so a field read before its own
     * assignment would be captured as null or rejected. No binding is instantiated here; each step
     * only builds or wraps providers.
     */
    private void initialize(KnotModule knotModule, GeocoderModule geocoderModule,
        LanguageModule languageModule, AreaContainsPointActionModule areaContainsPointActionModule,
        LocationSelectionBottomSheetContentModule locationSelectionBottomSheetContentModule,
        ProductPickerComponent productPickerComponent, BaseComponent baseComponent,
        DrawerComponent drawerComponent, PaymentActionsComponent paymentActionsComponent,
        ProductComponent productComponent, MarketingComponent marketingComponent,
        LocationComponent locationComponent, NotificationComponent notificationComponent,
        AppConfigurationComponent appConfigurationComponent) {
      // Assigned first because the knot factory on the next step and the location permission
      // delegate both take it.
      this.checkLocationPermissionActionProvider =
          new CheckLocationPermissionActionProvider(locationComponent);
      // With DoubleCheck, the first get() from any delegate or from the holder builds the knot,
      // and every later caller sees that same CompositeKnot.
      this.provideKnotProvider =
          DoubleCheck.provider(
              KnotModule_ProvideKnotFactory.create(knotModule, checkLocationPermissionActionProvider));
      this.provideDisposablesProvider =
          DoubleCheck.provider(KnotModule_ProvideDisposablesFactory.create(knotModule));
      // The notification sender is fetched from NotificationComponent only when the announcements
      // delegate is first built, since that delegate is cached.
      this.notificationSenderProvider = new NotificationSenderProvider(notificationComponent);
      this.defaultAnnouncementsDelegateProvider =
          DoubleCheck.provider(
              DefaultAnnouncementsDelegate_Factory.create(notificationSenderProvider));
      this.requestLocationPermissionActionProvider =
          new RequestLocationPermissionActionProvider(locationComponent);
      // Assigned before the location permission delegate, the first of six delegates in this
      // method that take the snackbar queue.
      this.provideSnackbarEventQueueProvider =
          DoubleCheck.provider(KnotModule_ProvideSnackbarEventQueueFactory.create(knotModule));
      // Combines the check and request permission actions with the snackbar queue. As a member of
      // the registrar set, it is built when the holder first builds that set.
      this.defaultLocationPermissionDelegateProvider =
          DoubleCheck.provider(
              DefaultLocationPermissionDelegate_Factory.create(checkLocationPermissionActionProvider,
                  requestLocationPermissionActionProvider,
                  provideSnackbarEventQueueProvider));
      // Each get() asks BaseComponent for the service. The create ride, inquire ride, cancel ride
      // and points of interest actions all take this provider.
      this.iokiServiceProvider = new IokiServiceProvider(baseComponent);
      // Unscoped. The options delegate is built only once, but each get() it makes on this
      // provider yields a new DefaultCreateRideAction.
      this.defaultCreateRideActionProvider =
          DefaultCreateRideAction_Factory.create(iokiServiceProvider);
      this.sharedPreferencesProvider = new SharedPreferencesProvider(baseComponent);
      // The repository factory builds a new object on each get(). The SingleCheck wrap on the next
      // step turns it into one cached PassengerRepository.
      this.sharedPrefsPassengerRepositoryProvider =
          SharedPrefsPassengerRepository_Factory.create(sharedPreferencesProvider);
      // The raw Provider cast is needed because the field is declared over PassengerRepository
      // while the factory yields SharedPrefsPassengerRepository. The same object is passed through
      // unchanged.
      this.bindProvider = SingleCheck.provider((Provider) sharedPrefsPassengerRepositoryProvider);
      this.wlaFeaturesProvider = new WlaFeaturesProvider(appConfigurationComponent);
      // The concrete action is unscoped, but it is only reached through bindProvider2, whose
      // SingleCheck cache keeps one instance for the options delegate.
      this.defaultSaveDefaultPassengerActionProvider =
          DefaultSaveDefaultPassengerAction_Factory.create(bindProvider, wlaFeaturesProvider);
      this.bindProvider2 = SingleCheck.provider((Provider) defaultSaveDefaultPassengerActionProvider);
      // Shared by the format booking time action and the prebooking time selection, ride offer and
      // booking itinerary delegates; every get() goes back to BaseComponent.
      this.timeFormatterProvider = new TimeFormatterProvider(baseComponent);
      this.defaultFormatBookingTimeActionProvider =
          DefaultFormatBookingTimeAction_Factory.create(timeFormatterProvider);
      // Assigned here because the options delegate, on the next step, is its first consumer.
      this.provideNavigationEventQueueProvider =
          DoubleCheck.provider(
              KnotModule_ProvideNavigationEventQueueFactory.create(knotModule));
      // The raw casts let the DefaultCreateRideAction and DefaultFormatBookingTimeAction providers
      // stand where the factory expects providers of another declared type.
      // OptionsBottomSheetContent later receives this same cached delegate.
      this.defaultOptionsDelegateProvider =
          DoubleCheck.provider(
              DefaultOptionsDelegate_Factory.create(
                  provideKnotProvider,
                  (Provider) defaultCreateRideActionProvider,
                  bindProvider2,
                  (Provider) defaultFormatBookingTimeActionProvider,
                  provideNavigationEventQueueProvider,
                  provideSnackbarEventQueueProvider));
      // Context is taken from BaseComponent on every get(). Its consumers are the places locale
      // and the geocoder.
      this.contextProvider = new ContextProvider(baseComponent);
      this.providePlacesLocaleProvider =
          LanguageModule_ProvidePlacesLocaleFactory.create(languageModule, contextProvider);
      // Cached with SingleCheck, so the Context and the places locale are read only when the first
      // Geocoder is built.
      this.provideGeocoderProvider =
          SingleCheck.provider(
              GeocoderModule_ProvideGeocoderFactory.create(geocoderModule, contextProvider,
                  providePlacesLocaleProvider));
      this.addressFormatterProvider = new AddressFormatterProvider(baseComponent);
      this.ioSchedulerProvider = new IoSchedulerProvider(baseComponent);
      // Cached with SingleCheck and built from the geocoder, the address formatter and the IO
      // scheduler. The reverse geocoding delegate is its only consumer.
      this.defaultReverseGeocodeActionProvider =
          SingleCheck.provider(
              DefaultReverseGeocodeAction_Factory.create(provideGeocoderProvider,
                  addressFormatterProvider, ioSchedulerProvider));
      this.computationSchedulerProvider = new ComputationSchedulerProvider(baseComponent);
      // Pairs the reverse geocode action with the computation scheduler. The raw cast again
      // bridges the concrete action type to the type the factory expects.
      this.defaultReverseGeocodingDelegateProvider =
          DoubleCheck.provider(
              DefaultReverseGeocodingDelegate_Factory.create(
                  (Provider) defaultReverseGeocodeActionProvider,
                  computationSchedulerProvider));
      // The map and my location button delegates need only the knot. The map delegate also goes to
      // MapViewModel and the my location button delegate to ButtonsViewModel, so each view model
      // gets the same object that sits in the registrar set.
      this.defaultMapDelegateProvider =
          DoubleCheck.provider(DefaultMapDelegate_Factory.create(provideKnotProvider));
      this.defaultMyLocationButtonDelegateProvider =
          DoubleCheck.provider(DefaultMyLocationButtonDelegate_Factory.create(provideKnotProvider));
      // This one instance fills five places: the registrar set, two parameters of MainViewModel
      // and two of ButtonsViewModel.
      this.defaultBackButtonDelegateProvider =
          DoubleCheck.provider(DefaultBackButtonDelegate_Factory.create(provideKnotProvider));
      // Has no dependencies. DoubleCheck still keeps it to one instance, which the registrar set
      // and MainViewModel share.
      this.defaultCancellationDelegateProvider =
          DoubleCheck.provider(DefaultCancellationDelegate_Factory.create());
      this.provideProductIdProvider =
          DoubleCheck.provider(KnotModule_ProvideProductIdFactory.create(knotModule));
      // Fetched from ProductPickerComponent on every get(); the product delegate is its only
      // consumer.
      this.getSelectedProductActionProvider =
          new GetSelectedProductActionProvider(productPickerComponent);
      this.bootstrapRepositoryProvider = new BootstrapRepositoryProvider(baseComponent);
      // Cached with SingleCheck over the bootstrap repository; the product delegate is its only
      // consumer.
      this.defaultGetRecommendedMapViewportActionProvider =
          SingleCheck.provider(
              DefaultGetRecommendedMapViewportAction_Factory.create(bootstrapRepositoryProvider));
      this.getAllProductsActionProvider = new GetAllProductsActionProvider(productComponent);
      this.saveSelectedProductActionProvider =
          new SaveSelectedProductActionProvider(productPickerComponent);
      // Unscoped and built from the all-products and save-selected-product actions. The product
      // delegate holds a provider and can obtain a fresh action from each get().
      this.defaultUpdateSelectedProductActionProvider =
          DefaultUpdateSelectedProductAction_Factory.create(getAllProductsActionProvider,
              saveSelectedProductActionProvider);
      // Combines the product id, the selected product lookup, the viewport action and the update
      // action. It is a registrar set member and is passed to no view model.
      this.defaultProductDelegateProvider =
          DoubleCheck.provider(DefaultProductDelegate_Factory.create(provideProductIdProvider,
              getSelectedProductActionProvider,
              (Provider) defaultGetRecommendedMapViewportActionProvider,
              (Provider) defaultUpdateSelectedProductActionProvider));
      this.timeProvider = new TimeProviderProvider(baseComponent);
      // Cached with SingleCheck over the time provider; the time selection delegate is its only
      // consumer.
      this.defaultConfigureTimePickerActionProvider =
          SingleCheck.provider(DefaultConfigureTimePickerAction_Factory.create(timeProvider));
      // Shared by the registrar set, TimeSelectionBottomSheetContent and MainViewModel, all of
      // which see this one cached delegate.
      this.defaultTimeSelectionDelegateProvider =
          DoubleCheck.provider(
              DefaultTimeSelectionDelegate_Factory.create(provideKnotProvider,
                  (Provider) defaultConfigureTimePickerActionProvider));
      // Takes the time formatter and time provider directly rather than through an action. It is
      // shared by the registrar set, PrebookingTimeSelectionBottomSheetContent and MainViewModel.
      this.defaultPrebookingTimeSelectionDelegateProvider =
          DoubleCheck.provider(
              DefaultPrebookingTimeSelectionDelegate_Factory.create(
                  provideKnotProvider, timeFormatterProvider, timeProvider));
      // The module is default-constructed by build() when none was supplied, so this binding
      // always has a module to call.
      this.provideProvider =
          SingleCheck.provider(
              AreaContainsPointActionModule_ProvideFactory.create(areaContainsPointActionModule));
      // Shared by the registrar set, MainViewModel and three bottom sheet contents: origin,
      // destination and fixed station.
      this.defaultLocationSelectionDelegateProvider =
          DoubleCheck.provider(
              DefaultLocationSelectionDelegate_Factory.create(provideKnotProvider, provideProvider));
      this.getUserLocationActionProvider = new GetUserLocationActionProvider(locationComponent);
      // Combines the knot with the user location action from LocationComponent. It is shared by
      // the registrar set and MapViewModel.
      this.defaultUserLocationDelegateProvider =
          DoubleCheck.provider(
              DefaultUserLocationDelegate_Factory.create(provideKnotProvider,
                  getUserLocationActionProvider));
      // Cached with SingleCheck over the service. The verification delegate is its only consumer.
      this.defaultInquireRideActionProvider =
          SingleCheck.provider(DefaultInquireRideAction_Factory.create(iokiServiceProvider));
      // Cached with SingleCheck over the time provider. The verification delegate is its only
      // consumer.
      this.defaultValidateBookingTimeActionProvider =
          SingleCheck.provider(DefaultValidateBookingTimeAction_Factory.create(timeProvider));
      this.userProfileRepositoryProvider = new UserProfileRepositoryProvider(baseComponent);
      // Shares bindProvider with the save default passenger action, so both actions reach one
      // PassengerRepository. The user profile repository comes from BaseComponent on every get().
      this.defaultCreateBookingOptionsActionProvider =
          DefaultCreateBookingOptionsAction_Factory.create(bindProvider,
              userProfileRepositoryProvider);
      this.bindProvider3 =
          SingleCheck.provider((Provider) defaultCreateBookingOptionsActionProvider);
      // Takes six inputs: the inquire ride action, the area check, the booking time validation,
      // the booking options action, the snackbar queue and the computation scheduler. It is
      // reached only through the registrar set.
      this.defaultVerificationDelegateProvider =
          DoubleCheck.provider(
              DefaultVerificationDelegate_Factory.create(
                  (Provider) defaultInquireRideActionProvider,
                  provideProvider,
                  (Provider) defaultValidateBookingTimeActionProvider,
                  bindProvider3,
                  provideSnackbarEventQueueProvider,
                  computationSchedulerProvider));
      // Reads the same sharedPreferencesProvider as the passenger repository. Both therefore use
      // whatever BaseComponent.sharedPreferences() returns.
      this.provideTicketReminderPersistedValue$feature_ride_creation_releaseProvider =
          DoubleCheck.provider(
              KnotModule_ProvideTicketReminderPersistedValue$feature_ride_creation_releaseFactory.create(
                  knotModule, sharedPreferencesProvider));
      // Both ticket reminder actions are unscoped, so each get() builds a new action. The
      // PersistedValue inside them is the cached one from the previous step.
      this.defaultShouldShowTicketReminderActionProvider =
          DefaultShouldShowTicketReminderAction_Factory.create(
              provideTicketReminderPersistedValue$feature_ride_creation_releaseProvider);
      this.defaultSetTicketReminderSeenActionProvider =
          DefaultSetTicketReminderSeenAction_Factory.create(
              provideTicketReminderPersistedValue$feature_ride_creation_releaseProvider);
      // Assigned before the ticket reminder delegate, the first consumer of the dialog queue.
      this.provideDialogEventsProvider =
          DoubleCheck.provider(KnotModule_ProvideDialogEventsFactory.create(knotModule));
      // Combines the knot, both ticket reminder actions, the dialog queue and the shared
      // disposables. It is also passed to MainViewModel.
      this.defaultTicketReminderDelegateProvider =
          DoubleCheck.provider(
              DefaultTicketReminderDelegate_Factory.create(provideKnotProvider,
                  (Provider) defaultShouldShowTicketReminderActionProvider,
                  (Provider) defaultSetTicketReminderSeenActionProvider,
                  provideDialogEventsProvider,
                  provideDisposablesProvider));
      this.purchaseBookingActionProvider = new PurchaseBookingActionProvider(paymentActionsComponent);
      // Combines the knot, the snackbar queue and the purchase action from
      // PaymentActionsComponent. It is shared by the registrar set and BookingViewModel.
      this.defaultBookingDelegateProvider =
          DoubleCheck.provider(
              DefaultBookingDelegate_Factory.create(provideKnotProvider,
                  provideSnackbarEventQueueProvider,
                  purchaseBookingActionProvider));
      this.formatMoneyActionProvider = new FormatMoneyActionProvider(paymentActionsComponent);
      this.timeRangeFormatterProvider = new TimeRangeFormatterProvider(baseComponent);
      // Combines address, money, time and time range formatting with the knot. It is shared by the
      // registrar set and OffersBottomSheetContent.
      this.defaultRideOfferDelegateProvider =
          DoubleCheck.provider(
              DefaultRideOfferDelegate_Factory.create(provideKnotProvider,
                  addressFormatterProvider,
                  formatMoneyActionProvider,
                  timeFormatterProvider,
                  timeRangeFormatterProvider));
      this.getPaymentMethodTypesActionProvider =
          new GetPaymentMethodTypesActionProvider(paymentActionsComponent);
      this.getPaymentMethodsActionProvider =
          new GetPaymentMethodsActionProvider(paymentActionsComponent);
      this.findPreferredPaymentMethodActionProvider =
          new FindPreferredPaymentMethodActionProvider(paymentActionsComponent);
      // Unscoped and built from three payment actions. The same three providers later feed the
      // payment method reminder action.
      this.defaultLoadPaymentSetupActionProvider =
          DefaultLoadPaymentSetupAction_Factory.create(getPaymentMethodTypesActionProvider,
              getPaymentMethodsActionProvider, findPreferredPaymentMethodActionProvider);
      this.savePreferredPaymentMethodActionProvider =
          new SavePreferredPaymentMethodActionProvider(paymentActionsComponent);
      this.formatPaymentMethodActionProvider =
          new FormatPaymentMethodActionProvider(paymentActionsComponent);
      // Shares formatMoneyActionProvider with the ride offer delegate and the snackbar queue with
      // five other delegates. It is also passed to BookingViewModel.
      this.defaultPaymentSelectionDelegateProvider =
          DoubleCheck.provider(
              DefaultPaymentSelectionDelegate_Factory.create(provideKnotProvider,
                  (Provider) defaultLoadPaymentSetupActionProvider,
                  savePreferredPaymentMethodActionProvider,
                  formatPaymentMethodActionProvider,
                  formatMoneyActionProvider,
                  provideSnackbarEventQueueProvider));
      this.resourcesProvider = new ResourcesProvider(baseComponent);
      // Combines the knot, time provider, Resources and three formatters. It is shared by the
      // registrar set and BookingViewModel.
      this.defaultBookingItineraryDelegateProvider =
          DoubleCheck.provider(
              DefaultBookingItineraryDelegate_Factory.create(provideKnotProvider,
                  timeProvider,
                  resourcesProvider,
                  timeFormatterProvider,
                  timeRangeFormatterProvider,
                  addressFormatterProvider));
      this.defaultCancelRideActionProvider =
          DefaultCancelRideAction_Factory.create(iokiServiceProvider);
      // Wraps the unscoped cancel ride action and the snackbar queue. It is shared by the
      // registrar set and BookingViewModel.
      this.defaultCancelRideDelegateProvider =
          DoubleCheck.provider(
              DefaultCancelRideDelegate_Factory.create((Provider) defaultCancelRideActionProvider,
                  provideSnackbarEventQueueProvider));
      this.defaultLoadPointsOfInterestForProductActionProvider =
          DefaultLoadPointsOfInterestForProductAction_Factory.create(iokiServiceProvider);
      // Takes the action first and the knot second, the reverse of most delegates here. It is
      // shared by the registrar set and MapViewModel.
      this.defaultPointOfInterestDelegateProvider =
          DoubleCheck.provider(
              DefaultPointOfInterestDelegate_Factory.create(
                  (Provider) defaultLoadPointsOfInterestForProductActionProvider,
                  provideKnotProvider));
      this.rideObserverProvider = new RideObserverProvider(baseComponent);
      // Combines the ride observer from BaseComponent with the navigation queue. It is reached
      // only through the registrar set.
      this.defaultObserveRideDelegateProvider =
          DoubleCheck.provider(
              DefaultObserveRideDelegate_Factory.create(rideObserverProvider,
                  provideNavigationEventQueueProvider));
      // The arguments to builder are 22 individual providers and 0 collection providers, matching
      // the 22 addProvider calls. Every get() builds a new Set, but the members are the same
      // cached delegates, and a member provider returning null makes get() throw. The marker,
      // service area, menu icon, ride state tracking, bottom sheet, snackbar, navigate, payment
      // method reminder and dialog delegates are not members; they reach the holder only through
      // view models.
      this.setOfPrimeRegistrarOfStateProvider =
          SetFactory.<PrimeRegistrar<State>>builder(22, 0)
              .addProvider((Provider) defaultAnnouncementsDelegateProvider)
              .addProvider((Provider) defaultLocationPermissionDelegateProvider)
              .addProvider((Provider) defaultOptionsDelegateProvider)
              .addProvider((Provider) defaultReverseGeocodingDelegateProvider)
              .addProvider((Provider) defaultMapDelegateProvider)
              .addProvider((Provider) defaultMyLocationButtonDelegateProvider)
              .addProvider((Provider) defaultBackButtonDelegateProvider)
              .addProvider((Provider) defaultCancellationDelegateProvider)
              .addProvider((Provider) defaultProductDelegateProvider)
              .addProvider((Provider) defaultTimeSelectionDelegateProvider)
              .addProvider((Provider) defaultPrebookingTimeSelectionDelegateProvider)
              .addProvider((Provider) defaultLocationSelectionDelegateProvider)
              .addProvider((Provider) defaultUserLocationDelegateProvider)
              .addProvider((Provider) defaultVerificationDelegateProvider)
              .addProvider((Provider) defaultTicketReminderDelegateProvider)
              .addProvider((Provider) defaultBookingDelegateProvider)
              .addProvider((Provider) defaultRideOfferDelegateProvider)
              .addProvider((Provider) defaultPaymentSelectionDelegateProvider)
              .addProvider((Provider) defaultBookingItineraryDelegateProvider)
              .addProvider((Provider) defaultCancelRideDelegateProvider)
              .addProvider((Provider) defaultPointOfInterestDelegateProvider)
              .addProvider((Provider) defaultObserveRideDelegateProvider)
              .build();
      // The bottom sheet content factories are unscoped, so each get() builds a new content object
      // around the one shared delegate.
      this.timeSelectionBottomSheetContentProvider =
          TimeSelectionBottomSheetContent_Factory.create(
              (Provider) defaultTimeSelectionDelegateProvider);
      this.prebookingTimeSelectionBottomSheetContentProvider =
          PrebookingTimeSelectionBottomSheetContent_Factory.create(
              (Provider) defaultPrebookingTimeSelectionDelegateProvider);
      // Origin and destination content come from different module methods but wrap the same
      // location selection delegate.
      this.provideOriginContentProvider =
          LocationSelectionBottomSheetContentModule_ProvideOriginContentFactory.create(
              locationSelectionBottomSheetContentModule,
              (Provider) defaultLocationSelectionDelegateProvider);
      this.provideDestinationContentProvider =
          LocationSelectionBottomSheetContentModule_ProvideDestinationContentFactory.create(
              locationSelectionBottomSheetContentModule,
              (Provider) defaultLocationSelectionDelegateProvider);
      // Also wraps the shared location selection delegate, making it the third content type built
      // on it.
      this.fixedStationBottomSheetContentProvider =
          FixedStationBottomSheetContent_Factory.create(
              (Provider) defaultLocationSelectionDelegateProvider);
      this.optionsBottomSheetContentProvider =
          OptionsBottomSheetContent_Factory.create((Provider) defaultOptionsDelegateProvider);
      this.offersBottomSheetContentProvider =
          OffersBottomSheetContent_Factory.create((Provider) defaultRideOfferDelegateProvider);
      // Cached per component over the four booking delegates, each of which is also a registrar
      // set member. The holder and the booking content therefore see the same delegate objects.
      this.bookingViewModelProvider =
          DoubleCheck.provider(
              BookingViewModel_Factory.create(
                  (Provider) defaultBookingDelegateProvider,
                  (Provider) defaultPaymentSelectionDelegateProvider,
                  (Provider) defaultBookingItineraryDelegateProvider,
                  (Provider) defaultCancelRideDelegateProvider));
      // Each new booking content receives the one cached BookingViewModel, so repeated contents
      // share its state.
      this.bookingBottomSheetContentProvider =
          BookingBottomSheetContent_Factory.create(bookingViewModelProvider);
      // Receives eight content providers; the two location selection ones differ only by position.
      // The delegate is not a set member and reaches the holder only through BottomSheetViewModel.
      this.defaultBottomSheetDelegateProvider =
          DoubleCheck.provider(
              DefaultBottomSheetDelegate_Factory.create(provideKnotProvider,
                  timeSelectionBottomSheetContentProvider,
                  prebookingTimeSelectionBottomSheetContentProvider,
                  provideOriginContentProvider,
                  provideDestinationContentProvider,
                  fixedStationBottomSheetContentProvider,
                  optionsBottomSheetContentProvider,
                  offersBottomSheetContentProvider,
                  bookingBottomSheetContentProvider));
      this.bottomSheetViewModelProvider =
          DoubleCheck.provider(BottomSheetViewModel_Factory.create(defaultBottomSheetDelegateProvider));
      // The snackbar and navigate delegates each wrap only their queue. They reach the holder only
      // through MainViewModel.
      this.defaultSnackbarDelegateProvider =
          DoubleCheck.provider(
              DefaultSnackbarDelegate_Factory.create(provideSnackbarEventQueueProvider));
      this.defaultNavigateDelegateProvider =
          DoubleCheck.provider(
              DefaultNavigateDelegate_Factory.create(provideNavigationEventQueueProvider));
      // Unscoped and built from the same three payment providers as the load payment setup action.
      this.defaultShouldShowPaymentMethodReminderActionProvider =
          DefaultShouldShowPaymentMethodReminderAction_Factory.create(
              getPaymentMethodTypesActionProvider,
              getPaymentMethodsActionProvider,
              findPreferredPaymentMethodActionProvider);
      // Combines the knot, the reminder action, the navigation and dialog queues and the shared
      // disposables. It is passed to MainViewModel only.
      this.defaultPaymentMethodReminderDelegateProvider =
          DoubleCheck.provider(
              DefaultPaymentMethodReminderDelegate_Factory.create(provideKnotProvider,
                  (Provider) defaultShouldShowPaymentMethodReminderActionProvider,
                  provideNavigationEventQueueProvider,
                  provideDialogEventsProvider,
                  provideDisposablesProvider));
      // Built over the shared dialog queue and passed to MainViewModel only.
      this.defaultDialogDelegateProvider =
          DoubleCheck.provider(DefaultDialogDelegate_Factory.create(provideDialogEventsProvider));
      // The back button delegate serves two of the view model's delegate roles.
      this.mainViewModelProvider =
          DoubleCheck.provider(
              MainViewModel_Factory.create(
                  (Provider) defaultSnackbarDelegateProvider,
                  (Provider) defaultNavigateDelegateProvider,
                  (Provider) defaultCancellationDelegateProvider,
                  (Provider) defaultBackButtonDelegateProvider,
                  (Provider) defaultBackButtonDelegateProvider,
                  (Provider) defaultTimeSelectionDelegateProvider,
                  (Provider) defaultPrebookingTimeSelectionDelegateProvider,
                  (Provider) defaultLocationSelectionDelegateProvider,
                  (Provider) defaultPaymentMethodReminderDelegateProvider,
                  (Provider) defaultTicketReminderDelegateProvider,
                  (Provider) defaultDialogDelegateProvider));
      // Assigned just before the marker delegate, its only consumer.
      this.mainThreadSchedulerProvider = new MainThreadSchedulerProvider(baseComponent);
      // Combines the knot, the area check shared with two other delegates, and the main thread
      // scheduler. It reaches the holder only through MapViewModel.
      this.defaultMarkerDelegateProvider =
          DoubleCheck.provider(DefaultMarkerDelegate_Factory.create(provideKnotProvider,
              provideProvider,
              mainThreadSchedulerProvider));
      // Assigned at the end of initialize because its first consumer, the service area delegate,
      // is created at the start of initialize2.
      this.serviceAreaCreatorProvider = new ServiceAreaCreatorProvider(baseComponent);
    }

    /**
     * Builds the rest of the graph: the service area and two button delegates, three view models
     * and finally the holder. Every field set by initialize is already assigned when this runs.
     */
    private void initialize2(KnotModule knotModule, GeocoderModule geocoderModule,
        LanguageModule languageModule, AreaContainsPointActionModule areaContainsPointActionModule,
        LocationSelectionBottomSheetContentModule locationSelectionBottomSheetContentModule,
        ProductPickerComponent productPickerComponent, BaseComponent baseComponent,
        DrawerComponent drawerComponent, PaymentActionsComponent paymentActionsComponent,
        ProductComponent productComponent, MarketingComponent marketingComponent,
        LocationComponent locationComponent, NotificationComponent notificationComponent,
        AppConfigurationComponent appConfigurationComponent) {
      // Takes serviceAreaCreatorProvider from the end of initialize. It reaches the holder only
      // through MapViewModel.
      this.defaultServiceAreaDelegateProvider =
          DoubleCheck.provider(
              DefaultServiceAreaDelegate_Factory.create(
                  provideKnotProvider,
                  serviceAreaCreatorProvider));
      // Of its five delegates, the map, user location and point of interest delegates are also
      // registrar set members. The marker and service area delegates are reached only through this
      // view model.
      this.mapViewModelProvider =
          DoubleCheck.provider(
              MapViewModel_Factory.create(
                  (Provider) defaultMapDelegateProvider,
                  (Provider) defaultMarkerDelegateProvider,
                  (Provider) defaultServiceAreaDelegateProvider,
                  (Provider) defaultUserLocationDelegateProvider,
                  (Provider) defaultPointOfInterestDelegateProvider));
      // drawerComponent and marketingComponent are used only to build the menu icon delegate.
      this.drawerRepoProvider = new DrawerRepoProvider(drawerComponent);
      this.streamMarketingMessagesActionProvider =
          new StreamMarketingMessagesActionProvider(marketingComponent);
      // Combines the drawer repository with the marketing message stream. It reaches the holder
      // only through ButtonsViewModel.
      this.defaultMenuIconDelegateProvider =
          DoubleCheck.provider(
              DefaultMenuIconDelegate_Factory.create(drawerRepoProvider,
                  streamMarketingMessagesActionProvider));
      // Needs only the knot and reaches the holder only through ButtonsViewModel.
      this.defaultRideStateTrackingDelegateProvider =
          DoubleCheck.provider(DefaultRideStateTrackingDelegate_Factory.create(provideKnotProvider));
      // The back button delegate fills two parameters here, just as it does in MainViewModel.
      this.buttonsViewModelProvider =
          DoubleCheck.provider(
              ButtonsViewModel_Factory.create(
                  (Provider) defaultMenuIconDelegateProvider,
                  (Provider) defaultMyLocationButtonDelegateProvider,
                  (Provider) defaultBackButtonDelegateProvider,
                  (Provider) defaultBackButtonDelegateProvider,
                  (Provider) defaultRideStateTrackingDelegateProvider));
      // Assigned last because it takes the knot, the disposables, the registrar set and all four
      // view models, each of which must already exist as a provider.
      this.rideCreationViewModelHolderProvider =
          DoubleCheck.provider(
              RideCreationViewModelHolder_Factory.create(provideKnotProvider,
                  provideDisposablesProvider,
                  setOfPrimeRegistrarOfStateProvider,
                  bottomSheetViewModelProvider,
                  mainViewModelProvider,
                  mapViewModelProvider,
                  buttonsViewModelProvider));
    }

    /**
     * The first call builds the holder and, through its DoubleCheck providers, the knot, the
     * registrar set and the view models. Later calls return the same holder, and concurrent first
     * calls wait on DoubleCheck's lock.
     */
    @Override
    public RideCreationViewModelHolder viewModelHolder() {
      return rideCreationViewModelHolderProvider.get();
    }

    /**
     * Adapts MarketingComponent to a Provider for the menu icon delegate. Each get() calls the
     * component again without caching, and throws NullPointerException if the component returns
     * null.
     */
    private static final class StreamMarketingMessagesActionProvider
        implements Provider<StreamMarketingMessagesAction> {
      private final MarketingComponent marketingComponent;

      StreamMarketingMessagesActionProvider(MarketingComponent marketingComponent) {
        this.marketingComponent = marketingComponent;
      }

      @Override
      public StreamMarketingMessagesAction get() {
        return Preconditions.checkNotNullFromComponent(
            marketingComponent.streamMarketingMessagesAction());
      }
    }

    /**
     * Adapts DrawerComponent for the menu icon delegate. Like every adapter in this class, it
     * throws NullPointerException when the upstream method returns null.
     */
    private static final class DrawerRepoProvider implements Provider<DrawerRepository> {
      private final DrawerComponent drawerComponent;

      DrawerRepoProvider(DrawerComponent drawerComponent) {
        this.drawerComponent = drawerComponent;
      }

      @Override
      public DrawerRepository get() {
        return Preconditions.checkNotNullFromComponent(drawerComponent.drawerRepo());
      }
    }

    /**
     * Feeds the service area delegate only. The result is not cached here, but that delegate is
     * created once.
     */
    private static final class ServiceAreaCreatorProvider implements Provider<ServiceAreaCreator> {
      private final BaseComponent baseComponent;

      ServiceAreaCreatorProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public ServiceAreaCreator get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.serviceAreaCreator());
      }
    }

    /**
     * Main thread scheduler for the marker delegate.
     */
    private static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
      private final BaseComponent baseComponent;

      MainThreadSchedulerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.mainThreadScheduler());
      }
    }

    /**
     * Ride observer for the observe ride delegate.
     */
    private static final class RideObserverProvider implements Provider<RideObserver> {
      private final BaseComponent baseComponent;

      RideObserverProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public RideObserver get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.rideObserver());
      }
    }

    /**
     * Android Resources for the booking itinerary delegate.
     */
    private static final class ResourcesProvider implements Provider<Resources> {
      private final BaseComponent baseComponent;

      ResourcesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.resources());
      }
    }

    /**
     * Payment method formatting for the payment selection delegate.
     */
    private static final class FormatPaymentMethodActionProvider
        implements Provider<FormatPaymentMethodAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FormatPaymentMethodActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FormatPaymentMethodAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.formatPaymentMethodAction());
      }
    }

    /**
     * Saves the preferred payment method; the payment selection delegate is its only consumer.
     */
    private static final class SavePreferredPaymentMethodActionProvider
        implements Provider<SavePreferredPaymentMethodAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      SavePreferredPaymentMethodActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public SavePreferredPaymentMethodAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.savePreferredPaymentMethodAction());
      }
    }

    /**
     * Used by both the load payment setup action and the payment method reminder action.
     */
    private static final class FindPreferredPaymentMethodActionProvider
        implements Provider<FindPreferredPaymentMethodAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FindPreferredPaymentMethodActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FindPreferredPaymentMethodAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.findPreferredPaymentMethodAction());
      }
    }

    /**
     * Used by both the load payment setup action and the payment method reminder action.
     */
    private static final class GetPaymentMethodsActionProvider
        implements Provider<GetPaymentMethodsAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      GetPaymentMethodsActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public GetPaymentMethodsAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.getPaymentMethodsAction());
      }
    }

    /**
     * Used by both the load payment setup action and the payment method reminder action.
     */
    private static final class GetPaymentMethodTypesActionProvider
        implements Provider<GetPaymentMethodTypesAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      GetPaymentMethodTypesActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public GetPaymentMethodTypesAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.getPaymentMethodTypesAction());
      }
    }

    /**
     * Shared by the ride offer and booking itinerary delegates.
     */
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

    /**
     * Shared by the ride offer and payment selection delegates.
     */
    private static final class FormatMoneyActionProvider implements Provider<FormatMoneyAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      FormatMoneyActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public FormatMoneyAction get() {
        return Preconditions.checkNotNullFromComponent(paymentActionsComponent.formatMoneyAction());
      }
    }

    /**
     * Purchase action for the booking delegate only.
     */
    private static final class PurchaseBookingActionProvider
        implements Provider<PurchaseBookingAction> {
      private final PaymentActionsComponent paymentActionsComponent;

      PurchaseBookingActionProvider(PaymentActionsComponent paymentActionsComponent) {
        this.paymentActionsComponent = paymentActionsComponent;
      }

      @Override
      public PurchaseBookingAction get() {
        return Preconditions.checkNotNullFromComponent(
            paymentActionsComponent.purchaseBookingAction());
      }
    }

    /**
     * Used only by the create booking options action.
     */
    private static final class UserProfileRepositoryProvider
        implements Provider<UserProfileRepository> {
      private final BaseComponent baseComponent;

      UserProfileRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public UserProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.userProfileRepository());
      }
    }

    /**
     * Used only by the user location delegate.
     */
    private static final class GetUserLocationActionProvider
        implements Provider<GetUserLocationAction> {
      private final LocationComponent locationComponent;

      GetUserLocationActionProvider(LocationComponent locationComponent) {
        this.locationComponent = locationComponent;
      }

      @Override
      public GetUserLocationAction get() {
        return Preconditions.checkNotNullFromComponent(locationComponent.getUserLocationAction());
      }
    }

    /**
     * Adapts BaseComponent.timeProvider() for two actions and two delegates. The class name
     * repeats Provider because the bound type is itself named TimeProvider.
     */
    private static final class TimeProviderProvider implements Provider<TimeProvider> {
      private final BaseComponent baseComponent;

      TimeProviderProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public TimeProvider get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.timeProvider());
      }
    }

    /**
     * Used only by the update selected product action.
     */
    private static final class SaveSelectedProductActionProvider
        implements Provider<SaveSelectedProductAction> {
      private final ProductPickerComponent productPickerComponent;

      SaveSelectedProductActionProvider(ProductPickerComponent productPickerComponent) {
        this.productPickerComponent = productPickerComponent;
      }

      @Override
      public SaveSelectedProductAction get() {
        return Preconditions.checkNotNullFromComponent(
            productPickerComponent.saveSelectedProductAction());
      }
    }

    /**
     * Used only by the update selected product action.
     */
    private static final class GetAllProductsActionProvider
        implements Provider<GetAllProductsAction> {
      private final ProductComponent productComponent;

      GetAllProductsActionProvider(ProductComponent productComponent) {
        this.productComponent = productComponent;
      }

      @Override
      public GetAllProductsAction get() {
        return Preconditions.checkNotNullFromComponent(productComponent.getAllProductsAction());
      }
    }

    /**
     * Used only by the recommended map viewport action.
     */
    private static final class BootstrapRepositoryProvider
        implements Provider<BootstrapRepository> {
      private final BaseComponent baseComponent;

      BootstrapRepositoryProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public BootstrapRepository get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository());
      }
    }

    /**
     * Used only by the product delegate.
     */
    private static final class GetSelectedProductActionProvider
        implements Provider<GetSelectedProductAction> {
      private final ProductPickerComponent productPickerComponent;

      GetSelectedProductActionProvider(ProductPickerComponent productPickerComponent) {
        this.productPickerComponent = productPickerComponent;
      }

      @Override
      public GetSelectedProductAction get() {
        return Preconditions.checkNotNullFromComponent(
            productPickerComponent.getSelectedProductAction());
      }
    }

    /**
     * Returns BaseComponent's computation scheduler. Its sibling adapters return the same
     * Scheduler type, so only the method called here tells them apart.
     */
    private static final class ComputationSchedulerProvider implements Provider<Scheduler> {
      private final BaseComponent baseComponent;

      ComputationSchedulerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.computationScheduler());
      }
    }

    /**
     * Returns BaseComponent's IO scheduler for the reverse geocode action.
     */
    private static final class IoSchedulerProvider implements Provider<Scheduler> {
      private final BaseComponent baseComponent;

      IoSchedulerProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.ioScheduler());
      }
    }

    /**
     * Shared by three bindings; each get() goes back to BaseComponent.
     */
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

    /**
     * Context for the places locale and the geocoder.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final BaseComponent baseComponent;

      ContextProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.context());
      }
    }

    /**
     * Shared by one action and three delegates; each get() goes back to BaseComponent.
     */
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

    /**
     * Set of WhiteLabelFeature values for the save default passenger action.
     */
    private static final class WlaFeaturesProvider implements Provider<Set<WhiteLabelFeature>> {
      private final AppConfigurationComponent appConfigurationComponent;

      WlaFeaturesProvider(AppConfigurationComponent appConfigurationComponent) {
        this.appConfigurationComponent = appConfigurationComponent;
      }

      @Override
      public Set<WhiteLabelFeature> get() {
        return Preconditions.checkNotNullFromComponent(
            appConfigurationComponent.wlaFeatures());
      }
    }

    /**
     * Feeds both the passenger repository and the ticket reminder persisted value.
     */
    private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
      private final BaseComponent baseComponent;

      SharedPreferencesProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.sharedPreferences());
      }
    }

    /**
     * Shared by the create, inquire and cancel ride actions and the points of interest action.
     */
    private static final class IokiServiceProvider implements Provider<IokiService> {
      private final BaseComponent baseComponent;

      IokiServiceProvider(BaseComponent baseComponent) {
        this.baseComponent = baseComponent;
      }

      @Override
      public IokiService get() {
        return Preconditions.checkNotNullFromComponent(baseComponent.iokiService());
      }
    }

    /**
     * Used only by the location permission delegate.
     */
    private static final class RequestLocationPermissionActionProvider
        implements Provider<RequestLocationPermissionAction> {
      private final LocationComponent locationComponent;

      RequestLocationPermissionActionProvider(LocationComponent locationComponent) {
        this.locationComponent = locationComponent;
      }

      @Override
      public RequestLocationPermissionAction get() {
        return Preconditions.checkNotNullFromComponent(
            locationComponent.requestLocationPermissionAction());
      }
    }

    /**
     * Used only by the announcements delegate.
     */
    private static final class NotificationSenderProvider implements Provider<NotificationSender> {
      private final NotificationComponent notificationComponent;

      NotificationSenderProvider(NotificationComponent notificationComponent) {
        this.notificationComponent = notificationComponent;
      }

      @Override
      public NotificationSender get() {
        return Preconditions.checkNotNullFromComponent(notificationComponent.notificationSender());
      }
    }

    /**
     * The component method is checkLocationPermissionAction, while the returned type is
     * GetLocationPermissionAction.
     */
    private static final class CheckLocationPermissionActionProvider
        implements Provider<GetLocationPermissionAction> {
      private final LocationComponent locationComponent;

      CheckLocationPermissionActionProvider(LocationComponent locationComponent) {
        this.locationComponent = locationComponent;
      }

      @Override
      public GetLocationPermissionAction get() {
        return Preconditions.checkNotNullFromComponent(
            locationComponent.checkLocationPermissionAction());
      }
    }
  }

  /**
   * Collects five modules and nine upstream components. Every setter rejects null at once and
   * returns this builder for chaining; completeness is checked only in build().
   */
  public static final class Builder {
    private AppConfigurationComponent appConfigurationComponent;

    private AreaContainsPointActionModule areaContainsPointActionModule;

    private BaseComponent baseComponent;

    private DrawerComponent drawerComponent;

    private GeocoderModule geocoderModule;

    private KnotModule knotModule;

    private LanguageModule languageModule;

    private LocationComponent locationComponent;

    private LocationSelectionBottomSheetContentModule locationSelectionBottomSheetContentModule;

    private MarketingComponent marketingComponent;

    private NotificationComponent notificationComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private ProductComponent productComponent;

    private ProductPickerComponent productPickerComponent;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * KnotModule is the only module with no default, so build() fails unless this setter was
     * called.
     */
    public Builder knotModule(KnotModule knotModule) {
      this.knotModule = Preconditions.checkNotNull(knotModule);
      return this;
    }

    /**
     * Optional; build() creates a GeocoderModule with its no-arg constructor if none was given.
     */
    public Builder geocoderModule(GeocoderModule geocoderModule) {
      this.geocoderModule = Preconditions.checkNotNull(geocoderModule);
      return this;
    }

    /**
     * Optional; build() supplies a default LanguageModule.
     */
    public Builder languageModule(LanguageModule languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }

    /**
     * Optional; build() supplies a default AreaContainsPointActionModule.
     */
    public Builder areaContainsPointActionModule(
        AreaContainsPointActionModule areaContainsPointActionModule) {
      this.areaContainsPointActionModule = Preconditions.checkNotNull(areaContainsPointActionModule);
      return this;
    }

    /**
     * Optional; build() supplies a default LocationSelectionBottomSheetContentModule.
     */
    public Builder locationSelectionBottomSheetContentModule(
        LocationSelectionBottomSheetContentModule locationSelectionBottomSheetContentModule) {
      this.locationSelectionBottomSheetContentModule = Preconditions.checkNotNull(locationSelectionBottomSheetContentModule);
      return this;
    }

    /**
     * Required. It supplies the get-selected and save-selected product actions.
     */
    public Builder productPickerComponent(ProductPickerComponent productPickerComponent) {
      this.productPickerComponent = Preconditions.checkNotNull(productPickerComponent);
      return this;
    }

    /**
     * Required. BaseComponent backs 15 of the 32 adapter providers, including schedulers,
     * formatters, storage and the service.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder drawerComponent(DrawerComponent drawerComponent) {
      this.drawerComponent = Preconditions.checkNotNull(drawerComponent);
      return this;
    }

    /**
     * Required. It supplies all seven payment actions used by the booking and reminder bindings.
     */
    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public Builder productComponent(ProductComponent productComponent) {
      this.productComponent = Preconditions.checkNotNull(productComponent);
      return this;
    }

    public Builder marketingComponent(MarketingComponent marketingComponent) {
      this.marketingComponent = Preconditions.checkNotNull(marketingComponent);
      return this;
    }

    /**
     * Required. It supplies the permission check, permission request and user location actions.
     */
    public Builder locationComponent(LocationComponent locationComponent) {
      this.locationComponent = Preconditions.checkNotNull(locationComponent);
      return this;
    }

    public Builder notificationComponent(NotificationComponent notificationComponent) {
      this.notificationComponent = Preconditions.checkNotNull(notificationComponent);
      return this;
    }

    public Builder appConfigurationComponent(AppConfigurationComponent appConfigurationComponent) {
      this.appConfigurationComponent = Preconditions.checkNotNull(appConfigurationComponent);
      return this;
    }

    /**
     * Checks knotModule first, then fills in the four optional modules, then checks the nine
     * components in order. The first missing one throws IllegalStateException naming its class.
     * Calling build() twice gives two independent components that share the same module and
     * component objects.
     */
    public RideCreationComponent build() {
      Preconditions.checkBuilderRequirement(knotModule, KnotModule.class);
      // Defaults are stored back into the builder, so a second build() reuses the same module
      // instances instead of creating new ones.
      if (geocoderModule == null) {
        this.geocoderModule = new GeocoderModule();
      }
      if (languageModule == null) {
        this.languageModule = new LanguageModule();
      }
      if (areaContainsPointActionModule == null) {
        this.areaContainsPointActionModule = new AreaContainsPointActionModule();
      }
      if (locationSelectionBottomSheetContentModule == null) {
        this.locationSelectionBottomSheetContentModule = new LocationSelectionBottomSheetContentModule();
      }
      // All nine upstream components are required; none has a default.
      Preconditions.checkBuilderRequirement(productPickerComponent, ProductPickerComponent.class);
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(drawerComponent, DrawerComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      Preconditions.checkBuilderRequirement(productComponent, ProductComponent.class);
      Preconditions.checkBuilderRequirement(marketingComponent, MarketingComponent.class);
      Preconditions.checkBuilderRequirement(locationComponent, LocationComponent.class);
      Preconditions.checkBuilderRequirement(notificationComponent, NotificationComponent.class);
      Preconditions.checkBuilderRequirement(appConfigurationComponent, AppConfigurationComponent.class);
      // Arguments follow the constructor's fixed positional order; several share a declared type
      // with no other parameter, so each must sit in its own slot.
      return new RideCreationComponentImpl(knotModule, geocoderModule, languageModule,
          areaContainsPointActionModule, locationSelectionBottomSheetContentModule,
          productPickerComponent, baseComponent, drawerComponent, paymentActionsComponent,
          productComponent, marketingComponent, locationComponent, notificationComponent,
          appConfigurationComponent);
    }
  }
}
