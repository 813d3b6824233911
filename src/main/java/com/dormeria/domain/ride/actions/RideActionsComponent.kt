package com.dormeria.domain.ride.actions

interface RideActionsComponent {
    fun getRideAction(): GetRideAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RideActionsComponent
    }
}
