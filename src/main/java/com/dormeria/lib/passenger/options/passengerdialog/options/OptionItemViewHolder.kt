/*
 * Shows one passenger option row with an icon, a title and a switch, plus a subtitle and an HTML
 * description for extended options. The adapter calls bind with the current Item.Option. Every
 * switch change, whether it comes from a row tap or from bind itself, reports the item and its new
 * state through onItemClicked.
 */
package com.dormeria.lib.passenger.options.passengerdialog.options

import android.text.method.LinkMovementMethod

import androidx.recyclerview.widget.RecyclerView

import com.dormeria.lib.passenger.options.databinding.LayoutPassengerOptionsOptionItemBinding
import com.dormeria.lib.passenger.options.passengerdialog.Item
import com.dormeria.utils.isAccessibilityEnabled
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

internal class OptionItemViewHolder(
    val binding: LayoutPassengerOptionsOptionItemBinding,
    val onItemClicked: (Item.Option, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item: Item.Option

    /**
     * A tap anywhere on the row flips the switch, so the switch listener is the one place that
     * reports changes. bind must run before any toggle, because the listener reads the lateinit
     * item.
     */
    init {
        itemView.setOnClickListener {
            binding.switchView.isChecked = !binding.switchView.isChecked
        }
        binding.titleTextView.labelFor = binding.switchView.id
        binding.switchView.setOnCheckedChangeListener { button, isChecked ->
            binding.description.visible(item is Item.Option.ExtendedOption && isChecked)
            onItemClicked(item, isChecked)
        }
    }

    internal fun bind(item: Item.Option) {
        this.item = item

        binding.apply {
            titleTextView.setText(item.title)
            imageView.setImageResource(item.icon)

            // Setting isChecked fires the listener and so calls onItemClicked; the guard keeps a
            // rebind with an unchanged state from reporting it again.
            if (switchView.isChecked != item.checked) {
                switchView.isChecked = item.checked
            }

            val isExtendedOption = item is Item.Option.ExtendedOption
            if (isExtendedOption) {
                val extendedItem = item as Item.Option.ExtendedOption
                subtitle.setText(extendedItem.subtitle)

                val descriptionHTML = extendedItem.description
                val descriptionText = descriptionHTML
                    .parseHtml(binding.description.context)
                    .let {
                        // Link underlines are only kept while accessibility services are enabled
                        if (!binding.description.isAccessibilityEnabled()) {
                            it.removeLinkUnderlines()
                        } else {
                            it
                        }
                    }

                binding.description.text = descriptionText
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }

            // Simple options hide the subtitle and description, which a recycled holder may still
            // hold from an extended option.
            subtitle.visible(isExtendedOption)
            binding.description.visible(isExtendedOption && item.checked)
        }
    }
}
