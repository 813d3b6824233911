@file:JvmName("PassengerDialogArgumentsKt")

package com.dormeria.lib.passenger.options.passengerdialog.options

import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments

/**
 * The wheelchair and walker options are offered when the vehicle has room for one at all.
 */
internal fun PassengerDialogArguments.getWheelChairEnabled(): Boolean = constraints.maxWheelchairs > 0

internal fun PassengerDialogArguments.getWalkerEnabled(): Boolean = constraints.maxWalkers > 0
