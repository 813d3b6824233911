// Stand-in for the Airship SDK (com.urbanairship.push): the user's push settings and the device's push token.
package com.urbanairship.push

class PushManager internal constructor() {
    @Volatile
    var userNotificationsEnabled = false

    /** The FCM token this device receives pushes under. */
    @Volatile
    internal var pushToken: String? = null
}
