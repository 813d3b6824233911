/*
 * Exposes snackbar messages on one stream as TextRef values, each wrapped in Consumable.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.lib.event.Consumable
import com.dormeria.textref.TextRef
import io.reactivex.Observable

internal interface SnackbarDelegate {
    val snackbarMessages: Observable<Consumable<TextRef>>
}
