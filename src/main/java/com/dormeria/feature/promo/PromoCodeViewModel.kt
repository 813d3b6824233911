package com.dormeria.feature.promo

import com.dormeria.api.models.ApiRedeemedPromoCode
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * Entering and redeeming a promo code.
 */
abstract class PromoCodeViewModel : AutoDisposingViewModel() {
    abstract val promoCodeText: Observable<String>
    abstract val redeemButtonEnabled: Observable<Boolean>
    abstract val redeemButtonText: Observable<TextRef>

    /** Why the code was refused; absent while there is nothing to tell. */
    abstract val error: Observable<Optional<TextRef>>
    abstract val loading: Observable<Boolean>

    /** The codes the user has redeemed, for personal discounts only. */
    abstract val redeemedPromos: Observable<Set<ApiRedeemedPromoCode>>
    abstract val redeemedSuccessfully: Observable<Unit>

    abstract fun onPromoCodeTextChanged(promoCode: String)
    abstract fun onPromoCodeCleared()
    abstract fun onRedeemButtonClicked()
}
