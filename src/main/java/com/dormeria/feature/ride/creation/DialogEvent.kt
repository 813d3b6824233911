package com.dormeria.feature.ride.creation

/**
 * Button clicks of the ride creation dialogs, handed back to the view model.
 */
enum class DialogEvent {
    ACCEPT_TICKET_REMINDER,
    REJECT_TICKET_REMINDER,
    CONFIRM_PAYMENT_METHOD_REMINDER,
}
