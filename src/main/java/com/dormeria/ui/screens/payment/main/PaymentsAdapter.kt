/*
 * Shows payment rows in a RecyclerView and passes their click events to the callback given at
 * construction. updateItems flattens a PaymentItems into a fixed order, drops null rows and
 * refreshes the whole list. Binding then reads that list by position. Each bound row rebuilds its
 * subtitle as one text view per subtitle pair, colored with spans.
 */
package com.dormeria.ui.screens.payment.main

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.databinding.LayoutPaymentItemBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.extensions.setText

class PaymentsAdapter(private val onClickEvent: (ClickEvent) -> Unit) :
    RecyclerView.Adapter<PaymentsAdapter.PaymentViewHolder>() {

    private var items: List<PaymentListItem> = emptyList()

    fun updateItems(paymentItems: PaymentItems) {
        // The order is set here, not by field order in PaymentItems. For example, with only
        // sepaItem and cardsItem set, cards sits at position 0 and SEPA at 1.
        items = listOfNotNull(
            paymentItems.logPayAccount,
            paymentItems.cardsItem,
            paymentItems.sepaItem,
            paymentItems.paypalItem,
            paymentItems.creditItem,
            paymentItems.passesItem
        )
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PaymentViewHolder =
        LayoutPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::PaymentViewHolder)

    override fun onBindViewHolder(viewHolder: PaymentViewHolder, position: Int) = viewHolder.bind(items[position])

    inner class PaymentViewHolder(val binding: LayoutPaymentItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentListItem) = with(binding) {
            icon.setImageResource(item.iconId)
            // The listener is replaced on each bind, so a recycled view fires its current item's
            // event.
            container.setOnClickListener { onClickEvent(item.onClickEvent) }
            title.setText(item.title)

            // subtitle
            subtitleContainer.removeAllViews()

            // Recycled holders still carry subtitle views from an earlier item, so they are
            // cleared first. Each pair then adds exactly one text view.
            item.subtitle.forEachIndexed { index, (firstPart, secondPart) ->
                val textView = buildTextView(index, firstPart, secondPart, item)
                subtitleContainer.addView(textView)
            }

            itemView.setAccessibilityRole(R.string.accessibility_role_listitem)
        }

        private fun buildTextView(
            index: Int,
            firstPart: TextRef,
            secondPart: TextRef?,
            item: PaymentListItem
        ): AppCompatTextView {
            val context = binding.root.context
            return AppCompatTextView(context).apply {
                setTextAppearance(R.style.AppText_Body2)
                setLineSpacing(lineSpacingExtra, 1.2f)
                text = buildSpannedString {
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(context, item.subtitleFirstColorId))) {
                        append(firstPart.resolve(context))
                    }
                    // A second part goes on a new line in the same text view, with its own color
                    // span.
                    if (secondPart != null) {
                        append('\n')
                        inSpans(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    context,
                                    item.subtitleSecondColorId ?: R.color.onSurface
                                )
                            )
                        ) {
                            append(secondPart.resolve(context))
                        }
                    }
                    // Every pair except the last ends with an extra newline. With three pairs,
                    // indexes 0 and 1 get a trailing empty line as a gap, and index 2 does not.
                    if (item.subtitle.lastIndex != index) {
                        append('\n')
                    }
                }
            }
        }
    }
}
