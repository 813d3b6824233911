/*
 * Streams whether the ride creation back button is shown.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import io.reactivex.Observable

internal interface BackButtonVisibilityDelegate {
    val backButtonVisible: Observable<Boolean>
}
