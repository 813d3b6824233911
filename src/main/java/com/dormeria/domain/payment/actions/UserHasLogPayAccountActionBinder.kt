/*
 * Dagger module binding DefaultUserHasLogPayAccountAction as the UserHasLogPayAccountAction
 * implementation.
 */
package com.dormeria.domain.payment.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class UserHasLogPayAccountActionBinder {
  @Binds
  internal abstract fun bind(impl: DefaultUserHasLogPayAccountAction): UserHasLogPayAccountAction
}
