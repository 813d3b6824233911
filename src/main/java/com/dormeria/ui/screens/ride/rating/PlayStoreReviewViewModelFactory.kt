/*
 * Supplies the ViewModel provider with a PlayStoreReviewViewModel that uses the Android
 * main-thread scheduler.
 */
package com.dormeria.ui.screens.ride.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers

object PlayStoreReviewViewModelFactory : ViewModelProvider.Factory {

    /**
     * Any class not assignable from PlayStoreReviewViewModel fails with an IllegalStateException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(PlayStoreReviewViewModel::class.java) -> modelClass.cast(
            PlayStoreReviewViewModel(
                scheduler = AndroidSchedulers.mainThread(),
            )
        )!!
        else -> error("Unknown ViewModel class $modelClass")
    }
}
