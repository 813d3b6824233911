/*
 * Reverse geocodes a map point into one formatted address on the IO scheduler, and emits nothing
 * when the lookup fails or finds no match. The first Geocoder result supplies the address line,
 * postal code, locality and country to the formatter, and the original point is passed through
 * unchanged.
 */
package com.dormeria.feature.ride.creation.actions

import android.location.Address
import android.location.Geocoder
import com.dormeria.dagger.Io
import com.dormeria.domain.map.models.Point
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.lib.logger.Logger
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.utils.extensions.mapNotNull
import dagger.Reusable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import java.io.IOException
import javax.inject.Inject

@Reusable
class DefaultReverseGeocodeAction @Inject constructor(
    private val geoCoder: Geocoder,
    internal val addressFormatter: AddressFormatter,
    @Io private val ioScheduler: Scheduler
) : ReverseGeocodeAction {
    override fun invoke(point: Point): Maybe<Location.Address> {
        // Nothing runs until subscription. A null returned here, as after an IOException,
        // completes the Maybe without a value.
        return Maybe.fromCallable<List<Address>> {
            try {
                geoCoder.getFromLocation(point.latitude, point.longitude, 1)
            } catch (ioException: IOException) {
                Logger.logWarn(this, "Failed to reverse geocode: $point", ioException)
                null
            }
        }
            .subscribeOn(ioScheduler)
            .mapNotNull { addresses ->
                val address = addresses.firstOrNull() ?: return@mapNotNull null
                val formattedAddress = addressFormatter.format(
                    address.getAddressLine(0),
                    address.postalCode,
                    address.locality,
                    address.countryName
                )
                // The formatter receives the raw locality, which may be null, but city falls back
                // to an empty string.
                val city = address.locality ?: ""
                Location.Address(point = point, locationName = formattedAddress, city = city)
            }
    }
}
