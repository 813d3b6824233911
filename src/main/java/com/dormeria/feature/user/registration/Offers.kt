package com.dormeria.feature.user.registration

/**
 * Receipts by e-mail: offered by the provider or not, and whether the user asks for them.
 */
internal sealed class Receipts {
    object NotOffered : Receipts()
    data class Offered(val requested: Boolean = false) : Receipts()
}

/**
 * The provider's newsletter: offered or not, and whether the user subscribes to it.
 */
internal sealed class Newsletter {
    object NotOffered : Newsletter()
    data class Offered(val requested: Boolean = false) : Newsletter()
}
