/*
 * Shows the user's credit cards as RecyclerView rows, each filled from one CreditCardItem with two
 * texts, a combined accessibility description, a card icon and a delete button. When deletion is
 * enabled, tapping delete opens a confirmation dialog, and only its positive button calls the
 * item's onDeleteClicked callback. The whole list is swapped at once through setItems, which
 * redraws every row.
 */
package com.dormeria.ui.screens.payment.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.databinding.LayoutCreditCardItemBinding
import com.dormeria.textref.TextRef
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.setContentDescription
import com.dormeria.utils.extensions.setText

class CreditCardAdapter : RecyclerView.Adapter<CreditCardViewHolder>() {

    /**
     * Replaced as a whole by setItems; the adapter keeps the passed list reference as is.
     */
    private var items: List<CreditCardItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder =
        CreditCardViewHolder(LayoutCreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        val item = items[position]

        holder.binding.textView.setText(item.text)

        holder.binding.subTextView.setText(item.subText)

        // Screen readers announce the row as one unit, built from the "%s, %s" pattern filled with
        // text and then subText.
        holder.itemView.setContentDescription(TextRef.string("%s, %s", item.text, item.subText))

        holder.itemView.setAccessibilityRole(R.string.accessibility_role_listitem)

        holder.binding
            .deleteButton
            .isEnabled = item.isDeleteEnabled

        holder.binding
            .cardBrandIcon
            .setImageResource(item.brandIcon)

        // Rows are recycled, so both branches must set the listener; without clearing it, a
        // disabled row could keep a listener that deletes the card previously shown there.
        if (item.isDeleteEnabled) {
            holder.binding.deleteButton.setOnClickListener { view ->
                MaterialAlertDialogBuilder(view.context)
                    .setTitle(R.string.credit_card_list_deletion_dialog_title)
                    .setMessage(view.context.getString(R.string.credit_card_list_deletion_dialog_body, item.text.resolve(view.context)))
                    .setPositiveButton(R.string.common_delete) { _, _ ->
                        item.onDeleteClicked()
                    }
                    .setNegativeButton(R.string.common_cancel, { dialog, _ -> dialog.dismiss() })
                    .show()
            }
        } else {
            holder.binding.deleteButton.setOnClickListener(null)
        }
    }

    fun setItems(data: List<CreditCardItem>) {
        items = data
        // With no diffing, every visible row is rebound, even if only one card changed.
        notifyDataSetChanged()
    }
}
