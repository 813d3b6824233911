/*
 * Binds the one DefaultBackButtonDelegate to the click, visibility and navigate-back interfaces
 * and adds it to the prime registrar set. As that class is ride-scoped, all four bindings yield
 * one instance within the scope.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
internal abstract class BackButtonDelegateModule {
    @Binds
    abstract fun bindBackButtonClickDelegate(implementation: DefaultBackButtonDelegate): BackButtonClickDelegate

    @Binds
    abstract fun bindBackButtonVisibilityDelegate(implementation: DefaultBackButtonDelegate): BackButtonVisibilityDelegate

    @Binds
    abstract fun bindNavigateBackDelegate(implementation: DefaultBackButtonDelegate): NavigateBackDelegate

    @Binds
    @IntoSet
    abstract fun bindPrimeRegistrar(implementation: DefaultBackButtonDelegate): PrimeRegistrar<State>
}
