package com.dormeria.lib.navigator

import com.dormeria.lib.navigator.destination.FragmentFactory

/**
 * Implemented by the activity that hosts the screens; its factory turns destinations into
 * fragments.
 */
interface FragmentFactoryProvider {
    val fragmentFactory: FragmentFactory
}
