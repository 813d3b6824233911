/*
 * Builds the payment screen's rows from the result of GetPaymentMenuItemsAction and turns their
 * clicks into navigation streams. A knot state machine starts in Loading. Each Change.Load emits
 * Action.Load, whose result comes back as Change.Loaded and becomes Ready or Failed. A failure
 * that has a message is also pushed to the error subject, and its retry click calls reload. Row
 * clicks carry Event.SendSignal: onItemClicked publishes the signal, and each action stream
 * filters the shared publisher for its own signal.
 */
package com.dormeria.ui.screens.payment.main

import com.dormeria.R
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.lib.event.EventPublisher
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.utils.binding.Error
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

private const val TAG = "Payments"

private fun GetPaymentMenuItemsAction.Result.Failure.toError(): Error? {
    // A failure without a message yields null, so no error is emitted, although the state still
    // becomes Failed.
    val message = message ?: return null
    return Error.Retryable(message, createOnErrorRetryClickEvent())
}

/**
 * Each row is null when its source field is null, so the screen gets only the rows the result
 * provides. The passes and credit rows are built from their data; the other rows depend only on
 * their field being present.
 */
private fun GetPaymentMenuItemsAction.Result.Success.toItems(formatMoneyAction: FormatMoneyAction): PaymentItems {
    val sepaListItem = if (sepaItem != null) createSepaListItem() else null
    val cardsListItem = if (cardsItem != null) createCardsListItem() else null
    val passesListItem = passesItem?.toCreditListItem()
    val creditsListItem = creditItem?.toCreditListItem(formatMoneyAction)
    val paypalListItem = if (paypalItem != null) createPaypalListItem() else null
    val logPayAccountItemListItem = if (logPayAccount != null) createLogPayAccountListItem() else null
    return PaymentItems(
        sepaListItem,
        cardsListItem,
        passesListItem,
        creditsListItem,
        paypalListItem,
        logPayAccountItemListItem,
    )
}

private fun createSepaListItem() = PaymentListItem(
    title = TextRef.stringRes(R.string.nav_item_payment_sepa),
    subtitle = listOf(TextRef.stringRes(R.string.nav_item_payment_sepa_subtitle) to null),
    onClickEvent = createSepaItemOnClickEvent(),
    iconId = R.drawable.ic_account_balance,
    subtitleFirstColorId = R.color.onSurfaceWeak,
    subtitleSecondColorId = null
)

private fun createCardsListItem() = PaymentListItem(
    title = TextRef.stringRes(R.string.nav_item_payment_data),
    subtitle = listOf(TextRef.stringRes(R.string.nav_item_payment_data_subtitle) to null),
    onClickEvent = createCardsItemOnClickEvent(),
    iconId = R.drawable.ic_credit_card,
    subtitleFirstColorId = R.color.onSurfaceWeak,
    subtitleSecondColorId = null
)

private fun GetPaymentMenuItemsAction.PassesItem.toCreditListItem(): PaymentListItem {
    // With no discounts there is one default subtitle line in the weak color and no second color.
    // Otherwise there is one line per discount, pairing its title (TextRef.EMPTY when null) with
    // its detail, drawn in the primary and weak colors.
    val (secondaryItems, textColor, secondaryTextColor) = if (discounts.isEmpty()) {
        Triple(listOf(TextRef.stringRes(R.string.nav_item_passes_subtitle_default) to null), R.color.onSurfaceWeak, null)
    } else {
        Triple(discounts.map { (title, detail) -> (title ?: TextRef.EMPTY) to detail }, R.color.onSurfacePrimary, R.color.onSurfaceWeak)
    }

    return PaymentListItem(
        title = TextRef.stringRes(R.string.nav_item_passes),
        subtitle = secondaryItems,
        onClickEvent = createPassesItemOnClickEvent(),
        iconId = R.drawable.ic_style,
        subtitleFirstColorId = textColor,
        subtitleSecondColorId = secondaryTextColor
    )
}

private fun createPaypalListItem() = PaymentListItem(
    title = TextRef.stringRes(R.string.nav_item_paypal),
    subtitle = listOf(TextRef.stringRes(R.string.nav_item_paypal_subtitle) to null),
    onClickEvent = createPaypalItemOnClickEvent(),
    iconId = R.drawable.ic_paypal,
    subtitleFirstColorId = R.color.onSurfaceWeak,
    subtitleSecondColorId = null
)

