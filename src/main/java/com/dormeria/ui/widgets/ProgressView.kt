/*
 * Inflates a progress layout into this ConstraintLayout and offers setters for its text, the
 * cancel button's visibility and the cancel click handler. Each setter writes straight to the
 * bound views, so they can be called in any order after construction.
 */
package com.dormeria.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormeria.libraries.databinding.LayoutProgressViewBinding
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyle,
)
{
    private val binding = LayoutProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: TextRef)
    {
        binding.progressTextView.setText(text)
    }

    fun setCancelVisible(visible: Boolean)
    {
        binding.progressCancelButton.visible(visible)
    }

    fun setOnCancelClicked(onClick: () -> Unit)
    {
        // Each call replaces the button's earlier click listener.
        binding.progressCancelButton.setOnClickListener { onClick() }
    }
}
