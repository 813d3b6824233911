/*
 * Emits Unit on a single stream, carrying no payload beyond the signal itself.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import io.reactivex.Observable

internal interface NavigateBackDelegate {
    val actionNavigateBack: Observable<Unit>
}