private fun GetPaymentMenuItemsAction.CreditItem.toCreditListItem(formatMoneyAction: FormatMoneyAction): PaymentListItem {
    // A null or zero balance shows the default subtitle in the weak color. Any other balance is
    // formatted by formatMoneyAction, inserted into the balance string and drawn in the
    // background-primary color.
    val (secondaryText, textColor) = if (balance != null && !balance.isZero()) {
        val formattedBalance = formatMoneyAction(balance)
        TextRef.stringRes(R.string.nav_item_credits_subtitle_with_balance, formattedBalance) to R.color.onBackgroundPrimary
    } else {
        TextRef.stringRes(R.string.nav_item_credits_subtitle_default) to R.color.onSurfaceWeak
    }
    // buyCreditsItem is null when hasCreditPackages is false, while redeemCodeItem is always set,
    // so the options hold one or two entries.
    val buyCreditsItem = if (hasCreditPackages) {
        PaymentOptionItem(
            text = TextRef.stringRes(R.string.credits_purchase_with_money),
            onClickEvent = createBuyServiceCreditsClickEvent(),
            iconId = R.drawable.ic_account_balance_wallet
        )
    } else null
    val purchaseOptions = PurchaseOptions(
        redeemCodeItem = PaymentOptionItem(
            text = TextRef.stringRes(R.string.credits_purchase_with_code),
            onClickEvent = createPurchaseWithCodeClickEvent(),
            iconId = R.drawable.ic_gift
        ),
        buyCreditsItem = buyCreditsItem
    )

    // Clicking the credit row does not navigate directly; it sends ShowPurchaseOptions with these
    // options, which surface through actionShowPurchaseOptions.
    return PaymentListItem(
        title = TextRef.stringRes(R.string.nav_item_credits),
        subtitle = listOf(secondaryText to null),
        onClickEvent = createCreditClickEvent(purchaseOptions),
        iconId = R.drawable.ic_account_balance_wallet,
        subtitleFirstColorId = textColor,
        subtitleSecondColorId = null
    )
}

private fun createLogPayAccountListItem() = PaymentListItem(
    title = TextRef.stringRes(R.string.nav_item_payment_manage_logpay_account),
    subtitle = listOf(
        TextRef.stringRes(R.string.nav_item_payment_manage_logpay_account_subtitle) to null
    ),
    onClickEvent = createLogPayAccountItemOnClickEvent(),
    iconId = R.drawable.ic_edit,
    subtitleFirstColorId = R.color.onSurfaceWeak,
    subtitleSecondColorId = null
)

/**
 * These factories give each row its ClickEvent, which the view passes back to onItemClicked.
 */
fun createSepaItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToSepa)

fun createCardsItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToCards)

fun createPassesItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToPasses)

fun createPaypalItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToPaypal)

fun createPurchaseWithCodeClickEvent(): ClickEvent = Event.SendSignal(Signal.EnterCode)

fun createBuyServiceCreditsClickEvent(): ClickEvent = Event.SendSignal(Signal.BuyServiceCredits)

fun createCreditClickEvent(options: PurchaseOptions): ClickEvent = Event.SendSignal(Signal.ShowPurchaseOptions(options))

/**
 * Retry is not a signal; onItemClicked maps it straight to reload.
 */
fun createOnErrorRetryClickEvent(): ClickEvent = Event.Retry

fun createLogPayAccountItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToLogPayAccount)

abstract class PaymentsViewModel : AutoDisposingViewModel() {
    abstract val items: Observable<PaymentItems>
    abstract val error: Observable<Error>
    abstract val progressBarVisible: Observable<Boolean>
    abstract val actionShowPurchaseOptions: Observable<PurchaseOptions>
    abstract val actionGoToPasses: Observable<Unit>
    abstract val actionBuyServiceCredits: Observable<Unit>
    abstract val actionGoToCards: Observable<Unit>
    abstract val actionGoToSepa: Observable<Unit>
    abstract val actionGoToPaypal: Observable<Unit>
    abstract val actionGoToLogPayAccount: Observable<Unit>
    abstract val actionEnterCode: Observable<Unit>

    /** Every click of the screen, rows and bottom-sheet options alike. */
    abstract fun onItemClicked(clickEvent: ClickEvent)

    /** Loads the items again, e.g. after a purchase changed them. */
    abstract fun reload()
}

/** The clicks of the payment screen. */
sealed class Event : ClickEvent {
    data class SendSignal(val signal: Signal) : Event()
    object Retry : Event()
}

/** Where a click leads. */
sealed class Signal {
    object GoToSepa : Signal()
    object GoToCards : Signal()
    object GoToPasses : Signal()
    object GoToPaypal : Signal()
    object GoToLogPayAccount : Signal()
    object EnterCode : Signal()
    object BuyServiceCredits : Signal()
    data class ShowPurchaseOptions(val options: PurchaseOptions) : Signal()
}

