/*
 * Drives a screen for choosing and buying a personal discount with a Knot state machine. Screen
 * callbacks feed Changes into knot.change. The reducer returns a new State and may attach an
 * Action. The action handlers call the domain actions and turn their results back into Changes.
 * DispatchSignal actions push one-shot Signals into signalSubject, which is split into the action*
 * streams. The screen's value streams are projections of knot.state, and an event source keeps the
 * payment method list current.
 */
package com.dormeria.feature.personal.discounts

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.api.models.ApiPersonalDiscountType
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.PurchasePersonalDiscountAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.extensions.safeLet
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

class DefaultPersonalDiscountsViewModel @Inject constructor(
    getAvailablePersonalDiscountsAction: GetAvailablePersonalDiscountTypesAction,
    internal val formatMoneyAction: FormatMoneyAction,
    getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    streamPaymentMethodsAction: StreamPaymentMethodsAction,
    internal val formatPaymentMethodAction: FormatPaymentMethodAction,
    getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    purchasePersonalDiscountAction: PurchasePersonalDiscountAction,
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
) : PersonalDiscountsViewModel() {

    /**
     * Assigned in init from knot.state, because knot must exist before these streams can be
     * derived.
     */
    override val buttonText: Observable<TextRef>
    override val progressBarVisibility: Observable<Boolean>
    override val buyButtonEnabled: Observable<Boolean>
    override val items: Observable<List<PersonalDiscountItem>>
    override val selectedItem: Observable<Optional<PersonalDiscountItem>>

    /**
     * A PublishSubject replays nothing, so a signal emitted while no observer is subscribed to the
     * matching action stream is dropped.
     */
    private val signalSubject: PublishSubject<Signal> = PublishSubject.create()
    /**
     * Each action stream filters the shared signal subject by one Signal subclass and unwraps its
     * payload.
     */
    override val actionConfirmPurchase: Observable<List<PaymentMethodDialogData>> =
        signalSubject.ofType(Signal.ConfirmPurchase::class.java).map { it.list }
    override val actionDone: Observable<Unit> =
        signalSubject.ofType(Signal.Done::class.java).map { Unit }
    override val actionShowError: Observable<TextRef> =
        signalSubject.ofType(Signal.Error::class.java).map { it.error }
    override val actionSetupPayment = signalSubject.ofType(Signal.SetupPayment::class.java)
        .map { it.destination }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above
     * init, which reads knot. The Consumer routes DispatchSignal payloads into signalSubject.
     */
    private val knot = createKnot(
        getAvailablePersonalDiscountsAction,
        getPaymentMethodTypesAction,
        streamPaymentMethodsAction,
        Consumer<Signal> { signalSubject.onNext(it) },
        getAddPaymentMethodScreenAction,
        purchasePersonalDiscountAction
    )

    init {
        // The label is recomputed from paymentMethods and itemSelected with the same helper the
        // reducer uses. distinctUntilChanged stops re-emission for unrelated state changes such as
        // loading.
        buttonText = knot.state.map { state ->
            updateButtonText(state.paymentMethods, state.itemSelected)
        }.distinctUntilChanged()

        progressBarVisibility =
            knot.state.map { state -> state.loading }.distinctUntilChanged()

        // Buying needs both a selected item and at least one payment method.
        buyButtonEnabled =
            knot.state.map { state ->
                state.itemSelected != null && state.paymentMethods.isNotEmpty()
            }.distinctUntilChanged()

        items = knot.state.map { state -> state.personalDiscounts }.distinctUntilChanged()

        selectedItem = knot.state.map { state -> state.itemSelected.toOptional() }
            .distinctUntilChanged()

        // The knot is disposed together with the view model's other subscriptions.
        disposables += knot
        // Starts the first load as soon as the view model is constructed.
        knot.change.accept(Change.FetchPersonalDiscountTypes)
    }

    /**
     * Wraps a signal as an Action so the reducer can emit it through the action pipeline.
     */
    private fun Signal.toAction() = Action.DispatchSignal(this)

    override fun onSelectionChanged(selectedItem: PersonalDiscountItem) {
        knot.change.accept(Change.ItemSelected(selectedItem))
    }

    override fun onPurchaseClicked() {
        knot.change.accept(Change.PurchaseClicked)
    }

    /**
     * The fragment is carried through the Change and Action unchanged and is only used by the
     * purchase action.
     */
    override fun onBuyDiscountClicked(
        selectedDiscount: PersonalDiscountItem,
        paymentMethod: PaymentMethod,
        fragment: Fragment
    ) {
        knot.change.accept(Change.ConfirmPurchase(fragment, selectedDiscount, paymentMethod))
    }

    // region Knot

    private fun createKnot(
        getAvailablePersonalDiscountsAction: GetAvailablePersonalDiscountTypesAction,
        getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
        streamPaymentMethodsAction: StreamPaymentMethodsAction,
        signals: Consumer<Signal>,
        getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
        purchasePersonalDiscountAction: PurchasePersonalDiscountAction
    ): Knot<State, Change> = knot<State, Change, Action> {
        state {
            initial = State()
        }

        changes {
            // Each branch returns either the new state alone (only) or the new state plus one
            // Action to perform.
            reduce { change ->
                when (change) {
                    // Sets the spinner and requests the list; the answer comes back as Success or
                    // Failure.
                    Change.FetchPersonalDiscountTypes ->
                        copy(loading = true) + Action.FetchPersonalDiscounts

                    is Change.FetchPersonalDiscountTypes.Success -> copy(
                        personalDiscounts = change.items.map { item ->
                            PersonalDiscountItem(
                                tag = item,
                                title = item.title,
                                subtitle = getSubtitle(item),
                                costText = formatMoneyAction(Money(item.price.amount, item.price.currency))
                            )
                        },
                        loading = false
                    ).only

                    // Clears the spinner and ends the screen through the Done signal.
                    Change.FetchPersonalDiscountTypes.Interrupted ->
                        copy(loading = false) + Signal.Done.toAction()

                    is Change.ItemSelected -> copy(
                        itemSelected = change.item,
                        buttonText = updateButtonText(paymentMethods, change.item),
                        buyButtonEnabled = change.item != null && paymentMethods.isNotEmpty()
                    ).only

                    is Change.PaymentMethodAvailable -> copy(
                        paymentMethods = change.paymentMethods,
                        buttonText = updateButtonText(change.paymentMethods, itemSelected),
                        buyButtonEnabled = itemSelected != null && change.paymentMethods.isNotEmpty()
                    ).only

                    // Without a payment method the user is sent to the payment setup first
                    Change.PurchaseClicked -> when {
                        // A purchase click with nothing selected leaves the state untouched.
                        itemSelected == null -> only
                        // With no usable payment method, the user is routed to add one instead of
                        // seeing the confirmation dialog.
                        paymentMethods.isEmpty() ->
                            copy(loading = true) + Action.OpenCreditCardScreen
                        else -> this + Signal.ConfirmPurchase(
                            paymentMethods.map { paymentMethod ->
                                PaymentMethodDialogData(
                                    selectedDiscount = itemSelected,
                                    paymentMethod = paymentMethod,
                                    text = formatPaymentMethodAction(paymentMethod)
                                )
                            }
                        ).toAction()
                    }

                    is Change.ConfirmPurchase -> copy(loading = true) + Action.ConfirmPurchase(
                        change.hostFragment,
                        change.purchaseItem,
                        change.paymentMethod
                    )

                    is Change.ConfirmPurchase.Success ->
                        copy(loading = false) + Signal.Done.toAction()

                    Change.ConfirmPurchase.Interrupted ->
                        copy(loading = false).only

                    // Same effect as the no-payment-method branch of PurchaseClicked: shows the
                    // spinner and opens the setup screen.
                    Change.FetchCreditCardScreen ->
                        copy(loading = true) + Action.OpenCreditCardScreen

                    is Change.FetchCreditCardScreen.Success ->
                        copy(loading = false) + Signal.SetupPayment(change.destination).toAction()

                    is Change.Failure ->
                        copy(loading = false) + Signal.Error(change.message).toAction()
                }
            }
        }

        actions {
            // switchMapSingle drops an in-flight request when a newer one of the same type
            // arrives. Errors become Failure so the action stream never terminates.
            perform<Action.FetchPersonalDiscounts> {
                switchMapSingle {
                    getAvailablePersonalDiscountsAction()
                        .map<Change> { Change.FetchPersonalDiscountTypes.Success(it) }
                        .onErrorReturn { Change.Failure() }
                }
            }

            perform<Action.ConfirmPurchase> {
                // Only PurchaseResult.Success counts as a purchase; any other result becomes a
                // generic Failure. The discount type id travels in the item's tag.
                switchMapSingle { action ->
                    purchasePersonalDiscountAction(
                        action.hostFragment,
                        action.purchaseItem.tag.id,
                        action.paymentMethod
                    )
                        .map<Change> { if (it is PurchaseResult.Success) Change.ConfirmPurchase.Success(it.data) else Change.Failure() }
                        .onErrorReturn { Change.Failure() }
                }
            }

            perform<Action.OpenCreditCardScreen> {
                switchMapSingle {
                    // Asks which payment types personal discounts accept. It opens the credit card
                    // setup if CARD is among them, and SEPA setup otherwise.
                    getPaymentMethodTypesAction(PurchaseType.PERSONAL_DISCOUNT)
                        .flatMap { paymentMethodTypes ->
                            getAddPaymentMethodScreenAction(
                                if (PaymentMethod.Type.CARD in paymentMethodTypes) GetAddPaymentMethodScreenAction.Type.CreditCard
                                else GetAddPaymentMethodScreenAction.Type.Sepa
                            )
                        }
                        .map<Change> { result ->
                            (result as? GetAddPaymentMethodScreenAction.Result.Success)
                                ?.let { Change.FetchCreditCardScreen.Success(it.destination) } ?: Change.Failure()
                        }
                        .onErrorReturn { Change.Failure() }
                }
            }

            // Forwards the signal and emits no Change, so this action never feeds back into the
            // reducer.
            perform<Action.DispatchSignal> {
                doOnNext { signals.accept(it.signal) }
                    .ignoreElements()
                    .toObservable<Change>()
            }
        }

        events {
            // After an error, onErrorReturnItem emits one Failure and completes the stream, so
            // later payment method updates are no longer received.
            source {
                // Every emission replaces the whole list of payment methods. An empty list brings
                // back the payment-data button label and disables buying. Only the types a pass
                // can be bought with are offered.
                getPaymentMethodTypesAction(PurchaseType.PERSONAL_DISCOUNT).flatMapObservable { types ->
                    streamPaymentMethodsAction()
                        .map<Change> { methods -> Change.PaymentMethodAvailable(methods.filter { it.type in types }) }
                }.onErrorReturnItem(Change.Failure())
            }
        }
    }

    /**
     * Shows the price once purchase is possible and the payment-data label otherwise. For example,
     * with an empty method list and a selected item costing 4,99, it still returns
     * nav_item_payment_data.
     */
    internal fun updateButtonText(
        paymentMethods: List<PaymentMethod>,
        item: PersonalDiscountItem?
    ): TextRef {
        return if (paymentMethods.isEmpty() || item == null) {
            TextRef.stringRes(R.string.nav_item_payment_data)
        } else {
            item.costText
        }
    }

    /**
     * Holds the whole screen state that the reducer copies on every Change; the public streams
     * read loading, itemSelected, paymentMethods and personalDiscounts.
     */
    internal data class State(
        val buyButtonEnabled: Boolean = false,
        val progressVarVisible: Boolean = false,
        val buttonText: TextRef = TextRef.EMPTY,
        val itemSelected: PersonalDiscountItem? = null,
        val paymentMethods: List<PaymentMethod> = emptyList(),
        val loading: Boolean = false,
        val personalDiscounts: List<PersonalDiscountItem> = emptyList()
    )

    /**
     * The nested Success and Interrupted classes extend Change directly, not their enclosing
     * object. The reducer therefore matches each one separately, and the outer objects act as the
     * requests.
     */
    internal sealed class Change {
        object FetchPersonalDiscountTypes : Change() {
            data class Success(val items: List<ApiPersonalDiscountType>) : Change()

            object Interrupted : Change()
        }

        object FetchCreditCardScreen : Change() {
            data class Success(val destination: Destination) : Change()
        }

        data class PaymentMethodAvailable(val paymentMethods: List<PaymentMethod>) : Change()

        /**
         * Without an explicit message, the error shown is the generic one.
         */
        data class Failure(
            val message: TextRef = TextRef.stringRes(R.string.common_error_generic)
        ) :
            Change()

        /**
         * A null item clears the selection, which also restores the payment-data label.
         */
        data class ItemSelected(val item: PersonalDiscountItem?) : Change()

        object PurchaseClicked : Change()

        /**
         * Carries the user's choice from the confirmation dialog; it is copied into
         * Action.ConfirmPurchase unchanged.
         */
        data class ConfirmPurchase(
            val hostFragment: Fragment,
            val purchaseItem: PersonalDiscountItem,
            val paymentMethod: PaymentMethod
        ) : Change() {
            data class Success(val item: ApiPersonalDiscount) : Change()
            object Interrupted : Change()
        }
    }

    /**
     * One-shot UI events that are not kept in State and reach the screen only through the action*
     * streams.
     */
    internal sealed class Signal {
        object Done : Signal()
        data class Error(val error: TextRef) : Signal()
        data class ConfirmPurchase(val list: List<PaymentMethodDialogData>) : Signal()
        data class SetupPayment(val destination: Destination) : Signal()
    }

    /**
     * Side effects requested by the reducer and handled in the actions block.
     */
    internal sealed class Action {
        data class ConfirmPurchase(
            val hostFragment: Fragment,
            val purchaseItem: PersonalDiscountItem,
            val paymentMethod: PaymentMethod
        ) :
            Action()

        object FetchPersonalDiscounts : Action()
        object OpenCreditCardScreen : Action()
        data class DispatchSignal(val signal: Signal) :
            Action()
    }

    // endregion

    internal fun getSubtitle(subtitle: ApiPersonalDiscountType): TextRef {
        // Builds an optional validity line. When it is present, the result is
        // "description\nvalidity"; when it is absent, only the description is used.
        val validityTextRef = when (subtitle.timeValidityMode) {
            null -> null
            // A relative validity needs defaultDuration; when that is missing, no validity line is
            // shown.
            ApiPersonalDiscountType.TimeValidityMode.RELATIVE_TO_CREATION ->
                subtitle.defaultDuration?.let { validityForRelativeToCreation(it) }
            // A fixed validity is built from both the start and end dates.
            ApiPersonalDiscountType.TimeValidityMode.FIXED_START_AND_END -> {
                safeLet(
                    subtitle.fixedStartDate,
                    subtitle.fixedEndDate
                ) { start, end -> validityForFixedStandAndEnd(start, end) }
            }
            // Unsupported modes fall back to the description alone.
            ApiPersonalDiscountType.TimeValidityMode.UNSUPPORTED -> null
        }
        return if (validityTextRef != null) {
            TextRef.string("%s\n%s", subtitle.description, validityTextRef)
        } else {
            TextRef.string(subtitle.description)
        }
    }

    /**
     * Each until() truncates to whole units, and the largest unit whose count stays under its
     * limit is chosen. For example, 5400 s gives minutesUntil 90, so hoursUntil 1 is shown. 176400
     * s gives 49 hours, so daysUntil 2 is shown. 30 s gives 0 minutes.
     */
    private fun validityForRelativeToCreation(durationInSec: Int): TextRef {
        val now = timeProvider.now()
        val then = now.plusSeconds(durationInSec.toLong())
        val minutesUntil = now.until(then, ChronoUnit.MINUTES)
        val hoursUntil = now.until(then, ChronoUnit.HOURS)
        val daysUntil = now.until(then, ChronoUnit.DAYS)
        val formattedDuration = when {
            minutesUntil < 60 -> TextRef.stringRes(
                R.string.personal_discounts_validity_mins,
                minutesUntil
            )
            hoursUntil < 24 -> TextRef.stringRes(
                R.string.personal_discounts_validity_hours,
                hoursUntil
            )
            else -> TextRef.stringRes(
                R.string.personal_discounts_validity_days,
                daysUntil
            )
        }
        return TextRef.stringRes(R.string.personal_discounts_validity, formattedDuration)
    }

    /**
     * Both dates use the medium date style in the device timezone and are joined as "start - end"
     * inside the shared validity string.
     */
    private fun validityForFixedStandAndEnd(start: LocalDate, end: LocalDate): TextRef {
        val startText = timeFormatter.format(
            start,
            timeProvider.deviceTimezone,
            TimeFormatter.Style.DATE_MEDIUM
        )
        val endText = timeFormatter.format(
            end,
            timeProvider.deviceTimezone,
            TimeFormatter.Style.DATE_MEDIUM
        )

        val dateRange = "$startText - $endText"

        return TextRef.stringRes(R.string.personal_discounts_validity, dateRange)
    }

}
