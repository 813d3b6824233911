/*
 * Exposes the app-wide dependencies that other code pulls by hand through one interface, such as
 * the network service, repositories, formatters, Rx schedulers and coroutine dispatchers. The
 * generated Dagger component built in createAppComponent is stored in instance, so instance must
 * be set before any accessor is called. Qualifier annotations separate bindings of the same type,
 * such as the two IokiService getters and the Io, Computation and MainThread threading choices.
 */
package com.dormeria

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.SettingsClient
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.NetClientHeader
import com.dormeria.api.service.Undecorated
import com.dormeria.dagger.Computation
import com.dormeria.dagger.Device
import com.dormeria.dagger.Io
import com.dormeria.dagger.IokiEnvironment
import com.dormeria.dagger.MainThread
import com.dormeria.dagger.StripePublishableKey
import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver
import com.dormeria.plugins.appversionoutdated.AppVersionOutdatedProvider
import com.dormeria.plugins.authorization.AuthHeaderProvider
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.fcm.FcmTokenUpdater
import com.dormeria.plugins.ride.CurrentRideRepository
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.plugins.servicearea.ServiceAreaCreator
import com.dormeria.plugins.tosnotaccepted.TosNotAcceptedProvider
import com.dormeria.plugins.userlanguage.LanguageUpdater
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.plugins.vehicleposition.VehiclePositionRepository
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import com.dormeria.utils.datetime.TimeOffsetProvider
import com.dormeria.utils.datetime.TimeProvider
import com.squareup.moshi.Moshi

import io.reactivex.Scheduler

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher

import se.gustavkarlsson.koptional.Optional

/**
 * Declares provision methods only. The implementation is the generated component that
 * createAppComponent assigns to instance.
 */
interface BaseComponent {
    fun application(): Application
    fun context(): Context
    fun resources(): Resources
    fun iokiService(): IokiService
    /**
     * The Undecorated qualifier selects a separate IokiService binding from the unqualified
     * iokiService above.
     */
    @Undecorated
    fun iokiServiceUndecorated(): IokiService

    @StripePublishableKey
    fun stripePublishableKey(): String
    /**
     * createAppComponent passes calculateEnvironmentText's result to AppModule2. That result is
     * Absent for production, and otherwise the environment name in square brackets.
     */
    @IokiEnvironment
    fun environmentText(): Optional<String>
    fun languageUpdater(): LanguageUpdater
    fun userProfileRepository(): UserProfileRepository
    @Device
    fun locale(): Locale
    fun bootstrapRepository(): BootstrapRepository
    fun timeProvider(): TimeProvider
    fun timeOffsetProvider(): TimeOffsetProvider
    fun rideObserver(): RideObserver
    fun currentRideRepository(): CurrentRideRepository
    fun vehiclePositionRepository(): VehiclePositionRepository
    fun serviceAreaCreator(): ServiceAreaCreator
    /**
     * Io and Computation pick distinct dispatchers, and the same pair of qualifiers exists for the
     * Rx schedulers below.
     */
    @Io
    fun ioDispatcher(): CoroutineDispatcher
    @Computation
    fun computationDispatcher(): CoroutineDispatcher
    @Io
    fun ioScheduler(): Scheduler
    @Computation
    fun computationScheduler(): Scheduler
    @MainThread
    fun mainThreadScheduler(): Scheduler
    fun fcmMessagingReceivers(): Set<FcmMessagingReceiver>
    fun fcmTokenUpdater(): FcmTokenUpdater
    fun userAuthRepository(): UserAuthRepository
    fun sharedPreferences(): SharedPreferences
    fun timeFormatter(): TimeFormatter
    fun timeRangeFormatter(): TimeRangeFormatter
    fun addressFormatter(): AddressFormatter
    fun moshi(): Moshi
    fun locationRequest(): LocationRequest
    fun settingsClient(): SettingsClient
    fun tosNotAcceptedProvider(): TosNotAcceptedProvider
    fun appVersionOutdatedProvider(): AppVersionOutdatedProvider
    fun netClientHeader(): NetClientHeader
    fun authHeaderProvider(): AuthHeaderProvider

    companion object {
        /**
         * lateinit, so reading it before createAppComponent assigns it throws
         * UninitializedPropertyAccessException. Code that runs earlier in Ioki.onCreate must not
         * touch it.
         */
        lateinit var instance: BaseComponent
    }
}
