package com.dormeria.ui.screens

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Everything added to disposables is disposed when the view model is cleared.
 */
abstract class AutoDisposingViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
