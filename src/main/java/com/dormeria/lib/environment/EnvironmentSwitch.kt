/*
 * Chains two dialogs behind a long press: a password prompt, then a single-choice list of
 * Environment.names with the running environment preselected. Picking a different name saves it
 * with saveSelectedEnvironmentName, then ProcessPhoenix restarts the app.
 */
package com.dormeria.lib.environment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dormeria.lib.environment.databinding.DialogEnvironmentSwitchBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.processphoenix.ProcessPhoenix

/**
 * Turns this hidden view into the environment switch. A long press asks for the switch password
 * (the local setting R.string.environment_switch_password); after it, choosing another
 * environment persists the choice and restarts the app, which then starts with it.
 */
fun View.setAsEnvironmentSwitch(fragment: Fragment) {
    setOnLongClickListener {
        showPasswordDialog(fragment.requireContext())
        // Returning true consumes the long press, so no click is delivered after it.
        true
    }
}

private fun showPasswordDialog(context: Context) {
    val binding = DialogEnvironmentSwitchBinding.inflate(LayoutInflater.from(context))
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.environment_switch_title)
        .setView(binding.root)
        .setNegativeButton(R.string.common_cancel, null)
        .setPositiveButton(R.string.common_ok) { _, _ ->
            val password = binding.passwordEditText.text?.toString()
            // A null field text never equals the setting, so it leads to the wrong-password toast.
            if (password == context.getString(R.string.environment_switch_password)) {
                showEnvironmentChoice(context)
            } else {
                Toast.makeText(context, R.string.environment_switch_wrong_password, Toast.LENGTH_SHORT).show()
            }
        }
        .show()
}

private fun showEnvironmentChoice(context: Context) {
    // Reads the lateinit EnvironmentComponent.instance, which throws if it was never set. The
    // current name decides which entry starts selected.
    val current = EnvironmentComponent.instance.currentEnvironment().name
    val names = Environment.names
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.environment_switch_title)
        .setSingleChoiceItems(names.toTypedArray(), names.indexOf(current)) { dialog, which ->
            dialog.dismiss()
            // Picking the current environment only closes the dialog: nothing is saved and nothing
            // restarts.
            if (names[which] != current) {
                // saveSelectedEnvironmentName uses commit, which writes synchronously, so the
                // choice is stored before the restart begins.
                context.saveSelectedEnvironmentName(names[which])
                ProcessPhoenix.triggerRebirth(context)
            }
        }
        .setNegativeButton(R.string.common_cancel, null)
        .show()
}
