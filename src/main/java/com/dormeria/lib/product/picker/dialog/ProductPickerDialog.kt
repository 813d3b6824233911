/*
 * Builds a Material alert dialog that lists products with the previously chosen one marked, and
 * reports a new choice only when the positive button is pressed. createView inflates the list and
 * gives the adapter a callback that only overwrites a local variable. The button handler reads
 * that variable when it runs, so taps on the list never reach the caller directly.
 */
package com.dormeria.lib.product.picker.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.isSameAs
import com.dormeria.lib.product.picker.ProductItem
import com.dormeria.lib.product.picker.ProductPickerAdapter
import com.dormeria.lib.product.picker.R
import com.dormeria.lib.product.picker.databinding.ProductPickerDialogBinding

fun createProductPickerDialog(
    context: Context,
    products: List<ApiProduct>,
    previouslySelectedProduct: ApiProduct,
    onSelected: (ApiProduct) -> Unit
): AlertDialog {
    // Starts as the previous product and is overwritten by every list tap, so the value at
    // button-press time is the last tap.
    var selectedProduct = previouslySelectedProduct
    val view = createView(
        context = context,
        products = products,
        currentProduct = previouslySelectedProduct,
        productSelected = { selectedProduct = it }
    )

    return MaterialAlertDialogBuilder(context)
        .setTitle(R.string.product_picker_dialog_title)
        .setPositiveButton(R.string.product_picker_dialog_button) { _, _ ->
            if (!previouslySelectedProduct.isSameAs(selectedProduct)) {
                onSelected(selectedProduct)
            }
        }
        .setView(view)
        .create()
}

private fun createView(
    context: Context,
    products: List<ApiProduct>,
    currentProduct: ApiProduct,
    productSelected: (ApiProduct) -> Unit
): View {
    val binding = ProductPickerDialogBinding.inflate(LayoutInflater.from(context))
    val productPickerList = binding.productPickerList

    // Each product is marked selected when isSameAs matches currentProduct, which gives the
    // initial highlight. If several products match, each one is marked.
    val productItems = products.map {
        ProductItem(
            product = it,
            selected = it.isSameAs(currentProduct)
        )
    }

    // The adapter's callback is productSelected, which only updates selectedProduct in the dialog
    // builder.
    productPickerList.adapter = ProductPickerAdapter(productSelected).apply {
        setProducts(productItems)
    }

    return binding.root
}
