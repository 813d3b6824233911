package com.dormeria.feature.promo

import com.dormeria.api.models.ApiPromoCodeRequest
import com.dormeria.api.models.ApiRedeemedPromoCode
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import io.reactivex.Single
import javax.inject.Inject

/**
 * Redeems promo codes with the backend, which tells from the code what it gives. Both calls fail
 * with the error of the backend.
 */
interface PromoCodeRedeemer {
    fun redeem(promoCode: String): Single<ApiRedeemedPromoCode>

    fun getRedeemedPromoCodes(): Single<List<ApiRedeemedPromoCode>>
}

class DefaultPromoCodeRedeemer @Inject constructor(
    private val iokiService: IokiService,
) : PromoCodeRedeemer {

    override fun redeem(promoCode: String): Single<ApiRedeemedPromoCode> =
        iokiService.redeemPromoCode(ApiPromoCodeRequest(promoCode)).mapResultOrError()

    override fun getRedeemedPromoCodes(): Single<List<ApiRedeemedPromoCode>> =
        iokiService.getRedeemedPromoCodes().mapResultOrError()
}
