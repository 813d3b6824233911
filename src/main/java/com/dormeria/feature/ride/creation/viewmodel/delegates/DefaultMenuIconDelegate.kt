/*
 * Turns the marketing inbox stream into the menu button's dot, and forwards menu clicks to the
 * drawer repository.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.lib.navigation.drawer.DrawerRepository
import com.dormeria.marketing.action.StreamMarketingMessagesAction
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable

/**
 * The menu button opens the drawer; its dot shows while unread messages wait in the inbox.
 */
@RideCreationScope
internal class DefaultMenuIconDelegate @Inject constructor(
    private val drawerRepository: DrawerRepository,
    streamMarketingMessagesAction: StreamMarketingMessagesAction,
) : MenuIconDelegate {

    /**
     * The action is called once, at construction. Only an opted-in inbox that has at least one
     * unread message shows the dot; an inbox in any other state keeps the dot off, whatever
     * messages it holds.
     */
    override val menuButtonNotificationDotVisible: Observable<Boolean> = streamMarketingMessagesAction()
        .asObservable()
        .map { inbox ->
            inbox is StreamMarketingMessagesAction.Inbox.Enabled.OptedIn && inbox.messages.any { !it.isRead }
        }
        .distinctUntilChanged()

    override fun onMenuButtonClicked() = drawerRepository.open()
}
