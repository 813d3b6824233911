package com.dormeria.feature.promo

/**
 * What the redeemed code is for: service credits (a dialog on the credits) or a personal discount
 * (the promos screen, which also lists the codes redeemed so far).
 */
enum class PromoCodeType {
    SERVICE_CREDITS,
    PERSONAL_DISCOUNT,
}
