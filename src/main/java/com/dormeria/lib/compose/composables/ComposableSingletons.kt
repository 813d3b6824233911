/*
 * Holds fixed sample composables for RoundedFilledButton, Switch, TextButton and AlertDialog, each
 * kept as a val in a nested object so the same lambda instance is reused on every use. The Switch
 * and dialog samples keep their own remembered state, so they can be toggled without any outside
 * state holder.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal object ComposableSingletons {
    internal object RoundedFilledButtonKt {
        val lambda1: @Composable () -> Unit = {
            RoundedFilledButton(
                onClick = { },
                text = "Click me!",
            )
        }
    }
    internal object SwitchKt {
        /**
         * The remembered flag survives recomposition; onCheckedChange ignores the value it is
         * given and just flips the stored flag, so each change turns false into true and back.
         */
        val lambda1: @Composable () -> Unit = {
            var checkedState by remember { mutableStateOf(false) }

            Switch(
                checked = checkedState,
                onCheckedChange = {
                    checkedState = !checkedState
                },
            )
        }
    }
    internal object TextButtonKt {
        val lambda1: @Composable () -> Unit = {
            TextButton(onClick = { }) {
                Text("Add Panic")
            }
        }
    }
    internal object AlertDialogKt {
        /**
         * Typed with a RowScope receiver because it is passed as the TextButton content slot in
         * lambda2.
         */
        val lambda1: @Composable RowScope.() -> Unit = {
            Text("Show Dialog")
        }

        /**
         * Clicking the button sets the flag to true, which composes the dialog; it stays in the
         * tree only while the flag is true, so any of its three callbacks clearing the flag
         * removes it on the next recomposition.
         */
        val lambda2: @Composable () -> Unit = {
            var alertDialogVisible by remember { mutableStateOf(false) }
            val hideDialog = { alertDialogVisible = false }

            TextButton(onClick = { alertDialogVisible = true }, content = lambda1)

            if (alertDialogVisible) {
                // Every dialog action simply closes the dialog again
                AlertDialog(
                    onDismissRequest = { hideDialog() },
                    title = "Dialog Title",
                    content = "Dialog Content",
                    confirmText = "Confirm",
                    onConfirmRequest = { hideDialog() },
                    dismissText = "Dismiss",
                    onDismissClick = { hideDialog() },
                )
            }
        }
    }
}
