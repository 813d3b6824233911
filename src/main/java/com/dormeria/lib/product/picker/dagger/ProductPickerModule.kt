/*
 * Connects the picked-product actions to one preference key. Reading goes through a
 * SharedPreferenceListener and writing goes through a PersistedValue on that same key. So the id
 * that SaveSelectedProductAction stores is the one that GetSelectedProductAction and the primer
 * check read. None of these providers is scoped, so each injection gets its own listener, value or
 * action.
 */
package com.dormeria.lib.product.picker.dagger

import android.content.SharedPreferences
import com.dormeria.lib.local.storage.PersistedValue
import com.dormeria.lib.local.storage.persistedString
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.DefaultGetSelectedProductAction
import com.dormeria.lib.product.picker.action.DefaultSaveSelectedProductAction
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.utils.rx.SharedPreferenceListener
import dagger.Module
import dagger.Provides

/** The id of the picked product in the general preferences; empty while none is picked. */
private const val KEY_SELECTED_PRODUCT_ID = "selected_product_id"

@Module
class ProductPickerModule {

    /**
     * A missing key reads as null, and orEmpty turns it into an empty string. Readers therefore
     * always get a non-null id to compare against product ids.
     */
    @Provides
    @JvmName("provideSelectedProductIdListener\$lib_product_picker_release")
    internal fun provideSelectedProductIdListener(sharedPreferences: SharedPreferences): SharedPreferenceListener<String> =
        SharedPreferenceListener(sharedPreferences, KEY_SELECTED_PRODUCT_ID) { getString(it, null).orEmpty() }

    /**
     * Writes the key that the listener above reads.
     */
    @Provides
    @JvmName("provideSelectedProductPersistedValue\$lib_product_picker_release")
    internal fun provideSelectedProductPersistedValue(sharedPreferences: SharedPreferences): PersistedValue<String> =
        sharedPreferences.persistedString(KEY_SELECTED_PRODUCT_ID)

    @Provides
    @JvmName("provideGetSelectedProductAction\$lib_product_picker_release")
    internal fun provideGetSelectedProductAction(
        getAllProductsAction: GetAllProductsAction,
        selectedProductId: SharedPreferenceListener<String>,
    ): GetSelectedProductAction = DefaultGetSelectedProductAction(getAllProductsAction, selectedProductId)

    /**
     * The save action is given only the PersistedValue. It never reads the listener, so it has no
     * need of the current pick.
     */
    @Provides
    @JvmName("provideSaveSelectedProductAction\$lib_product_picker_release")
    internal fun provideSaveSelectedProductAction(selectedProductId: PersistedValue<String>): SaveSelectedProductAction =
        DefaultSaveSelectedProductAction(selectedProductId)
}
