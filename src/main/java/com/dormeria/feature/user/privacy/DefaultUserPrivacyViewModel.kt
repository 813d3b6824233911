/*
 * Backs the user privacy screen. Delegates register their parts into one composite knot, the
 * screen reads the resulting state through projections that drop repeats, and its input goes back
 * in as changes the registered parts reduce. One-off outputs are filtered by type from the shared
 * PublishSubject, so a signal sent while nothing observes it is lost.
 */
package com.dormeria.feature.user.privacy

import com.dormeria.feature.user.privacy.delegates.MarketingDelegate
import com.dormeria.feature.user.privacy.delegates.NewsletterDelegate
import com.dormeria.feature.user.privacy.delegates.ReceiptDelegate
import com.dormeria.feature.user.privacy.delegates.TrackingDelegate
import com.dormeria.feature.user.privacy.model.Signal
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.feature.user.privacy.model.types.DialogData
import com.dormeria.feature.user.privacy.model.types.Event
import com.dormeria.feature.user.privacy.model.types.SwitchData
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.compositeKnot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * One composite knot: every delegate adds its part, then the knot is composed. The one-off outputs
 * come through the signaler the delegates share.
 */
internal class DefaultUserPrivacyViewModel @Inject constructor(
    signaler: PublishSubject<Signal>,
    registrars: Set<@JvmSuppressWildcards PrimeRegistrar<State>>,
) : UserPrivacyViewModel() {

    /**
     * Holds only the initial state; reducers and actions come from the registrars.
     */
    private val knot: CompositeKnot<State> = compositeKnot {
        state { initial = State() }
    }

    /**
     * Every registrar must register before compose(), which builds the knot from the parts. The
     * properties below read knot.state and are initialised after this block in declaration order,
     * so they see the composed knot.
     */
    init {
        registrars.forEach { it.registerPrime(knot) }
        knot.compose()
        disposables += knot
    }

    /**
     * Projects the state and drops repeats, so a change to one section does not re-emit the
     * others.
     */
    private fun <T : Any> mapState(block: (State) -> T): Observable<T> = knot.state.map(block).distinctUntilChanged()

    /**
     * A null field comes out as Absent, since Rx streams cannot carry null.
     */
    override val privacyPolicyUrl: Observable<Optional<String>> = mapState { it.privacyPolicyUrl.toOptional() }

    override val receipt: Observable<Optional<SwitchData>> = mapState { it.receipt.toOptional() }

    override val newsletter: Observable<Optional<SwitchData>> = mapState { it.newsletter.toOptional() }

    /**
     * Marketing and tracking do not count: with only those two present, this is false.
     */
    override val subscriptionsContentVisible: Observable<Boolean> =
        mapState { it.receipt != null || it.newsletter != null }

    override val marketing: Observable<Optional<SwitchData>> = mapState { it.marketing.toOptional() }

    /**
     * A null marketing section counts as not enabled, so the hint needs an enabled marketing
     * switch while notifications are off.
     */
    override val marketingNotificationsDisabledInfoVisible: Observable<Boolean> =
        mapState { it.marketing?.enabled == true && !it.notificationsEnabled }

    override val tracking: Observable<Optional<SwitchData>> = mapState { it.tracking.toOptional() }

    override val actionNavigateBack: Observable<Unit> = signaler.ofType<Signal.NavigateBack>().map { }

    override val actionShowDialog: Observable<DialogData> = signaler.ofType<Signal.ShowDialog>().map { it.dialogData }

    override val actionShowError: Observable<TextRef> = signaler.ofType<Signal.ShowError>().map { it.message }

    override fun onReceiptCheckedChange(isChecked: Boolean) = knot.change.accept(ReceiptDelegate.Change.Checked(isChecked))

    override fun onNewsletterCheckedChange(isChecked: Boolean) =
        knot.change.accept(NewsletterDelegate.Change.Checked(isChecked))

    override fun onMarketingCheckedChange(isChecked: Boolean) =
        knot.change.accept(MarketingDelegate.Change.Checked(isChecked))

    override fun onTrackingCheckedChange(isChecked: Boolean) = knot.change.accept(TrackingDelegate.Change.Checked(isChecked))

    /**
     * The event object itself is the change, for whichever registered part reduces its type.
     */
    override fun onEvent(event: Event) = knot.change.accept(event)
}
