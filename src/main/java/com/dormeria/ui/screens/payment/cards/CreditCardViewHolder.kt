/*
 * RecyclerView holder for one credit card row, exposing its view binding.
 */
package com.dormeria.ui.screens.payment.cards

import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.LayoutCreditCardItemBinding

class CreditCardViewHolder(val binding: LayoutCreditCardItemBinding) : RecyclerView.ViewHolder(binding.root)
