package com.dormeria.ui.screens.permissions

import androidx.fragment.app.FragmentActivity
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class PermissionRationaleViewModel : AutoDisposingViewModel() {
    /** The user is done with the rationale: the screen can be left. */
    abstract val onPermissionCompleted: Observable<Unit>

    abstract fun onLaterClicked()
    abstract fun requestPermission(activity: FragmentActivity)
}
