// Stand-in for the Airship message centre (com.urbanairship.messagecenter): one message of the inbox.
package com.urbanairship.messagecenter

/** [body] is the message's HTML; it expires at [expirationDateMS], if given. */
class Message internal constructor(
    val messageId: String,
    val title: String,
    internal val body: String,
    val sentDateMS: Long,
    private val expirationDateMS: Long? = null,
) {
    var isRead: Boolean = false
        internal set
    var isDeleted: Boolean = false
        internal set

    val isExpired: Boolean get() = expirationDateMS != null && System.currentTimeMillis() >= expirationDateMS
}
