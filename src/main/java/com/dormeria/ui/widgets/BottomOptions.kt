/*
 * Turns a builder block into a bottom sheet dialog. The block fills a BottomOptionsBuilder with
 * rows and at most one button action. createBottomOptions then inflates one row per option above
 * the button, and makes every tap dismiss the sheet before running its handler. The dialog is only
 * shown by showBottomOptions or by the caller.
 */
package com.dormeria.ui.widgets

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dormeria.libraries.databinding.BottomOptionsBinding
import com.dormeria.libraries.databinding.BottomOptionsItemBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.utils.CallableTextIconItem
import com.dormeria.utils.extensions.visible

/**
 * An entry of a bottom options sheet that brings its own text, icon and click handling.
 */
interface BottomOptionAction {
    val text: TextRef

    /**
     * Zero is passed as the start drawable resource, which leaves the row without an icon.
     */
    @get:DrawableRes
    val iconId: Int
        get() = 0

    fun onClick()
}

/**
 * Collects the rows of a bottom options sheet, in the order they are added, and the optional
 * action of its button below them. Any tap closes the sheet.
 */
class BottomOptionsBuilder internal constructor() {

    class Option {
        var text: TextRef = TextRef.EMPTY

        @DrawableRes
        var iconId: Int = 0
        /**
         * Without an onClick, a tap only closes the sheet.
         */
        var onClick: () -> Unit = {}
    }

    internal val options = mutableListOf<Option>()
    internal var action: BottomOptionAction? = null

    fun option(block: Option.() -> Unit) {
        // Each call appends, so rows appear in call order and duplicates appear twice.
        options += Option().apply(block)
    }

    fun option(text: TextRef, onClick: () -> Unit) = option {
        this.text = text
        this.onClick = onClick
    }

    fun option(action: BottomOptionAction) = option {
        text = action.text
        iconId = action.iconId
        // This is a bound reference, so the tap calls onClick on this same action object.
        onClick = action::onClick
    }

    fun addOption(item: CallableTextIconItem) = option {
        text = item.text
        iconId = item.iconId
        onClick = item.callback
    }

    /**
     * Without an action the button is hidden.
     */
    fun action(action: BottomOptionAction) {
        // A second call replaces the first, because the sheet has a single button.
        this.action = action
    }
}

fun Fragment.createBottomOptions(build: BottomOptionsBuilder.() -> Unit): BottomSheetDialog {
    val builder = BottomOptionsBuilder().apply(build)
    val dialog = BottomSheetDialog(requireContext())
    val binding = BottomOptionsBinding.inflate(layoutInflater)
    builder.options.forEach { option ->
        val row = BottomOptionsItemBinding.inflate(layoutInflater, binding.root, false).item
        row.text = option.text.resolve(requireContext())
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconId, 0, 0, 0)
        row.setOnClickListener {
            // The sheet is dismissed first, and only then does the handler run.
            dialog.dismiss()
            option.onClick()
        }
        // Each row is inserted at the button's current index, so it lands after the rows added
        // before it and the button stays last. With A then B added, the order becomes A, B,
        // button.
        binding.root.addView(row, binding.root.indexOfChild(binding.action))
    }
    val action = builder.action
    binding.action.visible(action != null)
    if (action != null) {
        binding.action.text = action.text.resolve(requireContext())
        binding.action.setOnClickListener {
            dialog.dismiss()
            action.onClick()
        }
    }
    dialog.setContentView(binding.root)
    return dialog
}

fun Fragment.showBottomOptions(build: BottomOptionsBuilder.() -> Unit) = createBottomOptions(build).show()
