/*
 * Feeds GetPrivacyDataAction results into the state. The event source subscribes to the action,
 * and each of its results reaches the reducers directly. A Retry event emits Load, whose action
 * subscribes to the action again. A Success copies each setting into its switch. A Failure emits a
 * ShowDialog signal whose buttons carry Retry and NavigateBack, so the dialog's events come back
 * to this prime and to NavigationDelegate.
 */
package com.dormeria.feature.user.privacy.delegates

import com.dormeria.R
import com.dormeria.feature.user.privacy.actions.GetPrivacyDataAction
import com.dormeria.feature.user.privacy.model.Signal
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.feature.user.privacy.model.types.DialogData
import com.dormeria.feature.user.privacy.model.types.Event
import com.dormeria.feature.user.privacy.model.types.SwitchData
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * Loads the privacy data when the screen starts and follows its changes. A failed load offers to
 * try again or to leave.
 */
internal class ObservePrivacyDataDelegate @Inject constructor(
    private val getPrivacyDataAction: GetPrivacyDataAction,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Any, Any> {
            changes {
                reduce<Event.Retry> { this + Load }
                // A null setting sets its switch to null, which hides it. A present one goes
                // through update, which keeps a switch whose change is still being sent. For
                // example, newsletter showing on with progress, while the loaded data says off,
                // keeps showing on with progress until its Answered arrives. Tracking always
                // becomes non-null here.
                reduce<GetPrivacyDataAction.Result.Success> { change ->
                    val data = change.data
                    copy(
                        privacyPolicyUrl = data.privacyPolicyUrl,
                        tracking = tracking.update(data.trackingEnabled),
                        newsletter = data.newsletterEnabled?.let { newsletter.update(it) },
                        receipt = data.receiptsEnabled?.let { receipt.update(it) },
                        marketing = data.marketingEnabled?.let { marketing.update(it) },
                        notificationsEnabled = data.notificationsEnabled,
                    ).only
                }
                reduce<GetPrivacyDataAction.Result.Failure> { change ->
                    this + Signal.ShowDialog(
                        DialogData(
                            title = TextRef.stringRes(R.string.privacy_settings),
                            message = change.message,
                            positiveButton = DialogData.Button(TextRef.stringRes(R.string.common_retry), Event.Retry),
                            negativeButton = DialogData.Button(TextRef.stringRes(R.string.common_back), Event.NavigateBack),
                        ),
                    )
                }
            }
            events {
                // cast widens the results to Any to match the prime's event type. After a Failure
                // ends this stream, only a Retry loads again.
                source { getPrivacyDataAction().cast(Any::class.java) }
            }
            actions {
                // switchMap drops a running load when a newer Load arrives, so two quick retries
                // leave one load subscribed.
                perform<Load> { switchMap { getPrivacyDataAction() } }
            }
        }
    }

    /** A switch whose change is being sent keeps showing the user's choice. */
    private fun SwitchData?.update(enabled: Boolean): SwitchData =
        if (this?.progressVisible == true) this else SwitchData(enabled)

    /**
     * Exists only as an action. Retry emits it, and the perform block above turns it into a new
     * subscription.
     */
    object Load
}
