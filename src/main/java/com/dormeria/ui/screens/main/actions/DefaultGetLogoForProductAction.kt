/*
 * Looks up a product's logo by id. invoke runs GetAllProductsAction, takes the first product whose
 * id matches, and turns its medium avatar images into a light and a dark URL through logo(). A
 * non-success product result, an unknown id or a product without a light avatar each give an empty
 * Optional.
 */
package com.dormeria.ui.screens.main.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.ui.screens.main.actions.GetLogoForProductAction.ProductLogo
import io.reactivex.Single
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * The dark-theme image falls back to the light one. (The graph also hands in the bootstrap
 * repository; the products already come from it.)
 */
internal class DefaultGetLogoForProductAction @Inject constructor(
    @Suppress("UNUSED_PARAMETER") bootstrapRepository: BootstrapRepository,
    private val getAllProductsAction: GetAllProductsAction,
) : GetLogoForProductAction {

    override fun invoke(productId: String): Single<Optional<ProductLogo>> =
        getAllProductsAction().map { result ->
            (result as? GetAllProductsAction.Result.Success)?.products
                ?.firstOrNull { it.id == productId }
                ?.logo()
                .toOptional()
        }

    private fun ApiProduct.logo(): ProductLogo? {
        // No light image means no logo, even when a dark image exists.
        val lightModeUrl = avatar?.versions?.medium?.url ?: return null
        return ProductLogo(lightModeUrl, avatarDarkmode?.versions?.medium?.url ?: lightModeUrl)
    }
}
