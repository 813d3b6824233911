package com.dormeria.ui.screens.payment.paypal

import androidx.recyclerview.widget.RecyclerView
import com.dormeria.databinding.LayoutPaypalItemBinding
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.utils.binding.Error
import io.reactivex.Observable

internal abstract class PaypalListViewModel : AutoDisposingViewModel() {
    abstract val actionShowError: Observable<Error>
    abstract val paypalItems: Observable<List<PaypalItem>>
    abstract val addButtonVisible: Observable<Boolean>
    abstract val loadingVisible: Observable<Boolean>
    abstract val navigate: Observable<Destination>

    abstract fun onAddButtonClicked()
    abstract fun onConfirmDeleteClicked(id: String)
    abstract fun onClickEvent(clickEvent: ClickEvent)
}

/** A PayPal account as the list shows it: [name] is its e-mail address. */
internal data class PaypalItem(val id: String, val name: String)

internal class PaypalViewHolder(val binding: LayoutPaypalItemBinding) : RecyclerView.ViewHolder(binding.root)

/** The retry of the error snackbar shown when the accounts could not be loaded. */
internal object RetryLoadEvent : ClickEvent
