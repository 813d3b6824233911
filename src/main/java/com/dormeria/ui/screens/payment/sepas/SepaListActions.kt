/*
 * Supplies the SEPA list's data from the payment method stream, the remove action, the bootstrap,
 * the selected product and the user profile. The view model subscribes to sepaAccounts as its
 * event source and calls the other two per user action.
 */
package com.dormeria.ui.screens.payment.sepas

import com.dormeria.R
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

interface SepaListActions {
    /** The user's SEPA accounts, again after every change of the payment methods. */
    fun sepaAccounts(): Observable<List<SepaAccount>>

    /** The result holds the methods left; the Single does not fail. */
    fun removeSepaAccount(id: String): Single<PaymentMethodsResult>

    /**
     * The e-mail that asks the provider for the SEPA mandate of the account: to the support address
     * of the selected product, else of the client. Empty when neither has one.
     */
    fun mandateRequestEmail(account: SepaAccount): Maybe<EmailData>
}

/**
 * text is the formatted label shown in the list and placed in the mandate e-mail.
 */
data class SepaAccount(val id: String, val text: TextRef)

class DefaultSepaListActions @Inject constructor(
    private val removePaymentMethodAction: RemovePaymentMethodAction,
    private val streamPaymentMethodsAction: StreamPaymentMethodsAction,
    private val formatPaymentMethodAction: FormatPaymentMethodAction,
    private val userProfileRepository: UserProfileRepository,
    private val bootstrapRepository: BootstrapRepository,
    private val getSelectedProductAction: GetSelectedProductAction,
) : SepaListActions {

    /**
     * Keeps only SepaDebit methods, formatting each through formatPaymentMethodAction.
     */
    override fun sepaAccounts(): Observable<List<SepaAccount>> = streamPaymentMethodsAction().map { methods ->
        methods.filterIsInstance<PaymentMethod.SepaDebit>().map { SepaAccount(it.id, formatPaymentMethodAction(it)) }
    }

    override fun removeSepaAccount(id: String): Single<PaymentMethodsResult> = removePaymentMethodAction(id)

    /**
     * zip waits for the bootstrap and the first value of both the selected product and the profile
     * streams. If either stream completes without a value, or any source fails, the Maybe fails.
     */
    override fun mandateRequestEmail(account: SepaAccount): Maybe<EmailData> = Singles.zip(
        bootstrapRepository.getBootstrap(),
        getSelectedProductAction().firstOrError(),
        userProfileRepository.getUserProfile().firstOrError(),
    ) { bootstrap, selectedProduct, userProfile ->
        val productEmail = (selectedProduct as? GetSelectedProductAction.Result.Success)?.product?.supportEmail
        // A blank or missing product e-mail falls back to the client's. If that is missing too,
        // the address is empty and the filter below completes the Maybe without a value.
        val address = productEmail.takeUnless { it.isNullOrBlank() } ?: bootstrap.client.supportEmail.orEmpty()
        // firstName null and lastName "Doe" give " Doe", trimmed to "Doe"; with no profile the
        // name is empty.
        val name = userProfile.value?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }.orEmpty()
        // The body names the provider, the account text and the user.
        address to TextRef.stringRes(R.string.sepa_list_request_mandate_email_body, bootstrap.provider.name, account.text, name)
    }.filter { (address) -> address.isNotBlank() }
        .map { (address, body) -> EmailData(TextRef.string(address), body) }
}