class DefaultPaymentsViewModel @Inject constructor(
    getPaymentMenuItemsAction: GetPaymentMenuItemsAction,
    private val formatMoneyAction: FormatMoneyAction,
) : PaymentsViewModel() {

    /**
     * One publisher is shared by every signal, and each action stream below filters it.
     */
    private val signals = EventPublisher.create<Signal>()

    /**
     * This is kept apart from the state: it emits once for each failure that has a message, while
     * the state only records Failed.
     */
    override val error = PublishSubject.create<Error>()

    private val knot = knot<State, Change, Action> {
        enableLogging(TAG)

        state {
            initial = State.Loading
        }
        changes {
            // From Loading or Failed, Load returns to Loading. Loaded replaces the state without
            // further actions: Success becomes a new Ready with loading false, and Failure becomes
            // Failed, which drops any items shown before.
            reduce { change ->
                when (change) {
                    // Loaded items stay on screen while they are loaded again.
                    Change.Load -> when (this) {
                        is State.Ready -> copy(loading = true) + Action.Load
                        else -> State.Loading + Action.Load
                    }
                    is Change.Loaded -> when (val result = change.result) {
                        is GetPaymentMenuItemsAction.Result.Success -> State.Ready(result.toItems(formatMoneyAction)).only
                        is GetPaymentMenuItemsAction.Result.Failure -> State.Failed.only
                    }
                }
            }
        }
        actions {
            perform<Action.Load> {
                // switchMapSingle discards a load still running when a new Load arrives, so after
                // two quick reloads only the later result reaches the reducer.
                switchMapSingle { getPaymentMenuItemsAction() }
                    .doOnNext { result ->
                        if (result is GetPaymentMenuItemsAction.Result.Failure) result.toError()?.let(error::onNext)
                    }
                    .map { Change.Loaded(it) }
            }
        }
    }

    /**
     * The knot is added to disposables so it is disposed with the view model, and the first load
     * starts as soon as the view model is created.
     */
    init {
        disposables += knot
        knot.change.accept(Change.Load)
    }

    /**
     * Only Ready states emit items. Setting loading on a Ready keeps the same items reference, so
     * distinctUntilChanged suppresses that repeat. Other repeats depend on how PaymentItems
     * defines equality.
     */
    override val items: Observable<PaymentItems> = knot.state.ofType<State.Ready>().map { it.items }.distinctUntilChanged()

    /**
     * Example: Loading gives true, Ready with loading true gives true, and the Ready after Loaded
     * or Failed gives false.
     */
    override val progressBarVisible: Observable<Boolean> = knot.state
        .map { it is State.Loading || (it is State.Ready && it.loading) }
        .distinctUntilChanged()

    /**
     * This signal is filtered by type rather than by equality, because each instance carries its
     * own options.
     */
    override val actionShowPurchaseOptions: Observable<PurchaseOptions> =
        signals.events.ofType<Signal.ShowPurchaseOptions>().map { it.options }

    /**
     * Each stream matches its signal by equality; these signals are singleton objects, so equality
     * here means identity.
     */
    override val actionGoToPasses = signal(Signal.GoToPasses)
    override val actionBuyServiceCredits = signal(Signal.BuyServiceCredits)
    override val actionGoToCards = signal(Signal.GoToCards)
    override val actionGoToSepa = signal(Signal.GoToSepa)
    override val actionGoToPaypal = signal(Signal.GoToPaypal)
    override val actionGoToLogPayAccount = signal(Signal.GoToLogPayAccount)
    override val actionEnterCode = signal(Signal.EnterCode)

    override fun onItemClicked(clickEvent: ClickEvent) {
        // Any ClickEvent that is not an Event falls through this when and is ignored.
        when (clickEvent) {
            is Event.SendSignal -> signals.publish(clickEvent.signal)
            Event.Retry -> reload()
        }
    }

    /**
     * Retry and reload both go through Change.Load, so items already loaded stay visible during
     * the reload.
     */
    override fun reload() = knot.change.accept(Change.Load)

    /**
     * The empty lambda maps each matching signal to Unit.
     */
    private fun signal(signal: Signal): Observable<Unit> = signals.events.filter { it == signal }.map { }

    /**
     * Load comes from init and reload; Loaded comes only from the Load action.
     */
    private sealed class Change {
        object Load : Change()
        data class Loaded(val result: GetPaymentMenuItemsAction.Result) : Change()
    }

    private sealed class Action {
        object Load : Action()
    }
}
