package com.dormeria.lib.root.viewmodel

import androidx.lifecycle.ViewModel
import com.dormeria.lib.root.RootChecker
import io.reactivex.Observable
import javax.inject.Inject

class RootCheckerViewModel @Inject constructor(rootChecker: RootChecker) : ViewModel() {

    /**
     * Emits once when the device is rooted. The check runs on the first subscription only.
     */
    val actionShowRootWarning: Observable<Unit> = Observable.fromCallable(rootChecker::isRooted)
        .filter { it }
        .map { }
        .cache()
}
