package com.dormeria.lib.navigator

import androidx.fragment.app.Fragment

/**
 * Implemented by the activity that hosts the screens.
 */
interface NavigatorProvider {
    val navigator: Navigator
}

/**
 * The navigator of the activity hosting the fragment; the fragment must be attached to it.
 */
fun getNavigator(fragment: Fragment): Navigator =
    (fragment.requireActivity() as NavigatorProvider).navigator

@JvmName("navigatorOf")
fun Fragment.getNavigator(): Navigator = getNavigator(this)

val Fragment.navigator: Navigator
    @JvmName("fragmentNavigator")
    get() = getNavigator(this)
