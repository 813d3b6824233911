/*
 * Runs the primer picker screen through a knot state machine. User events are forwarded as Change
 * values, and each exposed stream filters or maps the shared knot state. The knot is added to
 * disposables, so its lifetime follows the view model's. Callers send Change.Start through
 * start().
 */
package com.dormeria.lib.product.picker.primer

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.ProductItem
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign

class DefaultProductPickerPrimerViewModel(
    getAllProductsAction: GetAllProductsAction,
    saveSelectedProductAction: SaveSelectedProductAction
) : ProductPickerPrimerViewModel() {

    private val knot = knot(
        DefaultProductPickerPrimerViewModelKnot(
            getAllProductsAction = getAllProductsAction,
            saveSelectedProductAction = saveSelectedProductAction
        )
    ).also(disposables::plusAssign)

    override fun start() {
        knot.change.accept(Change.Start)
    }

    /**
     * firstOrError takes only the first Ready state's list and then completes. Later Ready states
     * do not update the list, and an error is emitted if the state stream ends before any Ready
     * state.
     */
    override val productItems: Single<List<ProductItem>>  = knot.state
        .ofType<State.Ready>()
        .map { it.productItems }
        .distinctUntilChanged()
        .firstOrError()

    /**
     * Completes on the first Done state, so it fires at most once per subscription.
     */
    override val actionDone: Single<Unit> = knot.state
        .ofType<State.Done>()
        .map { Unit }
        .distinctUntilChanged()
        .firstOrError()

    /**
     * This stays an Observable, so each new Failure message is delivered. Consecutive equal
     * messages are dropped.
     */
    override val showError: Observable<TextRef> = knot.state
        .ofType<State.Failure>()
        .map { it.errorMessageBuilder.invoke() }
        .distinctUntilChanged()

    /**
     * Read from every state type, so the button reflects each transition. Repeated equal values
     * are suppressed.
     */
    override val enableButton: Observable<Boolean> = knot.state
        .map { it.enableButton }
        .distinctUntilChanged()

    override fun productSelected(product: ApiProduct) {
        knot.change.accept(Change.ProductSelected(apiProduct = product))
    }

    override fun productChosen() {
        knot.change.accept(Change.ProductChosen)
    }
}
