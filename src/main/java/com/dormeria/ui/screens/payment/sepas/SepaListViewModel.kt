package com.dormeria.ui.screens.payment.sepas

import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.utils.CallableTextIconItem
import com.dormeria.ui.utils.CallableTextItem
import com.dormeria.utils.binding.Error
import io.reactivex.Observable

abstract class SepaListViewModel : AutoDisposingViewModel() {
    abstract val sepaItems: Observable<List<SepaItem>>
    abstract val loadingVisible: Observable<Boolean>
    abstract val addSepaVisible: Observable<Boolean>
    abstract val actionShowError: Observable<Error>

    /** The options for one account, shown as a bottom sheet. */
    abstract val actionShowSepaActions: Observable<List<CallableTextIconItem>>
    abstract val actionOpenEmailClient: Observable<EmailData>

    /** Asks to confirm the deletion of the account named by the item; its callback deletes. */
    abstract val actionShowDeleteDialog: Observable<CallableTextItem>
    abstract val actionOpenAddSepaScreen: Observable<Destination>

    abstract fun onAddSepaClicked()
    abstract fun onErrorActionClicked(clickEvent: ClickEvent)
}

/** An e-mail the user sends from the e-mail app. */
data class EmailData(val address: TextRef, val body: TextRef)
