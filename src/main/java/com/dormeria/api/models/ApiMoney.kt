/*
 * Integer amount paired with a currency string, parcelable on Android and mapped to JSON by Moshi.
 */
package com.dormeria.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class ApiMoney(
    public val amount: Int,
    public val currency: String,
) : Parcelable
