/*
 * Exposes the PayPal list screen's state and one-off events as Rx streams, all built from a single
 * Knot. User input from the fragment enters as Change values on knot.change. The knot's state is
 * mapped into one stream per view, and the signals it publishes through eventPublisher become
 * errors and navigation. The knot is created once, at construction.
 */
package com.dormeria.ui.screens.payment.paypal

import com.dormeria.R
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.utils.binding.Error
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

internal class DefaultPaypalListViewModel @Inject constructor(
    removePaymentMethodAction: RemovePaymentMethodAction,
    getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    streamPaymentMethodsAction: StreamPaymentMethodsAction
) : PaypalListViewModel() {

    private val eventPublisher = EventPublisher.create<Signal>()

    private val knot: Knot<State, Change> =
        createKnot(
            streamPaymentMethodsAction,
            getAddPaymentMethodScreenAction,
            removePaymentMethodAction,
            eventPublisher::publish
        )

    init {
        // Adding the knot to the disposables composite means that disposing the composite also
        // disposes the knot and its internal subscriptions.
        disposables += knot
    }

    /**
     * Two error sources share this one stream. ShowError signals become auto-dismissible messages.
     * A LoadingItemsFailed state becomes a retryable error, and tapping retry comes back as
     * RetryLoadEvent through onClickEvent, which reloads the items.
     */
    override val actionShowError =
        Observable.merge(
            eventPublisher
                .events
                .ofType<Signal.ShowError>()
                .map { Error.AutoDismissible(it.message) },
            knot.state
                .ofType<State.LoadingItemsFailed>()
                .map {
                    Error.Retryable(
                        text = TextRef.stringRes(R.string.paypal_list_loading_error),
                        onRetryEvent = RetryLoadEvent
                    )
                }
        )

    /**
     * Every state change reaches this map, so distinctUntilChanged matters here. Without it, a
     * change that only toggles loading would re-emit the same list, and the adapter would redraw
     * every row.
     */
    override val paypalItems = knot.state
        .map { it.paypalItems }
        .distinctUntilChanged()

    override val addButtonVisible = knot.state
        .map { it.addButtonVisible }
        .distinctUntilChanged()

    override val loadingVisible = knot.state
        .map { it.loadingVisible }
        .distinctUntilChanged()

    override val navigate = eventPublisher
        .events
        .ofType<Signal.Navigate>()
        .map { it.destination }

    override fun onAddButtonClicked() {
        knot.change.accept(Change.Add)
    }

    override fun onConfirmDeleteClicked(id: String) {
        knot.change.accept(Change.Delete(id))
    }

    /**
     * Only RetryLoadEvent is handled; any other click event is ignored.
     */
    override fun onClickEvent(clickEvent: ClickEvent) {
        when (clickEvent) {
            is RetryLoadEvent -> knot.change.accept(Change.LoadItems)
        }
    }
}
