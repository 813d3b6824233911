/*
 * Describes an avatar image as three nested nullable levels, versions, then medium, then url, each
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.dormeria.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** An image in several sizes. */
@Parcelize
@JsonClass(generateAdapter = true)
data class ApiAvatar(
    val versions: Versions?,
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Versions(
        val medium: Version?,
    ) : Parcelable

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Version(
        val url: String?,
    ) : Parcelable
}
