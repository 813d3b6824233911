/*
 * Rectangle given by its min and max corner points, parcelable and JSON-mapped.
 */
package com.dormeria.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ApiBoundingBox(
    val min: ApiPoint,
    val max: ApiPoint
) : Parcelable
