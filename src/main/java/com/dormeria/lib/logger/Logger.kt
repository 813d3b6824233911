package com.dormeria.lib.logger

/**
 * The app's single log entry point. Every entry goes to the one destination set by deliverTo;
 * before that, entries are dropped. The source names the entry: a String is used as the tag as it
 * is, any other object gives its class name.
 */
object Logger {

    /**
     * Where log entries end up (logcat, stdout, Sentry). A destination is attached when it starts
     * receiving entries and detached when another one replaces it.
     */
    interface Destination {
        fun logDebug(tag: String, message: String)
        fun logInfo(tag: String, message: String)
        fun logWarn(tag: String, message: String?, throwable: Throwable?)
        fun logError(tag: String, message: String?, throwable: Throwable?)
        fun isLoggable(severity: Severity): Boolean
        fun onAttach() = Unit
        fun onDetach() = Unit
    }

    @Volatile
    private var destination: Destination? = null

    /**
     * The previous destination is detached before the new one is attached.
     */
    @Synchronized
    fun deliverTo(destination: Destination) {
        this.destination?.onDetach()
        this.destination = destination
        destination.onAttach()
    }

    fun isLoggable(severity: Severity): Boolean = destination?.isLoggable(severity) ?: false

    fun logDebug(source: Any, log: String) {
        destination?.takeIf { it.isLoggable(Severity.DEBUG) }?.logDebug(tagOf(source), log)
    }

    /**
     * Without a source, the entry is tagged with the class that called this function.
     */
    fun logDebug(log: String) {
        logDebug(Throwable().stackTrace.getOrNull(1)?.className ?: javaClass.name, log)
    }

    fun logInfo(source: Any, log: String) {
        destination?.takeIf { it.isLoggable(Severity.INFO) }?.logInfo(tagOf(source), log)
    }

    fun logWarn(source: Any, log: String?, throwable: Throwable? = null) {
        destination?.takeIf { it.isLoggable(Severity.WARN) }?.logWarn(tagOf(source), log, throwable)
    }

    fun logError(source: Any, log: String?, throwable: Throwable? = null) {
        destination?.takeIf { it.isLoggable(Severity.ERROR) }?.logError(tagOf(source), log, throwable)
    }

    private fun tagOf(source: Any): String = source as? String ?: source.javaClass.name
}
