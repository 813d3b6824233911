package com.dormeria.ui.screens.ride.status.delegates

/**
 * The buttons under the ride's sheet.
 */
sealed class FooterContent {
    object Empty : FooterContent()
    object Details : FooterContent()
    object DetailsWithDone : FooterContent()
    object DetailsWithTicket : FooterContent()
}
