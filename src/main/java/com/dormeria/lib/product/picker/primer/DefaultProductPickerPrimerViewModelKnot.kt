/*
 * Runs the product picker primer as a Knot state machine in which one reducer handles every
 * change. The screen starts in Loading and moves to Ready with an unselected list. Taps mark one
 * item, and confirming the choice emits a save action. When the save finishes, the state becomes
 * Done. Loading calls GetAllProductsAction, and a failed load shows a generic error.
 */
package com.dormeria.lib.product.picker.primer

import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.isSameAs
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.ProductItem
import com.dormeria.lib.product.picker.R
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.KnotBuilder

internal sealed class State {
    /** The choice can be confirmed once a product is selected. */
    open val enableButton: Boolean get() = false

    object Loading : State()

    data class Ready(val productItems: List<ProductItem>) : State() {
        /**
         * If the product list is empty, no item can be selected, so the button stays off.
         */
        override val enableButton: Boolean get() = productItems.any { it.selected }
    }

    data class Failure(val errorMessageBuilder: () -> TextRef) : State()

    /**
     * Only ProductSaved leads here. Start leaves Done as it is, so the screen does not load again.
     */
    object Done : State()
}

internal sealed class Change {
    object Start : Change()
    data class ProductsLoaded(val products: List<ApiProduct>) : Change()
    object LoadingFailed : Change()
    data class ProductSelected(val apiProduct: ApiProduct) : Change()
    object ProductChosen : Change()
    object ProductSaved : Change()
}

internal sealed class Action {
    object LoadProducts : Action()
    data class SaveProduct(val product: ApiProduct) : Action()
}

/**
 * The product picker primer: the products are listed with none selected, and the one the user
 * confirms is kept as the selected product.
 */
internal class DefaultProductPickerPrimerViewModelKnot(
    private val getAllProductsAction: GetAllProductsAction,
    private val saveSelectedProductAction: SaveSelectedProductAction,
) : (KnotBuilder<State, Change, Action>) -> Unit {

    override fun invoke(builder: KnotBuilder<State, Change, Action>) = with(builder) {
        state {
            initial = State.Loading
        }
        changes {
            reduce { change ->
                when (change) {
                    // Start reloads from Loading or Failure, so starting again retries a failed
                    // load. From Ready or Done it changes nothing, and a list already shown keeps
                    // its selection.
                    Change.Start -> when (this) {
                        is State.Ready, State.Done -> only
                        else -> State.Loading + Action.LoadProducts
                    }
                    is Change.ProductsLoaded ->
                        State.Ready(change.products.map { ProductItem(product = it, selected = false) }).only
                    // This applies in any state, Ready included, and replaces it with the generic
                    // error.
                    Change.LoadingFailed ->
                        State.Failure { TextRef.stringRes(R.string.common_error_generic) }.only
                    is Change.ProductSelected -> when (this) {
                        is State.Ready -> copy(
                            productItems = productItems.map { it.copy(selected = it.product.isSameAs(change.apiProduct)) },
                        ).only
                        else -> only
                    }
                    // Confirming with no selected item does nothing, and the state stays Ready
                    // until the save reports back. Example: with items A and B shown and B tapped,
                    // confirming emits SaveProduct(B).
                    Change.ProductChosen -> when (this) {
                        is State.Ready -> productItems.firstOrNull { it.selected }
                            ?.let { this + Action.SaveProduct(it.product) }
                            ?: only
                        else -> only
                    }
                    // ProductSaved moves to Done from any state.
                    Change.ProductSaved -> State.Done.only
                }
            }
        }
        actions {
            perform<Action.LoadProducts> {
                // switchMapSingle drops an earlier load that is still running when another
                // LoadProducts arrives, so only the latest list reaches the reducer.
                switchMapSingle {
                    getAllProductsAction().map { result ->
                        when (result) {
                            is GetAllProductsAction.Result.Success -> Change.ProductsLoaded(result.products)
                            // A failed bootstrap arrives here as a value, not as a stream error,
                            // so the stream of actions keeps running.
                            GetAllProductsAction.Result.Error -> Change.LoadingFailed
                        }
                    }
                }
            }
            perform<Action.SaveProduct> {
                // The save runs inside map on the thread that delivers the action, and
                // ProductSaved is emitted right after it.
                map { action ->
                    saveSelectedProductAction(action.product)
                    Change.ProductSaved
                }
            }
        }
    }
}
