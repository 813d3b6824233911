package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum

/** PSP_PROVIDED: a method stored with the provider's payment service (card, SEPA, PayPal). */
@FallbackEnum(name = "UNSUPPORTED")
enum class ApiPaymentMethodType { CASH, SERVICE_CREDITS, PSP_PROVIDED, UNSUPPORTED }
