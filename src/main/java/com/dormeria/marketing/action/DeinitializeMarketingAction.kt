package com.dormeria.marketing.action

/** Turns marketing off for the device until it is set up again. */
fun interface DeinitializeMarketingAction {
    operator fun invoke()
}
