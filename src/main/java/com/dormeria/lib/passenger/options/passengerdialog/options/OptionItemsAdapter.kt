/*
 * Keeps the list of option rows for a RecyclerView and builds OptionItemViewHolder rows that
 * forward switch changes to onPassengerOptionClicked. update diffs the old list against the new
 * one before replacing it. The two Spanned helpers turn a TextRef of HTML into link-bearing text
 * for the row descriptions.
 */
package com.dormeria.lib.passenger.options.passengerdialog.options

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dormeria.lib.passenger.options.databinding.LayoutPassengerOptionsOptionItemBinding
import com.dormeria.lib.passenger.options.passengerdialog.Item
import com.dormeria.textref.TextRef

internal class OptionItemsAdapter(
    private val onPassengerOptionClicked: (Item.Option, Boolean) -> Unit
) : RecyclerView.Adapter<OptionItemViewHolder>() {

    private var items: List<Item.Option> = emptyList()

    init {
        setHasStableIds(true)
    }

    /**
     * The diff is computed against the old list, and items is replaced before dispatching, because
     * the dispatched notifications make RecyclerView read getItemCount and onBindViewHolder from
     * the new list.
     */
    fun update(newItems: List<Item.Option>) {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, newItems))
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionItemViewHolder {
        val binding = LayoutPassengerOptionsOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionItemViewHolder(binding) { item, checked ->
            onPassengerOptionClicked(item, checked)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OptionItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Ids are the positions, so row 0 always has id 0 whatever option it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

internal fun TextRef.parseHtml(context: Context): Spanned {
    val html = resolve(context)

    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(html)
    }
}

internal fun Spanned.removeLinkUnderlines(): Spanned {
    val s = SpannableString.valueOf(this) // should work for both, Spanned and Spannable
    val spans = s.getSpans(0, length, URLSpan::class.java)
    for (span in spans) {
        // Each link is covered again, at the original start and end, by a URLSpan to the same url
        // whose paint turns underlining off.
        s.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, getSpanStart(span), getSpanEnd(span), 0)
    }
    return s
}
