/*
 * Builds and holds the app's object graph using Dagger's runtime helpers. Builder collects module
 * instances. For optional slots left empty it creates default instances, and for required slots
 * left empty it throws. It then passes all 42 slots to AppComponentImpl. The constructor runs two
 * initialize passes that assign Provider fields in dependency order. Shared objects are wrapped in
 * DoubleCheck or SingleCheck, so each is made on first request and then reused. The main chain
 * runs from the interceptor set through OkHttpClient, Retrofit and the API to an undecorated and
 * then a decorated IokiService, which many repositories and actions capture. The component methods
 * either return a cached provider's value or build a new object on each call. A map of view-model
 * providers feeds one shared ViewModelFactory.
 */
package com.dormeria.dagger.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.dormeria.api.ApiErrorInterceptor;
import com.dormeria.api.IokiApi;
import com.dormeria.api.decorator.IokiServiceDecoratorFactory;
import com.dormeria.api.retrofit.ApiErrorsParser;
import com.dormeria.api.retrofit.IokiApiModule;
import com.dormeria.api.retrofit.IokiApiModule_ProvideApiErrorParserFactory;
import com.dormeria.api.retrofit.IokiApiModule_ProvideIokiApiFactory;
import com.dormeria.api.retrofit.OkHttpModule;
import com.dormeria.api.retrofit.OkHttpModule_ProvideOkHttpClientFactory;
import com.dormeria.api.retrofit.RetrofitModule;
import com.dormeria.api.retrofit.RetrofitModule_ProvideMoshiConverterFactoryFactory;
import com.dormeria.api.retrofit.RetrofitModule_ProvideMoshiFactory;
import com.dormeria.api.retrofit.RetrofitModule_ProvideRetrofitFactory;
import com.dormeria.api.service.IokiService;
import com.dormeria.api.service.IokiServiceConfigurationModule;
import com.dormeria.api.service.IokiServiceConfigurationModule_ProvideBaseUrlFactory;
import com.dormeria.api.service.IokiServiceConfigurationModule_ProvideNetClientHeaderFactory;
import com.dormeria.api.service.IokiServiceModule;
import com.dormeria.api.service.IokiServiceModule_ProvideIokiService$libraries_releaseFactory;
import com.dormeria.api.service.IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory;
import com.dormeria.api.service.NetClientHeader;
import com.dormeria.appconfig.AppConfiguration;
import com.dormeria.appconfig.AppConfigurationModule;
import com.dormeria.appconfig.AppConfigurationModule_ProvideAppConfigFactory;
import com.dormeria.appconfig.AppConfigurationModule_WlaFeaturesFactory;
import com.dormeria.appconfig.WhiteLabelFeature;
import com.dormeria.dagger.AppModule2;
import com.dormeria.dagger.AppModule2_ProvideApplicationFactory;
import com.dormeria.dagger.AppModule2_ProvideComputationDispatcherFactory;
import com.dormeria.dagger.AppModule2_ProvideComputationSchedulerFactory;
import com.dormeria.dagger.AppModule2_ProvideContextFactory;
import com.dormeria.dagger.AppModule2_ProvideIoDispatcherFactory;
import com.dormeria.dagger.AppModule2_ProvideIoSchedulerFactory;
import com.dormeria.dagger.AppModule2_ProvideIokiEnvironmentTextFactory;
import com.dormeria.dagger.AppModule2_ProvideMainThreadSchedulerFactory;
import com.dormeria.dagger.AppModule2_ProvideResourcesFactory;
import com.dormeria.dagger.AppModule2_ProvideSharedPreferencesFactory;
import com.dormeria.dagger.LanguageModule;
import com.dormeria.dagger.LanguageModule_ProvideDeviceLocaleFactory;
import com.dormeria.dagger.LanguageModule_ProvideLanguageUpdaterFactory;
import com.dormeria.dagger.LanguageModule_ProvidePlacesLocaleFactory;
import com.dormeria.dagger.StripeConfigModule;
import com.dormeria.dagger.StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory;
import com.dormeria.dagger.module.AppModule;
import com.dormeria.dagger.module.AppModule_ProvidesAppIdFactory;
import com.dormeria.dagger.module.AppModule_ProvidesAppVersionNameFactory;
import com.dormeria.dagger.module.RequireLoginModule;
import com.dormeria.dagger.module.RequireLoginModule_LoginScreenTriggerFactory;
import com.dormeria.dagger.module.RequireLoginModule_LogoutListenerFactory;
import com.dormeria.dagger.module.RequireLoginModule_ProvideLogoutListenerImplementationFactory;
import com.dormeria.dagger.module.SessionActionsModule;
import com.dormeria.dagger.module.SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory;
import com.dormeria.dagger.module.SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory;
import com.dormeria.domain.payment.actions.AddPaypalPaymentMethodAction;
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction;
import com.dormeria.domain.payment.actions.CompletePaypalFlowAction;
import com.dormeria.domain.payment.actions.CreatePaypalClientTokenAction;
import com.dormeria.domain.payment.actions.DefaultCompletePaypalFlowAction;
import com.dormeria.domain.payment.actions.DefaultCreatePaypalClientTokenAction;
import com.dormeria.domain.payment.actions.DefaultCreatePaypalClientTokenAction_Factory;
import com.dormeria.domain.payment.actions.DefaultFormatMoneyAction;
import com.dormeria.domain.payment.actions.DefaultFormatMoneyAction_Factory;
import com.dormeria.domain.payment.actions.DefaultGetAddPaymentMethodScreenAction;
import com.dormeria.domain.payment.actions.DefaultGetAddPaymentMethodScreenAction_Factory;
import com.dormeria.domain.payment.actions.DefaultGetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.DefaultGetPaymentMethodTypesAction_Factory;
import com.dormeria.domain.payment.actions.DefaultIsPaymentMethodTypeEnabledAction;
import com.dormeria.domain.payment.actions.DefaultIsPaymentMethodTypeEnabledAction_Factory;
import com.dormeria.domain.payment.actions.DefaultPayOutstandingMoneyAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseAction_Factory;
import com.dormeria.domain.payment.actions.DefaultPurchaseAdditionalPassengersAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseBookingAction;
import com.dormeria.domain.payment.actions.DefaultPurchasePersonalDiscountAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseServiceCreditsAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseServiceCreditsAction_Factory;
import com.dormeria.domain.payment.actions.DefaultPurchaseTipAction;
import com.dormeria.domain.payment.actions.DefaultPurchaseTipAction_Factory;
import com.dormeria.domain.payment.actions.DefaultStartPaypalFlowAction;
import com.dormeria.domain.payment.actions.DefaultUserHasLogPayAccountAction;
import com.dormeria.domain.payment.actions.DefaultUserHasLogPayAccountAction_Factory;
import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.FormatMoneyAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory;
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction;
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction;
import com.dormeria.domain.payment.actions.IsPaymentMethodTypeEnabledAction;
import com.dormeria.domain.payment.actions.PayOutstandingMoneyAction;
import com.dormeria.domain.payment.actions.PurchaseAdditionalPassengersAction;
import com.dormeria.domain.payment.actions.PurchaseBookingAction;
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction;
import com.dormeria.domain.payment.actions.PurchaseServiceCreditsAction;
import com.dormeria.domain.payment.actions.PurchaseTipAction;
import com.dormeria.domain.payment.actions.RefreshPaymentMethodsAction;
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryAddPaypalPaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryAddStripePaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryFindPreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryFindPreferredPaymentMethodAction_Factory;
import com.dormeria.domain.payment.actions.RepositoryGetPaymentMethodsAction;
import com.dormeria.domain.payment.actions.RepositoryGetPaymentMethodsAction_Factory;
import com.dormeria.domain.payment.actions.RepositoryRefreshPaymentMethodsAction;
import com.dormeria.domain.payment.actions.RepositoryRemovePaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryRemovePaymentMethodAction_Factory;
import com.dormeria.domain.payment.actions.RepositorySavePreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.RepositoryStreamPaymentMethodsAction;
import com.dormeria.domain.payment.actions.RepositoryStreamPaymentMethodsAction_Factory;
import com.dormeria.domain.payment.actions.SavePreferredPaymentMethodAction;
import com.dormeria.domain.payment.actions.StartPaypalFlowAction;
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction;
import com.dormeria.domain.payment.actions.UserHasLogPayAccountAction;
import com.dormeria.domain.payment.actions.util.PaymentMethodRepository;
import com.dormeria.domain.payment.actions.util.PaymentMethodRepository_Binder_ProvideFactory;
import com.dormeria.domain.payment.actions.util.PersistedPaymentMethodIdProvider;
import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository;
import com.dormeria.domain.payment.actions.util.PreferredPaymentMethodRepository_Binder_ProvideFactory;
import com.dormeria.domain.ride.actions.DefaultGetRideAction;
import com.dormeria.domain.ride.actions.GetRideAction;
import com.dormeria.domain.user.actions.DefaultEditUserProfileAction;
import com.dormeria.domain.user.actions.DefaultEditUserProfileAction_Factory;
import com.dormeria.domain.user.actions.DefaultUpdateUserFlagsAction;
import com.dormeria.domain.user.actions.EditUserProfileAction;
import com.dormeria.domain.user.actions.UpdateUserFlagsAction;
import com.dormeria.feature.payment.logpay.LogPayModule;
import com.dormeria.feature.user.referrals.ReferralsPromptModule;
import com.dormeria.lib.environment.Environment;
import com.dormeria.lib.environment.EnvironmentModule;
import com.dormeria.lib.environment.EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory;
import com.dormeria.lib.errorlogging.ErrorLoggingModule;
import com.dormeria.lib.errorlogging.ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory;
import com.dormeria.lib.errorlogging.ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory;
import com.dormeria.lib.errorlogging.SentryMetaData;
import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver;
import com.dormeria.lib.incidents.IncidentProvider;
import com.dormeria.lib.incidents.dagger.IncidentModule;
import com.dormeria.lib.incidents.dagger.IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory;
import com.dormeria.lib.incidents.dagger.IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory;
import com.dormeria.lib.incidents.data.Api;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.location.LocationModule;
import com.dormeria.lib.location.LocationModule_ProvideLocationClient$lib_location_releaseFactory;
import com.dormeria.lib.location.LocationModule_ProvideLocationProvider$lib_location_releaseFactory;
import com.dormeria.lib.location.LocationModule_ProvideLocationRequest$lib_location_releaseFactory;
import com.dormeria.lib.location.LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory;
import com.dormeria.lib.location.MyLocationProvider;
import com.dormeria.lib.location.actions.DefaultGetLocationPermissionAction;
import com.dormeria.lib.location.actions.DefaultGetLocationPermissionAction_Factory;
import com.dormeria.lib.location.actions.DefaultGetUserLocationAction;
import com.dormeria.lib.location.actions.DefaultGetUserLocationAction_Factory;
import com.dormeria.lib.location.actions.DefaultRefreshLocationPermissionAction;
import com.dormeria.lib.location.actions.DefaultRequestLocationPermissionAction;
import com.dormeria.lib.location.actions.DefaultShouldSuppressLocationPermissionRationaleAction;
import com.dormeria.lib.location.actions.DefaultSuppressPermissionRationaleAction;
import com.dormeria.lib.location.actions.GetLocationPermissionAction;
import com.dormeria.lib.location.actions.GetUserLocationAction;
import com.dormeria.lib.location.actions.LocationPermissionStateFlowModule;
import com.dormeria.lib.location.actions.LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory;
import com.dormeria.lib.location.actions.LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory;
import com.dormeria.lib.location.actions.RefreshLocationPermissionAction;
import com.dormeria.lib.location.actions.RequestLocationPermissionAction;
import com.dormeria.lib.location.actions.ShouldSuppressLocationPermissionRationaleAction;
import com.dormeria.lib.location.actions.SuppressPermissionRationaleAction;
import com.dormeria.lib.location.actions.SuppressPermissionRationaleModule;
import com.dormeria.lib.location.actions.SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory;
import com.dormeria.lib.logger.Logger;
import com.dormeria.lib.navigation.drawer.DrawerModule;
import com.dormeria.lib.navigation.drawer.DrawerModule_DrawerRepositoryFactory;
import com.dormeria.lib.navigation.drawer.DrawerRepository;
import com.dormeria.lib.notifications.DismissedNotificationsRepository;
import com.dormeria.lib.notifications.NotificationManager;
import com.dormeria.lib.notifications.NotificationManager_Factory;
import com.dormeria.lib.notifications.NotificationModule;
import com.dormeria.lib.notifications.NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory;
import com.dormeria.lib.notifications.NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory;
import com.dormeria.lib.notifications.NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory;
import com.dormeria.lib.notifications.NotificationProvider;
import com.dormeria.lib.notifications.NotificationSender;
import com.dormeria.lib.places.Places;
import com.dormeria.lib.places.dagger.GoogleMapsPlacesModule;
import com.dormeria.lib.places.dagger.GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory;
import com.dormeria.lib.places.dagger.GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory;
import com.dormeria.lib.root.RootChecker;
import com.dormeria.lib.root.RootbeerRootChecker;
import com.dormeria.lib.root.RootbeerRootChecker_Factory;
import com.dormeria.lib.root.viewmodel.RootCheckerViewModel;
import com.dormeria.lib.root.viewmodel.RootCheckerViewModel_Factory;
import com.dormeria.lib.session.StartSessionAction;
import com.dormeria.lib.stripe.DefaultStripeInitAction;
import com.dormeria.lib.stripe.StripeAdapter;
import com.dormeria.lib.stripe.StripeModule;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeProvider;
import com.dormeria.lib.ticketing.TicketingModule;
import com.dormeria.lib.ticketing.TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory;
import com.dormeria.lib.ticketing.TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory;
import com.dormeria.lib.ticketing.action.LoadTicketAction;
import com.dormeria.lib.ticketing.tickeos.TickeosManager;
import com.dormeria.lib.tracking.TrackingConfiguration;
import com.dormeria.lib.tracking.TrackingModule;
import com.dormeria.lib.tracking.TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory;
import com.dormeria.lib.tracking.TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory;
import com.dormeria.lib.tracking.TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory;
import com.dormeria.lib.tracking.TrackingProvider;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction;
import com.dormeria.lib.user.actions.DefaultGetUserProfileAction_Factory;
import com.dormeria.lib.user.actions.DefaultLogoutUserAction;
import com.dormeria.lib.user.actions.DefaultLogoutUserAction_Factory;
import com.dormeria.lifecycle.AppStartListener;
import com.dormeria.lifecycle.AppStartNotifier;
import com.dormeria.lifecycle.DefaultAppStartNotifier;
import com.dormeria.lifecycle.DefaultAppStartNotifier_Factory;
import com.dormeria.lifecycle.DefaultLoginNotifier;
import com.dormeria.lifecycle.DefaultLoginNotifier_Factory;
import com.dormeria.lifecycle.DefaultLogoutNotifier;
import com.dormeria.lifecycle.DefaultLogoutNotifier_Factory;
import com.dormeria.lifecycle.LoginListener;
import com.dormeria.lifecycle.LoginNotifier;
import com.dormeria.lifecycle.LogoutListener;
import com.dormeria.lifecycle.LogoutNotifier;
import com.dormeria.marketing.AirshipMarketingAdapter;
import com.dormeria.marketing.DefaultMessageCenterStreamer;
import com.dormeria.marketing.DefaultMessageCenterStreamer_Factory;
import com.dormeria.marketing.MarketingManager;
import com.dormeria.marketing.MarketingManagerAppStartListener;
import com.dormeria.marketing.MarketingManagerLoginListener;
import com.dormeria.marketing.MarketingManagerLogoutListener;
import com.dormeria.marketing.MarketingModule;
import com.dormeria.marketing.MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideInitializeMarketingAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideIsMarketingSupportedAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory;
import com.dormeria.marketing.MessageCenterStreamer;
import com.dormeria.marketing.action.DeinitializeMarketingAction;
import com.dormeria.marketing.action.DeleteMarketingMessagesAction;
import com.dormeria.marketing.action.FirebaseMessageReceivedAction;
import com.dormeria.marketing.action.GetMarketingConfigurationAction;
import com.dormeria.marketing.action.InitializeMarketingAction;
import com.dormeria.marketing.action.IsMarketingSupportedAction;
import com.dormeria.marketing.action.NewFirebaseTokenAction;
import com.dormeria.marketing.action.SetMarketingForUserAction;
import com.dormeria.marketing.action.StreamMarketingMessagesAction;
import com.dormeria.marketing.primer.action.DefaultShouldShowMarketingPrimerAction;
import com.dormeria.marketing.primer.action.ShouldShowMarketingPrimerAction;
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedProvider;
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedProviderImpl_Factory;
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedResultInterceptor;
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedResultInterceptor_Factory;
import com.dormeria.plugins.authorization.AuthHeaderProvider;
import com.dormeria.plugins.authorization.AuthorizationLogoutListener;
import com.dormeria.plugins.authorization.AuthorizationModule;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideAuthHeaderProviderFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideAuthorizationInterceptorFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideAuthorizationLogoutListenerFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideLogoutListenerFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory;
import com.dormeria.plugins.authorization.AuthorizationModule_ProvideUserAuthSharedPreferencesFactory;
import com.dormeria.plugins.authorization.DefaultUserAuthRepository;
import com.dormeria.plugins.authorization.UserAuthPersistence;
import com.dormeria.plugins.authorization.UserAuthRepository;
import com.dormeria.plugins.authorization.UserAuthSharedPreferencesMigration;
import com.dormeria.plugins.bootstrap.BootstrapModule;
import com.dormeria.plugins.bootstrap.BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory;
import com.dormeria.plugins.bootstrap.BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory;
import com.dormeria.plugins.bootstrap.BootstrapModule_ProvideLogoutListener$libraries_releaseFactory;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.bootstrap.BootstrapRepositoryLogoutListener;
import com.dormeria.plugins.fcm.FcmTokenModule;
import com.dormeria.plugins.fcm.FcmTokenModule_ProvideFcmTokenReceiverFactory;
import com.dormeria.plugins.fcm.FcmTokenModule_ProvideFcmTokenRepositoryFactory;
import com.dormeria.plugins.fcm.FcmTokenModule_ProvideFcmTokenUpdaterFactory;
import com.dormeria.plugins.fcm.FcmTokenStateRepository;
import com.dormeria.plugins.fcm.FcmTokenUpdater;
import com.dormeria.plugins.firebase.Authenticator;
import com.dormeria.plugins.firebase.FirebaseModule;
import com.dormeria.plugins.firebase.FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory;
import com.dormeria.plugins.firebase.FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory;
import com.dormeria.plugins.firebase.FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory;
import com.dormeria.plugins.ride.CurrentRideRepository;
import com.dormeria.plugins.ride.RideChangeDetector;
import com.dormeria.plugins.ride.RideModule;
import com.dormeria.plugins.ride.RideModule_ProvideCurrentRideRepositoryFactory;
import com.dormeria.plugins.ride.RideModule_ProvideRideObserverFactory;
import com.dormeria.plugins.ride.RideObserver;
import com.dormeria.plugins.servicearea.DefaultServiceAreaCreator;
import com.dormeria.plugins.servicearea.ServiceAreaCreator;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedProvider;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedSignaler;
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedSubject;
import com.dormeria.plugins.userlanguage.LanguageUpdater;
import com.dormeria.plugins.userprofile.DefaultUserProfileRepository;
import com.dormeria.plugins.userprofile.UserProfileModule;
import com.dormeria.plugins.userprofile.UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileModule_LogoutListener$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileModule_UserProfileRepository$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileModule_UserProfileUpdater$libraries_releaseFactory;
import com.dormeria.plugins.userprofile.UserProfileRepository;
import com.dormeria.plugins.userprofile.UserProfileRepositoryLogoutListener;
import com.dormeria.plugins.userprofile.UserProfileUpdater;
import com.dormeria.plugins.vehicleposition.VehiclePositionModule;
import com.dormeria.plugins.vehicleposition.VehiclePositionModule_ProvideRideVehicleRepoFactory;
import com.dormeria.plugins.vehicleposition.VehiclePositionRepository;
import com.dormeria.ui.formatters.address.AddressFormatter;
import com.dormeria.ui.formatters.address.AddressFormatterModule;
import com.dormeria.ui.formatters.address.AddressFormatterModule_ProvideAddressFormatterFactory;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule;
import com.dormeria.ui.formatters.time.DateTimeModule;
import com.dormeria.ui.formatters.time.DateTimeModule_ProvideTimeFormatterFactory;
import com.dormeria.ui.formatters.time.DateTimeModule_ProvideTimeFrameFormatterFactory;
import com.dormeria.ui.formatters.time.DateTimeModule_ProvideTimeOffsetInterceptorFactory;
import com.dormeria.ui.formatters.time.DateTimeModule_ProvideTimeProviderFactory;
import com.dormeria.ui.formatters.time.DateTimeModule_ProvideTimeSynchronizerFactory;
import com.dormeria.ui.formatters.time.TimeFormatter;
import com.dormeria.ui.formatters.time.TimeRangeFormatter;
import com.dormeria.ui.screens.ViewModelFactory;
import com.dormeria.ui.screens.ViewModelFactory_Factory;
import com.dormeria.ui.screens.account.editname.DefaultEditNameViewModel;
import com.dormeria.ui.screens.account.editname.DefaultEditNameViewModel_Factory;
import com.dormeria.ui.screens.account.editname.EditNameViewModel;
import com.dormeria.ui.screens.main.ClientTimeOffsetViewModel;
import com.dormeria.ui.screens.main.ClientTimeOffsetViewModel_Factory;
import com.dormeria.ui.screens.main.DefaultNavigationDrawerViewModel;
import com.dormeria.ui.screens.main.DefaultNavigationDrawerViewModel_Factory;
import com.dormeria.ui.screens.main.GlobalNotificationsViewModel;
import com.dormeria.ui.screens.main.GlobalNotificationsViewModel_Factory;
import com.dormeria.ui.screens.main.LoginRequiringLogoutListener;
import com.dormeria.ui.screens.main.LoginScreenTrigger;
import com.dormeria.ui.screens.main.MainActivity;
import com.dormeria.ui.screens.main.MainActivity_MembersInjector;
import com.dormeria.ui.screens.main.NavigationDrawerViewModel;
import com.dormeria.ui.screens.main.OutdatedVersionViewModel;
import com.dormeria.ui.screens.main.OutdatedVersionViewModel_Factory;
import com.dormeria.ui.screens.main.TermsOfServiceViewModel;
import com.dormeria.ui.screens.main.TermsOfServiceViewModel_Factory;
import com.dormeria.ui.screens.main.UserUnauthorizedViewModel;
import com.dormeria.ui.screens.main.UserUnauthorizedViewModel_Factory;
import com.dormeria.ui.screens.main.actions.DefaultGetLogoForProductAction;
import com.dormeria.ui.screens.main.actions.DefaultGetLogoForProductAction_Factory;
import com.dormeria.ui.screens.main.actions.DefaultLoadNavigationDrawerInitialDataAction;
import com.dormeria.ui.screens.main.actions.DefaultLoadNavigationDrawerInitialDataAction_Factory;
import com.dormeria.ui.screens.payment.DefaultPersonalDiscountsFormatter;
import com.dormeria.ui.screens.payment.DefaultPersonalDiscountsFormatter_Factory;
import com.dormeria.ui.screens.payment.cards.CreditCardListActions;
import com.dormeria.ui.screens.payment.cards.CreditCardListModule;
import com.dormeria.ui.screens.payment.cards.CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory;
import com.dormeria.ui.screens.payment.cards.CreditCardListViewModel;
import com.dormeria.ui.screens.payment.cards.DefaultCreditCardListViewModel;
import com.dormeria.ui.screens.payment.cards.DefaultCreditCardListViewModel_Factory;
import com.dormeria.ui.screens.payment.credits.Change;
import com.dormeria.ui.screens.payment.credits.CreditsModule;
import com.dormeria.ui.screens.payment.credits.CreditsModule_CreditsKnot$lib_core_releaseFactory;
import com.dormeria.ui.screens.payment.credits.CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory;
import com.dormeria.ui.screens.payment.credits.CreditsViewModel;
import com.dormeria.ui.screens.payment.credits.CreditsViewModel_Factory;
import com.dormeria.ui.screens.payment.credits.SideEffect;
import com.dormeria.ui.screens.payment.credits.State;
import com.dormeria.ui.screens.payment.credits.actions.DefaultLoadCreditPackagesAction;
import com.dormeria.ui.screens.payment.credits.actions.DefaultLoadCreditPackagesAction_Factory;
import com.dormeria.ui.screens.payment.credits.actions.DefaultLoadInitialCreditDataAction;
import com.dormeria.ui.screens.payment.credits.actions.DefaultLoadInitialCreditDataAction_Factory;
import com.dormeria.ui.screens.payment.main.DefaultGetPaymentMenuItemsAction;
import com.dormeria.ui.screens.payment.main.DefaultGetPaymentMenuItemsAction_Factory;
import com.dormeria.ui.screens.payment.main.DefaultPaymentsViewModel;
import com.dormeria.ui.screens.payment.main.DefaultPaymentsViewModel_Factory;
import com.dormeria.ui.screens.payment.main.GetPaymentMenuItemsAction;
import com.dormeria.ui.screens.payment.main.PaymentsViewModel;
import com.dormeria.ui.screens.payment.sepas.DefaultSepaListActions;
import com.dormeria.ui.screens.payment.sepas.DefaultSepaListActions_Factory;
import com.dormeria.ui.screens.payment.sepas.DefaultSepaListViewModel;
import com.dormeria.ui.screens.payment.sepas.DefaultSepaListViewModel_Factory;
import com.dormeria.ui.screens.payment.sepas.SepaListViewModel;
import com.dormeria.ui.screens.ride.status.RideStatusViewModelHolder;
import com.dormeria.ui.screens.ride.status.RideStatusViewModelHolder_Factory;
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction;
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction_Factory;
import com.dormeria.ui.screens.ride.status.details.RideDetailsViewModel;
import com.dormeria.ui.screens.ride.status.details.RideDetailsViewModel_Factory;
import com.dormeria.ui.screens.ride.status.tipping.DefaultTippingDialogViewModel;
import com.dormeria.ui.screens.ride.status.tipping.DefaultTippingDialogViewModel_Factory;
import com.dormeria.ui.screens.ride.status.tipping.TippingDialogViewModel;
import com.dormeria.ui.screens.ride.status.tipping.actions.DefaultLoadInitialTippingDataAction;
import com.dormeria.ui.screens.ride.status.tipping.actions.DefaultLoadInitialTippingDataAction_Factory;
import com.dormeria.utils.datetime.TimeOffsetProvider;
import com.dormeria.utils.datetime.TimeProvider;
import com.dormeria.utils.rx.SharedPreferenceListener;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import de.halfbit.knot.Knot;

