package com.dormeria.marketing.action

/** Whether this app is built with marketing (Airship) credentials. */
fun interface IsMarketingSupportedAction {
    operator fun invoke(): Boolean
}
