/*
 * Runs the start-up checks as an RxJava Single built with rxSingle and reports the outcome as a
 * DetectWorkflowAction.Result. invoke wraps detect and turns each kind of thrown exception into a
 * failure result, so ordinary errors reach subscribers as a Result rather than as an error signal.
 * detect returns at the first check that asks for a screen, and each screen it returns that way is
 * a non-root workflow. Only the final current-ride answer, which may be null, is a root workflow.
 */
package com.dormeria.ui.navigation.actions

import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.ApiErrorException
import com.dormeria.feature.failedpayment.primer.action.ShouldShowFailedPaymentsPrimingAction
import com.dormeria.feature.user.missing.email.UserHasMissingEmailAction
import com.dormeria.lib.local.storage.PersistedValue
import com.dormeria.lib.location.actions.GetLocationPermissionAction
import com.dormeria.lib.location.actions.ShouldSuppressLocationPermissionRationaleAction
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.product.picker.primer.action.ShouldShowProductPickerPrimerAction
import com.dormeria.lib.session.StartSessionAction
import com.dormeria.lib.tracking.TrackingConfiguration
import com.dormeria.marketing.primer.action.ShouldShowMarketingPrimerAction
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.ride.CurrentRideRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.ui.navigation.actions.DetectWorkflowAction.Result
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Checks, in this order: onboarding, sign-in, session start, sign-up, missing e-mail, tracking
 * primer, location permission, product picker primer, marketing primer, unpaid rides and the
 * current ride. The first check that asks for a screen wins.
 */
class DefaultDetectWorkflowAction(
    private val userAuthRepository: UserAuthRepository,
    private val bootstrapRepository: BootstrapRepository,
    private val startSessionAction: StartSessionAction,
    private val userProfileRepository: UserProfileRepository,
    private val currentRideRepository: CurrentRideRepository,
    private val shouldSuppressLocationPermissionRationaleAction: ShouldSuppressLocationPermissionRationaleAction,
    private val checkLocationPermissionAction: GetLocationPermissionAction,
    private val trackingConfiguration: TrackingConfiguration,
    private val onboardingPersistedValue: PersistedValue<Boolean>,
    private val shouldShowProductPickerPrimerAction: ShouldShowProductPickerPrimerAction,
    private val shouldShowMarketingPrimerAction: ShouldShowMarketingPrimerAction,
    private val shouldShowFailedPaymentsPrimingAction: ShouldShowFailedPaymentsPrimingAction,
    private val userHasMissingEmailAction: UserHasMissingEmailAction,
) : DetectWorkflowAction {

    override fun invoke(): Single<Result> = rxSingle {
        try {
            detect()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine behind the Single is not turned into a
            // GenericFailure by the Exception branch below.
            throw e
        } catch (e: IOException) {
            logWarn(e)
            // An IOException from any step becomes ConnectivityFailure carrying its cause. That
            // sets it apart from a failed session start, whose cause is null.
            Result.ConnectivityFailure(e)
        } catch (e: InterruptedException) {
            logWarn(e)
            Result.InterruptedFailure
        } catch (e: ApiErrorException) {
            // Refused by the backend: its interceptors show what it takes (log in, accept the
            // terms, update the app); detecting again at once would only be refused again.
            logWarn(e)
            Result.InterruptedFailure
        } catch (e: Exception) {
            logError(e)
            // Any other exception is logged as an error rather than a warning and is reported as
            // GenericFailure.
            Result.GenericFailure
        }
    }

    private suspend fun detect(): Result {
        // Onboarding is decided from the persisted flag alone, before any repository, session or
        // network call.
        if (!onboardingPersistedValue.value) return primer(Destination.User.Onboarding)
        val userAuth = userAuthRepository.getUserAuthValue() ?: return primer(Destination.User.Authentication)
        // The bootstrap Single is awaited only for completion and its value is discarded. An error
        // it emits is thrown here and mapped in invoke.
        bootstrapRepository.getBootstrap().await()
        // A failed session start returns ConnectivityFailure with a null cause instead of
        // throwing, which ends detection before sign-up or any primer.
        if (startSessionAction(userAuth) is StartSessionAction.Result.Failure) return Result.ConnectivityFailure(null)
        // A phone number verified for somebody who has no account yet gives auth without a user;
        // sign-up runs in the session just started.
        if (userAuth.userId == null) return primer(Destination.User.Registration)
        userProfileRepository.lookup()

        val missingEmail = userHasMissingEmailAction()
        return when {
            // Only a Success that reports a missing e-mail asks for the screen. A failure result
            // lets detection go on to the tracking primer.
            missingEmail is UserHasMissingEmailAction.Result.Success && missingEmail.userHasMissingEmail ->
                primer(Destination.Generic.MissingEmail)
            trackingConfiguration.shouldShowTrackingPrimer() -> primer(Destination.Generic.TrackingPrimer)
            // first() takes only the first value of the permission flow. The rationale is chosen
            // when that value is false and the suppress check also returns false.
            !checkLocationPermissionAction().first() && !shouldSuppressLocationPermissionRationaleAction() ->
                primer(Destination.Generic.PermissionRationale)
            shouldShowProductPickerPrimerAction() -> primer(Destination.Generic.ProductPickerPrimer)
            shouldShowMarketingPrimerAction() -> primer(Destination.Generic.MarketingPrimer)
            shouldShowFailedPaymentsPrimingAction() -> primer(Destination.Generic.FailedPaymentPrimer)
            else -> Result.Success(currentRideRepository.getCurrentRide().await().value?.toDestination(), isRootWorkflow = true)
        }
    }

    private fun primer(destination: Destination) = Result.Success(destination, isRootWorkflow = false)

    /**
     * A ride still being booked goes back to booking; a booked one shows its status.
     */
    private fun ApiRideResponse.toDestination(): Destination = when (state) {
        // Example: a ride in SEARCHING maps to Booking(id). Any state not listed here maps to
        // Status(id, fromBookings = false).
        ApiBookingState.NOT_STARTED,
        ApiBookingState.SEARCHING,
        ApiBookingState.READY,
        ApiBookingState.PASSENGER_ACCEPTED,
        -> Destination.Ride.Booking(id)
        else -> Destination.Ride.Status(id, fromBookings = false)
    }
}
