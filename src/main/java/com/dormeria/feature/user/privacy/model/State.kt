package com.dormeria.feature.user.privacy.model

import com.dormeria.feature.user.privacy.model.types.SwitchData

/**
 * The privacy settings as shown; a null switch is hidden because the provider does not offer it.
 * Everything is null until the data is loaded.
 */
data class State(
    val privacyPolicyUrl: String? = null,
    val tracking: SwitchData? = null,
    val newsletter: SwitchData? = null,
    val receipt: SwitchData? = null,
    val marketing: SwitchData? = null,
    /** Whether the system lets the app show notifications. */
    val notificationsEnabled: Boolean = true,
)
