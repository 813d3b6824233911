/*
 * Exposes whether the menu button's dot shows and accepts the button's clicks.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import io.reactivex.Observable

internal interface MenuIconDelegate {
    val menuButtonNotificationDotVisible: Observable<Boolean>

    fun onMenuButtonClicked()
}
