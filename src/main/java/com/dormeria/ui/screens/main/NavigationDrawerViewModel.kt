/*
 * Declares the navigation drawer's contract with its screen. It has streams for what the drawer
 * shows, streams for one-off requests such as the product picker dialog or a URL to open, and
 * handlers the screen calls on start and on clicks. Apart from environmentText, which is a plain
 * value, everything the screen reads is an RxJava Observable.
 */
package com.dormeria.ui.screens.main

import com.dormeria.api.models.ApiProduct
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.screens.main.actions.GetLogoForProductAction.ProductLogo
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

abstract class NavigationDrawerViewModel : AutoDisposingViewModel() {

    abstract val environmentText: Optional<String>
    abstract val productLogo: Observable<Optional<ProductLogo>>
    abstract val usersName: Observable<Pair<String, String>>
    abstract val productPickerVisible: Observable<Boolean>
    abstract val selectedProductName: Observable<String>
    abstract val messageCenter: Observable<MessageCenterState>
    abstract val paymentsOptionEnabled: Observable<Boolean>
    abstract val promoCodesEnabled: Observable<Boolean>
    abstract val referralsEnabled: Observable<Boolean>

    abstract val actionShowProductPickerDialog: Observable<ProductPickerDialogData>
    abstract val actionProductChanged: Observable<TextRef>
    abstract val actionShowUrl: Observable<String>

    /**
     * Starts loading the drawer's data.
     */
    abstract fun onStart()
    abstract fun onProductPickerClicked()
    abstract fun onImprintClicked()
    abstract fun logOut()

    /**
     * The screen reports the user's choice back through onSelected.
     */
    class ProductPickerDialogData(
        val products: List<ApiProduct>,
        val selectedProduct: ApiProduct,
        val onSelected: (ApiProduct) -> Unit,
    )
}
