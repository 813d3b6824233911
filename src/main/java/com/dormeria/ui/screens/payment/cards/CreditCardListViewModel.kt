/*
 * Declares the card list screen's contract: card items, a loading flag, error texts and add-card
 * destinations to observe, with onAddCard the only call besides each item's delete callback.
 */
package com.dormeria.ui.screens.payment.cards

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class CreditCardListViewModel : AutoDisposingViewModel() {
    abstract val creditCardItems: Observable<List<CreditCardItem>>
    abstract val isLoadingVisible: Observable<Boolean>
    abstract val error: Observable<TextRef>

    /** The screen on which the provider adds a card. */
    abstract val actionOpenAddCreditCardScreen: Observable<Destination>

    abstract fun onAddCard()
}
