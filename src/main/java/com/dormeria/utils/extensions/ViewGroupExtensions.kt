/*
 * Enables or disables each view the Group references, found via the root view; a missing id
 * throws.
 */
package com.dormeria.utils.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

fun Group.enabled(enabled: Boolean) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)!!.isEnabled = enabled
    }
}
