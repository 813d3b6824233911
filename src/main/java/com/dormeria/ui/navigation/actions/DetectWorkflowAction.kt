package com.dormeria.ui.navigation.actions

import com.dormeria.lib.navigator.destination.Destination
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Decides which workflow the user has to see next, from what the app knows about the user.
 */
interface DetectWorkflowAction {

    operator fun invoke(): Single<Result>

    sealed class Result {
        /**
         * A null destination means nothing has to be shown. A root workflow replaces all others;
         * any other one takes the place of the workflow that just finished.
         */
        data class Success(val destination: Destination?, val isRootWorkflow: Boolean) : Result()
        data class ConnectivityFailure(val error: Throwable?) : Result()
        object InterruptedFailure : Result()
        object GenericFailure : Result()
    }

    @Module
    interface Binder {
        @Binds
        fun bindDetectWorkflowAction(action: DefaultDetectWorkflowAction): DetectWorkflowAction
    }
}
