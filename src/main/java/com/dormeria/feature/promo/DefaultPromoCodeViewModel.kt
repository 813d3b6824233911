/*
 * Runs the promo code screen as a knot. User input enters as changes; the reducer updates the
 * state and may start a redeem action, whose backend result comes back as a change. Each public
 * observable reads the state and drops repeats. A successful redemption is also published on a
 * separate event stream. The knot is added to the view model's disposables.
 */
package com.dormeria.feature.promo

import com.dormeria.api.models.ApiRedeemedPromoCode
import com.dormeria.lib.event.EventPublisher
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.messageText
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import se.gustavkarlsson.koptional.toOptional

class DefaultPromoCodeViewModel @Inject constructor(
    promoCodeType: PromoCodeType,
    private val promoCodeRedeemer: PromoCodeRedeemer,
) : PromoCodeViewModel() {

    /**
     * Fed only from the redeem action, once per Redeemed change.
     */
    private val redeemed = EventPublisher.create<Unit>()

    /**
     * The promos screen starts by loading the codes redeemed so far; a redeemed code joins them.
     */
    private val knot: Knot<State, Change> = knot<State, Change, Action> {
        state {
            // Loading starts true only when the load below runs. Otherwise nothing would clear it,
            // and every Redeem would be ignored.
            initial = State(loading = promoCodeType == PromoCodeType.PERSONAL_DISCOUNT)
        }
        if (promoCodeType == PromoCodeType.PERSONAL_DISCOUNT) {
            events {
                source {
                    // A failed load becomes Failed, which clears loading and shows the error while
                    // the redeemed set stays empty.
                    promoCodeRedeemer.getRedeemedPromoCodes()
                        .map<Change> { Change.RedeemedCodesLoaded(it) }
                        .onErrorReturn { Change.Failed(it.messageText()) }
                        .toObservable()
                }
            }
        }
        changes {
            reduce { change ->
                when (change) {
                    // An edit clears the message about the code before.
                    is Change.CodeChanged -> copy(code = change.code, error = null).only

                    // A click while a request or the first load is running is ignored. So is a
                    // click with a blank code, such as three spaces.
                    Change.Redeem ->
                        if (loading || code.isBlank()) only else copy(loading = true, error = null) + Action.Redeem(code)

                    is Change.Redeemed ->
                        copy(loading = false, code = "", redeemedCodes = redeemedCodes + change.promoCode).only

                    is Change.Failed -> copy(loading = false, error = change.message).only

                    is Change.RedeemedCodesLoaded -> copy(loading = false, redeemedCodes = change.promoCodes.toSet()).only
                }
            }
        }
        actions {
            perform<Action.Redeem> {
                // An error becomes Failed with its message text, so the action stream keeps
                // running. doOnNext publishes a success before the change reaches the reducer.
                switchMapSingle { action ->
                    promoCodeRedeemer.redeem(action.code)
                        .map<Change> { Change.Redeemed(it) }
                        .onErrorReturn { Change.Failed(it.messageText()) }
                }.doOnNext { if (it is Change.Redeemed) redeemed.publish(Unit) }
            }
        }
    }.also { disposables += it }

    override val promoCodeText: Observable<String> = knot.state.map { it.code }.distinctUntilChanged()

    override val redeemButtonEnabled: Observable<Boolean> =
        knot.state.map { it.code.isNotBlank() && !it.loading }.distinctUntilChanged()

    override val redeemButtonText: Observable<TextRef> = knot.state
        .map { TextRef.stringRes(if (it.loading) R.string.common_loading else R.string.promo_redeem) }
        .distinctUntilChanged()

    /**
     * A null error becomes an absent Optional, since the stream cannot carry null.
     */
    override val error = knot.state.map { it.error.toOptional() }.distinctUntilChanged()

    override val loading: Observable<Boolean> = knot.state.map { it.loading }.distinctUntilChanged()

    override val redeemedPromos: Observable<Set<ApiRedeemedPromoCode>> =
        knot.state.map { it.redeemedCodes }.distinctUntilChanged()

    override val redeemedSuccessfully: Observable<Unit> = redeemed.events

    override fun onPromoCodeTextChanged(promoCode: String) = knot.change.accept(Change.CodeChanged(promoCode))

    /**
     * Clearing is an edit to the empty text, so the redeem button is disabled as well.
     */
    override fun onPromoCodeCleared() = onPromoCodeTextChanged("")

    override fun onRedeemButtonClicked() = knot.change.accept(Change.Redeem)

    private data class State(
        val code: String = "",
        val loading: Boolean = false,
        val error: TextRef? = null,
        val redeemedCodes: Set<ApiRedeemedPromoCode> = emptySet(),
    )

    private sealed class Change {
        data class CodeChanged(val code: String) : Change()
        object Redeem : Change()
        data class Redeemed(val promoCode: ApiRedeemedPromoCode) : Change()
        data class Failed(val message: TextRef) : Change()
        data class RedeemedCodesLoaded(val promoCodes: List<ApiRedeemedPromoCode>) : Change()
    }

    /**
     * The code is taken from the state at click time, so edits made during the request do not
     * change what is sent.
     */
    private sealed class Action {
        data class Redeem(val code: String) : Action()
    }
}
