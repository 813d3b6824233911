/*
 * A latitude/longitude pair that Moshi can turn into JSON and that Android can pass in a Parcel.
 * writeToParcel writes lat and then lng, and Creator reads them back in that same order.
 */
package com.dormeria.api.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPoint(val lat: Double, val lng: Double) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeDouble(lat)
      writeDouble(lng)
    }
  }

  class Creator : Parcelable.Creator<ApiPoint> {

    /**
     * The reads must follow the order of writeToParcel, because Parcel values have no names.
     */
    override fun createFromParcel(source: Parcel) = ApiPoint(
        lat = source.readDouble(),
        lng = source.readDouble())

    override fun newArray(size: Int) = arrayOfNulls<ApiPoint?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ApiPoint> = Creator()
  }
}
