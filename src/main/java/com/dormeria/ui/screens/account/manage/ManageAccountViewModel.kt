/*
 * Holds the account screen's State and turns it into a ViewState for the UI. State starts in
 * loading, and on construction a coroutine collects the user-data flow through
 * ManageAccountUserDataCollector. viewStateFlow maps every state change to a ViewState, drops
 * repeats and keeps the latest value. onDeleteUser runs the delete-and-logout action; on failure
 * it clears loading and sends a message on the errors flow.
 */
package com.dormeria.ui.screens.account.manage

import androidx.lifecycle.viewModelScope
import com.dormeria.R
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.screens.account.manage.actions.DeleteAndLogoutUserAction
import com.dormeria.ui.screens.account.manage.actions.GetUserDataAction
import com.dormeria.utils.MutableStateFlowWithLogging
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class ManageAccountViewModel @Inject constructor(
    getUserDataAction: GetUserDataAction,
    private val deleteAndLogoutUserAction: DeleteAndLogoutUserAction,
) : AutoDisposingViewModel() {

    /**
     * Starts with loading = true, so the first view state shows loading before any user data
     * arrives.
     */
    internal val mutableState: MutableStateFlow<State> =
        MutableStateFlowWithLogging(State(loading = true), viewModelScope, "ManageAccount")

    init {
        viewModelScope.launch {
            getUserDataAction().collect(ManageAccountUserDataCollector(this@ManageAccountViewModel))
        }
    }

    /**
     * The unbounded extra buffer lets emit return without suspending, however slow the collector
     * is. Because there is no replay, errors emitted while nothing is collecting are lost.
     */
    private val mutableErrors: MutableSharedFlow<TextRef> =
        MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE)
    /**
     * Because it starts eagerly with a mapped initial value, value holds a real ViewState from
     * construction. distinctUntilChanged skips ViewStates equal to the previous one.
     */
    val viewStateFlow = mutableState.map { it.toViewState() }
        .distinctUntilChanged()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = mutableState.value.toViewState(),
        )

    /**
     * Errors are emitted to a [MutableSharedFlow] without replay instead of a
     * conflated [StateFlow].
     */
    val errors: Flow<TextRef> = mutableErrors

    /**
     * A null email gives the no-email text and showEmailConfirmationText false, since null ==
     * false is false. An email with confirmed = false sets it to true. A null customerId gives a
     * null text.
     */
    private fun State.toViewState(): ViewState {
        val emailText = if (email != null) {
            TextRef.string(email.address)
        } else {
            TextRef.stringRes(R.string.account_no_email_address_provided)
        }
        val customerIdText = customerId?.let { customerId ->
            TextRef.stringRes(R.string.account_customer_id, customerId)
        }
        return ViewState(
            fullName = fullName,
            customerId = customerIdText,
            phoneNumber = phoneNumber,
            emailText = emailText,
            showEmailConfirmationText = email?.confirmed == false,
            concessionaryFare = concessionaryFare,
            showPermissionCenter = permissionCenterEnabled,
            loading = loading,
        )
    }

    fun onDeleteUser() {
        viewModelScope.launch {
            // await suspends until the Rx result is ready; an Rx error is thrown from here instead
            // of reaching the when.
            val deletionAndLogoutResult = deleteAndLogoutUserAction().await()
            when (deletionAndLogoutResult) {
                DeleteAndLogoutUserAction.Result.Success -> {
                    // Nothing to do on success.
                }

                is DeleteAndLogoutUserAction.Result.Failure -> {
                    // Clears loading so the screen leaves its loading display when the error is
                    // shown.
                    mutableState.update { state ->
                        state.copy(loading = false)
                    }
                    // A null error message falls back to the generic error string.
                    mutableErrors.emit(
                        deletionAndLogoutResult.errorMessage
                            ?: TextRef.stringRes(R.string.common_error_generic),
                    )
                }
            }
        }
    }
}
