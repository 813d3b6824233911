package com.dormeria.ui.screens.payment.paypal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.LayoutPaypalItemBinding

/**
 * A simple Adapter for the Paypal List.  The Paypals' 'name' is used as the visible text and their id and name
 * are passed back when delete is clicked.
 */
internal class PaypalAdapter(
    private val onDeleteClicked: (id: String, name: String) -> Unit
) : RecyclerView.Adapter<PaypalViewHolder>() {

    private var items: List<PaypalItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaypalViewHolder {
        return PaypalViewHolder(
            LayoutPaypalItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PaypalViewHolder, position: Int) {
        val paypalItem = items[position]
        holder.binding.subTextView.text = paypalItem.name
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.binding.deleteButton.setOnClickListener {
            onDeleteClicked.invoke(paypalItem.id, paypalItem.name)
        }
    }

    fun setItems(newItems: List<PaypalItem>) {
        items = newItems
        // The list is replaced as a whole without diffing, so every row is rebound.
        notifyDataSetChanged()
    }
}
