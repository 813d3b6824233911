package com.dormeria.lib.navigator.deeplink

import android.content.Intent
import com.dormeria.lib.navigator.destination.Destination

/**
 * Turns an incoming intent into the destination it links to, or null if it is not one of this
 * parser's links.
 */
interface DeepLinkParser {
    fun parse(intent: Intent): Destination?
}
