/*
 * Lays out a label and a toggle in one horizontal, vertically centred row. The label text and the
 * toggle's content description are read from XML attributes when the view is built. Check-change
 * listeners are passed on to the toggle.
 */
package com.dormeria.feature.user.registration

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.dormeria.feature.user.registration.databinding.ViewRegistrationToggleBinding

internal class RegistrationToggleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    /**
     * Passing this view as parent inflates the label and toggle straight into this row.
     */
    private val binding = ViewRegistrationToggleBinding.inflate(LayoutInflater.from(context), this)

    var text: String
        set(value) {
            binding.label.text = value
        }
        get() = binding.label.text.toString()

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        val attributeArray = context.obtainStyledAttributes(
            attributeSet, intArrayOf(android.R.attr.text, android.R.attr.contentDescription)
        )
        try {
            // Indices 0 and 1 follow the order of the attribute array passed to
            // obtainStyledAttributes.
            text = attributeArray.getText(0).toString()
            binding.toggle.contentDescription = attributeArray.getText(1)
        } finally {
            // Recycling in finally releases the TypedArray even if applying an attribute throws.
            attributeArray.recycle()
        }
    }
    fun setOnCheckedChangeListener(checkedChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.toggle.setOnCheckedChangeListener(checkedChangeListener)
    }
}
