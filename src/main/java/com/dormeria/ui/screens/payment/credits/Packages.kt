/*
 * Models the load state of the package list; only Loaded holds data, and it always carries a
 * selected package.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.api.models.ApiOfferedCreditPackage

internal sealed class Packages {
    object Unknown: Packages()
    object Loading: Packages()
    object Empty: Packages()
    data class Loaded(
        val packages: List<ApiOfferedCreditPackage>,
        val selected: ApiOfferedCreditPackage
    ): Packages()
}
