// Stand-in for the Airship SDK (com.urbanairship.contacts): the named user the device belongs to.
package com.urbanairship.contacts

import com.urbanairship.messagecenter.MessageCenter

/** The inbox belongs to the named user: switching or resetting the user empties it. */
class Contact internal constructor() {
    @Volatile
    internal var namedUserId: String? = null
        private set

    @Synchronized
    fun identify(namedUserId: String) {
        if (this.namedUserId == namedUserId) return
        this.namedUserId = namedUserId
        MessageCenter.shared().inbox.clear()
    }

    @Synchronized
    fun reset() {
        namedUserId = null
        MessageCenter.shared().inbox.clear()
    }
}
