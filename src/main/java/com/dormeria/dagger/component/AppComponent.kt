/*
 * Root Dagger graph of the app: a singleton-scoped component assembled from the listed modules. It
 * also implements every feature component interface it extends, so each feature can pull its
 * dependencies from this one object. The configuration reaches the graph through
 * AppConfigurationModule. AppModule2 supplies the Application, preferences, schedulers and
 * dispatchers. Code outside Dagger reaches the graph through the static instance, which must be
 * assigned once the component is built. MainActivity receives its fields through inject, and
 * ViewModels are created through the exposed factory.
 */
package com.dormeria.dagger.component

import com.dormeria.BaseComponent
import com.dormeria.api.service.IokiServiceConfigurationModule
import com.dormeria.api.service.IokiServiceModule
import com.dormeria.appconfig.AppConfigurationComponent
import com.dormeria.appconfig.AppConfigurationModule
import com.dormeria.dagger.AppModule2
import com.dormeria.dagger.LanguageModule
import com.dormeria.dagger.StripeConfigModule
import com.dormeria.dagger.module.AppModule
import com.dormeria.dagger.module.LanguageComponent
import com.dormeria.dagger.module.RequireLoginModule
import com.dormeria.dagger.module.SessionActionsModule
import com.dormeria.dagger.module.ViewModelModule
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.domain.payment.actions.PaymentActionsModule
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.domain.ride.actions.RideActionsModule
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.domain.user.actions.UserActionsModule
import com.dormeria.feature.user.referrals.ReferralsPromptModule
import com.dormeria.lib.environment.EnvironmentComponent
import com.dormeria.lib.environment.EnvironmentModule
import com.dormeria.lib.errorlogging.ErrorLoggingComponent
import com.dormeria.lib.errorlogging.ErrorLoggingModule
import com.dormeria.lib.incidents.dagger.IncidentModule
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.location.LocationModule
import com.dormeria.lib.location.actions.GetLocationPermissionActionBinder
import com.dormeria.lib.location.actions.GetUserLocationActionModule
import com.dormeria.lib.location.actions.LocationPermissionStateFlowModule
import com.dormeria.lib.location.actions.RefreshLocationPermissionActionBinder
import com.dormeria.lib.location.actions.RequestLocationPermissionActionBinder
import com.dormeria.lib.location.actions.ShouldSuppressLocationPermissionRationaleActionBinder
import com.dormeria.lib.location.actions.SuppressPermissionRationaleActionBinder
import com.dormeria.lib.location.actions.SuppressPermissionRationaleModule
import com.dormeria.lib.navigation.drawer.DrawerComponent
import com.dormeria.lib.navigation.drawer.DrawerModule
import com.dormeria.lib.notifications.NotificationComponent
import com.dormeria.lib.notifications.NotificationModule
import com.dormeria.lib.places.dagger.GoogleMapsPlacesModule
import com.dormeria.lib.places.dagger.PlacesComponent
import com.dormeria.lib.product.ProductComponent
import com.dormeria.lib.product.ProductModule
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerModule
import com.dormeria.lib.root.dagger.RootCheckModule
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lib.ticketing.TicketingComponent
import com.dormeria.lib.ticketing.TicketingModule
import com.dormeria.lib.tracking.TrackingComponent
import com.dormeria.lib.tracking.TrackingModule
import com.dormeria.lib.user.actions.LogoutUserAction
import com.dormeria.lifecycle.dagger.LifecycleComponent
import com.dormeria.lifecycle.dagger.LifecycleModule
import com.dormeria.marketing.MarketingComponent
import com.dormeria.marketing.MarketingModule
import com.dormeria.marketing.primer.MarketingPrimerComponent
import com.dormeria.marketing.primer.action.ShouldShowMarketingPrimerAction
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedModule
import com.dormeria.plugins.authorization.AuthorizationModule
import com.dormeria.plugins.bootstrap.BootstrapModule
import com.dormeria.plugins.fcm.FcmTokenModule
import com.dormeria.plugins.firebase.FirebaseModule
import com.dormeria.plugins.ride.RideModule
import com.dormeria.plugins.servicearea.ServiceAreaCreatorBinder
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedModule
import com.dormeria.plugins.userprofile.UserProfileModule
import com.dormeria.plugins.vehicleposition.VehiclePositionModule
import com.dormeria.ui.formatters.address.AddressFormatterModule
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule
import com.dormeria.ui.formatters.time.DateTimeModule
import com.dormeria.ui.screens.ViewModelFactory
import com.dormeria.ui.screens.main.MainActivity
import com.dormeria.ui.screens.main.actions.GetLogoForProductActionModule
import com.dormeria.ui.screens.main.actions.LoadNavigationDrawerInitialDataAction
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatterModule
import com.dormeria.ui.screens.payment.cards.CreditCardListModule
import com.dormeria.ui.screens.payment.credits.CreditsModule
import com.dormeria.ui.screens.payment.main.PaymentsModule
import com.dormeria.ui.screens.payment.sepas.SepaListModule
import com.dormeria.ui.screens.ride.status.RideStatusViewModelModule
import com.dormeria.ui.screens.ride.status.tipping.TippingModule
import dagger.Component
import javax.inject.Singleton

