/*
 * Three stateless singleton cases, so a when over them needs no else branch.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

internal sealed class TimeSelectionType {
    object AdHocAndPreBook : TimeSelectionType()

    object AdHocOnly : TimeSelectionType()

    object PreBookOnly : TimeSelectionType()
}
