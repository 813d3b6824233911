/*
 * Drives application startup and shutdown. onCreate runs the caller's hook, enables coroutine
 * debugging, resolves the environment and clears Google Maps cache files. It then builds the
 * dependency graph and starts the language and FCM token updaters. onTerminate runs the caller's
 * hook and then disposes the language-update subscription.
 */
package com.dormeria

import android.app.Application

import com.dormeria.appconfig.AppConfiguration
import com.dormeria.lib.environment.Environment
import com.dormeria.lib.environment.createEnvironment
import com.dormeria.lib.logger.Logger
import com.dormeria.lifecycle.dagger.LifecycleComponent
import com.dormeria.utils.detectLoggingDestination
import com.jakewharton.processphoenix.ProcessPhoenix

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class Ioki {

    private val disposables = CompositeDisposable()

    fun onCreate(application: Application, appConfiguration: AppConfiguration, onCreate: () -> Unit) {
        // ProcessPhoenix restarts the app through a helper process, and that process skips all
        // setup, including the caller's onCreate hook.
        if (ProcessPhoenix.isPhoenixProcess(application)) return
        onCreate()
        // Set as a system property early in startup, before the dependency graph and its coroutine
        // dispatchers are created.
        enableCoroutinesDebugMode()
        val environment = getEnvironment(application)
        application.fixGoogleMapsBug()
        bootstrap(application, environment, appConfiguration)
    }

    private fun enableCoroutinesDebugMode() {
        System.setProperty("kotlinx.coroutines.debug", "on")
    }

    fun onTerminate(onTerminate: () -> Unit) {
        onTerminate()
        disposables.clear()
    }

    private fun bootstrap(application: Application, environment: Environment, appConfiguration: AppConfiguration) {
        // Must come first, because the lines below read BaseComponent.instance and
        // LifecycleComponent.instance, which createAppComponent assigns.
        createAppComponent(application, environment, appConfiguration)
        Logger.deliverTo(detectLoggingDestination())
        // The subscription is kept in disposables so onTerminate can clear it.
        disposables += BaseComponent.instance.languageUpdater().updateLanguage().subscribe()
        BaseComponent.instance.fcmTokenUpdater().start()
        LifecycleComponent.instance.appStartNotifier().onAppStart()
    }

    private fun getEnvironment(application: Application): Environment {
        // Passes the staging, demo and production resource IDs for each value, and
        // createEnvironment picks among them.
        return createEnvironment(
            application,
            R.string.ioki_client_identifier_staging,
            R.string.ioki_client_identifier_demo,
            R.string.ioki_client_identifier_production,
            R.string.ioki_client_secret_staging,
            R.string.ioki_client_secret_demo,
            R.string.ioki_client_secret_production,
            R.string.firebase_realtime_database_url_staging,
            R.string.firebase_realtime_database_url_demo,
            R.string.firebase_realtime_database_url_production,
            R.string.app_link_host_staging,
            R.string.app_link_host_demo,
            R.string.app_link_host_production
        )
    }
}