/**
 * The Singleton annotation scopes this component. Because of it, the Singleton providers in
 * AppModule2 (Application, Context, Resources, SharedPreferences) each yield one instance per
 * component. Dagger rejects Singleton bindings in a component that lacks this scope. Every binding
 * that an exposed member or an injected field needs must come from a module in this list, or from
 * a constructor Dagger can see; otherwise code generation fails at compile time. AppModule2 and
 * AppConfigurationModule take constructor arguments, so Dagger cannot create them itself, and the
 * builder must be given their instances.
 */
@Singleton
@Component(
    modules = [
        EnvironmentModule::class,
        AppModule::class,
        FirebaseModule::class,
        GoogleMapsPlacesModule::class,
        LocationModule::class,
        ViewModelModule::class,
        AddressFormatterModule::class,
        LanguageModule::class,
        DrawerModule::class,
        PaymentsModule::class,
        VehiclePositionModule::class,
        RideModule::class,
        CreditsModule::class,
        PersonalDiscountsFormatterModule::class,
        RideStatusViewModelModule::class,
        CreditCardListModule::class,
        SepaListModule::class,
        TrackingModule::class,
        IncidentModule::class,
        ReferralsPromptModule::class,
        ShouldShowMarketingPrimerAction.Binder::class,
        PhoneNumberFormattersModule::class,
        MarketingModule::class,
        LogoutUserAction.Binder::class,
        AppModule2::class,
        AppVersionOutdatedModule::class,
        AuthorizationModule::class,
        BootstrapModule::class,
        DateTimeModule::class,
        IokiServiceModule::class,
        IokiServiceConfigurationModule::class,
        ProductModule::class,
        TosNotAcceptedModule::class,
        UserProfileModule::class,
        NotificationModule::class,
        FcmTokenModule::class,
        RootCheckModule::class,
        LifecycleModule::class,
        RequireLoginModule::class,
        LifecycleModule::class,
        ProductPickerModule::class,
        ErrorLoggingModule::class,
        StripeConfigModule::class,
        ProductModule::class,
        TippingModule::class,
        PaymentActionsModule::class,
        LoadNavigationDrawerInitialDataAction.Binder::class,
        UserActionsModule::class,
        RideActionsModule::class,
        GetLogoForProductActionModule::class,
        UserActionsModule::class,
        SessionActionsModule::class,
        TicketingModule::class,
        ServiceAreaCreatorBinder::class,
        LocationPermissionStateFlowModule::class,
        GetLocationPermissionActionBinder::class,
        RequestLocationPermissionActionBinder::class,
        RefreshLocationPermissionActionBinder::class,
        SuppressPermissionRationaleModule::class,
        ShouldSuppressLocationPermissionRationaleActionBinder::class,
        SuppressPermissionRationaleActionBinder::class,
        ServiceAreaCreatorBinder::class,
        GetUserLocationActionModule::class,
        AppConfigurationModule::class,
    ]
)
/**
 * Extending these interfaces makes the generated component implement all of their provision
 * methods from this single graph. For example, a caller holding it as AppConfigurationComponent
 * gets wlaFeatures() and appConfiguration() backed by AppConfigurationModule.
 * AppConfigurationComponent.instance is a separate lateinit field from AppComponent.instance, so
 * each needs its own assignment.
 */
interface AppComponent : MarketingComponent, TrackingComponent, BaseComponent, LanguageComponent,
    PlacesComponent, DrawerComponent, ProductPickerComponent, PaymentActionsComponent,
    ErrorLoggingComponent, UserActionsComponent, RideActionsComponent, EnvironmentComponent,
    ProductComponent, LifecycleComponent, MarketingPrimerComponent, SessionActionsComponent,
    LocationComponent, TicketingComponent, NotificationComponent, AppConfigurationComponent {

    // Provision property. Dagger generates its getter from the ViewModelFactory binding available
    // in the graph.
    val viewModelFactory: ViewModelFactory

    // Members injection fills MainActivity's Inject fields and methods. The system creates
    // activities, not Dagger, so the activity has to call this itself before it uses any injected
    // member.
    fun inject(activity: MainActivity)

    companion object {
        // Must be set to the built component before any read. A read before that throws
        // UninitializedPropertyAccessException.
        lateinit var instance: AppComponent
    }
}
