package com.dormeria.marketing

import kotlinx.coroutines.flow.Flow

interface MessageCenterStreamer {
    /** The ids of messages the user opened outside the app, e.g. from a push. */
    val messageIds: Flow<String>
}
