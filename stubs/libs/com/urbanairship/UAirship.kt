// Stand-in for the Airship SDK (com.urbanairship): takes off once per process and holds its push and contact parts.
package com.urbanairship

import android.app.Application
import com.urbanairship.contacts.Contact
import com.urbanairship.push.PushManager

class UAirship private constructor(
    /** Where the message centre inbox is kept (the stub server), if set. */
    internal val deviceUrl: String?,
) {
    val pushManager = PushManager()
    val contact = Contact()

    companion object {
        @Volatile
        private var instance: UAirship? = null

        /** A second take-off keeps the first one. */
        @JvmStatic
        @Synchronized
        fun takeOff(application: Application, options: AirshipConfigOptions) {
            require(!options.appKey.isNullOrBlank() && !options.appSecret.isNullOrBlank()) { "Application configuration is invalid" }
            // Take-off ends at once on the calling thread, unlike the Airship SDK, which finishes
            // it in the background while shared() waits for it.
            if (instance == null) instance = UAirship(options.deviceUrl)
        }

        @JvmStatic
        fun isFlying(): Boolean = instance != null

        @JvmStatic
        fun shared(): UAirship = checkNotNull(instance) { "Take off must be called before shared()" }
    }
}

class AirshipConfigOptions private constructor(
    internal val appKey: String?,
    internal val appSecret: String?,
    internal val inProduction: Boolean,
    internal val deviceUrl: String?,
) {
    class Builder {
        private var appKey: String? = null
        private var appSecret: String? = null
        private var inProduction = false
        private var deviceUrl: String? = null

        fun setAppKey(appKey: String?) = apply { this.appKey = appKey }

        fun setAppSecret(appSecret: String?) = apply { this.appSecret = appSecret }

        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }

        fun setDeviceUrl(deviceUrl: String?) = apply { this.deviceUrl = deviceUrl }

        fun build() = AirshipConfigOptions(appKey, appSecret, inProduction, deviceUrl)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
