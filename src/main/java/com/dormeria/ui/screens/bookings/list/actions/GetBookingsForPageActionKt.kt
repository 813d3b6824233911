/*
 * Maps each receipt type from the ride response to a string resource wrapped in a TextRef, used as
 * the label of receipt options. The JvmName annotation fixes the Java-visible class name of these
 * top-level functions. Because the when is an exhaustive expression over the enum, a new receipt
 * type will not compile until a branch is added here.
 */
@file:JvmName("GetBookingsForPageActionKt")

package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.R
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef

internal fun ApiRideResponse.Receipt.Type.getDisplayName(): TextRef {
  val displayName = when (this) {
    ApiRideResponse.Receipt.Type.RIDE -> R.string.receipt_type_ride
    ApiRideResponse.Receipt.Type.RIDE_PAYMENT_RECOVERY -> R.string.receipt_type_ride_payment_recovery
    ApiRideResponse.Receipt.Type.RIDE_REFUND -> R.string.receipt_type_ride_refund
    ApiRideResponse.Receipt.Type.TIP -> R.string.receipt_type_tip
    ApiRideResponse.Receipt.Type.PERSONAL_DISCOUNT -> R.string.receipt_type_personal_discount
    ApiRideResponse.Receipt.Type.SERVICE_CREDIT -> R.string.receipt_type_service_credit
    // An unsupported type is logged at ERROR when enabled and still gets the generic unknown label
    // instead of failing.
    ApiRideResponse.Receipt.Type.UNSUPPORTED -> {
      if (Logger.isLoggable(Severity.ERROR)) {
        Logger.logError(this, "Unsupported receipt type encountered")
      }
      R.string.receipt_type_unknown
    }
  }
  return TextRef.stringRes(displayName)
}
