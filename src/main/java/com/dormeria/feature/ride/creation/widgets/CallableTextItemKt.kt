@file:JvmName("CallableTextItemKt")

package com.dormeria.feature.ride.creation.widgets

import android.content.Context

/**
 * The resolved texts in list order, as a dialog's item list takes them.
 */
internal fun List<CallableTextItem>.texts(context: Context): Array<CharSequence> =
    map { it.text.resolve(context) }.toTypedArray()
