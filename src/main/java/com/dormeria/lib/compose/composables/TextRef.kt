/*
 * Resolves TextRef values to strings during composition, using the Context from LocalContext.
 * textRefOrNull returns null when given a null ref.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.dormeria.textref.TextRef

@Suppress("unused")
@Composable
public fun textRef(textRef: TextRef): String {
    val context = LocalContext.current
    return textRef.resolve(context)
}

@Suppress("unused")
@Composable
public fun textRefOrNull(ref: TextRef?): String? {
    val context = LocalContext.current
    return ref?.resolve(context)
}
