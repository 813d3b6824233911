/*
 * Gives code outside injection the primer check through a static instance of this component.
 */
package com.dormeria.marketing.primer

import com.dormeria.marketing.primer.action.ShouldShowMarketingPrimerAction

interface MarketingPrimerComponent {
    fun shouldShowMarketingPrimerAction(): ShouldShowMarketingPrimerAction

    /**
     * Reading instance before it is set throws UninitializedPropertyAccessException.
     */
    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: MarketingPrimerComponent
    }
}
