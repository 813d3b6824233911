/*
 * Builds the application's Dagger component from the chosen environment and app configuration. It
 * then stores that single object in the static instance field of every feature component
 * interface, so code anywhere can reach its dependencies. The JvmName annotation puts these
 * top-level functions in a JVM class named IokiKt.
 */
@file:JvmName("IokiKt")

package com.dormeria

import android.app.Application

import com.dormeria.api.service.IokiServiceConfigurationModule
import com.dormeria.appconfig.AppConfiguration
import com.dormeria.appconfig.AppConfigurationComponent
import com.dormeria.appconfig.AppConfigurationModule
import com.dormeria.dagger.AppModule2
import com.dormeria.dagger.StripeConfigModule
import com.dormeria.dagger.component.AppComponent
import com.dormeria.dagger.component.DaggerAppComponent
import com.dormeria.dagger.module.AppModule
import com.dormeria.dagger.module.LanguageComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.lib.environment.Environment
import com.dormeria.lib.environment.EnvironmentComponent
import com.dormeria.lib.environment.EnvironmentModule
import com.dormeria.lib.errorlogging.ErrorLoggingComponent
import com.dormeria.lib.incidents.dagger.IncidentModule
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.navigation.drawer.DrawerComponent
import com.dormeria.lib.notifications.NotificationComponent
import com.dormeria.lib.places.dagger.PlacesComponent
import com.dormeria.lib.product.ProductComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lib.ticketing.TicketingComponent
import com.dormeria.lib.tracking.TrackingComponent
import com.dormeria.lifecycle.dagger.LifecycleComponent
import com.dormeria.marketing.MarketingComponent
import com.dormeria.marketing.primer.MarketingPrimerComponent
import com.dormeria.plugins.firebase.FirebaseModule
import com.dormeria.plugins.ride.RideModule

import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Must run before anything reads one of the instance fields, which is why Ioki.bootstrap calls it
 * first. Calling it again builds a new graph and overwrites every assignment.
 */
fun createAppComponent(application: Application, environment: Environment, appConfiguration: AppConfiguration) {
    // Each module receives values taken from environment, so staging, demo and production builds
    // differ only in what the Environment holds. IncidentModule is always built with false. The
    // version passed to IokiServiceConfigurationModule comes from the version_name string
    // resource.
    DaggerAppComponent.builder()
        .appModule(AppModule(application))
        .environmentModule(EnvironmentModule(environment))
        .appConfigurationModule(AppConfigurationModule(appConfiguration))
        .firebaseModule(FirebaseModule(environment.firebaseRealtimeDatabaseUrl))
        .rideModule(RideModule(PICKUP_SOON_DURATION))
        .incidentModule(IncidentModule(false))
        .appModule2(AppModule2(application, environment.calculateEnvironmentText()))
        .stripeConfigModule(StripeConfigModule(environment.stripePublishableKey))
        .iokiServiceConfigurationModule(
            IokiServiceConfigurationModule(
                environment.baseUrl,
                environment.clientIdentifier,
                environment.clientSecret,
                application.getString(R.string.version_name)
            )
        )
        .build().also { component ->
            AppComponent.instance = component
            // The same component object is assigned to each interface below, as well as to
            // AppComponent, so every instance refers to one graph and shares its scoped objects.
            MarketingComponent.instance = component
            TrackingComponent.instance = component
            // Ioki.bootstrap reads BaseComponent.instance right after createAppComponent returns,
            // so it must be assigned here.
            BaseComponent.instance = component
            LanguageComponent.instance = component
            PlacesComponent.instance = component
            DrawerComponent.instance = component
            ErrorLoggingComponent.instance = component
            ProductPickerComponent.instance = component
            PaymentActionsComponent.instance = component
            UserActionsComponent.instance = component
            RideActionsComponent.instance = component
            SessionActionsComponent.instance = component
            EnvironmentComponent.instance = component
            ProductComponent.instance = component
            // Ioki.bootstrap also reads LifecycleComponent.instance, to send the app start
            // notification.
            LifecycleComponent.instance = component
            TicketingComponent.instance = component
            MarketingPrimerComponent.instance = component
            LocationComponent.instance = component
            NotificationComponent.instance = component
            // A newly added feature component interface needs its own assignment in this block, or
            // its instance field stays unassigned.
            AppConfigurationComponent.instance = component
        }
}

/**
 * Returns Absent for Production and otherwise the environment name in square brackets. For
 * example, a name of X yields "[X]".
 */
private fun Environment.calculateEnvironmentText(): Optional<String> {
    return if (this is Environment.Production) {
        Absent
    } else "[${this.name}]".toOptional()
}

@Suppress("EmptyFunctionBlock")
private fun initializeStrictMode() {
}
