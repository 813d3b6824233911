// Stand-in for the Airship message centre (com.urbanairship.messagecenter): a local inbox kept in memory.
package com.urbanairship.messagecenter

import java.util.concurrent.CopyOnWriteArrayList

class MessageCenter private constructor() {
    val inbox = Inbox()

    /** Asked first when a message is to be shown; true means the app shows it. */
    @Volatile
    private var onShowMessageCenterListener: OnShowMessageCenterListener? = null

    fun setOnShowMessageCenterListener(listener: OnShowMessageCenterListener?) {
        onShowMessageCenterListener = listener
    }

    fun interface OnShowMessageCenterListener {
        fun onShowMessageCenter(messageId: String?): Boolean
    }

    companion object {
        private val instance = MessageCenter()

        @JvmStatic
        fun shared(): MessageCenter = instance
    }
}

/** The messages pushed to this device's user; listeners hear of every change. */
class Inbox internal constructor() {
    private val all = linkedMapOf<String, Message>()
    private val listeners = CopyOnWriteArrayList<InboxListener>()

    /** The messages not deleted, newest first. */
    val messages: List<Message>
        @Synchronized get() = all.values.filterNot { it.isDeleted }.sortedByDescending { it.sentDateMS }

    @Synchronized
    fun getMessage(messageId: String?): Message? = all[messageId]?.takeUnless { it.isDeleted }

    /** Every message pushed has already arrived here, so fetching just reports the inbox to the listeners. */
    fun fetchMessages() = notifyListeners()

    fun markMessagesRead(messageIds: Set<String>) = update(messageIds) { it.isRead = true }

    fun deleteMessages(messageIds: Set<String>) = update(messageIds) { it.isDeleted = true }

    fun addListener(listener: InboxListener) {
        listeners += listener
    }

    fun removeListener(listener: InboxListener) {
        listeners -= listener
    }

    internal fun add(message: Message) {
        synchronized(this) { all[message.messageId] = message }
        notifyListeners()
    }

    internal fun clear() {
        synchronized(this) { all.clear() }
        notifyListeners()
    }

    private fun update(messageIds: Set<String>, change: (Message) -> Unit) {
        synchronized(this) { messageIds.mapNotNull { all[it] }.forEach(change) }
        notifyListeners()
    }

    private fun notifyListeners() = listeners.forEach { it.onInboxUpdated() }
}

fun interface InboxListener {
    fun onInboxUpdated()
}
