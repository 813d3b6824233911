package com.dormeria.feature.user.privacy.model.types

/**
 * A settings switch; the progress shows while its change is sent.
 */
data class SwitchData(
    val enabled: Boolean,
    val progressVisible: Boolean = false,
)
