/*
 * Pushes product announcements from the knot's state to NotificationSender. Each announcement on a
 * Ready state becomes a Notification, then a NewAnnouncement change, which is reduced into a
 * ShowAnnouncement action whose side effect sends it. The private Change and Action types keep
 * this flow separate from other primes on the same knot.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.utils.toNotification
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.notifications.Notification
import com.dormeria.lib.notifications.NotificationSender
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.CompositeKnot
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject

@RideCreationScope
internal class DefaultAnnouncementsDelegate @Inject constructor(
    private val notificationSender: NotificationSender
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            // The announcement of the product shown is sent once per product.
            events {
                source {
                    // distinctUntilChanged compares only consecutive values. An announcement
                    // sequence of a, b, a therefore sends a again.
                    knot.state.ofType<State.Ready>()
                        .mapNotNull { it.product.announcement }
                        .distinctUntilChanged()
                        .map { Change.NewAnnouncement(it.toNotification()) }
                }
            }
            changes {
                reduce<Change.NewAnnouncement> { change ->
                    this + Action.ShowAnnouncement(change.notification)
                }
            }
            actions {
                perform<Action.ShowAnnouncement> {
                    // The sender is called only for its side effect, and ignoreElements keeps this
                    // action from feeding any change back to the knot.
                    doOnNext { notificationSender.send(it.notification) }
                        .ignoreElements()
                        .toObservable<Change>()
                }
            }
        }
    }

    internal sealed class Change {
        data class NewAnnouncement(val notification: Notification) : Change()
    }

    internal sealed class Action {
        data class ShowAnnouncement(val notification: Notification) : Action()
    }
}
