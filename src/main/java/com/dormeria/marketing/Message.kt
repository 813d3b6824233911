package com.dormeria.marketing

import java.time.Instant

/** A message of the marketing inbox. */
data class Message(
    val id: String,
    val title: String,
    val isRead: Boolean,
    val sent: Instant,
)
