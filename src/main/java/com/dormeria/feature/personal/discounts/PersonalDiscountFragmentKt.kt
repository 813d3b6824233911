/*
 * Shows a single-choice dialog of payment methods and calls the handler with the item that is
 * selected when the buy button is pressed. The chosen position is kept in a local variable that
 * the dialog's selection listener updates.
 */
@file:JvmName("PersonalDiscountFragmentKt")

package com.dormeria.feature.personal.discounts

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal fun Fragment.showItemConfirmationDialog(
    items: List<PaymentMethodDialogData>,
    onItemClicked: (PaymentMethodDialogData) -> Unit,
): AlertDialog {
    // The first item starts preselected, so pressing buy without touching the list picks index 0.
    var selectedItemPosition = 0
    return MaterialAlertDialogBuilder(requireContext()).apply {
        setTitle(R.string.payment_select_method)
        setSingleChoiceItems(
            items.map { it.text.resolve(context) }.toTypedArray(),
            selectedItemPosition,
        ) { _, chosenPosition -> selectedItemPosition = chosenPosition }
        setPositiveButton(R.string.payment_buy_now) { _, _ -> onItemClicked(items[selectedItemPosition]) }
        // The cancel button only closes the dialog and does not call the handler.
        setNegativeButton(R.string.common_cancel) { _, _ -> }
    }.show()
}
