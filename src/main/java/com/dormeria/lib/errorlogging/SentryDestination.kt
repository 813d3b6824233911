/*
 * Sends Logger output to Sentry: info and warning messages become breadcrumbs, errors become a
 * breadcrumb plus a captured event, and debug output is dropped. onAttach must run before logging
 * reaches Sentry. It starts the SDK with release, environment and an event filter, sets global
 * tags, and subscribes to the auth repository so the Sentry user follows the signed-in user id.
 * onDetach disposes that subscription and then calls disableSentry.
 */
package com.dormeria.lib.errorlogging

import android.content.Context
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.utils.extensions.mapNotNull
import io.reactivex.disposables.Disposable
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.User

class SentryDestination(
    private val context: Context,
    private val sentryMetaData: SentryMetaData,
    private val userAuthRepo: UserAuthRepository,
) : Logger.Destination {

    /**
     * Holds the user-id subscription made in onAttach so that onDetach can dispose it.
     */
    private var setUserDisposable: Disposable? = null

    /**
     * Only DEBUG is rejected, so logDebug below never has anything to record.
     */
    override fun isLoggable(severity: Severity) = severity != Severity.DEBUG

    override fun logDebug(tag: String, message: String) = Unit

    override fun logInfo(tag: String, message: String) {
        addBreadcrumb(tag, SentryLevel.INFO, message)
    }

    override fun logWarn(tag: String, message: String?, throwable: Throwable?) {
        addBreadcrumb(tag, SentryLevel.WARNING, message, throwable)
    }

    override fun logError(tag: String, message: String?, throwable: Throwable?) {
        addBreadcrumb(tag, SentryLevel.ERROR, message, throwable)
        // The breadcrumb is added before the event is captured, so the trail attached to this
        // event already includes the error.
        notifySentry(tag, SentryLevel.ERROR, message, throwable)
    }

    override fun onAttach() {
        SentryAndroid.init(context) {
            it.dsn = "https://PLACEHOLDER_KEY@sentry.io/PLACEHOLDER_PROJECT_ID"
            it.release = sentryMetaData.versionTag
            it.environment = sentryMetaData.environmentTag
            // Drop events coming from rooted, sideloaded or Google test devices
            it.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                when {
                    // Returning null from beforeSend makes Sentry discard the event.
                    event.isRooted || event.isSideLoaded || event.isGoogleTestDevice -> null
                    else -> event
                }
            }
        }

        // Tags set on the global scope apply to every event captured after this point.
        Sentry.setTag("app_id", sentryMetaData.appIdTag)
        Sentry.setTag("wl_app_id", sentryMetaData.wlAppIdTag)
        Sentry.setTag("version", sentryMetaData.versionTag)
        Sentry.setTag("environment", sentryMetaData.environmentTag)

        // Each emitted userId replaces the Sentry user, and auth values without a userId are
        // skipped, so every later event carries the latest id.
        setUserDisposable = userAuthRepo.getUserAuth()
            .mapNotNull { it.userId }
            .subscribe { id ->
                val sentryUser = User().apply {
                    this.id = id
                }
                Sentry.setUser(sentryUser)
            }
    }

    override fun onDetach() {
        // The subscription is disposed first so that no user update arrives after Sentry is
        // disabled.
        setUserDisposable?.dispose()
        disableSentry(context)
    }

    private fun notifySentry(tag: String, level: SentryLevel, message: String?, throwable: Throwable?) {
        val sentryEvent = SentryEvent().apply {
            // The tag is recorded under "className" after stripPackage is applied.
            setTag("className", stripPackage(tag))
            this.level = level
            message?.let {
                this.message = Message().apply { this.formatted = message }
            }
            throwable?.let { this.throwable = throwable }
        }

        Sentry.captureEvent(sentryEvent)
    }

    private fun addBreadcrumb(tag: String, level: SentryLevel, message: String?, throwable: Throwable? = null) {
        // The text falls back from message to the throwable's message. For example, logWarn(tag,
        // null, IOException("timeout")) records "timeout", and if both are null no breadcrumb is
        // added.
        val finalMessage = message ?: throwable?.message ?: return

        Breadcrumb().apply {
            this.message = finalMessage
            this.category = stripPackage(tag)
            this.level = level
            Sentry.addBreadcrumb(this)
        }
    }
}
