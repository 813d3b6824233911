/*
 * Turns one observed ride into display streams for the vehicle and driver, and handles the
 * call-back request. Most display streams map the ride to an Optional and drop repeats.
 * requestCall() drives the requesting and callRequested subjects, which set the button state and,
 * together with the first ride, the loading flag. Its outcome reaches the screen as a one-off
 * notification text.
 */
package com.dormeria.ui.screens.ride.vehicle

import com.dormeria.R
import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.userErrorMessage
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.utils.extensions.mapNotNull
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The vehicle and driver of a ride, and the request that the driver calls the passenger back,
 * which can be made while the vehicle is on its way to the pickup.
 */
class VehicleDetailsViewModel(
    rideObserver: RideObserver,
    private val iokiService: IokiService,
    private val rideId: String,
) : AutoDisposingViewModel() {

    private val ride: Observable<ApiRideResponse> = rideObserver.observeRide(rideId)
    /**
     * True only while a call-back request runs; every Result branch resets it.
     */
    private val requesting = BehaviorSubject.createDefault(false)
    /**
     * Turns true after the first success and is never reset in this class, so the button stays
     * disabled afterwards.
     */
    private val callRequested = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject does not replay, so a notification sent while nobody observes is lost.
     */
    private val notifications = PublishSubject.create<TextRef>()

    val shuttleName: Observable<Optional<String>> = ride.map { it.vehicle?.nickname.toOptional() }.distinctUntilChanged()
    val driverName: Observable<Optional<String>> = ride.map { it.driver?.firstName.toOptional() }.distinctUntilChanged()
    val licensePlate: Observable<Optional<String>> = ride.map { it.vehicle?.licensePlate.toOptional() }.distinctUntilChanged()
    /**
     * Joins manufacturer and model with a space and skips missing parts. With both missing, the
     * empty string becomes an empty Optional.
     */
    val shuttleModel: Observable<Optional<String>> = ride.map { ride ->
        ride.vehicle?.let { listOfNotNull(it.manufacturer, it.model).joinToString(" ").ifEmpty { null } }.toOptional()
    }.distinctUntilChanged()
    val fuelType: Observable<Optional<String>> = ride.map { it.vehicle?.fuelType.toOptional() }.distinctUntilChanged()
    val operator: Observable<Optional<String>> = ride.map { it.vehicle?.operatorName.toOptional() }.distinctUntilChanged()
    /**
     * Rides without an image URL emit nothing here, so the last image stays in place.
     */
    val shuttleImageUrl: Observable<String> = ride.mapNotNull { it.vehicle?.avatar?.versions?.medium?.url }.distinctUntilChanged()

    /**
     * Shown only after the driver accepted and before the vehicle reached the pickup; reaching the
     * pickup hides the button again.
     */
    val requestCallVisible: Observable<Boolean> = ride
        .map { it.state == ApiBookingState.DRIVER_ACCEPTED && !it.vehicleReachedPickup }
        .distinctUntilChanged()

    /** One call back per screen is enough. */
    val requestCallButtonEnabled: Observable<Boolean> =
        Observable.combineLatest(requesting, callRequested) { requesting, requested -> !requesting && !requested }
            .distinctUntilChanged()

    /**
     * ride.map { false }.startWith(true) stays true until the first ride arrives, so loading shows
     * during that wait or during a running request. Without any ride, it stays true.
     */
    val loading: Observable<Boolean> = Observable.combineLatest(ride.map { false }.startWith(true), requesting) { waiting, requesting ->
        waiting || requesting
    }.distinctUntilChanged()

    val acknowledgeableNotification: Observable<TextRef> = notifications

    fun requestCall() {
        requesting.onNext(true)
        disposables += iokiService.requestDriverCall(rideId).subscribe { result ->
            requesting.onNext(false)
            when (result) {
                is Result.Success -> {
                    callRequested.onNext(true)
                    notifications.onNext(TextRef.stringRes(R.string.vehicle_details_call_requested))
                }
                is Result.Error.Api -> {
                    logApiError(result) { "error on requesting a call for ride $rideId" }
                    // An intercepted API error is only logged. Otherwise the server's message is
                    // shown, or a generic text if there is none.
                    if (!result.intercepted) notifications.onNext(result.userErrorMessage ?: TextRef.stringRes(R.string.common_error_generic))
                }
                is Result.Error.Connectivity -> {
                    // Connectivity and other failures are logged as warnings and mapped to fixed
                    // texts.
                    logWarn(result.error)
                    notifications.onNext(TextRef.stringRes(R.string.common_no_connection))
                }
                is Result.Error.Generic -> {
                    logWarn(result.error)
                    notifications.onNext(TextRef.stringRes(R.string.common_error_generic))
                }
            }
        }
    }
}
