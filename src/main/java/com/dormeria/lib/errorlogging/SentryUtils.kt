package com.dormeria.lib.errorlogging

import android.content.Context
import android.provider.Settings
import com.dormeria.BaseComponent
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid

/** "com.dormeria.ui.Foo" gives "Foo"; a tag without a package stays as it is. */
internal fun stripPackage(tag: String): String = tag.substringAfterLast('.')

/** An empty DSN turns the SDK off. */
internal fun disableSentry(context: Context) {
    SentryAndroid.init(context) { it.dsn = "" }
}

/** Sentry's Android SDK records in each event whether the device is rooted. */
internal val SentryEvent.isRooted: Boolean
    get() = contexts.operatingSystem?.isRooted == true

/** Sentry's Android SDK tags each event with whether the app was installed from a store. */
internal val SentryEvent.isSideLoaded: Boolean
    get() = getTag("isSideLoaded") == "true"

/** Firebase Test Lab, which also runs Google Play's pre-launch reports, sets this system setting. */
internal val SentryEvent.isGoogleTestDevice: Boolean
    get() = Settings.System.getString(BaseComponent.instance.context().contentResolver, "firebase.test.lab") == "true"
