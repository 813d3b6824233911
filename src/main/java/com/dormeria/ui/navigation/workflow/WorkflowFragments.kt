package com.dormeria.ui.navigation.workflow

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.FragmentFactoryProvider
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.destination.FragmentFactory

private const val DESTINATION_KEY = "destination"

/**
 * The factory of the hosting activity, which turns destinations into fragments.
 */
internal fun Fragment.getFragmentFactory(): FragmentFactory =
    (requireActivity() as FragmentFactoryProvider).fragmentFactory

/**
 * Keeps the destination a fragment was created for in its arguments.
 */
internal fun Fragment.setDestination(destination: Destination) {
    arguments = (arguments ?: bundleOf()).apply { putParcelable(DESTINATION_KEY, destination) }
}
