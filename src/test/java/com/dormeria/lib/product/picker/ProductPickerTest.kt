/*
 * Checks that the selected product is saved, survives a restart and reads as an error once the
 * saved id is no longer among the offered products.
 */
package com.dormeria.lib.product.picker

import com.dormeria.BaseComponent
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.ProductComponent
import com.dormeria.lib.product.picker.action.GetSelectedProductAction.Result
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.restartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProductPickerTest {
    private val picker get() = ProductPickerComponent.instance

    @Test
    fun thePickedProductStaysPickedWhileItIsOffered() {
        // The last offered product is picked so that the saved choice is not simply the first one.
        val product = (ProductComponent.instance.getAllProductsAction()().blockingGet() as GetAllProductsAction.Result.Success).products.last()
        val selected = picker.getSelectedProductAction()().test()
        selected.awaitCount(1)
        picker.saveSelectedProductAction()(product)
        selected.awaitCount(2)
        // Before saving, nothing is selected and the action emits Error; saving then emits Success
        // with the product.
        assertEquals(listOf(Result.Error, Result.Success(product)), selected.values())
        restartApp()
        assertEquals(Result.Success(product), picker.getSelectedProductAction()().blockingFirst())
        // commit() writes synchronously, so the next read sees an id the product list doesn't
        // offer and yields Error.
        BaseComponent.instance.sharedPreferences().edit().putString("selected_product_id", "product_retired").commit()
        assertEquals(Result.Error, picker.getSelectedProductAction()().blockingFirst())
    }
}