import io.reactivex.Scheduler;
import io.reactivex.subjects.Subject;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import se.gustavkarlsson.koptional.Optional;

/**
 * Silences the unchecked and raw-type warnings raised by the (Provider) casts that bind
 * implementation providers to interface-typed uses. Also silences the Kotlin-internal warnings
 * raised by calling module factory members declared internal in Kotlin.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Private, so the class is only a holder for builder(); every graph must come from a Builder.
  private DaggerAppComponent() {
  }

  // Each call returns an independent Builder. Every build() yields a separate AppComponentImpl
  // with its own DoubleCheck caches, so two components never share singletons with each other.
  public static Builder builder() {
    return new Builder();
  }

  // Has one slot per module or binder. Each setter stores a non-null instance and returns this for
  // chaining. build() decides, slot by slot, whether an empty slot is filled with a new instance
  // or is fatal.
  public static final class Builder {
    /**
     * This slot is required, along with appModule, firebaseModule, rideModule, incidentModule,
     * appModule2, iokiServiceConfigurationModule, stripeConfigModule and appConfigurationModule.
     * build() throws IllegalStateException if any of these nine is still null.
     */
    private EnvironmentModule environmentModule;

    private AppModule appModule;

    private FirebaseModule firebaseModule;

    /**
     * This slot and every other slot not in the required list are optional. When they are unset,
     * build() fills them with a new instance made by the no-argument constructor.
     */
    private GoogleMapsPlacesModule googleMapsPlacesModule;

    private LocationModule locationModule;

    private AddressFormatterModule addressFormatterModule;

    private LanguageModule languageModule;

    private DrawerModule drawerModule;

    private VehiclePositionModule vehiclePositionModule;

    private RideModule rideModule;

    private CreditsModule creditsModule;

    private CreditCardListModule creditCardListModule;

    private TrackingModule trackingModule;

    private IncidentModule incidentModule;

    private MarketingModule marketingModule;

    private AppModule2 appModule2;

    private AuthorizationModule authorizationModule;

    private BootstrapModule bootstrapModule;

    private DateTimeModule dateTimeModule;

    private IokiServiceModule iokiServiceModule;

    private IokiApiModule iokiApiModule;

    private RetrofitModule retrofitModule;

    private OkHttpModule okHttpModule;

    private IokiServiceConfigurationModule iokiServiceConfigurationModule;

    private ProductModule productModule;

    private TosNotAcceptedModule tosNotAcceptedModule;

    private UserProfileModule userProfileModule;

    private NotificationModule notificationModule;

    private FcmTokenModule fcmTokenModule;

    private RequireLoginModule requireLoginModule;

    private ProductPickerModule productPickerModule;

    private ErrorLoggingModule errorLoggingModule;

    private StripeConfigModule stripeConfigModule;

    private FormatPaymentMethodAction.Binder formatPaymentMethodActionBinder;

    private PaymentMethodRepository.Binder paymentMethodRepositoryBinder;

    private PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinder;

    private StripeModule stripeModule;

    private SessionActionsModule sessionActionsModule;

    private TicketingModule ticketingModule;

    private LocationPermissionStateFlowModule locationPermissionStateFlowModule;

    private SuppressPermissionRationaleModule suppressPermissionRationaleModule;

    private AppConfigurationModule appConfigurationModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null, so a bad argument
     * fails here and not later in build(). A second call replaces the instance stored earlier.
     */
    public Builder environmentModule(EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    /**
     * AppModule is required, and two later uses read from it: the app version name used by the
     * outdated-version interceptor, and the app id and version used in error-logging metadata.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required. A FirebaseModule has no default, and the Firebase authenticator, database and ride
     * change detector all come from it.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder googleMapsPlacesModule(GoogleMapsPlacesModule googleMapsPlacesModule) {
      this.googleMapsPlacesModule = Preconditions.checkNotNull(googleMapsPlacesModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder addressFormatterModule(AddressFormatterModule addressFormatterModule) {
      this.addressFormatterModule = Preconditions.checkNotNull(addressFormatterModule);
      return this;
    }

    public Builder languageModule(LanguageModule languageModule) {
      this.languageModule = Preconditions.checkNotNull(languageModule);
      return this;
    }

    public Builder drawerModule(DrawerModule drawerModule) {
      this.drawerModule = Preconditions.checkNotNull(drawerModule);
      return this;
    }

    public Builder vehiclePositionModule(VehiclePositionModule vehiclePositionModule) {
      this.vehiclePositionModule = Preconditions.checkNotNull(vehiclePositionModule);
      return this;
    }

    /**
     * Required. RideModule supplies both the ride observer and the current-ride repository
     * singletons.
     */
    public Builder rideModule(RideModule rideModule) {
      this.rideModule = Preconditions.checkNotNull(rideModule);
      return this;
    }

    public Builder creditsModule(CreditsModule creditsModule) {
      this.creditsModule = Preconditions.checkNotNull(creditsModule);
      return this;
    }

    public Builder creditCardListModule(CreditCardListModule creditCardListModule) {
      this.creditCardListModule = Preconditions.checkNotNull(creditCardListModule);
      return this;
    }

    /**
     * The argument is discarded, but a null argument is still rejected with NullPointerException,
     * so old call sites that pass null fail here.
     */
    @Deprecated
    public Builder logPayModule(LogPayModule logPayModule) {
      // This method is deprecated and is a no-op
      Preconditions.checkNotNull(logPayModule);
      return this;
    }

    public Builder trackingModule(TrackingModule trackingModule) {
      this.trackingModule = Preconditions.checkNotNull(trackingModule);
      return this;
    }

    /**
     * Required. IncidentModule has no default, and the status-page API and the incident provider
     * are built from it.
     */
    public Builder incidentModule(IncidentModule incidentModule) {
      this.incidentModule = Preconditions.checkNotNull(incidentModule);
      return this;
    }

    /**
     * Like the other discarded-module setters, it checks for null and then returns the builder
     * unchanged.
     */
    @Deprecated
    public Builder referralsPromptModule(ReferralsPromptModule referralsPromptModule) {
      // This method is deprecated and is a no-op
      Preconditions.checkNotNull(referralsPromptModule);
      return this;
    }

    /**
     * Accepted only for source compatibility with callers. Nothing is stored, so this module has
     * no effect on the graph.
     */
    @Deprecated
    public Builder phoneNumberFormattersModule(
        PhoneNumberFormattersModule phoneNumberFormattersModule) {
      // This method is deprecated and is a no-op
      Preconditions.checkNotNull(phoneNumberFormattersModule);
      return this;
    }

    public Builder marketingModule(MarketingModule marketingModule) {
      this.marketingModule = Preconditions.checkNotNull(marketingModule);
      return this;
    }

    /**
     * Required. AppModule2 supplies Application, Context, Resources, SharedPreferences,
     * schedulers, dispatchers and the environment text, so almost every chain depends on it.
     */
    public Builder appModule2(AppModule2 appModule2) {
      this.appModule2 = Preconditions.checkNotNull(appModule2);
      return this;
    }

    public Builder authorizationModule(AuthorizationModule authorizationModule) {
      this.authorizationModule = Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    public Builder bootstrapModule(BootstrapModule bootstrapModule) {
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      return this;
    }

    public Builder dateTimeModule(DateTimeModule dateTimeModule) {
      this.dateTimeModule = Preconditions.checkNotNull(dateTimeModule);
      return this;
    }

    public Builder iokiServiceModule(IokiServiceModule iokiServiceModule) {
      this.iokiServiceModule = Preconditions.checkNotNull(iokiServiceModule);
      return this;
    }

    public Builder iokiApiModule(IokiApiModule iokiApiModule) {
      this.iokiApiModule = Preconditions.checkNotNull(iokiApiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {
      this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
      return this;
    }

    /**
     * Required. It supplies the base URL read when Retrofit is built and the NetClientHeader given
     * to OkHttpClient.
     */
    public Builder iokiServiceConfigurationModule(
        IokiServiceConfigurationModule iokiServiceConfigurationModule) {
      this.iokiServiceConfigurationModule = Preconditions.checkNotNull(iokiServiceConfigurationModule);
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    public Builder tosNotAcceptedModule(TosNotAcceptedModule tosNotAcceptedModule) {
      this.tosNotAcceptedModule = Preconditions.checkNotNull(tosNotAcceptedModule);
      return this;
    }

    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder fcmTokenModule(FcmTokenModule fcmTokenModule) {
      this.fcmTokenModule = Preconditions.checkNotNull(fcmTokenModule);
      return this;
    }

    public Builder requireLoginModule(RequireLoginModule requireLoginModule) {
      this.requireLoginModule = Preconditions.checkNotNull(requireLoginModule);
      return this;
    }

    public Builder productPickerModule(ProductPickerModule productPickerModule) {
      this.productPickerModule = Preconditions.checkNotNull(productPickerModule);
      return this;
    }

    public Builder errorLoggingModule(ErrorLoggingModule errorLoggingModule) {
      this.errorLoggingModule = Preconditions.checkNotNull(errorLoggingModule);
      return this;
    }

    /**
     * Required. The Stripe publishable key is read from this module each time a Stripe provider,
     * Stripe init action or stripePublishableKey() is requested.
     */
    public Builder stripeConfigModule(StripeConfigModule stripeConfigModule) {
      this.stripeConfigModule = Preconditions.checkNotNull(stripeConfigModule);
      return this;
    }

    /**
     * One of three overloads named binder, chosen at compile time by parameter type. This one
     * fills the FormatPaymentMethodAction slot.
     */
    public Builder binder(FormatPaymentMethodAction.Binder formatPaymentMethodActionBinder) {
      this.formatPaymentMethodActionBinder = Preconditions.checkNotNull(formatPaymentMethodActionBinder);
      return this;
    }

    /**
     * This binder overload fills the PaymentMethodRepository slot. The cached repository that all
     * the Repository*Action objects share is created from this binder.
     */
    public Builder binder(PaymentMethodRepository.Binder paymentMethodRepositoryBinder) {
      this.paymentMethodRepositoryBinder = Preconditions.checkNotNull(paymentMethodRepositoryBinder);
      return this;
    }

    /**
     * Like the other discarded setters, it rejects null and then ignores the value; no slot exists
     * for it in the builder.
     */
    @Deprecated
    public Builder persistedPaymentMethodIdProvider(
        PersistedPaymentMethodIdProvider persistedPaymentMethodIdProvider) {
      // This method is deprecated and is a no-op
      Preconditions.checkNotNull(persistedPaymentMethodIdProvider);
      return this;
    }

    /**
     * This binder overload fills the PreferredPaymentMethodRepository slot. Repositories from it
     * are built over the app-wide SharedPreferences.
     */
    public Builder binder(
        PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinder) {
      this.preferredPaymentMethodRepositoryBinder = Preconditions.checkNotNull(preferredPaymentMethodRepositoryBinder);
      return this;
    }

    public Builder stripeModule(StripeModule stripeModule) {
      this.stripeModule = Preconditions.checkNotNull(stripeModule);
      return this;
    }

    public Builder sessionActionsModule(SessionActionsModule sessionActionsModule) {
      this.sessionActionsModule = Preconditions.checkNotNull(sessionActionsModule);
      return this;
    }

    public Builder ticketingModule(TicketingModule ticketingModule) {
      this.ticketingModule = Preconditions.checkNotNull(ticketingModule);
      return this;
    }

    public Builder locationPermissionStateFlowModule(
        LocationPermissionStateFlowModule locationPermissionStateFlowModule) {
      this.locationPermissionStateFlowModule = Preconditions.checkNotNull(locationPermissionStateFlowModule);
      return this;
    }

    public Builder suppressPermissionRationaleModule(
        SuppressPermissionRationaleModule suppressPermissionRationaleModule) {
      this.suppressPermissionRationaleModule = Preconditions.checkNotNull(suppressPermissionRationaleModule);
      return this;
    }

    /**
     * Required and checked last in build(). Its AppConfiguration and feature set are read from the
     * module again on each request.
     */
    public Builder appConfigurationModule(AppConfigurationModule appConfigurationModule) {
      this.appConfigurationModule = Preconditions.checkNotNull(appConfigurationModule);
      return this;
    }

    /**
     * Works through the slots in a fixed order, and the first missing required module stops it
     * with IllegalStateException naming that class. Example: a builder given only
     * environmentModule passes that check, fails at appModule, and never reaches the
     * firebaseModule check. Defaults are written back into the builder's fields. A second build()
     * on the same builder therefore reuses those module instances, although the new component
     * still gets fresh providers.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(environmentModule, EnvironmentModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(firebaseModule, FirebaseModule.class);
      // Optional slot. When the caller set none, a new no-argument GoogleMapsPlacesModule is
      // created and kept.
      if (googleMapsPlacesModule == null) {
        this.googleMapsPlacesModule = new GoogleMapsPlacesModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (addressFormatterModule == null) {
        this.addressFormatterModule = new AddressFormatterModule();
      }
      if (languageModule == null) {
        this.languageModule = new LanguageModule();
      }
      if (drawerModule == null) {
        this.drawerModule = new DrawerModule();
      }
      if (vehiclePositionModule == null) {
        this.vehiclePositionModule = new VehiclePositionModule();
      }
      // Required, and checked between the optional vehicle-position and credits slots. There is no
      // default RideModule.
      Preconditions.checkBuilderRequirement(rideModule, RideModule.class);
      if (creditsModule == null) {
        this.creditsModule = new CreditsModule();
      }
      if (creditCardListModule == null) {
        this.creditCardListModule = new CreditCardListModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      // Required. No default IncidentModule is ever made here.
      Preconditions.checkBuilderRequirement(incidentModule, IncidentModule.class);
      if (marketingModule == null) {
        this.marketingModule = new MarketingModule();
      }
      // Required. A missing AppModule2 stops the build at this point, before the authorization
      // defaults are created.
      Preconditions.checkBuilderRequirement(appModule2, AppModule2.class);
      if (authorizationModule == null) {
        this.authorizationModule = new AuthorizationModule();
      }
      if (bootstrapModule == null) {
        this.bootstrapModule = new BootstrapModule();
      }
      if (dateTimeModule == null) {
        this.dateTimeModule = new DateTimeModule();
      }
      if (iokiServiceModule == null) {
        this.iokiServiceModule = new IokiServiceModule();
      }
      if (iokiApiModule == null) {
        this.iokiApiModule = new IokiApiModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      // Required. The network configuration has no default, so a build without it fails before
      // product and other later defaults are created.
      Preconditions.checkBuilderRequirement(iokiServiceConfigurationModule, IokiServiceConfigurationModule.class);
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      if (tosNotAcceptedModule == null) {
        this.tosNotAcceptedModule = new TosNotAcceptedModule();
      }
      if (userProfileModule == null) {
        this.userProfileModule = new UserProfileModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (fcmTokenModule == null) {
        this.fcmTokenModule = new FcmTokenModule();
      }
      if (requireLoginModule == null) {
        this.requireLoginModule = new RequireLoginModule();
      }
      if (productPickerModule == null) {
        this.productPickerModule = new ProductPickerModule();
      }
      if (errorLoggingModule == null) {
        this.errorLoggingModule = new ErrorLoggingModule();
      }
      // Required. A missing StripeConfigModule is reported here, before the three payment binders
      // are defaulted.
      Preconditions.checkBuilderRequirement(stripeConfigModule, StripeConfigModule.class);
      // The three binders are optional like modules. Each default is created with its no-argument
      // constructor.
      if (formatPaymentMethodActionBinder == null) {
        this.formatPaymentMethodActionBinder = new FormatPaymentMethodAction.Binder();
      }
      if (paymentMethodRepositoryBinder == null) {
        this.paymentMethodRepositoryBinder = new PaymentMethodRepository.Binder();
      }
      if (preferredPaymentMethodRepositoryBinder == null) {
        this.preferredPaymentMethodRepositoryBinder = new PreferredPaymentMethodRepository.Binder();
      }
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      if (sessionActionsModule == null) {
        this.sessionActionsModule = new SessionActionsModule();
      }
      if (ticketingModule == null) {
        this.ticketingModule = new TicketingModule();
      }
      if (locationPermissionStateFlowModule == null) {
        this.locationPermissionStateFlowModule = new LocationPermissionStateFlowModule();
      }
      if (suppressPermissionRationaleModule == null) {
        this.suppressPermissionRationaleModule = new SuppressPermissionRationaleModule();
      }
      // The last required check. Every slot is non-null once this passes.
      Preconditions.checkBuilderRequirement(appConfigurationModule, AppConfigurationModule.class);
      // Passes all 42 slots by position. This order must match the AppComponentImpl constructor's
      // parameter list exactly, because several neighbouring parameters share no type that would
      // catch a swap only when the types differ.
      return new AppComponentImpl(environmentModule, appModule, firebaseModule, googleMapsPlacesModule, locationModule, addressFormatterModule, languageModule, drawerModule, vehiclePositionModule, rideModule, creditsModule, creditCardListModule, trackingModule, incidentModule, marketingModule, appModule2, authorizationModule, bootstrapModule, dateTimeModule, iokiServiceModule, iokiApiModule, retrofitModule, okHttpModule, iokiServiceConfigurationModule, productModule, tosNotAcceptedModule, userProfileModule, notificationModule, fcmTokenModule, requireLoginModule, productPickerModule, errorLoggingModule, stripeConfigModule, formatPaymentMethodActionBinder, paymentMethodRepositoryBinder, preferredPaymentMethodRepositoryBinder, stripeModule, sessionActionsModule, ticketingModule, locationPermissionStateFlowModule, suppressPermissionRationaleModule, appConfigurationModule);
    }
  }

  // Holds the wired graph. The Provider fields are assigned once, during construction, by
  // initialize and initialize2, and no other code in the class reassigns them. The final module
  // fields keep only the modules that component methods call at request time.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Unscoped factory that builds a new interceptor on each get. It is reached through the
     * DoubleCheck wrapper in bindAppVersionOutdatedResultInterceptor, so the API error set holds a
     * single instance.
     */
    private Provider<AppVersionOutdatedResultInterceptor> appVersionOutdatedResultInterceptorProvider;

    /**
     * Cached GetPaymentMenuItemsAction. The navigation-drawer data action and the payments view
     * model receive this same instance.
     */
    private Provider<GetPaymentMenuItemsAction> bindActionsProvider;

    /**
     * Cached AppStartNotifier built from the set of app-start listeners. It is returned by
     * appStartNotifier().
     */
    private Provider<AppStartNotifier> bindAppStartNotifier$lib_lifecycleProvider;

    private Provider<AppVersionOutdatedProvider> bindAppVersionOutdatedProvider$libraries_releaseProvider;

    private Provider<ApiErrorInterceptor> bindAppVersionOutdatedResultInterceptor$libraries_releaseProvider;

    /**
     * Cached LoginNotifier. Its DoubleCheck wrapper is assigned at the start of initialize2,
     * because the unscoped notifier factory is only created at the end of initialize.
     */
    private Provider<LoginNotifier> bindLoginNotifier$lib_lifecycleProvider;

    /**
     * Cached LogoutNotifier over the six-listener set. The unauthorized API error interceptor,
     * DefaultLogoutUserAction and logoutNotifier() all receive this one instance.
     */
    private Provider<LogoutNotifier> bindLogoutNotifier$lib_lifecycleProvider;

    private Provider<RootChecker> bindRootChecker$lib_root_check_releaseProvider;

    private Provider<ClientTimeOffsetViewModel> clientTimeOffsetViewModelProvider;

    /**
     * Unscoped: each get builds a new Knot, so each CreditsViewModel gets its own state machine.
     */
    private Provider<Knot<State, Change>> creditsKnot$lib_core_releaseProvider;

    /**
     * Cached Subject shared by every Knot and every CreditsViewModel this graph creates.
     */
    private Provider<Subject<SideEffect>> creditsSideEffectSubject$lib_core_releaseProvider;

    private Provider<CreditsViewModel> creditsViewModelProvider;

    private Provider<DefaultAppStartNotifier> defaultAppStartNotifierProvider;

    private Provider<DefaultCreatePaypalClientTokenAction> defaultCreatePaypalClientTokenActionProvider;

    private Provider<DefaultCreditCardListViewModel> defaultCreditCardListViewModelProvider;

    private Provider<DefaultEditNameViewModel> defaultEditNameViewModelProvider;

    private Provider<DefaultEditUserProfileAction> defaultEditUserProfileActionProvider;

    private Provider<DefaultFormatMoneyAction> defaultFormatMoneyActionProvider;

    private Provider<DefaultGetAddPaymentMethodScreenAction> defaultGetAddPaymentMethodScreenActionProvider;

    private Provider<DefaultGetLocationPermissionAction> defaultGetLocationPermissionActionProvider;

    private Provider<DefaultGetLogoForProductAction> defaultGetLogoForProductActionProvider;

    private Provider<DefaultGetPaymentMenuItemsAction> defaultGetPaymentMenuItemsActionProvider;

    private Provider<DefaultGetPaymentMethodTypesAction> defaultGetPaymentMethodTypesActionProvider;

    private Provider<DefaultGetUserLocationAction> defaultGetUserLocationActionProvider;

    private Provider<DefaultGetUserProfileAction> defaultGetUserProfileActionProvider;

    private Provider<DefaultIsPaymentMethodTypeEnabledAction> defaultIsPaymentMethodTypeEnabledActionProvider;

    private Provider<DefaultLoadCreditPackagesAction> defaultLoadCreditPackagesActionProvider;

    private Provider<DefaultLoadInitialCreditDataAction> defaultLoadInitialCreditDataActionProvider;

    private Provider<DefaultLoadInitialTippingDataAction> defaultLoadInitialTippingDataActionProvider;

    private Provider<DefaultLoadNavigationDrawerInitialDataAction> defaultLoadNavigationDrawerInitialDataActionProvider;

    private Provider<DefaultLoadPaymentSetupAction> defaultLoadPaymentSetupActionProvider;

    private Provider<DefaultLoginNotifier> defaultLoginNotifierProvider;

    private Provider<DefaultLogoutNotifier> defaultLogoutNotifierProvider;

    private Provider<DefaultLogoutUserAction> defaultLogoutUserActionProvider;

    private Provider<DefaultMessageCenterStreamer> defaultMessageCenterStreamerProvider;

    private Provider<DefaultNavigationDrawerViewModel> defaultNavigationDrawerViewModelProvider;

    private Provider<DefaultPaymentsViewModel> defaultPaymentsViewModelProvider;

    private Provider<DefaultPersonalDiscountsFormatter> defaultPersonalDiscountsFormatterProvider;

    private Provider<DefaultPurchaseAction> defaultPurchaseActionProvider;

    private Provider<DefaultPurchaseServiceCreditsAction> defaultPurchaseServiceCreditsActionProvider;

    private Provider<DefaultPurchaseTipAction> defaultPurchaseTipActionProvider;

    private Provider<DefaultSepaListActions> defaultSepaListActionsProvider;

    private Provider<DefaultSepaListViewModel> defaultSepaListViewModelProvider;

    private Provider<DefaultTippingDialogViewModel> defaultTippingDialogViewModelProvider;

    private Provider<DefaultUserHasLogPayAccountAction> defaultUserHasLogPayAccountActionProvider;

    private Provider<DefaultUserProfileRepository> defaultUserProfileRepository$libraries_releaseProvider;

    private Provider<DrawerRepository> drawerRepositoryProvider;

    private Provider<GlobalNotificationsViewModel> globalNotificationsViewModelProvider;

    private Provider<LoginScreenTrigger> loginScreenTriggerProvider;

    private Provider<LogoutListener> logoutListener$libraries_releaseProvider;

    private Provider<LogoutListener> logoutListenerProvider;

    /**
     * Map from view-model class to an unscoped provider, built once. Looking up a class and
     * calling get() creates a new view model each time.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<OutdatedVersionViewModel> outdatedVersionViewModelProvider;

    /**
     * Unscoped FormatPaymentMethodAction from the binder. It is recreated on each get for every
     * view model that captures it.
     */
    private Provider<FormatPaymentMethodAction> provide$payment_releaseProvider;

    private Provider<AddressFormatter> provideAddressFormatterProvider;

    private Provider<MarketingManager> provideAirshipManager$lib_marketing_releaseProvider;

    private Provider<MarketingManagerAppStartListener> provideAirshipManagerAppStartListener$lib_marketing_releaseProvider;

    private Provider<MarketingManagerLoginListener> provideAirshipManagerLoginListener$lib_marketing_releaseProvider;

    private Provider<MarketingManagerLogoutListener> provideAirshipManagerLogoutListener$lib_marketing_releaseProvider;

    private Provider<AirshipMarketingAdapter> provideAirshipMarketingAdapter$lib_marketing_releaseProvider;

    private Provider<NotificationProvider> provideAnnouncementProvider$lib_notifications_releaseProvider;

    private Provider<NotificationSender> provideAnnouncementSender$lib_notifications_releaseProvider;

    private Provider<ApiErrorsParser> provideApiErrorParserProvider;

    private Provider<AppStartListener> provideAppStartListener$lib_marketing_releaseProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<AuthHeaderProvider> provideAuthHeaderProvider;

    private Provider<Interceptor> provideAuthorizationInterceptorProvider;

    private Provider<AuthorizationLogoutListener> provideAuthorizationLogoutListenerProvider;

    /**
     * Unscoped base URL. It is only read while the Retrofit provider builds its single cached
     * instance.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<BootstrapRepository> provideBootstrapRepository$libraries_releaseProvider;

    private Provider<BootstrapRepositoryLogoutListener> provideBootstrapRepositoryLogoutListener$libraries_releaseProvider;

    private Provider<Scheduler> provideComputationSchedulerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<CurrentRideRepository> provideCurrentRideRepositoryProvider;

    private Provider<DefaultUserAuthRepository> provideDefaultUserAuthRepository$libraries_releaseProvider;

    private Provider<DeinitializeMarketingAction> provideDeinitializeMarketingAction$lib_marketing_releaseProvider;

    /**
     * SingleCheck cache: the device locale is computed once and reused by OkHttpClient, the time
     * formatter, money formatting and locale().
     */
    private Provider<Locale> provideDeviceLocaleProvider;

    private Provider<DismissedNotificationsRepository> provideDismissedNotificationsRepository$lib_notifications_releaseProvider;

    /**
     * Unscoped end-session listener. A new instance is made whenever the logout-listener set is
     * assembled.
     */
    private Provider<LogoutListener> provideEndSessionLogoutListener$lib_core_releaseProvider;

    private Provider<Environment> provideEnvironment$lib_environment_releaseProvider;

    private Provider<FcmMessagingReceiver> provideFcmTokenReceiverProvider;

    private Provider<FcmTokenStateRepository> provideFcmTokenRepositoryProvider;

    private Provider<FcmTokenUpdater> provideFcmTokenUpdaterProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalytics$lib_tracking_releaseProvider;

    private Provider<Authenticator> provideFirebaseAuthenticator$libraries_releaseProvider;

    private Provider<FirebaseDatabase> provideFirebaseDatabase$libraries_releaseProvider;

    private Provider<GetAllProductsAction> provideGetAllProductsAction$lib_product_releaseProvider;

    private Provider<GetMarketingConfigurationAction> provideGetMarketingConfigurationAction$lib_marketing_releaseProvider;

    private Provider<GetSelectedProductAction> provideGetSelectedProductAction$lib_product_picker_releaseProvider;

    private Provider<String> provideGoogleApiKey$lib_places_releaseProvider;

    private Provider<Places> provideGooglePlacesProvider$lib_places_releaseProvider;

    private Provider<IncidentProvider> provideIncidentProvider$lib_incidents_releaseProvider;

    private Provider<InitializeMarketingAction> provideInitializeMarketingAction$lib_marketing_releaseProvider;

    private Provider<IokiApi> provideIokiApiProvider;

    /**
     * Unscoped Optional text from AppModule2. It is evaluated again each time a navigation-drawer
     * view model is created.
     */
    private Provider<Optional<String>> provideIokiEnvironmentTextProvider;

    private Provider<IokiService> provideIokiService$libraries_releaseProvider;

    private Provider<IsMarketingSupportedAction> provideIsMarketingSupportedAction$lib_marketing_releaseProvider;

    private Provider<LanguageUpdater> provideLanguageUpdaterProvider;

    private Provider<FusedLocationProviderClient> provideLocationClient$lib_location_releaseProvider;

    /**
     * Read-only StateFlow view over the shared MutableStateFlow below. Get-permission actions read
     * from it.
     */
    private Provider<StateFlow<Boolean>> provideLocationPermissionFlow$lib_location_releaseProvider;

    /**
     * Cached MutableStateFlow of the permission flag, shared by the request and refresh actions
     * and by the read-only view above.
     */
    private Provider<MutableStateFlow<Boolean>> provideLocationPermissionStateFlow$lib_location_releaseProvider;

    private Provider<MyLocationProvider> provideLocationProvider$lib_location_releaseProvider;

    private Provider<LocationRequest> provideLocationRequest$lib_location_releaseProvider;

    private Provider<LoginListener> provideLoginListener$lib_marketing_releaseProvider;

    private Provider<LogoutListener> provideLogoutListener$lib_marketing_releaseProvider;

    private Provider<LogoutListener> provideLogoutListener$libraries_releaseProvider;

    /**
     * Cached LoginRequiringLogoutListener. It is both a logout listener and the source of the
     * LoginScreenTrigger given to UserUnauthorizedViewModel.
     */
    private Provider<LoginRequiringLogoutListener> provideLogoutListenerImplementationProvider;

    private Provider<LogoutListener> provideLogoutListenerProvider;

    private Provider<FcmMessagingReceiver> provideMarketingFirebaseMessagingService$lib_marketing_releaseProvider;

    private Provider<MessageCenterStreamer> provideMessageCenterStream$lib_marketing_releaseProvider;

    private Provider<FirebaseMessageReceivedAction> provideMessageReceivedAction$lib_marketing_releaseProvider;

    private Provider<MoshiConverterFactory> provideMoshiConverterFactoryProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<NetClientHeader> provideNetClientHeaderProvider;

    private Provider<NewFirebaseTokenAction> provideNewTokenAction$lib_marketing_releaseProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped places locale. It is captured once by the cached Places instance.
     */
    private Provider<Locale> providePlacesLocaleProvider;

    /**
     * Cached PaymentMethodRepository, so every Repository*Action built here, through providers or
     * helper methods, shares one repository.
     */
    private Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

    /**
     * Unscoped. Each get asks the binder again for a repository built over the shared
     * SharedPreferences.
     */
    private Provider<PreferredPaymentMethodRepository> preferredPaymentMethodRepositoryProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RideChangeDetector> provideRideChangeDetector$libraries_releaseProvider;

    private Provider<RideObserver> provideRideObserverProvider;

    private Provider<SaveSelectedProductAction> provideSaveSelectedProductAction$lib_product_picker_releaseProvider;

    private Provider<SharedPreferenceListener<String>> provideSelectedProductIdListener$lib_product_picker_releaseProvider;

    private Provider<PersistedValue<String>> provideSelectedProductPersistedValue$lib_product_picker_releaseProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<Api> provideStatusPageApi$lib_incidents_releaseProvider;

    private Provider<StreamMarketingMessagesAction> provideStreamMarketingMessagesAction$lib_marketing_releaseProvider;

    private Provider<TimeFormatter> provideTimeFormatterProvider;

    private Provider<TimeRangeFormatter> provideTimeFrameFormatterProvider;

    private Provider<Interceptor> provideTimeOffsetInterceptorProvider;

    private Provider<TimeProvider> provideTimeProvider;

    private Provider<TimeOffsetProvider> provideTimeSynchronizerProvider;

    private Provider<TosNotAcceptedProvider> provideTosNotAcceptedProvider$libraries_releaseProvider;

    private Provider<TosNotAcceptedSignaler> provideTosNotAcceptedSignaler$libraries_releaseProvider;

    private Provider<TosNotAcceptedSubject> provideTosNotAcceptedSubject$libraries_releaseProvider;

    private Provider<TrackingConfiguration> provideTrackingConfiguration$lib_tracking_releaseProvider;

    private Provider<TrackingProvider> provideTrackingProvider$lib_tracking_releaseProvider;

    /**
     * Cached API error interceptor for unauthorized results. It is wired to the shared
     * LogoutNotifier.
     */
    private Provider<ApiErrorInterceptor> provideUnauthorizedResultInterceptorProvider;

    /**
     * Cached IokiService without decorators. The user-profile chain uses it, and
     * iokiServiceUndecorated() returns it.
     */
    private Provider<IokiService> provideUndecoratedIokiService$libraries_releaseProvider;

    private Provider<UserAuthSharedPreferencesMigration> provideUserAuthMigration$libraries_releaseProvider;

    private Provider<UserAuthPersistence> provideUserAuthPersistence$libraries_releaseProvider;

    private Provider<UserAuthRepository> provideUserAuthRepository$libraries_releaseProvider;

    private Provider<SharedPreferences> provideUserAuthSharedPreferencesProvider;

    private Provider<String> providesAppVersionNameProvider;

    private Provider<CreditCardListActions> providesCreditCardListActions$lib_core_releaseProvider;

    private Provider<SettingsClient> providesLocationSettingsClient$lib_location_releaseProvider;

    private Provider<TickeosManager> providesTickeosManager$lib_ticketing_releaseProvider;

    private Provider<RepositoryFindPreferredPaymentMethodAction> repositoryFindPreferredPaymentMethodActionProvider;

    private Provider<RepositoryGetPaymentMethodsAction> repositoryGetPaymentMethodsActionProvider;

    private Provider<RepositoryRemovePaymentMethodAction> repositoryRemovePaymentMethodActionProvider;

    private Provider<RepositoryStreamPaymentMethodsAction> repositoryStreamPaymentMethodsActionProvider;

    private Provider<RideDetailsViewModel> rideDetailsViewModelProvider;

    private Provider<RootCheckerViewModel> rootCheckerViewModelProvider;

    private Provider<RootbeerRootChecker> rootbeerRootCheckerProvider;

    private Provider<IokiServiceDecoratorFactory> serviceDecoratorFactory$libraries_releaseProvider;

    /**
     * Three API error interceptors: unauthorized, ToS not accepted, and app version outdated.
     */
    private Provider<Set<ApiErrorInterceptor>> setOfApiErrorInterceptorProvider;

    private Provider<Set<AppStartListener>> setOfAppStartListenerProvider;

    /**
     * OkHttp interceptors: the authorization interceptor and the time-offset interceptor.
     */
    private Provider<Set<Interceptor>> setOfInterceptorProvider;

    /**
     * Holds one decorator factory, from UserProfileModule. It is applied to the undecorated
     * service to make the decorated one.
     */
    private Provider<Set<IokiServiceDecoratorFactory>> setOfIokiServiceDecoratorFactoryProvider;

    private Provider<Set<LoginListener>> setOfLoginListenerProvider;

    /**
     * Six logout listeners. DefaultLogoutNotifier consumes this set.
     */
    private Provider<Set<LogoutListener>> setOfLogoutListenerProvider;

    private Provider<TermsOfServiceViewModel> termsOfServiceViewModelProvider;

    private Provider<ApiErrorInterceptor> tosNotAcceptedResultInterceptor$libraries_releaseProvider;

    private Provider<UserProfileRepository> userProfileRepository$libraries_releaseProvider;

    private Provider<UserProfileRepositoryLogoutListener> userProfileRepositoryLogoutListener$libraries_releaseProvider;

    private Provider<UserProfileUpdater> userProfileUpdater$libraries_releaseProvider;

    private Provider<UserUnauthorizedViewModel> userUnauthorizedViewModelProvider;

    /**
     * Cached ViewModelFactory over the class-to-provider map. getViewModelFactory() returns it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Only modules that component or helper methods call at request time are kept in final fields.
     * The other modules are used only while initialize and initialize2 create factories.
     */
    private final MarketingModule marketingModule;

    private final VehiclePositionModule vehiclePositionModule;

    private final AppModule2 appModule2;

    private final StripeConfigModule stripeConfigModule;

    private final LanguageModule languageModule;

    private final ProductPickerModule productPickerModule;

    /**
     * Kept because preferredPaymentMethodRepository() asks this binder for a repository on every
     * call, with nothing cached here.
     */
    private final PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinder;

    /**
     * Kept because formatPaymentMethodAction() calls this binder on each request.
     */
    private final FormatPaymentMethodAction.Binder formatPaymentMethodActionBinder;

    private final StripeModule stripeModule;

    private final ErrorLoggingModule errorLoggingModule;

    private final AppModule appModule;

    private final ProductModule productModule;

    private final SessionActionsModule sessionActionsModule;

    private final SuppressPermissionRationaleModule suppressPermissionRationaleModule;

    private final TicketingModule ticketingModule;

    private final AppConfigurationModule appConfigurationModule;

    /**
     * Stores the request-time modules, then wires the providers. Creating the factory and wrapper
     * objects does not call any module provision method, so no service, repository or view model
     * exists until a first get().
     */
    private AppComponentImpl(EnvironmentModule environmentModuleParam, AppModule appModuleParam,
        FirebaseModule firebaseModuleParam, GoogleMapsPlacesModule googleMapsPlacesModuleParam,
        LocationModule locationModuleParam, AddressFormatterModule addressFormatterModuleParam,
        LanguageModule languageModuleParam, DrawerModule drawerModuleParam,
        VehiclePositionModule vehiclePositionModuleParam, RideModule rideModuleParam,
        CreditsModule creditsModuleParam, CreditCardListModule creditCardListModuleParam,
        TrackingModule trackingModuleParam, IncidentModule incidentModuleParam,
        MarketingModule marketingModuleParam, AppModule2 appModule2Param,
        AuthorizationModule authorizationModuleParam, BootstrapModule bootstrapModuleParam,
        DateTimeModule dateTimeModuleParam, IokiServiceModule iokiServiceModuleParam,
        IokiApiModule iokiApiModuleParam, RetrofitModule retrofitModuleParam,
        OkHttpModule okHttpModuleParam, IokiServiceConfigurationModule iokiServiceConfigurationModuleParam,
        ProductModule productModuleParam, TosNotAcceptedModule tosNotAcceptedModuleParam,
        UserProfileModule userProfileModuleParam, NotificationModule notificationModuleParam,
        FcmTokenModule fcmTokenModuleParam, RequireLoginModule requireLoginModuleParam,
        ProductPickerModule productPickerModuleParam, ErrorLoggingModule errorLoggingModuleParam,
        StripeConfigModule stripeConfigModuleParam,
        FormatPaymentMethodAction.Binder formatPaymentMethodActionBinderParam,
        PaymentMethodRepository.Binder paymentMethodRepositoryBinderParam,
        PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinderParam,
        StripeModule stripeModuleParam, SessionActionsModule sessionActionsModuleParam,
        TicketingModule ticketingModuleParam,
        LocationPermissionStateFlowModule locationPermissionStateFlowModuleParam,
        SuppressPermissionRationaleModule suppressPermissionRationaleModuleParam,
        AppConfigurationModule appConfigurationModuleParam) {
      this.marketingModule = marketingModuleParam;
      this.vehiclePositionModule = vehiclePositionModuleParam;
      this.appModule2 = appModule2Param;
      this.stripeConfigModule = stripeConfigModuleParam;
      this.languageModule = languageModuleParam;
      this.productPickerModule = productPickerModuleParam;
      this.preferredPaymentMethodRepositoryBinder = preferredPaymentMethodRepositoryBinderParam;
      this.formatPaymentMethodActionBinder = formatPaymentMethodActionBinderParam;
      this.stripeModule = stripeModuleParam;
      this.errorLoggingModule = errorLoggingModuleParam;
      this.appModule = appModuleParam;
      this.productModule = productModuleParam;
      this.sessionActionsModule = sessionActionsModuleParam;
      this.suppressPermissionRationaleModule = suppressPermissionRationaleModuleParam;
      this.ticketingModule = ticketingModuleParam;
      this.appConfigurationModule = appConfigurationModuleParam;
      // First pass. It wires authorization, networking, the API service and its decorators, logout
      // handling, marketing, tracking, rides, FCM, places and payment storage.
      initialize(environmentModuleParam, appModuleParam, firebaseModuleParam, googleMapsPlacesModuleParam, locationModuleParam, addressFormatterModuleParam, languageModuleParam, drawerModuleParam, vehiclePositionModuleParam, rideModuleParam, creditsModuleParam, creditCardListModuleParam, trackingModuleParam, incidentModuleParam, marketingModuleParam, appModule2Param, authorizationModuleParam, bootstrapModuleParam, dateTimeModuleParam, iokiServiceModuleParam, iokiApiModuleParam, retrofitModuleParam, okHttpModuleParam, iokiServiceConfigurationModuleParam, productModuleParam, tosNotAcceptedModuleParam, userProfileModuleParam, notificationModuleParam, fcmTokenModuleParam, requireLoginModuleParam, productPickerModuleParam, errorLoggingModuleParam, stripeConfigModuleParam, formatPaymentMethodActionBinderParam, paymentMethodRepositoryBinderParam, preferredPaymentMethodRepositoryBinderParam, stripeModuleParam, sessionActionsModuleParam, ticketingModuleParam, locationPermissionStateFlowModuleParam, suppressPermissionRationaleModuleParam, appConfigurationModuleParam);
      // Must follow initialize, because this pass reads providers assigned there, such as
      // defaultLoginNotifierProvider and the decorated service provider.
      initialize2(environmentModuleParam, appModuleParam, firebaseModuleParam, googleMapsPlacesModuleParam, locationModuleParam, addressFormatterModuleParam, languageModuleParam, drawerModuleParam, vehiclePositionModuleParam, rideModuleParam, creditsModuleParam, creditCardListModuleParam, trackingModuleParam, incidentModuleParam, marketingModuleParam, appModule2Param, authorizationModuleParam, bootstrapModuleParam, dateTimeModuleParam, iokiServiceModuleParam, iokiApiModuleParam, retrofitModuleParam, okHttpModuleParam, iokiServiceConfigurationModuleParam, productModuleParam, tosNotAcceptedModuleParam, userProfileModuleParam, notificationModuleParam, fcmTokenModuleParam, requireLoginModuleParam, productPickerModuleParam, errorLoggingModuleParam, stripeConfigModuleParam, formatPaymentMethodActionBinderParam, paymentMethodRepositoryBinderParam, preferredPaymentMethodRepositoryBinderParam, stripeModuleParam, sessionActionsModuleParam, ticketingModuleParam, locationPermissionStateFlowModuleParam, suppressPermissionRationaleModuleParam, appConfigurationModuleParam);
    }

    /**
     * Makes a new creator on each call. It uses the cached Moshi instance, which is the same one
     * the Retrofit converter factory uses.
     */
    private DefaultServiceAreaCreator defaultServiceAreaCreator() {
      return new DefaultServiceAreaCreator(provideMoshiProvider.get());
    }

    /**
     * New listener per call over the app-wide SharedPreferences. getSelectedProductAction() calls
     * this, so each selected-product action gets its own listener.
     */
    private SharedPreferenceListener<String> selectedProductIdSharedPreferenceListenerOfString() {
      return ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory.provideSelectedProductIdListener$lib_product_picker_release(productPickerModule, provideSharedPreferencesProvider.get());
    }

    /**
     * New PersistedValue per call over the app-wide SharedPreferences. It feeds
     * saveSelectedProductAction().
     */
    private PersistedValue<String> selectedProductIdPersistedValueOfString() {
      return ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory.provideSelectedProductPersistedValue$lib_product_picker_release(productPickerModule, provideSharedPreferencesProvider.get());
    }

    /**
     * New action per call, but it writes through the one cached PaymentMethodRepository. The get,
     * stream, refresh and remove actions all work on that same repository.
     */
    private RepositoryAddPaypalPaymentMethodAction repositoryAddPaypalPaymentMethodAction() {
      return new RepositoryAddPaypalPaymentMethodAction(paymentMethodRepositoryProvider.get());
    }

    /**
     * Same pattern as the PayPal add action: a new wrapper each call over the shared cached
     * repository.
     */
    private RepositoryAddStripePaymentMethodAction repositoryAddStripePaymentMethodAction() {
      return new RepositoryAddStripePaymentMethodAction(paymentMethodRepositoryProvider.get());
    }

    /**
     * New token action per call over the decorated service. defaultPurchaseAction() and
     * createPaypalClientTokenAction() both call this.
     */
    private DefaultCreatePaypalClientTokenAction defaultCreatePaypalClientTokenAction() {
      return new DefaultCreatePaypalClientTokenAction(provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Calls the binder's provision directly with the shared SharedPreferences. Nothing here caches
     * the result, so the find and save actions may each hold separate repository objects over the
     * same preferences.
     */
    private PreferredPaymentMethodRepository preferredPaymentMethodRepository() {
      return PreferredPaymentMethodRepository_Binder_ProvideFactory.provide(preferredPaymentMethodRepositoryBinder, provideSharedPreferencesProvider.get());
    }

    /**
     * New find action per call, each built over a repository freshly obtained from the binder.
     */
    private RepositoryFindPreferredPaymentMethodAction repositoryFindPreferredPaymentMethodAction(
        ) {
      return new RepositoryFindPreferredPaymentMethodAction(preferredPaymentMethodRepository());
    }

    /**
     * New formatter per call, but the Locale comes from the SingleCheck device-locale cache, so
     * every instance formats with the same locale.
     */
    private DefaultFormatMoneyAction defaultFormatMoneyAction() {
      return new DefaultFormatMoneyAction(provideDeviceLocaleProvider.get());
    }

    /**
     * New action per call over the cached BootstrapRepository. The enabled-check helper uses the
     * same repository.
     */
    private DefaultGetPaymentMethodTypesAction defaultGetPaymentMethodTypesAction() {
      return new DefaultGetPaymentMethodTypesAction(provideBootstrapRepository$libraries_releaseProvider.get());
    }

    private RepositoryGetPaymentMethodsAction repositoryGetPaymentMethodsAction() {
      return new RepositoryGetPaymentMethodsAction(paymentMethodRepositoryProvider.get());
    }

    private DefaultIsPaymentMethodTypeEnabledAction defaultIsPaymentMethodTypeEnabledAction() {
      return new DefaultIsPaymentMethodTypeEnabledAction(provideBootstrapRepository$libraries_releaseProvider.get());
    }

    /**
     * Each call makes a new DefaultPurchaseAction with its own new token action. Every purchase
     * helper below calls this, so no two purchase actions share a DefaultPurchaseAction.
     */
    private DefaultPurchaseAction defaultPurchaseAction() {
      return new DefaultPurchaseAction(defaultCreatePaypalClientTokenAction());
    }

    /**
     * New booking purchase action per call, built from a new DefaultPurchaseAction and the cached
     * decorated service.
     */
    private DefaultPurchaseBookingAction defaultPurchaseBookingAction() {
      return new DefaultPurchaseBookingAction(defaultPurchaseAction(), provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Same structure as the booking helper: a new purchase action plus the shared decorated
     * service.
     */
    private DefaultPurchasePersonalDiscountAction defaultPurchasePersonalDiscountAction() {
      return new DefaultPurchasePersonalDiscountAction(defaultPurchaseAction(), provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Used by purchaseServiceCreditsAction(). The credits screen instead gets its instance from
     * the provider-based chain in initialize2, so the two paths build separate objects.
     */
    private DefaultPurchaseServiceCreditsAction defaultPurchaseServiceCreditsAction() {
      return new DefaultPurchaseServiceCreditsAction(defaultPurchaseAction(), provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * The constructor takes the service first and the purchase action second, the reverse of the
     * booking and credits helpers.
     */
    private DefaultPurchaseTipAction defaultPurchaseTipAction() {
      return new DefaultPurchaseTipAction(provideIokiService$libraries_releaseProvider.get(), defaultPurchaseAction());
    }

    /**
     * New refresh action per call over the shared cached payment method repository.
     */
    private RepositoryRefreshPaymentMethodsAction repositoryRefreshPaymentMethodsAction() {
      return new RepositoryRefreshPaymentMethodsAction(paymentMethodRepositoryProvider.get());
    }

    /**
     * New remove action per call. Like the provider-based remove action used by the card and SEPA
     * lists, it operates on the same cached repository.
     */
    private RepositoryRemovePaymentMethodAction repositoryRemovePaymentMethodAction() {
      return new RepositoryRemovePaymentMethodAction(paymentMethodRepositoryProvider.get());
    }

    /**
     * New save action over a repository freshly obtained from the binder. Anything it stores lives
     * in the shared SharedPreferences that the find action also reads through its own repository.
     */
    private RepositorySavePreferredPaymentMethodAction repositorySavePreferredPaymentMethodAction(
        ) {
      return new RepositorySavePreferredPaymentMethodAction(preferredPaymentMethodRepository());
    }

    /**
     * New stream action per call over the shared cached repository.
     */
    private RepositoryStreamPaymentMethodsAction repositoryStreamPaymentMethodsAction() {
      return new RepositoryStreamPaymentMethodsAction(paymentMethodRepositoryProvider.get());
    }

    /**
     * Built on every call from the context, the cached BootstrapRepository and the publishable
     * key, which is read from stripeConfigModule again each time. Nothing Stripe-related is cached
     * in this class.
     */
    private StripeProvider stripeProvider() {
      return StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory.provideStripeProvider$lib_stripe_release(stripeModule, provideContextProvider.get(), provideBootstrapRepository$libraries_releaseProvider.get(), StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory.provideStripePublishableKey$libraries_release(stripeConfigModule));
    }

    /**
     * Wraps a newly built StripeProvider, so each adapter has its own provider.
     */
    private StripeAdapter stripeAdapter() {
      return StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory.provideStripeAdapter$lib_stripe_release(stripeModule, stripeProvider());
    }

    /**
     * New init action per call. It repeats the publishable-key lookup and uses the same context
     * and bootstrap repository as the Stripe provider.
     */
    private DefaultStripeInitAction defaultStripeInitAction() {
      return new DefaultStripeInitAction(provideContextProvider.get(), StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory.provideStripePublishableKey$libraries_release(stripeConfigModule), provideBootstrapRepository$libraries_releaseProvider.get());
    }

    /**
     * Combines the decorated service, a new Stripe adapter, a new Stripe init action and a new
     * purchase action. A single call therefore reads the publishable key twice, once for the
     * adapter's provider and once for the init action.
     */
    private DefaultPayOutstandingMoneyAction defaultPayOutstandingMoneyAction() {
      return new DefaultPayOutstandingMoneyAction(provideIokiService$libraries_releaseProvider.get(), stripeAdapter(), defaultStripeInitAction(), defaultPurchaseAction());
    }

    /**
     * New purchase action plus the shared decorated service, the same as the booking and discount
     * helpers.
     */
    private DefaultPurchaseAdditionalPassengersAction defaultPurchaseAdditionalPassengersAction() {
      return new DefaultPurchaseAdditionalPassengersAction(defaultPurchaseAction(), provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * New profile-fetch action over the decorated service. Several helpers below build their own
     * instance through this method.
     */
    private DefaultGetUserProfileAction defaultGetUserProfileAction() {
      return new DefaultGetUserProfileAction(provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Builds a new profile-fetch action for each LogPay-account check.
     */
    private DefaultUserHasLogPayAccountAction defaultUserHasLogPayAccountAction() {
      return new DefaultUserHasLogPayAccountAction(defaultGetUserProfileAction());
    }

    /**
     * Combines the cached BootstrapRepository with a new LogPay-account action, which in turn
     * holds a new profile-fetch action.
     */
    private DefaultGetAddPaymentMethodScreenAction defaultGetAddPaymentMethodScreenAction() {
      return new DefaultGetAddPaymentMethodScreenAction(provideBootstrapRepository$libraries_releaseProvider.get(), defaultUserHasLogPayAccountAction());
    }

    /**
     * Collects app id and version name from AppModule and the cached Environment, passing them to
     * ErrorLoggingModule. A new SentryMetaData is made on each call.
     */
    private SentryMetaData sentryMetaData() {
      return ErrorLoggingModule_ProvidesSentryMetaData$lib_errorlogging_releaseFactory.providesSentryMetaData$lib_errorlogging_release(errorLoggingModule, AppModule_ProvidesAppIdFactory.providesAppId(appModule), AppModule_ProvidesAppVersionNameFactory.providesAppVersionName(appModule), provideEnvironment$lib_environment_releaseProvider.get());
    }

    /**
     * Uses the cached UserProfileRepository, a new profile-fetch action and the decorated service.
     */
    private DefaultEditUserProfileAction defaultEditUserProfileAction() {
      return new DefaultEditUserProfileAction(userProfileRepository$libraries_releaseProvider.get(), defaultGetUserProfileAction(), provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Takes the same three kinds of input as the edit action, but in a different order: service,
     * repository, then fetch action.
     */
    private DefaultUpdateUserFlagsAction defaultUpdateUserFlagsAction() {
      return new DefaultUpdateUserFlagsAction(provideIokiService$libraries_releaseProvider.get(), userProfileRepository$libraries_releaseProvider.get(), defaultGetUserProfileAction());
    }

    /**
     * New action per call over the decorated service.
     */
    private DefaultGetRideAction defaultGetRideAction() {
      return new DefaultGetRideAction(provideIokiService$libraries_releaseProvider.get());
    }

    /**
     * Combines the cached bootstrap repository, the cached profile repository and the cached
     * marketing-supported check.
     */
    private DefaultShouldShowMarketingPrimerAction defaultShouldShowMarketingPrimerAction() {
      return new DefaultShouldShowMarketingPrimerAction(provideBootstrapRepository$libraries_releaseProvider.get(), userProfileRepository$libraries_releaseProvider.get(), provideIsMarketingSupportedAction$lib_marketing_releaseProvider.get());
    }

    /**
     * Receives the shared MutableStateFlow, which is the same object the refresh action and the
     * read-only permission flow use.
     */
    private DefaultRequestLocationPermissionAction defaultRequestLocationPermissionAction() {
      return new DefaultRequestLocationPermissionAction(provideLocationPermissionStateFlow$lib_location_releaseProvider.get());
    }

    /**
     * Receives the read-only StateFlow derived from the shared mutable flag.
     */
    private DefaultGetLocationPermissionAction defaultGetLocationPermissionAction() {
      return new DefaultGetLocationPermissionAction(provideLocationPermissionFlow$lib_location_releaseProvider.get());
    }

    /**
     * Gets the context and the shared MutableStateFlow. A refresh can therefore update the same
     * flag that get-permission actions observe.
     */
    private DefaultRefreshLocationPermissionAction defaultRefreshLocationPermissionAction() {
      return new DefaultRefreshLocationPermissionAction(provideContextProvider.get(), provideLocationPermissionStateFlow$lib_location_releaseProvider.get());
    }

    /**
     * The IO dispatcher and the flow object are both requested from their modules on every call.
     * This class does not cache either, so whether two actions share one flow depends on
     * SuppressPermissionRationaleModule.
     */
    private DefaultShouldSuppressLocationPermissionRationaleAction defaultShouldSuppressLocationPermissionRationaleAction(
        ) {
      return new DefaultShouldSuppressLocationPermissionRationaleAction(AppModule2_ProvideIoDispatcherFactory.provideIoDispatcher(appModule2), provideSharedPreferencesProvider.get(), SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory.provideLocationPermissionStateFlow$lib_location_release(suppressPermissionRationaleModule));
    }

    /**
     * Uses the same SharedPreferences as the check action. Its flow is also obtained afresh from
     * SuppressPermissionRationaleModule on each call.
     */
    private DefaultSuppressPermissionRationaleAction defaultSuppressPermissionRationaleAction() {
      return new DefaultSuppressPermissionRationaleAction(provideSharedPreferencesProvider.get(), SuppressPermissionRationaleModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory.provideLocationPermissionStateFlow$lib_location_release(suppressPermissionRationaleModule));
    }

    /**
     * Assigns the first half of the providers, and the order of assignments matters. Each
     * create(...) captures the current value of the fields passed to it. If a field were passed
     * before being assigned, the factory would hold null and fail only at its first get(). When
     * adding a binding, place it after everything it consumes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EnvironmentModule environmentModuleParam,
        final AppModule appModuleParam, final FirebaseModule firebaseModuleParam,
        final GoogleMapsPlacesModule googleMapsPlacesModuleParam,
        final LocationModule locationModuleParam,
        final AddressFormatterModule addressFormatterModuleParam,
        final LanguageModule languageModuleParam, final DrawerModule drawerModuleParam,
        final VehiclePositionModule vehiclePositionModuleParam, final RideModule rideModuleParam,
        final CreditsModule creditsModuleParam, final CreditCardListModule creditCardListModuleParam,
        final TrackingModule trackingModuleParam, final IncidentModule incidentModuleParam,
        final MarketingModule marketingModuleParam, final AppModule2 appModule2Param,
        final AuthorizationModule authorizationModuleParam,
        final BootstrapModule bootstrapModuleParam, final DateTimeModule dateTimeModuleParam,
        final IokiServiceModule iokiServiceModuleParam, final IokiApiModule iokiApiModuleParam,
        final RetrofitModule retrofitModuleParam, final OkHttpModule okHttpModuleParam,
        final IokiServiceConfigurationModule iokiServiceConfigurationModuleParam,
        final ProductModule productModuleParam,
        final TosNotAcceptedModule tosNotAcceptedModuleParam,
        final UserProfileModule userProfileModuleParam,
        final NotificationModule notificationModuleParam, final FcmTokenModule fcmTokenModuleParam,
        final RequireLoginModule requireLoginModuleParam,
        final ProductPickerModule productPickerModuleParam,
        final ErrorLoggingModule errorLoggingModuleParam,
        final StripeConfigModule stripeConfigModuleParam,
        final FormatPaymentMethodAction.Binder formatPaymentMethodActionBinderParam,
        final PaymentMethodRepository.Binder paymentMethodRepositoryBinderParam,
        final PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinderParam,
        final StripeModule stripeModuleParam, final SessionActionsModule sessionActionsModuleParam,
        final TicketingModule ticketingModuleParam,
        final LocationPermissionStateFlowModule locationPermissionStateFlowModuleParam,
        final SuppressPermissionRationaleModule suppressPermissionRationaleModuleParam,
        final AppConfigurationModule appConfigurationModuleParam) {
      // The Application provider comes first because the marketing-supported check, the app-wide
      // preferences, the marketing adapter, analytics and the location client all capture it.
      this.provideApplicationProvider = DoubleCheck.provider(AppModule2_ProvideApplicationFactory.create(appModule2Param));
      // Cached marketing-supported check. Both the marketing primer helper and
      // isMarketingSupportedAction() read this one instance.
      this.provideIsMarketingSupportedAction$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideIsMarketingSupportedAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideApplicationProvider));
      // Context is a separate AppModule2 provision from Application. The authorization
      // preferences, OkHttpClient, formatters, location settings, ticketing and Places all capture
      // it.
      this.provideContextProvider = DoubleCheck.provider(AppModule2_ProvideContextFactory.create(appModule2Param));
      // Authorization has its own SharedPreferences, created from Context. It is distinct from the
      // app-wide preferences created next from Application.
      this.provideUserAuthSharedPreferencesProvider = DoubleCheck.provider(AuthorizationModule_ProvideUserAuthSharedPreferencesFactory.create(authorizationModuleParam, provideContextProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule2_ProvideSharedPreferencesFactory.create(appModule2Param, provideApplicationProvider));
      // Given both the app-wide and the authorization preference stores. Persistence captures this
      // migration, so the first use of persistence resolves it.
      this.provideUserAuthMigration$libraries_releaseProvider = DoubleCheck.provider(AuthorizationModule_ProvideUserAuthMigration$libraries_releaseFactory.create(authorizationModuleParam, provideSharedPreferencesProvider, provideUserAuthSharedPreferencesProvider));
      // Persistence depends on the authorization preferences and the migration. The whole auth
      // chain below is cached, so it holds one persistence instance.
      this.provideUserAuthPersistence$libraries_releaseProvider = DoubleCheck.provider(AuthorizationModule_ProvideUserAuthPersistence$libraries_releaseFactory.create(authorizationModuleParam, provideUserAuthSharedPreferencesProvider, provideUserAuthMigration$libraries_releaseProvider));
      this.provideDefaultUserAuthRepository$libraries_releaseProvider = DoubleCheck.provider(AuthorizationModule_ProvideDefaultUserAuthRepository$libraries_releaseFactory.create(authorizationModuleParam, provideUserAuthPersistence$libraries_releaseProvider));
      // UserAuthRepository is a cached binding over the cached DefaultUserAuthRepository. The auth
      // header provider, the authorization logout listener, bootstrap, profile, language, ride and
      // error-logging code all receive this instance.
      this.provideUserAuthRepository$libraries_releaseProvider = DoubleCheck.provider(AuthorizationModule_ProvideUserAuthRepository$libraries_releaseFactory.create(authorizationModuleParam, provideDefaultUserAuthRepository$libraries_releaseProvider));
      // Reads from the auth repository. It is handed to the undecorated service, which has access
      // to auth data through it.
      this.provideAuthHeaderProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthHeaderProviderFactory.create(authorizationModuleParam, provideUserAuthRepository$libraries_releaseProvider));
      // Cached header value from the configuration module. It is given to OkHttpClient and
      // returned by netClientHeader().
      this.provideNetClientHeaderProvider = DoubleCheck.provider(IokiServiceConfigurationModule_ProvideNetClientHeaderFactory.create(iokiServiceConfigurationModuleParam));
      // SingleCheck caches without locking, so concurrent first requests may each compute a locale
      // before one value sticks. After that, every consumer sees the cached Locale.
      this.provideDeviceLocaleProvider = SingleCheck.provider(LanguageModule_ProvideDeviceLocaleFactory.create(languageModuleParam, provideContextProvider));
      // The authorization interceptor is created from the module alone. It is one of the two
      // OkHttp interceptors assembled below.
      this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationInterceptorFactory.create(authorizationModuleParam));
      this.provideTimeProvider = DoubleCheck.provider(DateTimeModule_ProvideTimeProviderFactory.create(dateTimeModuleParam));
      // The synchronizer is built on the cached TimeProvider. The time-offset interceptor and
      // ClientTimeOffsetViewModel share this instance, so offsets seen by network calls and the
      // view model come from one object.
      this.provideTimeSynchronizerProvider = DoubleCheck.provider(DateTimeModule_ProvideTimeSynchronizerFactory.create(dateTimeModuleParam, provideTimeProvider));
      this.provideTimeOffsetInterceptorProvider = DoubleCheck.provider(DateTimeModule_ProvideTimeOffsetInterceptorFactory.create(dateTimeModuleParam, provideTimeSynchronizerProvider));
      // SetFactory.builder(2, 0) expects two single providers and no collection providers,
      // matching the two addProvider calls. The set is rebuilt on each get, but only the cached
      // OkHttpClient reads it, so it is assembled once per graph.
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(2, 0).addProvider(provideAuthorizationInterceptorProvider).addProvider(provideTimeOffsetInterceptorProvider).build();
      // Cached OkHttpClient taking the header, the device locale, both interceptors and the
      // context. Retrofit below captures it.
      this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_ProvideOkHttpClientFactory.create(okHttpModuleParam, provideNetClientHeaderProvider, provideDeviceLocaleProvider, setOfInterceptorProvider, provideContextProvider));
      // The base URL is left unscoped. It is read once, when Retrofit is first built.
      this.provideBaseUrlProvider = IokiServiceConfigurationModule_ProvideBaseUrlFactory.create(iokiServiceConfigurationModuleParam);
      // Cached Moshi, shared by the converter factory and DefaultServiceAreaCreator.
      this.provideMoshiProvider = DoubleCheck.provider(RetrofitModule_ProvideMoshiFactory.create(retrofitModuleParam));
      // The converter factory is cached with SingleCheck over the cached Moshi. The Retrofit
      // provider is its only consumer here.
      this.provideMoshiConverterFactoryProvider = SingleCheck.provider(RetrofitModule_ProvideMoshiConverterFactoryFactory.create(retrofitModuleParam, provideMoshiProvider));
      // Retrofit uses a SingleCheck cache. Both the IokiApi and the ApiErrorsParser providers
      // capture it, and both are cached, so Retrofit is normally resolved during the first of
      // those builds.
      this.provideRetrofitProvider = SingleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideBaseUrlProvider, provideMoshiConverterFactoryProvider));
      this.provideIokiApiProvider = DoubleCheck.provider(IokiApiModule_ProvideIokiApiFactory.create(iokiApiModuleParam, provideRetrofitProvider));
      // The error parser is built from the same Retrofit as the API. Error bodies are therefore
      // parsed with that Retrofit's configuration.
      this.provideApiErrorParserProvider = DoubleCheck.provider(IokiApiModule_ProvideApiErrorParserFactory.create(iokiApiModuleParam, provideRetrofitProvider));
      // One cached marketing logout listener is passed in two places: the logout adapter next, and
      // later the marketing manager. Both therefore hold the same object.
      this.provideAirshipManagerLogoutListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAirshipManagerLogoutListener$lib_marketing_releaseFactory.create(marketingModuleParam));
      // Wraps the shared marketing logout listener as a plain LogoutListener for the logout set.
      this.provideLogoutListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideLogoutListener$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManagerLogoutListener$lib_marketing_releaseProvider));
      // The authorization logout listener holds the shared UserAuthRepository. The logout adapter
      // next exposes it as a LogoutListener.
      this.provideAuthorizationLogoutListenerProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationLogoutListenerFactory.create(authorizationModuleParam, provideUserAuthRepository$libraries_releaseProvider));
      this.provideLogoutListenerProvider = DoubleCheck.provider(AuthorizationModule_ProvideLogoutListenerFactory.create(authorizationModuleParam, provideAuthorizationLogoutListenerProvider));
      // Cached bootstrap logout listener. It joins the logout set through the adapter next, and is
      // also handed to BootstrapRepository, so both hold the same instance.
      this.provideBootstrapRepositoryLogoutListener$libraries_releaseProvider = DoubleCheck.provider(BootstrapModule_ProvideBootstrapRepositoryLogoutListener$libraries_releaseFactory.create(bootstrapModuleParam));
      this.provideLogoutListener$libraries_releaseProvider = DoubleCheck.provider(BootstrapModule_ProvideLogoutListener$libraries_releaseFactory.create(bootstrapModuleParam, provideBootstrapRepositoryLogoutListener$libraries_releaseProvider));
      // Cached profile logout listener. It is shared by the logout set and by
      // DefaultUserProfileRepository.
      this.userProfileRepositoryLogoutListener$libraries_releaseProvider = DoubleCheck.provider(UserProfileModule_UserProfileRepositoryLogoutListener$libraries_releaseFactory.create(userProfileModuleParam));
      // The adapter itself is unscoped, but the listener it wraps is cached, so each adapter built
      // wraps the same object.
      this.logoutListener$libraries_releaseProvider = UserProfileModule_LogoutListener$libraries_releaseFactory.create(userProfileModuleParam, userProfileRepositoryLogoutListener$libraries_releaseProvider);
      // Cached. Both the logout adapter next and the LoginScreenTrigger in initialize2 capture it,
      // so logout handling and the unauthorized screen's trigger share one instance.
      this.provideLogoutListenerImplementationProvider = DoubleCheck.provider(RequireLoginModule_ProvideLogoutListenerImplementationFactory.create(requireLoginModuleParam));
      this.logoutListenerProvider = RequireLoginModule_LogoutListenerFactory.create(requireLoginModuleParam, provideLogoutListenerImplementationProvider);
      // Unscoped end-session listener. A new one is made each time the logout set is built.
      this.provideEndSessionLogoutListener$lib_core_releaseProvider = SessionActionsModule_ProvideEndSessionLogoutListener$lib_core_releaseFactory.create(sessionActionsModuleParam);
      // Six single providers: marketing, authorization, bootstrap, user profile, login-requiring,
      // and end-session. The first argument of builder(6, 0) matches that count, so adding a
      // listener means another addProvider call and a matching size.
      this.setOfLogoutListenerProvider = SetFactory.<LogoutListener>builder(6, 0).addProvider(provideLogoutListener$lib_marketing_releaseProvider).addProvider(provideLogoutListenerProvider).addProvider(provideLogoutListener$libraries_releaseProvider).addProvider(logoutListener$libraries_releaseProvider).addProvider(logoutListenerProvider).addProvider(provideEndSessionLogoutListener$lib_core_releaseProvider).build();
      // The notifier factory is unscoped and builds a notifier over a freshly assembled listener
      // set on each get.
      this.defaultLogoutNotifierProvider = DefaultLogoutNotifier_Factory.create(setOfLogoutListenerProvider);
      // The raw cast binds DefaultLogoutNotifier to LogoutNotifier. DoubleCheck ensures only one
      // notifier exists, and the listener set is assembled once, when that notifier is first
      // requested.
      this.bindLogoutNotifier$lib_lifecycleProvider = DoubleCheck.provider((Provider) defaultLogoutNotifierProvider);
      // The unauthorized interceptor receives the shared LogoutNotifier. It is the same one
      // returned by logoutNotifier() and used by DefaultLogoutUserAction.
      this.provideUnauthorizedResultInterceptorProvider = DoubleCheck.provider(AuthorizationModule_ProvideUnauthorizedResultInterceptorFactory.create(authorizationModuleParam, bindLogoutNotifier$lib_lifecycleProvider));
      // Cached ToS subject. The signaler next and the ToS provider later both capture it, which
      // joins the API error interceptor to TermsOfServiceViewModel and tosNotAcceptedProvider().
      this.provideTosNotAcceptedSubject$libraries_releaseProvider = DoubleCheck.provider(TosNotAcceptedModule_ProvideTosNotAcceptedSubject$libraries_releaseFactory.create(tosNotAcceptedModuleParam));
      this.provideTosNotAcceptedSignaler$libraries_releaseProvider = DoubleCheck.provider(TosNotAcceptedModule_ProvideTosNotAcceptedSignaler$libraries_releaseFactory.create(tosNotAcceptedModuleParam, provideTosNotAcceptedSubject$libraries_releaseProvider));
      // This interceptor reaches the shared subject only through the signaler.
      this.tosNotAcceptedResultInterceptor$libraries_releaseProvider = DoubleCheck.provider(TosNotAcceptedModule_TosNotAcceptedResultInterceptor$libraries_releaseFactory.create(tosNotAcceptedModuleParam, provideTosNotAcceptedSignaler$libraries_releaseProvider));
      // Cached outdated-version state. The result interceptor, OutdatedVersionViewModel and
      // appVersionOutdatedProvider() all get this one instance.
      this.bindAppVersionOutdatedProvider$libraries_releaseProvider = DoubleCheck.provider((Provider) AppVersionOutdatedProviderImpl_Factory.create());
      this.providesAppVersionNameProvider = AppModule_ProvidesAppVersionNameFactory.create(appModuleParam);
      // Combines the shared outdated-version provider with the app version name from AppModule.
      this.appVersionOutdatedResultInterceptorProvider = AppVersionOutdatedResultInterceptor_Factory.create(bindAppVersionOutdatedProvider$libraries_releaseProvider, providesAppVersionNameProvider);
      // DoubleCheck over the unscoped interceptor factory means only one outdated-version
      // interceptor exists. The cast binds it to ApiErrorInterceptor.
      this.bindAppVersionOutdatedResultInterceptor$libraries_releaseProvider = DoubleCheck.provider((Provider) appVersionOutdatedResultInterceptorProvider);
      // builder(3, 0) expects three single providers. All three are cached, so every assembly of
      // this set holds the same interceptor objects.
      this.setOfApiErrorInterceptorProvider = SetFactory.<ApiErrorInterceptor>builder(3, 0).addProvider(provideUnauthorizedResultInterceptorProvider).addProvider(tosNotAcceptedResultInterceptor$libraries_releaseProvider).addProvider(bindAppVersionOutdatedResultInterceptor$libraries_releaseProvider).build();
      // The undecorated service needs the auth header provider, the API, the error parser and the
      // three error interceptors. It must exist before any decorator, because the user-profile
      // decorator chain depends on it.
      this.provideUndecoratedIokiService$libraries_releaseProvider = DoubleCheck.provider(IokiServiceModule_ProvideUndecoratedIokiService$libraries_releaseFactory.create(iokiServiceModuleParam, provideAuthHeaderProvider, provideIokiApiProvider, provideApiErrorParserProvider, setOfApiErrorInterceptorProvider));
      // Takes the undecorated service. The decorated service depends on this repository through
      // the updater and the decorator factory, so using the decorated service here would make the
      // graph circular.
      this.defaultUserProfileRepository$libraries_releaseProvider = DoubleCheck.provider(UserProfileModule_DefaultUserProfileRepository$libraries_releaseFactory.create(userProfileModuleParam, provideUndecoratedIokiService$libraries_releaseProvider, provideUserAuthRepository$libraries_releaseProvider, userProfileRepositoryLogoutListener$libraries_releaseProvider));
      // The updater wraps the cached default profile repository. The decorator factory next
      // captures it.
      this.userProfileUpdater$libraries_releaseProvider = DoubleCheck.provider(UserProfileModule_UserProfileUpdater$libraries_releaseFactory.create(userProfileModuleParam, defaultUserProfileRepository$libraries_releaseProvider));
      this.serviceDecoratorFactory$libraries_releaseProvider = DoubleCheck.provider(UserProfileModule_ServiceDecoratorFactory$libraries_releaseFactory.create(userProfileModuleParam, userProfileUpdater$libraries_releaseProvider));
      // builder(1, 0) holds a single decorator factory. Adding a decorator means another
      // addProvider and a larger first argument.
      this.setOfIokiServiceDecoratorFactoryProvider = SetFactory.<IokiServiceDecoratorFactory>builder(1, 0).addProvider(serviceDecoratorFactory$libraries_releaseProvider).build();
      // The decorated service is the one returned by iokiService(). Bootstrap, language, Firebase,
      // ride, FCM, payment, purchase and marketing providers all capture it.
      this.provideIokiService$libraries_releaseProvider = DoubleCheck.provider(IokiServiceModule_ProvideIokiService$libraries_releaseFactory.create(iokiServiceModuleParam, provideUndecoratedIokiService$libraries_releaseProvider, setOfIokiServiceDecoratorFactoryProvider));
      // Cached BootstrapRepository over the decorated service. It receives the same bootstrap
      // logout listener that sits in the logout set, along with the shared auth repository.
      this.provideBootstrapRepository$libraries_releaseProvider = DoubleCheck.provider(BootstrapModule_ProvideBootstrapRepository$libraries_releaseFactory.create(bootstrapModuleParam, provideIokiService$libraries_releaseProvider, provideBootstrapRepositoryLogoutListener$libraries_releaseProvider, provideUserAuthRepository$libraries_releaseProvider));
      // Binds UserProfileRepository to the cached default repository. Accessor users, the updater
      // and the logout listener therefore all reach one object.
      this.userProfileRepository$libraries_releaseProvider = DoubleCheck.provider(UserProfileModule_UserProfileRepository$libraries_releaseFactory.create(userProfileModuleParam, defaultUserProfileRepository$libraries_releaseProvider));
      // Unscoped. It is captured by the cached marketing manager, which reads it once when the
      // manager is built.
      this.provideGetMarketingConfigurationAction$lib_marketing_releaseProvider = MarketingModule_ProvideGetMarketingConfigurationAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideBootstrapRepository$libraries_releaseProvider, userProfileRepository$libraries_releaseProvider, provideContextProvider);
      // Cached streamer, shared by the marketing adapter and messageCenterStream().
      this.defaultMessageCenterStreamerProvider = DoubleCheck.provider(DefaultMessageCenterStreamer_Factory.create());
      // The cached adapter holds the Application and the shared streamer. The init and deinit
      // actions and deleteMarketingMessagesAction() all capture this adapter.
      this.provideAirshipMarketingAdapter$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAirshipMarketingAdapter$lib_marketing_releaseFactory.create(marketingModuleParam, provideApplicationProvider, defaultMessageCenterStreamerProvider));
      this.provideInitializeMarketingAction$lib_marketing_releaseProvider = MarketingModule_ProvideInitializeMarketingAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipMarketingAdapter$lib_marketing_releaseProvider);
      this.provideDeinitializeMarketingAction$lib_marketing_releaseProvider = MarketingModule_ProvideDeinitializeMarketingAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipMarketingAdapter$lib_marketing_releaseProvider);
      // The new-token and message-received actions are unscoped and built from Application. Each
      // is read when the marketing manager is first created.
      this.provideNewTokenAction$lib_marketing_releaseProvider = MarketingModule_ProvideNewTokenAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideApplicationProvider);
      this.provideMessageReceivedAction$lib_marketing_releaseProvider = MarketingModule_ProvideMessageReceivedAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideApplicationProvider);
      // Cached login listener. The marketing manager and the LoginListener adapter both receive
      // it.
      this.provideAirshipManagerLoginListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAirshipManagerLoginListener$lib_marketing_releaseFactory.create(marketingModuleParam));
      // The marketing manager is cached and built from seven inputs: configuration, init, deinit,
      // new-token and message actions, plus the shared login and logout listeners. App start, FCM
      // and marketing-stream bindings all use it.
      this.provideAirshipManager$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAirshipManager$lib_marketing_releaseFactory.create(marketingModuleParam, provideGetMarketingConfigurationAction$lib_marketing_releaseProvider, provideInitializeMarketingAction$lib_marketing_releaseProvider, provideDeinitializeMarketingAction$lib_marketing_releaseProvider, provideNewTokenAction$lib_marketing_releaseProvider, provideMessageReceivedAction$lib_marketing_releaseProvider, provideAirshipManagerLoginListener$lib_marketing_releaseProvider, provideAirshipManagerLogoutListener$lib_marketing_releaseProvider));
      this.provideMessageCenterStream$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideMessageCenterStream$lib_marketing_releaseFactory.create(marketingModuleParam, defaultMessageCenterStreamerProvider));
      // Analytics is cached and built from Application. The tracking provider is its only consumer
      // here.
      this.provideFirebaseAnalytics$lib_tracking_releaseProvider = DoubleCheck.provider(TrackingModule_ProvideFirebaseAnalytics$lib_tracking_releaseFactory.create(trackingModuleParam, provideApplicationProvider));
      // The tracking configuration comes from bootstrap and profile repositories.
      // trackingConfiguration() returns this instance, and the tracking provider shares it.
      this.provideTrackingConfiguration$lib_tracking_releaseProvider = DoubleCheck.provider(TrackingModule_ProvideTrackingConfiguration$lib_tracking_releaseFactory.create(trackingModuleParam, provideBootstrapRepository$libraries_releaseProvider, userProfileRepository$libraries_releaseProvider));
      this.provideTrackingProvider$lib_tracking_releaseProvider = DoubleCheck.provider(TrackingModule_ProvideTrackingProvider$lib_tracking_releaseFactory.create(trackingModuleParam, provideFirebaseAnalytics$lib_tracking_releaseProvider, provideTrackingConfiguration$lib_tracking_releaseProvider));
      this.provideResourcesProvider = DoubleCheck.provider(AppModule2_ProvideResourcesFactory.create(appModule2Param));
      this.provideTimeFormatterProvider = DoubleCheck.provider(DateTimeModule_ProvideTimeFormatterFactory.create(dateTimeModuleParam, provideTimeProvider, provideContextProvider, provideDeviceLocaleProvider));
      // The time-range formatter is built from the cached TimeFormatter, so both format with the
      // same clock, context and locale.
      this.provideTimeFrameFormatterProvider = DoubleCheck.provider(DateTimeModule_ProvideTimeFrameFormatterFactory.create(dateTimeModuleParam, provideTimeFormatterProvider));
      this.provideTosNotAcceptedProvider$libraries_releaseProvider = DoubleCheck.provider(TosNotAcceptedModule_ProvideTosNotAcceptedProvider$libraries_releaseFactory.create(tosNotAcceptedModuleParam, provideTosNotAcceptedSubject$libraries_releaseProvider));
      // SingleCheck over the shared auth repository and the decorated service. A racing first
      // access may create the updater more than once.
      this.provideLanguageUpdaterProvider = SingleCheck.provider(LanguageModule_ProvideLanguageUpdaterFactory.create(languageModuleParam, provideUserAuthRepository$libraries_releaseProvider, provideIokiService$libraries_releaseProvider));
      // The Firebase authenticator uses the decorated service. Both the ride change detector and
      // vehiclePositionRepository() use this authenticator.
      this.provideFirebaseAuthenticator$libraries_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAuthenticator$libraries_releaseFactory.create(firebaseModuleParam, provideIokiService$libraries_releaseProvider));
      this.provideFirebaseDatabase$libraries_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseDatabase$libraries_releaseFactory.create(firebaseModuleParam));
      // The change detector combines the authenticator, the database and the service. The ride
      // observer below is its only consumer.
      this.provideRideChangeDetector$libraries_releaseProvider = DoubleCheck.provider(FirebaseModule_ProvideRideChangeDetector$libraries_releaseFactory.create(firebaseModuleParam, provideFirebaseAuthenticator$libraries_releaseProvider, provideFirebaseDatabase$libraries_releaseProvider, provideIokiService$libraries_releaseProvider));
      // Cached ride observer, shared by rideObserver() and every RideDetailsViewModel.
      this.provideRideObserverProvider = DoubleCheck.provider(RideModule_ProvideRideObserverFactory.create(rideModuleParam, provideIokiService$libraries_releaseProvider, provideRideChangeDetector$libraries_releaseProvider, provideUserAuthRepository$libraries_releaseProvider));
      this.provideAddressFormatterProvider = DoubleCheck.provider(AddressFormatterModule_ProvideAddressFormatterFactory.create(addressFormatterModuleParam));
      // Cached current-ride repository, built from the auth repository, the decorated service and
      // the cached TimeProvider.
      this.provideCurrentRideRepositoryProvider = DoubleCheck.provider(RideModule_ProvideCurrentRideRepositoryFactory.create(rideModuleParam, provideUserAuthRepository$libraries_releaseProvider, provideIokiService$libraries_releaseProvider, provideTimeProvider));
      this.provideLocationRequest$lib_location_releaseProvider = DoubleCheck.provider(LocationModule_ProvideLocationRequest$lib_location_releaseFactory.create(locationModuleParam));
      this.providesLocationSettingsClient$lib_location_releaseProvider = DoubleCheck.provider(LocationModule_ProvidesLocationSettingsClient$lib_location_releaseFactory.create(locationModuleParam, provideContextProvider));
      // Marketing's FCM receiver wraps the shared marketing manager. It is one of two receivers
      // returned by fcmMessagingReceivers().
      this.provideMarketingFirebaseMessagingService$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideMarketingFirebaseMessagingService$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManager$lib_marketing_releaseProvider));
      // The FCM token repository uses the app-wide preferences and the decorated service. The
      // receiver and the updater below share this one instance.
      this.provideFcmTokenRepositoryProvider = DoubleCheck.provider(FcmTokenModule_ProvideFcmTokenRepositoryFactory.create(fcmTokenModuleParam, provideSharedPreferencesProvider, provideIokiService$libraries_releaseProvider));
      this.provideFcmTokenReceiverProvider = DoubleCheck.provider(FcmTokenModule_ProvideFcmTokenReceiverFactory.create(fcmTokenModuleParam, provideFcmTokenRepositoryProvider));
      this.provideFcmTokenUpdaterProvider = DoubleCheck.provider(FcmTokenModule_ProvideFcmTokenUpdaterFactory.create(fcmTokenModuleParam, userProfileRepository$libraries_releaseProvider, provideFcmTokenRepositoryProvider));
      // Unscoped key lookup from Resources. The cached Places instance reads it once when first
      // built.
      this.provideGoogleApiKey$lib_places_releaseProvider = GoogleMapsPlacesModule_ProvideGoogleApiKey$lib_places_releaseFactory.create(googleMapsPlacesModuleParam, provideResourcesProvider);
      // Unscoped places locale from context. Places captures it once; productLocale() recomputes
      // it on each call.
      this.providePlacesLocaleProvider = LanguageModule_ProvidePlacesLocaleFactory.create(languageModuleParam, provideContextProvider);
      this.provideGooglePlacesProvider$lib_places_releaseProvider = DoubleCheck.provider(GoogleMapsPlacesModule_ProvideGooglePlacesProvider$lib_places_releaseFactory.create(googleMapsPlacesModuleParam, provideContextProvider, provideGoogleApiKey$lib_places_releaseProvider, providePlacesLocaleProvider));
      this.drawerRepositoryProvider = DoubleCheck.provider(DrawerModule_DrawerRepositoryFactory.create(drawerModuleParam));
      // Unscoped scheduler: each get asks AppModule2 again. The payment repository and the drawer
      // data action capture it.
      this.provideComputationSchedulerProvider = AppModule2_ProvideComputationSchedulerFactory.create(appModule2Param);
      // Cached payment method repository, running over the decorated service and the computation
      // scheduler. All Repository*Action objects use it.
      this.paymentMethodRepositoryProvider = DoubleCheck.provider(PaymentMethodRepository_Binder_ProvideFactory.create(paymentMethodRepositoryBinderParam, provideIokiService$libraries_releaseProvider, provideComputationSchedulerProvider));
      this.provideEnvironment$lib_environment_releaseProvider = DoubleCheck.provider(EnvironmentModule_ProvideEnvironment$lib_environment_releaseFactory.create(environmentModuleParam));
      // App-start listener wrapping the shared marketing manager. The adapter next exposes it as
      // an AppStartListener.
      this.provideAirshipManagerAppStartListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAirshipManagerAppStartListener$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManager$lib_marketing_releaseProvider));
      this.provideAppStartListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideAppStartListener$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManagerAppStartListener$lib_marketing_releaseProvider));
      // builder(1, 0) holds the marketing start listener only. Adding an app-start listener means
      // extending this set.
      this.setOfAppStartListenerProvider = SetFactory.<AppStartListener>builder(1, 0).addProvider(provideAppStartListener$lib_marketing_releaseProvider).build();
      // The notifier factory is unscoped. It is wrapped in DoubleCheck next, so the app-start set
      // is built once.
      this.defaultAppStartNotifierProvider = DefaultAppStartNotifier_Factory.create(setOfAppStartListenerProvider);
      this.bindAppStartNotifier$lib_lifecycleProvider = DoubleCheck.provider((Provider) defaultAppStartNotifierProvider);
      this.provideLoginListener$lib_marketing_releaseProvider = DoubleCheck.provider(MarketingModule_ProvideLoginListener$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManagerLoginListener$lib_marketing_releaseProvider));
      // builder(1, 0) holds the marketing login listener only.
      this.setOfLoginListenerProvider = SetFactory.<LoginListener>builder(1, 0).addProvider(provideLoginListener$lib_marketing_releaseProvider).build();
      // This is the last assignment of the first pass. Its DoubleCheck binding is the first line
      // of initialize2, which is why initialize must run before initialize2.
      this.defaultLoginNotifierProvider = DefaultLoginNotifier_Factory.create(setOfLoginListenerProvider);
    }

    /**
     * Assigns the remaining providers: location, notifications, products, payments, view models
     * and the view-model map. It relies on fields already set by initialize, including the
     * decorated service, the bootstrap and profile repositories and the login notifier.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final EnvironmentModule environmentModuleParam,
        final AppModule appModuleParam, final FirebaseModule firebaseModuleParam,
        final GoogleMapsPlacesModule googleMapsPlacesModuleParam,
        final LocationModule locationModuleParam,
        final AddressFormatterModule addressFormatterModuleParam,
        final LanguageModule languageModuleParam, final DrawerModule drawerModuleParam,
        final VehiclePositionModule vehiclePositionModuleParam, final RideModule rideModuleParam,
        final CreditsModule creditsModuleParam, final CreditCardListModule creditCardListModuleParam,
        final TrackingModule trackingModuleParam, final IncidentModule incidentModuleParam,
        final MarketingModule marketingModuleParam, final AppModule2 appModule2Param,
        final AuthorizationModule authorizationModuleParam,
        final BootstrapModule bootstrapModuleParam, final DateTimeModule dateTimeModuleParam,
        final IokiServiceModule iokiServiceModuleParam, final IokiApiModule iokiApiModuleParam,
        final RetrofitModule retrofitModuleParam, final OkHttpModule okHttpModuleParam,
        final IokiServiceConfigurationModule iokiServiceConfigurationModuleParam,
        final ProductModule productModuleParam,
        final TosNotAcceptedModule tosNotAcceptedModuleParam,
        final UserProfileModule userProfileModuleParam,
        final NotificationModule notificationModuleParam, final FcmTokenModule fcmTokenModuleParam,
        final RequireLoginModule requireLoginModuleParam,
        final ProductPickerModule productPickerModuleParam,
        final ErrorLoggingModule errorLoggingModuleParam,
        final StripeConfigModule stripeConfigModuleParam,
        final FormatPaymentMethodAction.Binder formatPaymentMethodActionBinderParam,
        final PaymentMethodRepository.Binder paymentMethodRepositoryBinderParam,
        final PreferredPaymentMethodRepository.Binder preferredPaymentMethodRepositoryBinderParam,
        final StripeModule stripeModuleParam, final SessionActionsModule sessionActionsModuleParam,
        final TicketingModule ticketingModuleParam,
        final LocationPermissionStateFlowModule locationPermissionStateFlowModuleParam,
        final SuppressPermissionRationaleModule suppressPermissionRationaleModuleParam,
        final AppConfigurationModule appConfigurationModuleParam) {
      // Completes the LoginNotifier binding started in initialize. DoubleCheck ensures a single
      // notifier over the one-listener login set.
      this.bindLoginNotifier$lib_lifecycleProvider = DoubleCheck.provider((Provider) defaultLoginNotifierProvider);
      // Cached mutable permission flag. Request and refresh actions get this same object.
      this.provideLocationPermissionStateFlow$lib_location_releaseProvider = DoubleCheck.provider(LocationPermissionStateFlowModule_ProvideLocationPermissionStateFlow$lib_location_releaseFactory.create(locationPermissionStateFlowModuleParam));
      // Derives the read-only StateFlow from the cached mutable one. The get-permission action
      // factory below captures it.
      this.provideLocationPermissionFlow$lib_location_releaseProvider = DoubleCheck.provider(LocationPermissionStateFlowModule_ProvideLocationPermissionFlow$lib_location_releaseFactory.create(locationPermissionStateFlowModuleParam, provideLocationPermissionStateFlow$lib_location_releaseProvider));
      // Unscoped get-permission action factory. The location provider and the user-location action
      // each capture it through raw casts.
      this.defaultGetLocationPermissionActionProvider = DefaultGetLocationPermissionAction_Factory.create(provideLocationPermissionFlow$lib_location_releaseProvider);
      this.provideLocationClient$lib_location_releaseProvider = DoubleCheck.provider(LocationModule_ProvideLocationClient$lib_location_releaseFactory.create(locationModuleParam, provideApplicationProvider));
      // Cached location provider, combining the permission action, the fused client and the
      // location request.
      this.provideLocationProvider$lib_location_releaseProvider = DoubleCheck.provider(LocationModule_ProvideLocationProvider$lib_location_releaseFactory.create(locationModuleParam, (Provider) defaultGetLocationPermissionActionProvider, provideLocationClient$lib_location_releaseProvider, provideLocationRequest$lib_location_releaseProvider));
      // SingleCheck over the user-location action, so getUserLocationAction() normally returns one
      // instance after first use.
      this.defaultGetUserLocationActionProvider = SingleCheck.provider(DefaultGetUserLocationAction_Factory.create((Provider) defaultGetLocationPermissionActionProvider, provideLocationProvider$lib_location_releaseProvider));
      // Cached ticketing manager, shared by tickeosManager() and every LoadTicketAction.
      this.providesTickeosManager$lib_ticketing_releaseProvider = DoubleCheck.provider(TicketingModule_ProvidesTickeosManager$lib_ticketing_releaseFactory.create(ticketingModuleParam, provideContextProvider));
      // Cached NotificationManager. The announcement provider and sender both wrap this instance,
      // so sent announcements and provided announcements go through one object.
      this.notificationManagerProvider = DoubleCheck.provider(NotificationManager_Factory.create());
      this.provideAnnouncementProvider$lib_notifications_releaseProvider = DoubleCheck.provider(NotificationModule_ProvideAnnouncementProvider$lib_notifications_releaseFactory.create(notificationModuleParam, notificationManagerProvider));
      this.provideAnnouncementSender$lib_notifications_releaseProvider = DoubleCheck.provider(NotificationModule_ProvideAnnouncementSender$lib_notifications_releaseFactory.create(notificationModuleParam, notificationManagerProvider));
      // The trigger is built from the same cached LoginRequiringLogoutListener that sits in the
      // logout set.
      this.loginScreenTriggerProvider = RequireLoginModule_LoginScreenTriggerFactory.create(requireLoginModuleParam, provideLogoutListenerImplementationProvider);
      this.userUnauthorizedViewModelProvider = UserUnauthorizedViewModel_Factory.create(loginScreenTriggerProvider);
      // Unscoped logout action. Each instance holds the shared LogoutNotifier, so calling any
      // instance notifies the single set of six listeners.
      this.defaultLogoutUserActionProvider = DefaultLogoutUserAction_Factory.create(bindLogoutNotifier$lib_lifecycleProvider);
      this.provideGetAllProductsAction$lib_product_releaseProvider = ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.create(productModuleParam, provideBootstrapRepository$libraries_releaseProvider);
      this.provideSelectedProductIdListener$lib_product_picker_releaseProvider = ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory.create(productPickerModuleParam, provideSharedPreferencesProvider);
      // Unscoped selected-product action built from the all-products action and a new preferences
      // listener on each get.
      this.provideGetSelectedProductAction$lib_product_picker_releaseProvider = ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory.create(productPickerModuleParam, provideGetAllProductsAction$lib_product_releaseProvider, provideSelectedProductIdListener$lib_product_picker_releaseProvider);
      this.defaultIsPaymentMethodTypeEnabledActionProvider = DefaultIsPaymentMethodTypeEnabledAction_Factory.create(provideBootstrapRepository$libraries_releaseProvider);
      this.defaultFormatMoneyActionProvider = DefaultFormatMoneyAction_Factory.create(provideDeviceLocaleProvider);
      // The discounts formatter combines the time formatter, the TimeProvider and an unscoped
      // money formatter.
      this.defaultPersonalDiscountsFormatterProvider = DefaultPersonalDiscountsFormatter_Factory.create(provideTimeFormatterProvider, provideTimeProvider, (Provider) defaultFormatMoneyActionProvider);
      this.defaultGetUserProfileActionProvider = DefaultGetUserProfileAction_Factory.create(provideIokiService$libraries_releaseProvider);
      // Menu items need the decorated service, bootstrap, the enabled check, the discounts
      // formatter and the profile action. These are all unscoped, except the service and
      // bootstrap.
      this.defaultGetPaymentMenuItemsActionProvider = DefaultGetPaymentMenuItemsAction_Factory.create(provideIokiService$libraries_releaseProvider, provideBootstrapRepository$libraries_releaseProvider, (Provider) defaultIsPaymentMethodTypeEnabledActionProvider, (Provider) defaultPersonalDiscountsFormatterProvider, (Provider) defaultGetUserProfileActionProvider);
      // DoubleCheck caches the menu-items action, so the drawer data action and the payments view
      // model share it.
      this.bindActionsProvider = DoubleCheck.provider((Provider) defaultGetPaymentMenuItemsActionProvider);
      // Unscoped marketing-messages stream over the shared manager. The drawer data action
      // captures it.
      this.provideStreamMarketingMessagesAction$lib_marketing_releaseProvider = MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory.create(marketingModuleParam, provideAirshipManager$lib_marketing_releaseProvider);
      // The drawer data action gathers products, the selected product, bootstrap, profile, menu
      // items, marketing messages and the computation scheduler. Each drawer view model gets a new
      // one.
      this.defaultLoadNavigationDrawerInitialDataActionProvider = DefaultLoadNavigationDrawerInitialDataAction_Factory.create(provideGetAllProductsAction$lib_product_releaseProvider, provideGetSelectedProductAction$lib_product_picker_releaseProvider, provideBootstrapRepository$libraries_releaseProvider, userProfileRepository$libraries_releaseProvider, bindActionsProvider, provideStreamMarketingMessagesAction$lib_marketing_releaseProvider, provideComputationSchedulerProvider);
      this.defaultGetLogoForProductActionProvider = DefaultGetLogoForProductAction_Factory.create(provideBootstrapRepository$libraries_releaseProvider, provideGetAllProductsAction$lib_product_releaseProvider);
      this.provideIokiEnvironmentTextProvider = AppModule2_ProvideIokiEnvironmentTextFactory.create(appModule2Param);
      this.provideSelectedProductPersistedValue$lib_product_picker_releaseProvider = ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory.create(productPickerModuleParam, provideSharedPreferencesProvider);
      this.provideSaveSelectedProductAction$lib_product_picker_releaseProvider = ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory.create(productPickerModuleParam, provideSelectedProductPersistedValue$lib_product_picker_releaseProvider);
      // New drawer view model per get, combining logout, initial data, product logo, environment
      // text and product saving.
      this.defaultNavigationDrawerViewModelProvider = DefaultNavigationDrawerViewModel_Factory.create((Provider) defaultLogoutUserActionProvider, (Provider) defaultLoadNavigationDrawerInitialDataActionProvider, (Provider) defaultGetLogoForProductActionProvider, provideIokiEnvironmentTextProvider, provideSaveSelectedProductAction$lib_product_picker_releaseProvider);
      // The edit-profile action is unscoped. The edit-name view model receives new fetch and edit
      // actions each time.
      this.defaultEditUserProfileActionProvider = DefaultEditUserProfileAction_Factory.create(userProfileRepository$libraries_releaseProvider, (Provider) defaultGetUserProfileActionProvider, provideIokiService$libraries_releaseProvider);
      this.defaultEditNameViewModelProvider = DefaultEditNameViewModel_Factory.create((Provider) defaultGetUserProfileActionProvider, (Provider) defaultEditUserProfileActionProvider);
      this.provide$payment_releaseProvider = FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory.create(formatPaymentMethodActionBinderParam);
      this.defaultCreatePaypalClientTokenActionProvider = DefaultCreatePaypalClientTokenAction_Factory.create(provideIokiService$libraries_releaseProvider);
      // Provider-based purchase chain, separate from the helper methods. Each get makes a new
      // purchase action with a new token action.
      this.defaultPurchaseActionProvider = DefaultPurchaseAction_Factory.create(defaultCreatePaypalClientTokenActionProvider);
      // The credits purchase action that the Knot uses comes from this unscoped provider, not from
      // the helper method.
      this.defaultPurchaseServiceCreditsActionProvider = DefaultPurchaseServiceCreditsAction_Factory.create(defaultPurchaseActionProvider, provideIokiService$libraries_releaseProvider);
      this.defaultLoadCreditPackagesActionProvider = DefaultLoadCreditPackagesAction_Factory.create(provideBootstrapRepository$libraries_releaseProvider);
      this.repositoryGetPaymentMethodsActionProvider = RepositoryGetPaymentMethodsAction_Factory.create(paymentMethodRepositoryProvider);
      this.defaultGetPaymentMethodTypesActionProvider = DefaultGetPaymentMethodTypesAction_Factory.create(provideBootstrapRepository$libraries_releaseProvider);
      // Initial credit data combines credit packages, saved payment methods and payment method
      // types.
      this.defaultLoadInitialCreditDataActionProvider = DefaultLoadInitialCreditDataAction_Factory.create((Provider) defaultLoadCreditPackagesActionProvider, (Provider) repositoryGetPaymentMethodsActionProvider, (Provider) defaultGetPaymentMethodTypesActionProvider);
      this.defaultUserHasLogPayAccountActionProvider = DefaultUserHasLogPayAccountAction_Factory.create((Provider) defaultGetUserProfileActionProvider);
      // The add-payment-method screen action is shared in form by the credits, card-list and SEPA
      // paths. Each get creates a new one.
      this.defaultGetAddPaymentMethodScreenActionProvider = DefaultGetAddPaymentMethodScreenAction_Factory.create(provideBootstrapRepository$libraries_releaseProvider, (Provider) defaultUserHasLogPayAccountActionProvider);
      // The cached side-effect subject is the link between each Knot and its CreditsViewModel.
      this.creditsSideEffectSubject$lib_core_releaseProvider = DoubleCheck.provider(CreditsModule_CreditsSideEffectSubject$lib_core_releaseFactory.create(creditsModuleParam));
      // An unscoped Knot over purchase, initial-data and add-screen actions, publishing side
      // effects to the shared subject.
      this.creditsKnot$lib_core_releaseProvider = CreditsModule_CreditsKnot$lib_core_releaseFactory.create(creditsModuleParam, (Provider) defaultPurchaseServiceCreditsActionProvider, (Provider) defaultLoadInitialCreditDataActionProvider, (Provider) defaultGetAddPaymentMethodScreenActionProvider, creditsSideEffectSubject$lib_core_releaseProvider);
      // The credits view model is built from a money formatter, a payment-method formatter, a new
      // Knot and the shared subject.
      this.creditsViewModelProvider = CreditsViewModel_Factory.create((Provider) defaultFormatMoneyActionProvider, provide$payment_releaseProvider, creditsKnot$lib_core_releaseProvider, creditsSideEffectSubject$lib_core_releaseProvider);
      this.provideStatusPageApi$lib_incidents_releaseProvider = DoubleCheck.provider(IncidentModule_ProvideStatusPageApi$lib_incidents_releaseFactory.create(incidentModuleParam));
      // Cached incident provider over the cached status-page API from IncidentModule.
      this.provideIncidentProvider$lib_incidents_releaseProvider = DoubleCheck.provider(IncidentModule_ProvideIncidentProvider$lib_incidents_releaseFactory.create(incidentModuleParam, provideStatusPageApi$lib_incidents_releaseProvider));
      // Unscoped dismissed-notifications repository over the app-wide preferences. Each
      // GlobalNotificationsViewModel gets its own repository object.
      this.provideDismissedNotificationsRepository$lib_notifications_releaseProvider = NotificationModule_ProvideDismissedNotificationsRepository$lib_notifications_releaseFactory.create(notificationModuleParam, provideSharedPreferencesProvider);
      this.globalNotificationsViewModelProvider = GlobalNotificationsViewModel_Factory.create(provideIncidentProvider$lib_incidents_releaseProvider, provideAnnouncementProvider$lib_notifications_releaseProvider, provideDismissedNotificationsRepository$lib_notifications_releaseProvider);
      // Ride details use the cached ride observer and new money and payment-method formatters.
      this.rideDetailsViewModelProvider = RideDetailsViewModel_Factory.create(provideRideObserverProvider, (Provider) defaultFormatMoneyActionProvider, provide$payment_releaseProvider);
      this.termsOfServiceViewModelProvider = TermsOfServiceViewModel_Factory.create(provideTosNotAcceptedProvider$libraries_releaseProvider);
      // The outdated-version view model reads the same cached provider that the API error
      // interceptor writes through, plus the decorated service.
      this.outdatedVersionViewModelProvider = OutdatedVersionViewModel_Factory.create(bindAppVersionOutdatedProvider$libraries_releaseProvider, provideIokiService$libraries_releaseProvider);
      // Shares the cached time synchronizer with the OkHttp time-offset interceptor.
      this.clientTimeOffsetViewModelProvider = ClientTimeOffsetViewModel_Factory.create(provideTimeSynchronizerProvider);
      this.rootbeerRootCheckerProvider = RootbeerRootChecker_Factory.create(provideContextProvider);
      // DoubleCheck plus a cast binds one RootbeerRootChecker as the RootChecker used by
      // RootCheckerViewModel.
      this.bindRootChecker$lib_root_check_releaseProvider = DoubleCheck.provider((Provider) rootbeerRootCheckerProvider);
      this.rootCheckerViewModelProvider = RootCheckerViewModel_Factory.create(bindRootChecker$lib_root_check_releaseProvider);
      // The payments view model shares the cached menu-items action with the drawer.
      this.defaultPaymentsViewModelProvider = DefaultPaymentsViewModel_Factory.create(bindActionsProvider, (Provider) defaultFormatMoneyActionProvider);
      this.repositoryStreamPaymentMethodsActionProvider = RepositoryStreamPaymentMethodsAction_Factory.create(paymentMethodRepositoryProvider);
      this.repositoryRemovePaymentMethodActionProvider = RepositoryRemovePaymentMethodAction_Factory.create(paymentMethodRepositoryProvider);
      // Cached card-list actions built over stream and remove actions on the shared payment
      // repository.
      this.providesCreditCardListActions$lib_core_releaseProvider = DoubleCheck.provider(CreditCardListModule_ProvidesCreditCardListActions$lib_core_releaseFactory.create(creditCardListModuleParam, (Provider) repositoryStreamPaymentMethodsActionProvider, (Provider) repositoryRemovePaymentMethodActionProvider));
      this.defaultCreditCardListViewModelProvider = DefaultCreditCardListViewModel_Factory.create(providesCreditCardListActions$lib_core_releaseProvider, provide$payment_releaseProvider, (Provider) defaultGetAddPaymentMethodScreenActionProvider);
      // SEPA actions combine remove, stream, payment-method formatting, profile, bootstrap and
      // selected-product actions.
      this.defaultSepaListActionsProvider = DefaultSepaListActions_Factory.create((Provider) repositoryRemovePaymentMethodActionProvider, (Provider) repositoryStreamPaymentMethodsActionProvider, provide$payment_releaseProvider, userProfileRepository$libraries_releaseProvider, provideBootstrapRepository$libraries_releaseProvider, provideGetSelectedProductAction$lib_product_picker_releaseProvider);
      this.defaultSepaListViewModelProvider = DefaultSepaListViewModel_Factory.create((Provider) defaultSepaListActionsProvider, (Provider) defaultGetAddPaymentMethodScreenActionProvider);
      // Unscoped. Each get calls the binder again over the shared preferences, in the same way as
      // the helper method used by the component accessors.
      this.preferredPaymentMethodRepositoryProvider = PreferredPaymentMethodRepository_Binder_ProvideFactory.create(preferredPaymentMethodRepositoryBinderParam, provideSharedPreferencesProvider);
      this.repositoryFindPreferredPaymentMethodActionProvider = RepositoryFindPreferredPaymentMethodAction_Factory.create(preferredPaymentMethodRepositoryProvider);
      // Payment setup combines types, saved methods and the preferred method lookup.
      this.defaultLoadPaymentSetupActionProvider = DefaultLoadPaymentSetupAction_Factory.create((Provider) defaultGetPaymentMethodTypesActionProvider, (Provider) repositoryGetPaymentMethodsActionProvider, (Provider) repositoryFindPreferredPaymentMethodActionProvider);
      this.defaultLoadInitialTippingDataActionProvider = DefaultLoadInitialTippingDataAction_Factory.create(provideGetSelectedProductAction$lib_product_picker_releaseProvider, (Provider) defaultLoadPaymentSetupActionProvider);
      // Provider-based tip purchase, taking the service first and then a new purchase action.
      this.defaultPurchaseTipActionProvider = DefaultPurchaseTipAction_Factory.create(provideIokiService$libraries_releaseProvider, (Provider) defaultPurchaseActionProvider);
      this.defaultTippingDialogViewModelProvider = DefaultTippingDialogViewModel_Factory.create((Provider) defaultFormatMoneyActionProvider, provide$payment_releaseProvider, (Provider) defaultLoadInitialTippingDataActionProvider, (Provider) defaultPurchaseTipActionProvider);
      // Fifteen entries, matching builder(15). Keys are the types that screens ask for, and
      // several keys are interfaces mapped to Default implementations. The
      // RideStatusViewModelHolder factory is created inline because it takes no dependencies.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(15).put(UserUnauthorizedViewModel.class, (Provider) userUnauthorizedViewModelProvider).put(NavigationDrawerViewModel.class, (Provider) defaultNavigationDrawerViewModelProvider).put(EditNameViewModel.class, (Provider) defaultEditNameViewModelProvider).put(CreditsViewModel.class, (Provider) creditsViewModelProvider).put(GlobalNotificationsViewModel.class, (Provider) globalNotificationsViewModelProvider).put(RideDetailsViewModel.class, (Provider) rideDetailsViewModelProvider).put(TermsOfServiceViewModel.class, (Provider) termsOfServiceViewModelProvider).put(OutdatedVersionViewModel.class, (Provider) outdatedVersionViewModelProvider).put(ClientTimeOffsetViewModel.class, (Provider) clientTimeOffsetViewModelProvider).put(RootCheckerViewModel.class, (Provider) rootCheckerViewModelProvider).put(PaymentsViewModel.class, (Provider) defaultPaymentsViewModelProvider).put(RideStatusViewModelHolder.class, (Provider) RideStatusViewModelHolder_Factory.create()).put(CreditCardListViewModel.class, (Provider) defaultCreditCardListViewModelProvider).put(SepaListViewModel.class, (Provider) defaultSepaListViewModelProvider).put(TippingDialogViewModel.class, (Provider) defaultTippingDialogViewModelProvider).build();
      // Cached ViewModelFactory over the map. getViewModelFactory() returns it, and each
      // view-model request on it goes through an unscoped provider.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public IsMarketingSupportedAction isMarketingSupportedAction() {
      return provideIsMarketingSupportedAction$lib_marketing_releaseProvider.get();
    }

    /**
     * Built on every call from the module, using the decorated service and the shared marketing
     * manager.
     */
    @Override
    public SetMarketingForUserAction setMarketingForUserAction() {
      return MarketingModule_ProvideSetMarketingForUserAction$lib_marketing_releaseFactory.provideSetMarketingForUserAction$lib_marketing_release(marketingModule, provideIokiService$libraries_releaseProvider.get(), provideAirshipManager$lib_marketing_releaseProvider.get());
    }

    /**
     * A new action per call over the shared manager. The drawer's provider-based stream action is
     * a separate object of the same kind.
     */
    @Override
    public StreamMarketingMessagesAction streamMarketingMessagesAction() {
      return MarketingModule_ProvideStreamMarketingMessagesAction$lib_marketing_releaseFactory.provideStreamMarketingMessagesAction$lib_marketing_release(marketingModule, provideAirshipManager$lib_marketing_releaseProvider.get());
    }

    /**
     * Works through the shared marketing adapter directly, not through the manager.
     */
    @Override
    public DeleteMarketingMessagesAction deleteMarketingMessagesAction() {
      return MarketingModule_ProvideDeleteMarketingMessagesAction$lib_marketing_releaseFactory.provideDeleteMarketingMessagesAction$lib_marketing_release(marketingModule, provideAirshipMarketingAdapter$lib_marketing_releaseProvider.get());
    }

    /**
     * Returns the cached streamer that the marketing adapter was built with.
     */
    @Override
    public MessageCenterStreamer messageCenterStream() {
      return provideMessageCenterStream$lib_marketing_releaseProvider.get();
    }

    @Override
    public TrackingProvider trackingProvider() {
      return provideTrackingProvider$lib_tracking_releaseProvider.get();
    }

    @Override
    public TrackingConfiguration trackingConfiguration() {
      return provideTrackingConfiguration$lib_tracking_releaseProvider.get();
    }

    /**
     * Application and Context are separate AppModule2 provisions, each cached on its own.
     */
    @Override
    public Application application() {
      return provideApplicationProvider.get();
    }

    @Override
    public Context context() {
      return provideContextProvider.get();
    }

    @Override
    public Resources resources() {
      return provideResourcesProvider.get();
    }

    /**
     * Returns the app-wide preferences, not the separate authorization preferences.
     */
    @Override
    public SharedPreferences sharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public NetClientHeader netClientHeader() {
      return provideNetClientHeaderProvider.get();
    }

    @Override
    public TimeProvider timeProvider() {
      return provideTimeProvider.get();
    }

    @Override
    public TimeFormatter timeFormatter() {
      return provideTimeFormatterProvider.get();
    }

    /**
     * The range formatter is the frame formatter, built over the shared TimeFormatter.
     */
    @Override
    public TimeRangeFormatter timeRangeFormatter() {
      return provideTimeFrameFormatterProvider.get();
    }

    /**
     * The TimeOffsetProvider is the time synchronizer shared with the OkHttp interceptor and
     * ClientTimeOffsetViewModel.
     */
    @Override
    public TimeOffsetProvider timeOffsetProvider() {
      return provideTimeSynchronizerProvider.get();
    }

    /**
     * Returns the cached Moshi used by Retrofit's converter and the service-area creator.
     */
    @Override
    public Moshi moshi() {
      return provideMoshiProvider.get();
    }

    @Override
    public AuthHeaderProvider authHeaderProvider() {
      return provideAuthHeaderProvider.get();
    }

    @Override
    public UserAuthRepository userAuthRepository() {
      return provideUserAuthRepository$libraries_releaseProvider.get();
    }

    @Override
    public UserProfileRepository userProfileRepository() {
      return userProfileRepository$libraries_releaseProvider.get();
    }

    /**
     * Returns the decorated service, which includes the user-profile decorator.
     */
    @Override
    public IokiService iokiService() {
      return provideIokiService$libraries_releaseProvider.get();
    }

    @Override
    public BootstrapRepository bootstrapRepository() {
      return provideBootstrapRepository$libraries_releaseProvider.get();
    }

    @Override
    public TosNotAcceptedProvider tosNotAcceptedProvider() {
      return provideTosNotAcceptedProvider$libraries_releaseProvider.get();
    }

    @Override
    public AppVersionOutdatedProvider appVersionOutdatedProvider() {
      return bindAppVersionOutdatedProvider$libraries_releaseProvider.get();
    }

    @Override
    public LanguageUpdater languageUpdater() {
      return provideLanguageUpdaterProvider.get();
    }

    @Override
    public RideObserver rideObserver() {
      return provideRideObserverProvider.get();
    }

    @Override
    public AddressFormatter addressFormatter() {
      return provideAddressFormatterProvider.get();
    }

    /**
     * Builds a new repository on every call. Its inputs are the cached Firebase authenticator,
     * database, auth repository and decorated service.
     */
    @Override
    public VehiclePositionRepository vehiclePositionRepository() {
      return VehiclePositionModule_ProvideRideVehicleRepoFactory.provideRideVehicleRepo(vehiclePositionModule, provideFirebaseAuthenticator$libraries_releaseProvider.get(), provideFirebaseDatabase$libraries_releaseProvider.get(), provideUserAuthRepository$libraries_releaseProvider.get(), provideIokiService$libraries_releaseProvider.get());
    }

    @Override
    public CurrentRideRepository currentRideRepository() {
      return provideCurrentRideRepositoryProvider.get();
    }

    /**
     * A new creator on every call, sharing the cached Moshi.
     */
    @Override
    public ServiceAreaCreator serviceAreaCreator() {
      return defaultServiceAreaCreator();
    }

    @Override
    public LocationRequest locationRequest() {
      return provideLocationRequest$lib_location_releaseProvider.get();
    }

    @Override
    public SettingsClient settingsClient() {
      return providesLocationSettingsClient$lib_location_releaseProvider.get();
    }

    /**
     * A new two-element set on every call, holding the cached marketing receiver and the cached
     * FCM token receiver.
     */
    @Override
    public Set<FcmMessagingReceiver> fcmMessagingReceivers() {
      return SetBuilder.<FcmMessagingReceiver>newSetBuilder(2).add(provideMarketingFirebaseMessagingService$lib_marketing_releaseProvider.get()).add(provideFcmTokenReceiverProvider.get()).build();
    }

    @Override
    public FcmTokenUpdater fcmTokenUpdater() {
      return provideFcmTokenUpdaterProvider.get();
    }

    /**
     * Asks AppModule2 on every call; nothing here caches the Optional.
     */
    @Override
    public Optional<String> environmentText() {
      return AppModule2_ProvideIokiEnvironmentTextFactory.provideIokiEnvironmentText(appModule2);
    }

    /**
     * Read from the module on every call, in the same way as the Stripe helpers read it.
     */
    @Override
    public String stripePublishableKey() {
      return StripeConfigModule_ProvideStripePublishableKey$libraries_releaseFactory.provideStripePublishableKey$libraries_release(stripeConfigModule);
    }

    @Override
    public Locale locale() {
      return provideDeviceLocaleProvider.get();
    }

    /**
     * Bypasses the user-profile decorator. This is the instance the default profile repository was
     * built with.
     */
    @Override
    public IokiService iokiServiceUndecorated() {
      return provideUndecoratedIokiService$libraries_releaseProvider.get();
    }

    /**
     * Each scheduler and dispatcher accessor here calls AppModule2 on every request, without
     * caching.
     */
    @Override
    public Scheduler computationScheduler() {
      return AppModule2_ProvideComputationSchedulerFactory.provideComputationScheduler(appModule2);
    }

    @Override
    public Scheduler ioScheduler() {
      return AppModule2_ProvideIoSchedulerFactory.provideIoScheduler(appModule2);
    }

    @Override
    public Scheduler mainThreadScheduler() {
      return AppModule2_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler(appModule2);
    }

    @Override
    public CoroutineDispatcher computationDispatcher() {
      return AppModule2_ProvideComputationDispatcherFactory.provideComputationDispatcher(appModule2);
    }

    @Override
    public CoroutineDispatcher ioDispatcher() {
      return AppModule2_ProvideIoDispatcherFactory.provideIoDispatcher(appModule2);
    }

    /**
     * Returns the places locale, recomputed from context on every call. The cached Places instance
     * keeps the value it captured when it was first built.
     */
    @Override
    public Locale productLocale() {
      return LanguageModule_ProvidePlacesLocaleFactory.providePlacesLocale(languageModule, provideContextProvider.get());
    }

    @Override
    public Places places() {
      return provideGooglePlacesProvider$lib_places_releaseProvider.get();
    }

    @Override
    public DrawerRepository drawerRepo() {
      return drawerRepositoryProvider.get();
    }

    @Override
    public GetSelectedProductAction getSelectedProductAction() {
      // Each call builds a fresh all-products action and a new preferences listener.
      return ProductPickerModule_ProvideGetSelectedProductAction$lib_product_picker_releaseFactory.provideGetSelectedProductAction$lib_product_picker_release(productPickerModule, getAllProductsAction(), selectedProductIdSharedPreferenceListenerOfString());
    }

    @Override
    public SaveSelectedProductAction saveSelectedProductAction() {
      // A new PersistedValue over the app-wide preferences on every call.
      return ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory.provideSaveSelectedProductAction$lib_product_picker_release(productPickerModule, selectedProductIdPersistedValueOfString());
    }

    @Override
    public AddPaypalPaymentMethodAction addPaypalPaymentMethodAction() {
      return repositoryAddPaypalPaymentMethodAction();
    }

    @Override
    public AddStripePaymentMethodAction addStripePaymentMethodAction() {
      return repositoryAddStripePaymentMethodAction();
    }

    @Override
    public CreatePaypalClientTokenAction createPaypalClientTokenAction() {
      return defaultCreatePaypalClientTokenAction();
    }

    @Override
    public FindPreferredPaymentMethodAction findPreferredPaymentMethodAction() {
      // Each call builds a new repository through the binder. Saved values persist only in the
      // shared preferences.
      return repositoryFindPreferredPaymentMethodAction();
    }

    @Override
    public FormatMoneyAction formatMoneyAction() {
      return defaultFormatMoneyAction();
    }

    @Override
    public FormatPaymentMethodAction formatPaymentMethodAction() {
      // Calls the binder on every request.
      return FormatPaymentMethodAction_Binder_Provide$payment_releaseFactory.provide$payment_release(formatPaymentMethodActionBinder);
    }

    @Override
    public GetPaymentMethodTypesAction getPaymentMethodTypesAction() {
      return defaultGetPaymentMethodTypesAction();
    }

    @Override
    public GetPaymentMethodsAction getPaymentMethodsAction() {
      return repositoryGetPaymentMethodsAction();
    }

    /**
     * The accessor named isPurchaseOptionEnabledAction returns the payment-method-type enabled
     * check.
     */
    @Override
    public IsPaymentMethodTypeEnabledAction isPurchaseOptionEnabledAction() {
      return defaultIsPaymentMethodTypeEnabledAction();
    }

    @Override
    public PurchaseBookingAction purchaseBookingAction() {
      return defaultPurchaseBookingAction();
    }

    @Override
    public PurchasePersonalDiscountAction purchasePersonalDiscountAction() {
      return defaultPurchasePersonalDiscountAction();
    }

    @Override
    public PurchaseServiceCreditsAction purchaseServiceCreditsAction() {
      return defaultPurchaseServiceCreditsAction();
    }

    @Override
    public PurchaseTipAction purchaseTipAction() {
      return defaultPurchaseTipAction();
    }

    @Override
    public RefreshPaymentMethodsAction refreshPaymentMethodsAction() {
      return repositoryRefreshPaymentMethodsAction();
    }

    /**
     * A new instance per call with no dependencies. The complete-flow accessor below is built the
     * same way.
     */
    @Override
    public StartPaypalFlowAction startPaypalFlowAction() {
      return new DefaultStartPaypalFlowAction();
    }

    @Override
    public CompletePaypalFlowAction completePaypalFlowAction() {
      return new DefaultCompletePaypalFlowAction();
    }

    @Override
    public RemovePaymentMethodAction removePaymentMethodAction() {
      return repositoryRemovePaymentMethodAction();
    }

    @Override
    public SavePreferredPaymentMethodAction savePreferredPaymentMethodAction() {
      return repositorySavePreferredPaymentMethodAction();
    }

    @Override
    public StreamPaymentMethodsAction streamPaymentMethodsAction() {
      return repositoryStreamPaymentMethodsAction();
    }

    @Override
    public PayOutstandingMoneyAction payOutstandingMoneyAction() {
      // A single call builds a new Stripe provider, adapter, init action and purchase action.
      return defaultPayOutstandingMoneyAction();
    }

    @Override
    public PurchaseAdditionalPassengersAction purchaseAdditionalPassengersAction() {
      return defaultPurchaseAdditionalPassengersAction();
    }

    @Override
    public UserHasLogPayAccountAction purchaseUserHasLogPayAccountAction() {
      // The accessor named purchaseUserHasLogPayAccountAction returns the LogPay account check
      // built on a new profile-fetch action.
      return defaultUserHasLogPayAccountAction();
    }

    @Override
    public GetAddPaymentMethodScreenAction getAddPaymentMethodScreenAction() {
      return defaultGetAddPaymentMethodScreenAction();
    }

    @Override
    public Logger.Destination errorLoggingDestination() {
      // Builds the destination on each call from the context, new SentryMetaData and the shared
      // auth repository.
      return ErrorLoggingModule_ProvidesErrorLoggingDestination$lib_errorlogging_releaseFactory.providesErrorLoggingDestination$lib_errorlogging_release(errorLoggingModule, provideContextProvider.get(), sentryMetaData(), provideUserAuthRepository$libraries_releaseProvider.get());
    }

    @Override
    public EditUserProfileAction editUserProfileAction() {
      return defaultEditUserProfileAction();
    }

    @Override
    public UpdateUserFlagsAction updateUserFlagsAction() {
      return defaultUpdateUserFlagsAction();
    }

    @Override
    public GetRideAction getRideAction() {
      return defaultGetRideAction();
    }

    @Override
    public Environment currentEnvironment() {
      return provideEnvironment$lib_environment_releaseProvider.get();
    }

    @Override
    public GetAllProductsAction getAllProductsAction() {
      // A new action per call over the cached BootstrapRepository. getSelectedProductAction() also
      // calls it.
      return ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.provideGetAllProductsAction$lib_product_release(productModule, provideBootstrapRepository$libraries_releaseProvider.get());
    }

    @Override
    public AppStartNotifier appStartNotifier() {
      return bindAppStartNotifier$lib_lifecycleProvider.get();
    }

    @Override
    public LoginNotifier loginNotifier() {
      // Returns the notifier over the login-listener set, cached by the DoubleCheck assigned in
      // initialize2.
      return bindLoginNotifier$lib_lifecycleProvider.get();
    }

    @Override
    public LogoutNotifier logoutNotifier() {
      // Returns the same LogoutNotifier that the unauthorized API error interceptor and
      // DefaultLogoutUserAction hold.
      return bindLogoutNotifier$lib_lifecycleProvider.get();
    }

    @Override
    public ShouldShowMarketingPrimerAction shouldShowMarketingPrimerAction() {
      return defaultShouldShowMarketingPrimerAction();
    }

    @Override
    public StartSessionAction startSessionAction() {
      // Built per call from the module with the cached BootstrapRepository.
      return SessionActionsModule_ProvideStartSessionAction$lib_core_releaseFactory.provideStartSessionAction$lib_core_release(sessionActionsModule, provideBootstrapRepository$libraries_releaseProvider.get());
    }

    @Override
    public RequestLocationPermissionAction requestLocationPermissionAction() {
      return defaultRequestLocationPermissionAction();
    }

    /**
     * The accessor named checkLocationPermissionAction returns a get-permission action that reads
     * the shared read-only permission flow.
     */
    @Override
    public GetLocationPermissionAction checkLocationPermissionAction() {
      return defaultGetLocationPermissionAction();
    }

    @Override
    public RefreshLocationPermissionAction refreshLocationPermissionAction() {
      return defaultRefreshLocationPermissionAction();
    }

    @Override
    public ShouldSuppressLocationPermissionRationaleAction shouldSuppressLocationPermissionRationaleAction(
        ) {
      return defaultShouldSuppressLocationPermissionRationaleAction();
    }

    @Override
    public SuppressPermissionRationaleAction suppressPermissionRationaleAction() {
      return defaultSuppressPermissionRationaleAction();
    }

    @Override
    public MyLocationProvider myLocationProvider() {
      return provideLocationProvider$lib_location_releaseProvider.get();
    }

    @Override
    public GetUserLocationAction getUserLocationAction() {
      // Returns the SingleCheck-cached instance, so callers normally share one user-location
      // action.
      return defaultGetUserLocationActionProvider.get();
    }

    @Override
    public LoadTicketAction loadTicketAction() {
      // A new load action per call over the cached ticketing manager.
      return TicketingModule_ProvidesLoadTicketAction$lib_ticketing_releaseFactory.providesLoadTicketAction$lib_ticketing_release(ticketingModule, providesTickeosManager$lib_ticketing_releaseProvider.get());
    }

    @Override
    public TickeosManager tickeosManager() {
      return providesTickeosManager$lib_ticketing_releaseProvider.get();
    }

    @Override
    public NotificationProvider notificationProvider() {
      return provideAnnouncementProvider$lib_notifications_releaseProvider.get();
    }

    @Override
    public NotificationSender notificationSender() {
      return provideAnnouncementSender$lib_notifications_releaseProvider.get();
    }

    @Override
    public AppConfiguration appConfiguration() {
      // Read from AppConfigurationModule on every call; the feature set below is read the same
      // way.
      return AppConfigurationModule_ProvideAppConfigFactory.provideAppConfig(appConfigurationModule);
    }

    @Override
    public Set<WhiteLabelFeature> wlaFeatures() {
      return AppConfigurationModule_WlaFeaturesFactory.wlaFeatures(appConfigurationModule);
    }

    @Override
    public void inject(MainActivity activity) {
      // Members are filled by the helper below. A new activity instance must be injected itself,
      // because nothing is carried over from earlier injections.
      injectMainActivity(activity);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      return viewModelFactoryProvider.get();
    }

    /**
     * Sets the cached DrawerRepository and the cached Environment on the activity, then returns
     * the same instance it was given.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDrawerRepository(instance, drawerRepositoryProvider.get());
      MainActivity_MembersInjector.injectEnvironment(instance, provideEnvironment$lib_environment_releaseProvider.get());
      return instance;
    }
  }
}
