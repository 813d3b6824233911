/*
 * Models navigation as either a splash phase or a ready phase, each Parcelable through @Parcelize
 * so it can be written to a Bundle.
 */
package com.dormeria.ui.navigation.model

import android.os.Parcelable
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.model.types.Workflow
import kotlinx.parcelize.Parcelize

sealed class State {
    /**
     * Both phases override this flag, so callers can read the connectivity error without first
     * checking which phase the state is in.
     */
    abstract val workflowConnectivityError: Boolean

    @Parcelize
    data class Splashing(
        val splashDelayPassed: Boolean = false,
        val startDestination: Destination? = null,
        val intentDestination: Destination? = null,
        override val workflowConnectivityError: Boolean = false,
        val started: Boolean = false,
        val interrupted: Boolean = false,
    ) : State(), Parcelable

    @Parcelize
    data class Ready(
        val workflows: List<Workflow>,
        val pendingDestination: Destination?,
        override val workflowConnectivityError: Boolean = false,
    ) : State(), Parcelable
}
