/*
 * Gathers everything the navigation drawer shows into one stream of Results. The user profile, the
 * product list, the selected product, the drawer features and the bootstrap data are joined with
 * combineLatest. The features are themselves combined from bootstrap, a payments flag and the
 * marketing inbox. Nothing is emitted until each input has emitted once; after that any new input
 * value yields a new Result.Success. The whole chain is subscribed on the computation scheduler,
 * and any error turns into one Result.Failure that ends the stream.
 */
package com.dormeria.ui.screens.main.actions

import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.ui.screens.main.actions.LoadNavigationDrawerInitialDataAction.Result
import com.dormeria.ui.screens.payment.main.GetPaymentMenuItemsAction
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable

internal class DefaultLoadNavigationDrawerInitialDataAction @Inject constructor(
    private val getAllProductsAction: GetAllProductsAction,
    private val getSelectedProductAction: GetSelectedProductAction,
    private val bootstrapRepository: BootstrapRepository,
    private val userProfileRepository: UserProfileRepository,
    private val getPaymentMenuItemsAction: GetPaymentMenuItemsAction,
    private val streamMarketingMessagesAction: StreamMarketingMessagesAction,
    private val computationScheduler: Scheduler,
) : LoadNavigationDrawerInitialDataAction {

    override fun invoke(): Observable<Result> {
        // Subscribed twice, once inside features and once in the final combine, because each
        // combineLatest subscribes to its own sources.
        val bootstrap = bootstrapRepository.getBootstrap().toObservable()
        val products = getAllProductsAction().map { result ->
            (result as? GetAllProductsAction.Result.Success)?.products.orEmpty()
        }.toObservable()
        // Wrapped in a list because RxJava 2 emits no nulls: a non-success result becomes an empty
        // list, which firstOrNull below turns back into a null selection.
        val selectedProduct = getSelectedProductAction().map { result ->
            listOfNotNull((result as? GetSelectedProductAction.Result.Success)?.product)
        }
        // The payments item is offered when the payment screen would show at least one entry.
        val paymentOptionEnabled = getPaymentMenuItemsAction().map { result ->
            result is GetPaymentMenuItemsAction.Result.Success && with(result) {
                // E.g. only cardsItem set gives true; all six null, or a non-success result, gives
                // false.
                listOf(sepaItem, cardsItem, passesItem, creditItem, paypalItem, logPayAccount).any { it != null }
            }
        }.toObservable()
        val features = Observables.combineLatest(
            bootstrap,
            paymentOptionEnabled,
            streamMarketingMessagesAction().asObservable(),
        ) { bootstrap, paymentEnabled, inbox ->
            NavigationDrawerFeatures(
                inbox = inbox,
                paymentOptionEnabled = paymentEnabled,
                promoCodesEnabled = bootstrap.provider.features.personalDiscountsEnabled,
                referralsEnabled = bootstrap.provider.features.referrals != null,
            )
        }
        return Observables.combineLatest(
            userProfileRepository.getUserProfile(),
            products,
            selectedProduct,
            features,
            bootstrap,
        ) { profile, allProducts, selected, drawerFeatures, bootstrapData ->
            Result.Success(
                firstName = profile.value?.firstName.orEmpty(),
                lastName = profile.value?.lastName.orEmpty(),
                products = allProducts,
                selectedProduct = selected.firstOrNull(),
                features = drawerFeatures,
                imprintUrl = bootstrapData.client.imprintUrl,
            ) as Result
        }
            .subscribeOn(computationScheduler)
            .onErrorReturn {
                // After Failure the stream completes, so later profile, product or inbox changes
                // no longer reach the drawer.
                logWarn(it)
                Result.Failure
            }
    }
}
