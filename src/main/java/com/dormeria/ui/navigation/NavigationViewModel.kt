/*
 * Declares the navigator view model that the activity drives, and the Dagger module that builds
 * it. The activity passes intents in, asks for a retry of workflow detection, attaches its
 * NavigationProcessor with start and detaches it with stop. The Factory binds the shared
 * dependencies once, takes only the SavedStateHandle on each call, and builds a
 * DefaultNavigationViewModel.
 */
package com.dormeria.ui.navigation

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.dormeria.lib.navigator.Navigator
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.marketing.MessageCenterStreamer
import com.dormeria.ui.navigation.actions.DetectWorkflowAction
import com.dormeria.ui.screens.AutoDisposingViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The activity's navigator. It decides the first screen while the splash is shown and hands
 * navigation commands to the processor attached between start and stop.
 */
abstract class NavigationViewModel : AutoDisposingViewModel(), Navigator {

    abstract val workflowConnectivityError: Observable<Boolean>
    abstract val isSplashing: Boolean

    abstract fun onIntent(intent: Intent)
    abstract fun retryDetectWorkflow()
    abstract fun start(navigationProcessor: NavigationProcessor)
    abstract fun stop()

    /**
     * A fun interface, so the module can return it as a lambda.
     */
    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): NavigationViewModel

        @Module
        class Provider {
            @Provides
            fun provideFactory(
                detectWorkflowAction: DetectWorkflowAction,
                deepLinkParser: DeepLinkParser,
                messageCenterStreamer: MessageCenterStreamer,
            ): Factory = Factory { savedStateHandle ->
                DefaultNavigationViewModel(detectWorkflowAction, deepLinkParser, messageCenterStreamer, savedStateHandle)
            }
        }
    }
}
