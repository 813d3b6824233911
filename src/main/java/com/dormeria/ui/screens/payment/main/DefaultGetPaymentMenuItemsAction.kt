/*
 * Builds the payment menu by loading the bootstrap once and then combining six independent lookups
 * with Singles.zip, one per menu entry, each yielding an Optional item that is present only when
 * that entry should be shown. The SEPA, card and PayPal entries depend only on whether their
 * payment method type is enabled, while the passes, credit and LogPay entries also read the
 * bootstrap's provider settings. Backend call failures inside a lookup are logged and mapped to an
 * absent or empty value, so one failing section does not hide the menu. Only an error that reaches
 * the outer chain, such as a failed bootstrap or an erroring lookup Single, becomes a Failure
 * result.
 */
package com.dormeria.ui.screens.payment.main

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.models.ApiProvider
import com.dormeria.api.service.ApiErrorException
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.domain.payment.actions.IsPaymentMethodTypeEnabledAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.libraries.R
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatter

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.Present
import se.gustavkarlsson.koptional.toOptional

class DefaultGetPaymentMenuItemsAction @Inject constructor(
  private val iokiService: IokiService,
  private val bootstrapRepository: BootstrapRepository,
  private val isPaymentMethodTypeEnabledAction: IsPaymentMethodTypeEnabledAction,
  private val personalDiscountsFormatter: PersonalDiscountsFormatter,
  private val getUserProfileAction: GetUserProfileAction
) : GetPaymentMenuItemsAction {

  /**
   * Each zipped Optional is destructured into its nullable value, so an absent item reaches
   * Success as null rather than failing the zip.
   */
  override fun invoke(): Single<GetPaymentMenuItemsAction.Result> {
    return bootstrapRepository.getBootstrap()
      .flatMap<GetPaymentMenuItemsAction.Result> { bootstrap ->
        Singles.zip(
          getSepa(), getCards(), getPasses(bootstrap), getCredit(bootstrap),
          getPaypal(), getLogPayAccountItem(bootstrap.provider),
        ) { (sepa), (cards), (passes), (credit), (paypal), (logPayAccount) ->
          GetPaymentMenuItemsAction.Result.Success(sepa, cards, passes, credit, paypal, logPayAccount)
        }
      }
      .onErrorReturn { throwable ->
        logWarn(throwable)
        // An ApiErrorException supplies its own user-facing text; any other throwable falls back
        // to the generic error string.
        val userFacingMessage = if (throwable is ApiErrorException) {
          throwable.userFacingMessage
        } else {
          TextRef.stringRes(R.string.common_error_generic)
        }

        GetPaymentMenuItemsAction.Result.Failure(userFacingMessage)
      }
  }

  private fun getSepa(): Single<Optional<GetPaymentMenuItemsAction.SepaItem>> {
    return isPaymentMethodTypeEnabledAction(PaymentMethod.Type.SEPA_DEBIT).map { isEnabled ->
      if (isEnabled) Present(GetPaymentMenuItemsAction.SepaItem) else Absent
    }
  }

  private fun getCards(): Single<Optional<GetPaymentMenuItemsAction.CardsItem>> {
    return isPaymentMethodTypeEnabledAction(PaymentMethod.Type.CARD).map { isEnabled ->
      if (isEnabled) Present(GetPaymentMenuItemsAction.CardsItem) else Absent
    }
  }

  private fun getPaypal(): Single<Optional<GetPaymentMenuItemsAction.PaypalItem>> {
    return isPaymentMethodTypeEnabledAction(PaymentMethod.Type.PAYPAL)
      .map { isEnabled ->
        if (isEnabled) Present(GetPaymentMenuItemsAction.PaypalItem) else Absent
      }
  }

  private fun getPasses(bootstrap: ApiBootstrap): Single<Optional<GetPaymentMenuItemsAction.PassesItem>> {
    // When the provider feature flag is off, this returns without making any network call.
    if (!bootstrap.provider.features.personalDiscountsEnabled) {
      return Single.just(Absent)
    }
    // The availability check runs first, and the user's discounts are fetched only when at least
    // one discount type is available.
    return getPersonalDiscountAvailable()
      .flatMap { isEnabled ->
        if (isEnabled) {
          createPassesItem().map { it.toOptional() }
        } else {
          Single.just(Absent)
        }
      }
  }

  /**
   * The result is true only for a successful, non-empty list. Every error variant is logged and
   * becomes false: API errors through logApiError, connectivity errors as warnings and generic
   * errors as errors.
   */
  private fun getPersonalDiscountAvailable(): Single<Boolean> =
    iokiService.getAvailablePersonalDiscountTypes().map { result ->
      when (result) {
        is Result.Success -> result.data.isNotEmpty()
        is Result.Error.Api -> {
          logApiError(result) { "error on loading AvailablePersonalDiscountTypes" }
          false
        }
        is Result.Error.Connectivity -> {
          logWarn(result.error)
          false
        }
        is Result.Error.Generic -> {
          logError(result.error)
          false
        }
      }
    }

  /**
   * Load errors become an empty list, so the passes item is still produced, just with nothing
   * formatted into it.
   */
  private fun createPassesItem(): Single<GetPaymentMenuItemsAction.PassesItem> {
    return iokiService.getMyPersonalDiscounts()
      .map { result ->
        when (result) {
          is Result.Success -> result.data
          is Result.Error.Api -> {
            logApiError(result) { "error on loading MyPersonalDiscount" }
            emptyList()
          }
          is Result.Error.Connectivity -> {
            logWarn(result.error)
            emptyList()
          }
          is Result.Error.Generic -> {
            logError(result.error)
            emptyList()
          }
        }
      }
      .map { personalDiscountsFormatter.formatForPurchasedOrReferral(it) }
      .map { GetPaymentMenuItemsAction.PassesItem(it) }
  }

  private fun getCredit(bootstrap: ApiBootstrap): Single<Optional<GetPaymentMenuItemsAction.CreditItem>> {
    return isPaymentMethodTypeEnabledAction(PaymentMethod.Type.SERVICE_CREDITS)
      .flatMap { isEnabled ->
        if (isEnabled) {
          // The credit item is created whenever service credits are enabled, even when the balance
          // lookup yields Absent.
          createCreditItem(bootstrap).map { it.toOptional() }
        } else {
          Single.just(Absent)
        }
      }
  }

  private fun createCreditItem(bootstrap: ApiBootstrap): Single<GetPaymentMenuItemsAction.CreditItem> {
    return getCreditBalance()
      .map { serviceCreditsBalance ->
        val hasServiceCreditsPackages =
          bootstrap.provider.creditOptions?.packages?.isNotEmpty() ?: false
        // If creditOptions or its packages list is null, the null-coalescing falls to false, so
        // the packages flag is false.
        GetPaymentMenuItemsAction.CreditItem(serviceCreditsBalance.value, hasServiceCreditsPackages)
      }
  }

  private fun getCreditBalance(): Single<Optional<Money>> {
    // For package balances 500, 0 and 250, the filter keeps 500 and 250, and reduceOrNull adds
    // them to 750. If every balance is 0 or the list is empty, reduceOrNull returns null, which
    // becomes Absent.
    return iokiService.getServiceCreditPackages().map { result ->
      when (result) {
        is Result.Success -> {
          // Sum of all packages with a positive balance, absent if there are none
          result.data
            .filter { it.balance.amount > 0 }
            .map { Money(it.balance.amount, it.balance.currency) }
            .reduceOrNull { acc, money -> acc + money }
            .toOptional()
        }
        is Result.Error.Api -> {
          logApiError(result) { "error on loading ServiceCreditPackages" }
          Absent
        }
        is Result.Error.Connectivity -> {
          logWarn(result.error)
          Absent
        }
        is Result.Error.Generic -> {
          logError(result.error)
          Absent
        }
      }
    }
  }

  private fun getLogPayAccountItem(apiProvider: ApiProvider): Single<Optional<GetPaymentMenuItemsAction.LogPayAccountItem>> {
    return getUserProfileAction().map { result ->
      when (result) {
        is GetUserProfileAction.Result.Success -> {
          // All three conditions must hold: the user has a LogPay account, the provider uses
          // LogPay, and at least one LogPay type is configured.
          result.userProfile.hasLogPayAccount &&
            apiProvider.paymentServiceProvider == ApiProvider.PaymentServiceProvider.LOGPAY &&
            !apiProvider.logPayTypes.isNullOrEmpty()

        }
        // A profile error or interruption hides the LogPay entry instead of failing the whole
        // menu.
        GetUserProfileAction.Result.Error -> false
        GetUserProfileAction.Result.Interrupted -> false
      }.let {
        // The combined boolean is turned into the Optional shape that invoke's zip expects.
        if (it) {
          Present(GetPaymentMenuItemsAction.LogPayAccountItem)
        } else {
          Absent
        }
      }
    }
  }
}
