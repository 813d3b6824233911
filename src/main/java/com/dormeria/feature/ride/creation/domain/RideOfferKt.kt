/*
 * Derives display summaries from an offer's hops.
 */
package com.dormeria.feature.ride.creation.domain

/**
 * Names S1 and U2 give "S1, U2,".
 */
internal val RideOffer.hopsTransportNames: String
    get() = hops.map(RideOffer.Hop::transportName).joinToString(postfix = ",")

/**
 * Hop durations 5 and 12 give 17.
 */
internal val RideOffer.hopsDuration: Int
    get() = hops.sumBy(RideOffer.Hop::duration)
