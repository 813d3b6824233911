package com.dormeria.lib.product

interface ProductComponent {
    fun getAllProductsAction(): GetAllProductsAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ProductComponent
    }
}
