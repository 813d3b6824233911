/*
 * Runs the credits screen as a Knot. reduce turns each Change into a new State and at most one
 * Action. The actions block runs that Action against the injected use cases and maps the result
 * back into a Change. User-visible outcomes are not stored in State: they go through
 * Action.DispatchSideEffect to onSideEffect. isLoading is set when an Action starts and cleared by
 * the Change that reports its result.
 */
package com.dormeria.ui.screens.payment.credits

import com.dormeria.R
import com.dormeria.domain.payment.actions.GetAddPaymentMethodScreenAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.actions.PurchaseServiceCreditsAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.payment.credits.actions.LoadInitialCreditDataAction
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import java.io.IOException

/**
 * The credits screen: loads the packages on start, keeps one selected, and buys it with a method
 * the user picks; without a method the user is sent to add one. Side effects go to onSideEffect.
 */
internal fun buildCreditsKnot(
    purchaseServiceCreditsAction: PurchaseServiceCreditsAction,
    loadInitialCreditDataAction: LoadInitialCreditDataAction,
    getAddPaymentMethodScreenAction: GetAddPaymentMethodScreenAction,
    onSideEffect: (SideEffect) -> Unit,
): Knot<State, Change> = knot<State, Change, Action> {
    state {
        initial = State()
    }
    events {
        // Emits Change.Init a single time when the knot subscribes to its events, which starts the
        // initial load.
        source { Observable.just(Change.Init) }
    }
    changes {
        // Init.Success selects the first package, so [A, B] becomes Loaded([A, B], selected = A)
        // and an empty list becomes Packages.Empty. ChangeSelection is ignored unless packages are
        // Loaded. An Init.Error without a message falls back to the generic text.
        reduce { change ->
            when (change) {
                Change.Init -> copy(packages = Packages.Loading, isLoading = true) + Action.Init

                is Change.Init.Success -> copy(
                    packages = change.packages.firstOrNull()
                        ?.let { Packages.Loaded(change.packages, it) }
                        ?: Packages.Empty,
                    paymentMethods = change.paymentTypes,
                    isLoading = false,
                ).only

                is Change.Init.Error -> copy(packages = Packages.Empty, isLoading = false) +
                    Action.DispatchSideEffect(SideEffect.Error(change.message ?: genericError()))

                is Change.ChangeSelection -> (packages as? Packages.Loaded)
                    ?.let { copy(packages = it.copy(selected = change.newSelection)).only }
                    ?: only

                // The primary button does nothing until packages are Loaded. The type check also
                // lets the else branch read packages.selected.
                Change.PrimaryAction -> when {
                    packages !is Packages.Loaded -> only
                    // With no usable method the user is sent to add a credit card. isLoading stays
                    // true until a SetupPayment change arrives.
                    paymentMethods.isEmpty() -> copy(isLoading = true) + Action.SetupPayment
                    else -> this + Action.DispatchSideEffect(SideEffect.ShowPaymentOptions(paymentMethods, packages.selected))
                }

                is Change.BuyPackage ->
                    copy(isLoading = true) + Action.BuyPackage(change.fragment, change.selectedPackage, change.paymentMethod)

                Change.BuyPackage.Success -> copy(isLoading = false) + Action.DispatchSideEffect(SideEffect.ShowConfirmation)

                is Change.BuyPackage.Error -> copy(isLoading = false) + Action.DispatchSideEffect(SideEffect.Error(change.message))

                is Change.SetupPayment.Navigate ->
                    copy(isLoading = false) + Action.DispatchSideEffect(SideEffect.OpenAddCreditCardScreen(change.destination))

                // Reached both for a Failure result and for any non-IO error of the setup lookup.
                Change.SetupPayment.Error -> copy(isLoading = false) + Action.DispatchSideEffect(SideEffect.Error(genericError()))

                Change.SetupPayment.NoConenction -> copy(isLoading = false) +
                    Action.DispatchSideEffect(SideEffect.Error(TextRef.stringRes(R.string.common_no_connection)))
            }
        }
    }
    actions {
        perform<Action.Init> {
            // switchMapSingle drops the result of a load still running when another Action.Init
            // arrives. The load turns its own failures into Result.Error, so each load ends in one
            // of the two changes.
            switchMapSingle { loadInitialCreditDataAction() }
                .map { result ->
                    when (result) {
                        is LoadInitialCreditDataAction.Result.Success -> Change.Init.Success(result.paymentMethods, result.packages)
                        is LoadInitialCreditDataAction.Result.Error -> Change.Init.Error(result.message)
                    }
                }
        }
        perform<Action.BuyPackage> {
            // Sends the package's cost and value amounts with the chosen method. switchMapSingle
            // unsubscribes from a purchase still pending when another BuyPackage arrives, so only
            // the latest result becomes a Change.
            switchMapSingle { action ->
                purchaseServiceCreditsAction(
                    action.fragment,
                    action.selectedPackage.cost.amount,
                    action.selectedPackage.value.amount,
                    action.paymentMethod,
                )
            }.map { result ->
                when (result) {
                    is PurchaseResult.Success -> Change.BuyPackage.Success
                    // A connectivity failure gets the no-connection text. An unknown error without
                    // a message gets the generic one.
                    PurchaseResult.ConnectivityError -> Change.BuyPackage.Error(TextRef.stringRes(R.string.common_no_connection))
                    is PurchaseResult.UnknownError -> Change.BuyPackage.Error(result.message ?: genericError())
                }
            }
        }
        perform<Action.SetupPayment> {
            switchMapSingle {
                // onErrorReturn maps an IOException to NoConenction and any other error to Error,
                // so the action stream keeps running.
                getAddPaymentMethodScreenAction(GetAddPaymentMethodScreenAction.Type.CreditCard)
                    .map { result ->
                        when (result) {
                            is GetAddPaymentMethodScreenAction.Result.Success -> Change.SetupPayment.Navigate(result.destination)
                            GetAddPaymentMethodScreenAction.Result.Failure -> Change.SetupPayment.Error
                        }
                    }
                    .onErrorReturn { if (it is IOException) Change.SetupPayment.NoConenction else Change.SetupPayment.Error }
            }
        }
        // Forwards each side effect to the callback without producing a Change.
        watch<Action.DispatchSideEffect> { onSideEffect(it.sideEffect) }
    }
}

/**
 * Fallback text for results that carry no message of their own.
 */
private fun genericError() = TextRef.stringRes(R.string.common_error_generic)
