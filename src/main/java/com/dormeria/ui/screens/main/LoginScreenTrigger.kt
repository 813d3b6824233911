package com.dormeria.ui.screens.main

import io.reactivex.Observable

/**
 * Emits whenever the user has to log in again.
 */
interface LoginScreenTrigger {
    val loginRequired: Observable<Unit>
}
