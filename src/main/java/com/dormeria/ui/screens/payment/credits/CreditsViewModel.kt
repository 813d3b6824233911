/*
 * Turns the credits knot's state into display streams and routes user input back as knot changes
 * or side effects. Each state stream (button label, enabled flag, progress, list items) is mapped
 * and then de-duplicated. One-shot actions are filtered by type from the shared side-effect
 * subject. The knot is added to the view model's disposables at construction.
 */
package com.dormeria.ui.screens.payment.credits

import androidx.fragment.app.Fragment
import com.dormeria.R
import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import de.halfbit.knot.Knot
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.Subject
import javax.inject.Inject
import se.gustavkarlsson.koptional.toOptional

internal class CreditsViewModel @Inject constructor(
    formatMoneyAction: FormatMoneyAction,
    formatPaymentMethodAction: FormatPaymentMethodAction,
    private val knot: Knot<State, Change>,
    private val sideEffects: Subject<SideEffect>
) : AutoDisposingViewModel() {

    init {
        disposables += knot
    }

    /**
     * The label is the formatted cost of the selected package, or an empty optional whenever the
     * state isn't Loaded.
     */
    val buttonText = knot.state
        .map { state ->
            (state.packages as? Packages.Loaded)
                ?.selected
                ?.let { formatMoneyAction(Money(it.cost.amount, it.cost.currency)) }
                .toOptional()
        }
        .distinctUntilChanged()

    /**
     * Enabled only in Loaded; Unknown, Loading and Empty all disable it.
     */
    val buttonEnabled = knot.state
        .map { state -> state.packages is Packages.Loaded }
        .distinctUntilChanged()

    val progressBarVisibility = knot
        .state
        .map(State::isLoading)
        .distinctUntilChanged()

    val creditsItems = knot
        .state
        .map { state ->
            val packages = state.packages
            // Pairs the list with its selection, so the following distinctUntilChanged rebuilds
            // the items only when either one changes. Outside Loaded the pair is an empty list
            // with no selection.
            if (packages is Packages.Loaded) packages.packages to packages.selected
            else emptyList<ApiOfferedCreditPackage>() to null
        }
        .distinctUntilChanged()
        .map { (creditPackages: List<ApiOfferedCreditPackage>,
                   selectedPackage: ApiOfferedCreditPackage?) ->
            creditPackages.map {
                // Each item captures its own package, so tapping it sends a selection change for
                // that package into the knot.
                val buyPackageCallback: () -> Unit = {
                    knot.change.accept(Change.ChangeSelection(it))
                }

                // The item is marked selected when it equals the current selection. It shows the
                // package's value, and its cost goes into the you-pay string.
                CreditsItem(
                    it == selectedPackage,
                    formatMoneyAction(Money(it.value.amount, it.value.currency)),
                    TextRef.stringRes(
                        R.string.credits_you_pay_price,
                        formatMoneyAction(Money(it.cost.amount, it.cost.currency))
                    ),
                    buyPackageCallback
                )
            }
        }

    /**
     * Builds one dialog row per offered payment method, each carrying the package named in the
     * effect, which matches the arguments onBuyPackageClicked takes.
     */
    val actionShowPaymentOptionsDialog = sideEffects
        .ofType<SideEffect.ShowPaymentOptions>()
        .map { properties ->
            properties.paymentMethods.map {
                val description = formatPaymentMethodAction(it)
                PaymentMethodDialogData(
                    description, properties.selectedPackage, it)
            }
        }

    /**
     * Mapped to Unit because subscribers only need the signal.
     */
    val actionShowConfirmation = sideEffects
        .ofType<SideEffect.ShowConfirmation>()
        .map {}

    val actionShowErrorMessage = sideEffects
        .ofType<SideEffect.Error>()
        .map(SideEffect.Error::message)

    val actionSetupPayment = sideEffects
        .ofType<SideEffect.OpenAddCreditCardScreen>()
        .map(SideEffect.OpenAddCreditCardScreen::destination)

    val actionOnBackPressed = sideEffects
        .ofType<SideEffect.NavigateBack>()
        .map {}

    /**
     * Packs the chosen package, method and fragment into one BuyPackage change for the knot.
     */
    fun onBuyPackageClicked(
        selectedPackage: ApiOfferedCreditPackage,
        paymentMethod: PaymentMethod,
        fragment: Fragment
    ) {
        knot.change.accept(
            Change.BuyPackage(
                selectedPackage,
                paymentMethod,
                fragment
            )
        )
    }

    fun onViewClicked(clickEvent: ClickEvent) {
        when (clickEvent) {
            // Back goes straight into the side-effect subject, bypassing the knot, and reaches
            // subscribers through actionOnBackPressed.
            ClickEvent.OnBackPressed -> sideEffects.onNext(SideEffect.NavigateBack)
            is ClickEvent.OnCreditsItemPressed -> clickEvent.item.callback()
            // Submit becomes a PrimaryAction change, which the knot handles.
            ClickEvent.OnSubmitPressed -> knot.change.accept(Change.PrimaryAction)
        }
    }
}
