package com.dormeria.lib.stripe

import dagger.Binds
import dagger.Module
import io.reactivex.Completable

/** Sets the Stripe SDK up; Stripe's input widgets need this before they are shown. */
interface StripeInitAction {
    operator fun invoke(): Completable

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bindStripeInitAction(action: DefaultStripeInitAction): StripeInitAction
    }
}
