/*
 * Dagger module offering two LocationSelectionBottomSheetContent bindings, told apart by the
 * @Origin and @Destination qualifiers, both built over the same injected delegate type.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import com.dormeria.dagger.Destination
import com.dormeria.dagger.Origin
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import dagger.Module
import dagger.Provides

/**
 * Origin and destination share one content class; the lounge tells them apart.
 */
@Module
internal class LocationSelectionBottomSheetContentModule {
    /**
     * Each call builds a new content. A request for the type without a qualifier matches neither
     * binding.
     */
    @Provides
    @Origin
    fun provideOriginContent(delegate: LocationSelectionDelegate): LocationSelectionBottomSheetContent =
        LocationSelectionBottomSheetContent(delegate, Lounge.Departure)

    /**
     * Takes the same delegate type as the origin content, so the two differ only in their Lounge
     * value.
     */
    @Provides
    @Destination
    fun provideDestinationContent(delegate: LocationSelectionDelegate): LocationSelectionBottomSheetContent =
        LocationSelectionBottomSheetContent(delegate, Lounge.Arrival)
}
