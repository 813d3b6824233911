package com.dormeria.lib.navigator.destination

import androidx.fragment.app.Fragment

/**
 * Creates the screen that shows a destination.
 */
interface FragmentFactory {
    fun create(destination: Destination): Fragment
}
