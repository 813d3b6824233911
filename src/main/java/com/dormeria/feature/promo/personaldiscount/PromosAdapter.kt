/*
 * Lists redeemed promo codes as cards, newest first. setItems sorts the incoming set by createdAt
 * and diffs it against the current list with DiffCallback, which matches rows by id and rebinds on
 * any change. It then dispatches animated updates. A card with a non-blank url shows a link icon;
 * tapping it opens the url through UrlClickListener.
 */
package com.dormeria.feature.promo.personaldiscount

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.api.models.ApiRedeemedPromoCode
import com.dormeria.feature.promo.databinding.LayoutRedeemedPromoCodeCardBinding
import com.dormeria.ui.utils.ListDiffCallback
import com.dormeria.utils.extensions.visible

class PromosAdapter : RecyclerView.Adapter<PromosAdapter.PromosViewHolder>() {
    private var items: List<ApiRedeemedPromoCode> = emptyList()

    fun setItems(newItems: Set<ApiRedeemedPromoCode>) {
        // Descending order puts the latest code at position 0; for createdAt values 5 and 9 the
        // list becomes [9, 5].
        val sortedItems = newItems.sortedByDescending { it.createdAt }
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, sortedItems))
        // items must hold the new list before dispatching, because dispatched updates make the
        // RecyclerView read getItemCount and onBindViewHolder.
        items = sortedItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromosViewHolder {
        val binding = LayoutRedeemedPromoCodeCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PromosViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: PromosViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    class PromosViewHolder(val binding: LayoutRedeemedPromoCodeCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ApiRedeemedPromoCode) {
            val context = itemView.context
            binding.titleTextView.text = item.title
            binding.descriptionTextView.text = item.description
            // A null or blank url hides the icon, so only cards with a usable link show it.
            binding.linkImageView.visible(!item.url.isNullOrBlank())
            // Null url sets a null listener, which removes any listener left from the item this
            // recycled holder showed before.
            binding.linkImageView.setOnClickListener(item.url?.let { UrlClickListener(context, it) })
        }
    }

    internal class UrlClickListener(
        private val context: Context,
        url: String,
    ) : View.OnClickListener {
        // Falls back to http when the url has no scheme
        private val uri: Uri by lazy {
            // The uri is built on first click, not at bind time; a url with an explicit scheme
            // such as https is kept as parsed.
            val jumpingUri = url.toUri()
            if (jumpingUri.scheme == null) {
                "http://$url".toUri()
            } else {
                jumpingUri
            }
        }

        override fun onClick(view: View) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Starts an activity from the card's own context using a view intent, leaving it to
            // the system to pick the app.
            context.startActivity(intent)
        }
    }

    private class DiffCallback(
        oldList: List<ApiRedeemedPromoCode>,
        newList: List<ApiRedeemedPromoCode>,
    ) : ListDiffCallback<ApiRedeemedPromoCode>(oldList, newList) {

        /**
         * Full equality decides whether a row with the same id needs rebinding, so any changed
         * field refreshes the card.
         */
        override fun areContentsTheSame(
            oldItem: ApiRedeemedPromoCode,
            newItem: ApiRedeemedPromoCode
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ApiRedeemedPromoCode,
            newItem: ApiRedeemedPromoCode
        ): Boolean {
            // Rows with equal ids count as the same row, so a changed or reordered code is moved
            // or updated rather than removed and reinserted.
            return oldItem.id == newItem.id
        }
    }
}
