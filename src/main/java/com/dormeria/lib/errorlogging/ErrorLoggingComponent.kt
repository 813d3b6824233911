package com.dormeria.lib.errorlogging

import com.dormeria.lib.logger.Logger

interface ErrorLoggingComponent {
    /** Where release builds report log entries. */
    fun errorLoggingDestination(): Logger.Destination

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: ErrorLoggingComponent
    }
}
