/*
 * Passes Application startup and shutdown to Ioki, handing the superclass calls over as lambdas
 * instead of calling them directly.
 */
package com.dormeria.app

import android.app.Application
import com.dormeria.Ioki
import com.dormeria.configuration.AppConfig

class IokiApplication : Application() {

    private val ioki: Ioki = Ioki()

    override fun onCreate() {
        ioki.onCreate(this, AppConfig, { super.onCreate() })
    }

    override fun onTerminate() {
        ioki.onTerminate { super.onTerminate() }
    }
}
