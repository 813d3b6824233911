/*
 * A settings row that shows a title and a description from XML attributes next to a switch, and
 * toggles the switch when any part of the row is tapped. A caller's Boolean callback is wrapped in
 * an adapter and kept in a field, so setChecked can detach it, change the state silently and
 * reattach the same listener. Requests to show progress go straight to the switch.
 */
package com.dormeria.feature.user.privacy.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormeria.feature.user.privacy.R
import com.dormeria.feature.user.privacy.databinding.ViewSettingsSwitchBinding

class SettingsSwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewSettingsSwitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until setOnCheckedChangeListener runs; until then setChecked reattaches null, so the
     * switch has no listener.
     */
    private var onCheckedListener: OnCheckedListenerAdapter? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsSwitchView)
        val title = typedArray.getString(R.styleable.SettingsSwitchView_settingsSwitch_title)
        val description = typedArray.getString(R.styleable.SettingsSwitchView_settingsSwitch_description)
        typedArray.recycle()

        binding.titleView.text = title
        // The title is also the switch's accessibility label, so a missing title attribute leaves
        // both empty.
        binding.switchView.contentDescription = title
        binding.descriptionView.text = description

        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        // Uses the theme's selectable background so the whole row shows touch feedback.
        setBackgroundResource(typedValue.resourceId)

        // Flipping isChecked here fires the registered listener, just as a direct tap on the
        // switch would.
        setOnClickListener {
            binding.switchView.isChecked = !binding.switchView.isChecked
        }
    }

    fun setOnCheckedChangeListener(listener: (isChecked: Boolean) -> Unit) {
        onCheckedListener = OnCheckedListenerAdapter(listener)
        binding.switchView.setOnCheckedChangeListener(onCheckedListener)
    }

    fun setChecked(checked: Boolean) {
        // With the listener detached, updates made from code are not reported back to the caller
        // as user changes.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = checked
        binding.switchView.setOnCheckedChangeListener(onCheckedListener)
    }

    fun setProgressVisible(progressVisible: Boolean) {
        binding.switchView.setProgressVisible(progressVisible)
    }

    private class OnCheckedListenerAdapter(
        private val original: (isChecked: Boolean) -> Unit
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            original(isChecked)
        }
    }
}
