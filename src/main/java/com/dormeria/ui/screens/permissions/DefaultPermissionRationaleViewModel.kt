/*
 * Drives the location permission rationale screen. Each user choice first records that the
 * rationale should be suppressed, then ends with one completion event on onPermissionCompleted.
 * Choosing Later or denying the permission emits at once. A granted permission moves on to a
 * location settings check: success also completes, while failure either launches the system
 * resolution dialog with request code 1 or shows a toast, and emits nothing.
 */
package com.dormeria.ui.screens.permissions

import android.content.IntentSender
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.dormeria.R
import com.dormeria.dagger.Computation
import com.dormeria.lib.location.actions.RequestLocationPermissionAction
import com.dormeria.lib.location.actions.SuppressPermissionRationaleAction
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DefaultPermissionRationaleViewModel @Inject constructor(
    private val requestLocationPermissionAction: RequestLocationPermissionAction,
    private val suppressPermissionRationaleAction: SuppressPermissionRationaleAction,
    private val settingsClient: SettingsClientWrapper,
    @Computation private val dispatcher: CoroutineDispatcher,
) : PermissionRationaleViewModel() {

    /**
     * A PublishSubject keeps no replay, so an event sent while nothing is subscribed is lost; the
     * screen must subscribe before any button can start work.
     */
    private val onPermissionCompletedSubject = PublishSubject.create<Unit>()
    override val onPermissionCompleted: Observable<Unit>
        get() = onPermissionCompletedSubject

    override fun onLaterClicked() {
        // Runs on the injected computation dispatcher inside viewModelScope, so the work and its
        // completion event are cancelled if the ViewModel is cleared first.
        viewModelScope.launch(dispatcher) {
            suppressPermissionRationaleAction()
            onPermissionCompletedSubject.onNext(Unit)
        }
    }

    override fun requestPermission(activity: FragmentActivity) {
        viewModelScope.launch(dispatcher) {
            // Suppression is recorded before the system prompt appears, so the rationale is
            // suppressed whether the user grants or denies.
            suppressPermissionRationaleAction()
            // Denied ends the flow the same way Later does; only Granted goes on to the settings
            // check.
            when (requestLocationPermissionAction(activity)) {
                RequestLocationPermissionAction.Result.Granted -> onPermissionGranted(activity)
                is RequestLocationPermissionAction.Result.Denied -> onPermissionCompletedSubject.onNext(Unit)
            }
        }
    }

    private fun onPermissionGranted(activity: FragmentActivity) {
        // The subscription is kept in disposables so it is released with the ViewModel. Completion
        // is emitted only on success, and errors go to processLocationRequestFailure.
        disposables += settingsClient.checkSettings(activity)
            .subscribe({
                onPermissionCompletedSubject.onNext(Unit)
            }, { error: Throwable ->
                processLocationRequestFailure(error, activity)
            })
    }

    private fun processLocationRequestFailure(error: Throwable, activity: FragmentActivity) {
        // Only the two status codes below are handled; any other code leaves the screen open with
        // no completion event.
        when ((error as ApiException).statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                if (Logger.isLoggable(Severity.INFO)) {
                    Logger.logInfo(
                        this,
                        log = "Location settings are not satisfied. Attempting to upgrade location settings.",
                    )
                }
                try {
                    val rae = error as ResolvableApiException
                    val resolution = rae.resolution
                    // Request code 1 matches the value
                    // PermissionRationaleFragment.onActivityResult checks before it finishes the
                    // workflow after the settings dialog.
                    activity.startIntentSenderForResult(
                        resolution.intentSender,
                        1, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    if (Logger.isLoggable(Severity.WARN)) {
                        Logger.logWarn(
                            this, log = "Unable to execute PendingIntent",
                            throwable = sendEx,
                        )
                    }
                }
            }
            // The settings cannot be changed from here, so the user is told with a long toast and
            // the workflow stays open.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMsg = activity.getString(R.string.location_permission_change_unavailable)
                if (Logger.isLoggable(Severity.ERROR)) {
                    Logger.logError(this, errorMsg, null)
                }
                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
