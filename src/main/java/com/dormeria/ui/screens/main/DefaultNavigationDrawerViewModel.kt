/*
 * Feeds the navigation drawer from one loaded data snapshot: onStart loads it into a
 * BehaviorSubject, and each displayed value is mapped from that subject with repeats dropped.
 * Click handlers read the latest snapshot at once and answer through publish subjects for the
 * product picker, the product-change message and the imprint link. Until onStart has delivered a
 * Success, the derived streams stay silent and the click handlers do nothing.
 */
package com.dormeria.ui.screens.main

import com.dormeria.R
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.lib.user.actions.LogoutUserAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.main.actions.GetLogoForProductAction
import com.dormeria.ui.screens.main.actions.LoadNavigationDrawerInitialDataAction
import com.dormeria.ui.screens.main.actions.LoadNavigationDrawerInitialDataAction.Result
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional

internal class DefaultNavigationDrawerViewModel(
    private val logoutUserAction: LogoutUserAction,
    private val loadNavigationDrawerInitialDataAction: LoadNavigationDrawerInitialDataAction,
    private val getLogoForProductAction: GetLogoForProductAction,
    override val environmentText: Optional<String>,
    private val saveSelectedProductAction: SaveSelectedProductAction,
) : NavigationDrawerViewModel() {

    /**
     * Holds the last successful load so that late subscribers and the click handlers see it;
     * results other than Success are filtered out and never reach it.
     */
    private val data = BehaviorSubject.create<Result.Success>()
    private val productPickerDialogs = PublishSubject.create<ProductPickerDialogData>()
    private val productChanges = PublishSubject.create<TextRef>()
    private val urls = PublishSubject.create<String>()

    /**
     * An empty id stands for no selected product. A logo load error becomes Absent, and
     * switchMapSingle drops a pending logo request when the product id changes.
     */
    override val productLogo: Observable<Optional<GetLogoForProductAction.ProductLogo>> = data
        .map { it.selectedProduct?.id.orEmpty() }
        .distinctUntilChanged()
        .switchMapSingle { productId ->
            getLogoForProductAction(productId).onErrorReturnItem(Absent)
        }

    override val usersName: Observable<Pair<String, String>> = data
        .map { it.firstName to it.lastName }
        .distinctUntilChanged()

    /**
     * The picker shows only with two or more products.
     */
    override val productPickerVisible: Observable<Boolean> = data
        .map { it.products.size > 1 }
        .distinctUntilChanged()

    override val selectedProductName: Observable<String> = data
        .map { it.selectedProduct?.name.orEmpty() }
        .distinctUntilChanged()

    /**
     * An opted-in inbox flags new items when any of its messages is unread; other enabled inboxes
     * never do.
     */
    override val messageCenter: Observable<MessageCenterState> = data
        .map { data ->
            when (val inbox = data.features.inbox) {
                is StreamMarketingMessagesAction.Inbox.Enabled.OptedIn ->
                    MessageCenterState.Enabled(newItems = inbox.messages.any { !it.isRead })
                is StreamMarketingMessagesAction.Inbox.Enabled -> MessageCenterState.Enabled(newItems = false)
                StreamMarketingMessagesAction.Inbox.Disabled -> MessageCenterState.Disabled
            }
        }
        .distinctUntilChanged()

    override val paymentsOptionEnabled: Observable<Boolean> = data
        .map { it.features.paymentOptionEnabled }
        .distinctUntilChanged()

    override val promoCodesEnabled: Observable<Boolean> = data
        .map { it.features.promoCodesEnabled }
        .distinctUntilChanged()

    override val referralsEnabled: Observable<Boolean> = data
        .map { it.features.referralsEnabled }
        .distinctUntilChanged()

    override val actionShowProductPickerDialog: Observable<ProductPickerDialogData> = productPickerDialogs
    override val actionProductChanged: Observable<TextRef> = productChanges
    override val actionShowUrl: Observable<String> = urls

    /**
     * Each call starts another load and adds its subscription to disposables.
     */
    override fun onStart() {
        disposables += loadNavigationDrawerInitialDataAction()
            .ofType<Result.Success>()
            .subscribe(data::onNext)
    }

    override fun onProductPickerClicked() {
        // Without data or without a selected product, the click is ignored.
        val current = data.value ?: return
        val selectedProduct = current.selectedProduct ?: return
        // The dialog callback saves the picked product and then publishes a change message that
        // carries its name.
        productPickerDialogs.onNext(
            ProductPickerDialogData(current.products, selectedProduct) { product ->
                saveSelectedProductAction(product)
                productChanges.onNext(TextRef.stringRes(R.string.product_picker_product_changed, product.name))
            },
        )
    }

    override fun onImprintClicked() {
        // Nothing is published when there is no data or no imprint URL.
        data.value?.imprintUrl?.let(urls::onNext)
    }

    override fun logOut() {
        logoutUserAction()
    }
}
