/*
 * Declares the contract for paying a booked ride, identified by ride, solution and ride version,
 * with an optional payment method. A nested Dagger module binds DefaultPurchaseBookingAction to
 * it.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Single

interface PurchaseBookingAction {
  /**
   * Purchase a booked ride for a payment method.
   */
  operator fun invoke(
    hostFragment: Fragment,
    rideId: String,
    solutionId: String,
    rideVersion: Int,
    paymentMethod: PaymentMethod?
  ): Single<PurchaseResult<Unit>>

  @Module
  abstract class Binder {
    @Binds
    internal abstract fun bind(impl: DefaultPurchaseBookingAction): PurchaseBookingAction
  }
}
