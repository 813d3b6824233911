/*
 * Shows ProductItem rows in a RecyclerView and colours each row's name, description and card by
 * its selection state. setProducts replaces the whole list and redraws every row. A tap first
 * reports the product through onSelected. It then rebuilds the list locally so that only the
 * tapped product is selected, and refreshes just the previously selected row and the tapped one.
 * Local selection changes last until the next setProducts call replaces them.
 */
package com.dormeria.lib.product.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.isSameAs
import com.dormeria.lib.product.picker.databinding.ProductPickerItemBinding
import com.dormeria.utils.extensions.visible

internal class ProductPickerAdapter(
    private val onSelected: (ApiProduct) -> Unit,
) : RecyclerView.Adapter<ProductPickerAdapter.ProductPickerViewHolder>() {
    /**
     * Always replaced with a new list, never mutated in place, both in setProducts and in the tap
     * handler.
     */
    private var products: List<ProductItem> = listOf()

    fun setProducts(products: List<ProductItem>) {
        this.products = products
        // No diffing is done, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * The item is not attached to the parent here, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductPickerItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::ProductPickerViewHolder)

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: ProductPickerViewHolder, position: Int) {
        val product = products[position]
        // The listener is set again on every bind, so it uses the item and position from the
        // latest bind.
        holder.itemView.setOnClickListener {
            onSelected(product.product)
            // Move the selection to the tapped product and refresh the old and new rows
            val oldIndex = products.indexOfFirst { product -> product.selected }
            // isSameAs decides the match, so every other item ends up unselected.
            products = products.map { p -> p.copy(selected = p.product.isSameAs(product.product)) }
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
        }

        with(holder.binding) {
            productName.text = product.product.name
            productName.setTextColor(
                ContextCompat.getColor(productName.context, product.getNameColorRes())
            )

            // The row is hidden when the description is null or empty, and its text is still
            // assigned.
            productDescription.visible(!product.product.description.isNullOrEmpty())
            productDescription.text = product.product.description
            productDescription.setTextColor(
                ContextCompat.getColor(
                    productDescription.context,
                    product.getDescriptionColorRes()
                )
            )

            // Like the text colours, the card colour is a resource chosen per item from its
            // selection state.
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    product.getBackgroundColorRes()
                )
            )
        }
    }

    /**
     * Keeps the binding so that onBindViewHolder can reach the row's views directly.
     */
    class ProductPickerViewHolder(val binding: ProductPickerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
