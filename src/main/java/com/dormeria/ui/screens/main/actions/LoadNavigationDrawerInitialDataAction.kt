/*
 * Declares the drawer-data action and its outcome. The outcome is either Success, carrying the
 * names, products, selection, features and imprint URL, or the single Failure object. The nested
 * Binder module binds DefaultLoadNavigationDrawerInitialDataAction to the action in Dagger.
 */
package com.dormeria.ui.screens.main.actions

import com.dormeria.api.models.ApiProduct
import dagger.Binds
import dagger.Module
import io.reactivex.Observable

/**
 * What the navigation drawer shows, updated while the user, the selected product or the inbox
 * change.
 */
internal interface LoadNavigationDrawerInitialDataAction {

    operator fun invoke(): Observable<Result>

    sealed class Result {
        data class Success(
            val firstName: String,
            val lastName: String,
            val products: List<ApiProduct>,
            val selectedProduct: ApiProduct?,
            val features: NavigationDrawerFeatures,
            val imprintUrl: String?,
        ) : Result()

        // Carries no detail; the cause is only logged.
        object Failure : Result()
    }

    @Module
    interface Binder {
        @Binds
        fun bindLoadNavigationDrawerInitialDataAction(
            action: DefaultLoadNavigationDrawerInitialDataAction,
        ): LoadNavigationDrawerInitialDataAction
    }
}
