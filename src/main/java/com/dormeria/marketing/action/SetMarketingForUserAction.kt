package com.dormeria.marketing.action

import io.reactivex.Completable

/** Records the user's choice with the backend and sets marketing up accordingly. */
fun interface SetMarketingForUserAction {
    operator fun invoke(enabled: Boolean): Completable
}
