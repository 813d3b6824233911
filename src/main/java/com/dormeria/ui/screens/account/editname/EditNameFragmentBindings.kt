/*
 * Binds the name editing screen's views to EditNameViewModel. The inset handlers pick the screen
 * edge each part fits, and the updaters write view model values into the text fields. The watchers
 * send every edit of a field to the matching onChange method.
 */
package com.dormeria.ui.screens.account.editname

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.Fitting

/** The app bar makes room for the status bar, the content for the navigation bar. */
internal val appBarInsetsHandler: Fitting.() -> Any? = { Edge.Top }

internal val contentInsetsHandler: Fitting.() -> Any? = { Edge.Bottom }

/**
 * setText also fires the field's TextWatcher, so a watcher added by firstNameWatcher sends the set
 * value back to the view model.
 */
internal fun firstNameUpdater(textField: EditText): (String) -> Unit = { textField.setText(it) }

internal fun lastNameUpdater(textField: EditText): (String) -> Unit = { textField.setText(it) }

internal fun EditNameViewModel.firstNameWatcher(): TextWatcher = AfterTextChangedWatcher(::onChangeFirstName)

internal fun EditNameViewModel.lastNameWatcher(): TextWatcher = AfterTextChangedWatcher(::onChangeLastName)

/**
 * Passes the text of every edit on.
 */
private class AfterTextChangedWatcher(private val onChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    // Only this callback acts, passing the field's whole text after the change; the other two do
    // nothing.
    override fun afterTextChanged(s: Editable) = onChanged(s.toString())
}
