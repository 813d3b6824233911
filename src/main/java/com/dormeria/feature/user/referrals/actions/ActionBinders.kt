/*
 * Three Dagger modules, each binding an action interface to its Default implementation, so a
 * component can install each binding separately.
 */
package com.dormeria.feature.user.referrals.actions

import dagger.Binds
import dagger.Module

@Module
internal interface GetAppUrlActionBinder {
    @Binds
    fun bind(implementation: DefaultGetAppUrlAction): GetAppUrlAction
}

@Module
internal interface GetProductNameActionBinder {
    @Binds
    fun bind(implementation: DefaultGetProductNameAction): GetProductNameAction
}

@Module
internal interface ReferralsEnabledActionBinder {
    @Binds
    fun bind(implementation: DefaultReferralsEnabledAction): ReferralsEnabledAction
}
