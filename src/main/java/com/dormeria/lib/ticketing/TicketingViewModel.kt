package com.dormeria.lib.ticketing

import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.ticketing.action.LoadTicketAction
import com.dormeria.lib.ticketing.model.Ticket
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Shows a web ticket at once. A mobile ticket is synced and downloaded by the ticketing SDK first
 * and shown by it; when that fails, its web page is shown instead.
 */
class TicketingViewModel(ticket: Ticket, loadTicketAction: LoadTicketAction) : AutoDisposingViewModel() {

    private val contentEvents = EventQueue.create<Content>()
    private val loading = BehaviorSubject.createDefault(false)

    val content: Observable<Consumable<Content>> = contentEvents.events
    val isLoading: Observable<Boolean> = loading.distinctUntilChanged()

    init {
        when (ticket) {
            is Ticket.WebTicket -> contentEvents.accept(Content.WebView(ticket.url))
            is Ticket.TickeosTicket -> {
                loading.onNext(true)
                disposables += rxSingle { loadTicketAction(ticket.ticketIdent) }.subscribe { result ->
                    loading.onNext(false)
                    contentEvents.accept(
                        when (result) {
                            is LoadTicketAction.Result.Success -> Content.TickeosFragment(result.ticketIdent)
                            is LoadTicketAction.Result.Failure -> Content.WebView(ticket.fallbackUrl)
                        },
                    )
                }
            }
        }
    }
}
