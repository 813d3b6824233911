package com.dormeria.ui.screens.payment.main

import com.dormeria.R
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.utils.binding.Error

private const val TAG = "Payments"

private fun GetPaymentMenuItemsAction.Result.Failure.toError(): Error? {
    // A failure without a message maps to null, so no retryable error is produced for it. Only
    // failures with text offer Event.Retry.
    val message = message ?: return null
    return Error.Retryable(message, createOnErrorRetryClickEvent())
}

/**
 * Each row is built only when its part of the result is non-null. Missing parts stay null in
 * PaymentItems, which keeps this fixed argument order.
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
    text = TextRef.stringRes(R.string.nav_item_payment_sepa),
    secondaryItems = listOf(TextRef.stringRes(R.string.nav_item_payment_sepa_subtitle) to null),
    onClickEvent = createSepaItemOnClickEvent(),
    iconRes = R.drawable.ic_account_balance,
    textColor = R.color.onSurfaceWeak,
    secondaryTextColor = null
)

private fun createCardsListItem() = PaymentListItem(
    text = TextRef.stringRes(R.string.nav_item_payment_data),
    secondaryItems = listOf(TextRef.stringRes(R.string.nav_item_payment_data_subtitle) to null),
    onClickEvent = createCardsItemOnClickEvent(),
    iconRes = R.drawable.ic_credit_card,
    textColor = R.color.onSurfaceWeak,
    secondaryTextColor = null
)

private fun GetPaymentMenuItemsAction.PassesItem.toCreditListItem(): PaymentListItem {
    // Without discounts, one default subtitle is shown in the weak colour. Otherwise each discount
    // becomes a secondary line, with the title in the primary colour and the lines in the weak
    // colour.
    val (secondaryItems, textColor, secondaryTextColor) = if (discounts.isEmpty()) {
        Triple(listOf(TextRef.stringRes(R.string.nav_item_passes_subtitle_default) to null), R.color.onSurfaceWeak, null)
    } else {
        Triple(discounts, R.color.onSurfacePrimary, R.color.onSurfaceWeak)
    }

    return PaymentListItem(
        text = TextRef.stringRes(R.string.nav_item_passes),
        secondaryItems = secondaryItems,
        onClickEvent = createPassesItemOnClickEvent(),
        iconRes = R.drawable.ic_style,
        textColor = textColor,
        secondaryTextColor = secondaryTextColor
    )
}

private fun createPaypalListItem() = PaymentListItem(
    text = TextRef.stringRes(R.string.nav_item_paypal),
    secondaryItems = listOf(TextRef.stringRes(R.string.nav_item_paypal_subtitle) to null),
    onClickEvent = createPaypalItemOnClickEvent(),
    iconRes = R.drawable.ic_paypal,
    textColor = R.color.onSurfaceWeak,
    secondaryTextColor = null
)

private fun GetPaymentMenuItemsAction.CreditItem.toCreditListItem(formatMoneyAction: FormatMoneyAction): PaymentListItem {
    // A null balance and a zero balance both fall back to the default subtitle. Only a nonzero
    // balance is formatted and shown in the primary colour.
    val (secondaryText, textColor) = if (balance != null && !balance.isZero()) {
        val formattedBalance = formatMoneyAction(balance)
        TextRef.stringRes(R.string.nav_item_credits_subtitle_with_balance, formattedBalance) to R.color.onBackgroundPrimary
    } else {
        TextRef.stringRes(R.string.nav_item_credits_subtitle_default) to R.color.onSurfaceWeak
    }
    // The buy option exists only when credit packages are available, while redeeming a code is
    // always offered.
    val buyCreditsItem = if (hasCreditPackages) {
        PaymentOptionItem(
            title = TextRef.stringRes(R.string.credits_purchase_with_money),
            onClickEvent = createBuyServiceCreditsClickEvent(),
            iconRes = R.drawable.ic_account_balance_wallet
        )
    } else null
    val purchaseOptions = PurchaseOptions(
        redeemCodeItem = PaymentOptionItem(
            title = TextRef.stringRes(R.string.credits_purchase_with_code),
            onClickEvent = createPurchaseWithCodeClickEvent(),
            iconRes = R.drawable.ic_gift
        ),
        buyCreditsItem = buyCreditsItem
    )

    // Tapping the credits row does not navigate directly. It sends ShowPurchaseOptions carrying
    // the redeem entry and the optional buy entry.
    return PaymentListItem(
        text = TextRef.stringRes(R.string.nav_item_credits),
        secondaryItems = listOf(secondaryText to null),
        onClickEvent = createCreditClickEvent(purchaseOptions),
        iconRes = R.drawable.ic_account_balance_wallet,
        textColor = textColor,
        secondaryTextColor = null
    )
}

private fun createLogPayAccountListItem() = PaymentListItem(
    text = TextRef.stringRes(R.string.nav_item_payment_manage_logpay_account),
    secondaryItems = listOf(
        TextRef.stringRes(R.string.nav_item_payment_manage_logpay_account_subtitle) to null
    ),
    onClickEvent = createLogPayAccountItemOnClickEvent(),
    iconRes = R.drawable.ic_edit,
    textColor = R.color.onSurfaceWeak,
    secondaryTextColor = null
)

/**
 * Each row click wraps a navigation signal in Event.SendSignal.
 */
fun createSepaItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToSepa)

fun createCardsItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToCards)

fun createPassesItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToPasses)

fun createPaypalItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToPaypal)

fun createPurchaseWithCodeClickEvent(): ClickEvent = Event.SendSignal(Signal.EnterCode)

fun createBuyServiceCreditsClickEvent(): ClickEvent = Event.SendSignal(Signal.BuyServiceCredits)

fun createCreditClickEvent(options: PurchaseOptions): ClickEvent = Event.SendSignal(Signal.ShowPurchaseOptions(options))

/**
 * Retry is sent directly as Event.Retry rather than wrapped in a signal.
 */
fun createOnErrorRetryClickEvent(): ClickEvent = Event.Retry

fun createLogPayAccountItemOnClickEvent(): ClickEvent = Event.SendSignal(Signal.GoToLogPayAccount)
