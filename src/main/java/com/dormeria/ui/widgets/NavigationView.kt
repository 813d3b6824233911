/*
 * Builds the navigation drawer's content. It inflates view_navigation into itself and fills its
 * list with a fixed set of seven destination rows through NavigationViewAdapter. A tapped row's id
 * goes to one listener. Callers change a row's visibility or notification dot by id through
 * updateItem, which hands the change on to the adapter.
 */
package com.dormeria.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.R
import com.dormeria.databinding.ItemNavigationViewBinding
import com.dormeria.databinding.ViewNavigationBinding

/**
 * There is one id per drawer row. The adapter reports taps with it, and updateItem finds rows by
 * it.
 */
enum class NavigationViewItemId {
    BOOKED_RIDES,
    PAYMENT,
    PROMOS,
    REFERRALS,
    MESSAGE_CENTER,
    ACCOUNT,
    SUPPORT,
}

/**
 * Holds the binding of one row so the adapter can fill its icon, title and dot.
 */
internal class NavigationItemViewHolder(val binding: ItemNavigationViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * The content of the navigation drawer: header, the list of destinations, and the legal, imprint,
 * logout and version rows of view_navigation.
 */
class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    val binding: ViewNavigationBinding

    private var onItemSelected: ((NavigationViewItemId) -> Unit)? = null

    /**
     * The order of this list is the order of the drawer. A tap reads onItemSelected at that
     * moment, so taps made before a listener is set are dropped.
     */
    private val adapter = NavigationViewAdapter(
        listOf(
            NavigationViewItem(NavigationViewItemId.BOOKED_RIDES, R.drawable.ic_directions_bus, R.string.booked_rides_title),
            NavigationViewItem(NavigationViewItemId.PAYMENT, R.drawable.ic_account_balance_wallet, R.string.payment_title),
            NavigationViewItem(NavigationViewItemId.PROMOS, R.drawable.ic_local_offer, R.string.nav_item_promos),
            NavigationViewItem(NavigationViewItemId.REFERRALS, R.drawable.ic_gift, R.string.referrals_title),
            NavigationViewItem(NavigationViewItemId.MESSAGE_CENTER, R.drawable.ic_message, R.string.nav_item_message_center),
            NavigationViewItem(NavigationViewItemId.ACCOUNT, R.drawable.ic_account_circle, R.string.nav_item_account),
            NavigationViewItem(NavigationViewItemId.SUPPORT, R.drawable.ic_help, R.string.nav_item_support),
        ),
    ) { onItemSelected?.invoke(it.id) }

    init {
        orientation = VERTICAL
        // Inflated into this view before the list is wired, since the RecyclerView lives in this
        // binding. The binding is public so that callers can reach the rows outside the list.
        binding = ViewNavigationBinding.inflate(LayoutInflater.from(context), this)
        binding.navigationViewItems.layoutManager = LinearLayoutManager(context)
        binding.navigationViewItems.adapter = adapter
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setNavigationItemSelectedListener(listener: (NavigationViewItemId) -> Unit) {
        onItemSelected = listener
    }

    /**
     * A disabled item is hidden; newItems shows its notification dot.
     */
    fun updateItem(id: NavigationViewItemId, enabled: Boolean, newItems: Boolean = false) =
        adapter.updateItem(id, visible = enabled, notificationDot = newItems)
}
