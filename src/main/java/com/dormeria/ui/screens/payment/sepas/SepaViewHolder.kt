/*
 * A RecyclerView row holder that keeps the row's LayoutSepaItemBinding, whose root is the row
 * view.
 */
package com.dormeria.ui.screens.payment.sepas

import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.LayoutSepaItemBinding

class SepaViewHolder(val binding: LayoutSepaItemBinding) : RecyclerView.ViewHolder(binding.root)
