package com.dormeria.ui.screens.main.actions

import dagger.Binds
import dagger.Module
import io.reactivex.Single
import se.gustavkarlsson.koptional.Optional

/**
 * The logo of a product, one image for the light and one for the dark theme. Absent when the
 * product brings no logo of its own.
 */
interface GetLogoForProductAction {

    operator fun invoke(productId: String): Single<Optional<ProductLogo>>

    data class ProductLogo(val lightModeUrl: String, val darkModeUrl: String)
}

@Module
internal interface GetLogoForProductActionModule {
    @Binds
    fun bindGetLogoForProductAction(action: DefaultGetLogoForProductAction): GetLogoForProductAction
}
