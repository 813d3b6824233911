/*
 * Three actions, each of which changes one user flag by building a flags request with only its own
 * named argument and handing it to the shared UserUpdater. The returned Completable completes or
 * fails as the updater's does.
 */
package com.dormeria.feature.user.privacy.actions

import com.dormeria.api.models.ApiUserFlagsRequest
import com.dormeria.feature.user.privacy.actions.common.UserUpdater
import io.reactivex.Completable
import javax.inject.Inject

/** Turns the newsletter by e-mail on or off. */
interface SetUserNewsletterAction {
    operator fun invoke(enabled: Boolean): Completable
}

/** Turns the receipts by e-mail on or off. */
interface SetUserReceiptAction {
    operator fun invoke(enabled: Boolean): Completable
}

/** Turns the anonymous usage data on or off. */
interface SetUserTrackingAction {
    operator fun invoke(enabled: Boolean): Completable
}

class DefaultSetUserNewsletterAction @Inject constructor(
    private val userUpdater: UserUpdater,
) : SetUserNewsletterAction {
    /**
     * The other request parameters keep their defaults; only the newsletter flag is given.
     */
    override fun invoke(enabled: Boolean): Completable = userUpdater(ApiUserFlagsRequest(newsletterEnabled = enabled))
}

class DefaultSetUserReceiptAction @Inject constructor(
    private val userUpdater: UserUpdater,
) : SetUserReceiptAction {
    override fun invoke(enabled: Boolean): Completable = userUpdater(ApiUserFlagsRequest(receiptsEnabled = enabled))
}

class DefaultSetUserTrackingAction @Inject constructor(
    private val userUpdater: UserUpdater,
) : SetUserTrackingAction {
    override fun invoke(enabled: Boolean): Completable = userUpdater(ApiUserFlagsRequest(trackingEnabled = enabled))
}
