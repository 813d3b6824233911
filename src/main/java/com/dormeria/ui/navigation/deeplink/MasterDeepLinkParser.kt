/*
 * Combines every parser in the injected DeepLinkParser set into one parser and binds it as the
 * plain DeepLinkParser. The set's iteration order decides which parser wins when several match an
 * intent, and null comes back when none does.
 */
package com.dormeria.ui.navigation.deeplink

import android.content.Intent
import com.dormeria.lib.navigator.deeplink.DeepLinkParser
import com.dormeria.lib.navigator.destination.Destination
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * Asks every parser in turn; the first destination found is used.
 */
class MasterDeepLinkParser @Inject constructor(
    private val parsers: Set<@JvmSuppressWildcards DeepLinkParser>,
) : DeepLinkParser {

    override fun parse(intent: Intent): Destination? = parsers.firstNotNullOfOrNull { it.parse(intent) }

    @Module
    interface Binder {
        @Binds
        fun bindDeepLinkParser(parser: MasterDeepLinkParser): DeepLinkParser
    }
}
