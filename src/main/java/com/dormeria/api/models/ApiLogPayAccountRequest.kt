package com.dormeria.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/** The customer data LogPay needs before the user can add a payment method there. */
@JsonClass(generateAdapter = true)
data class ApiLogPayAccountRequest(
    val gender: String,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    val email: String,
    val street: String,
    @Json(name = "postal_code")
    val postalCode: String,
    val city: String,
    val country: String,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "date_of_birth")
    val dateOfBirth: LocalDate,
)
