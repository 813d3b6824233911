/*
 * Sets enter, exit, pop-enter and pop-exit from one FragmentAnimations, returning the transaction
 * for chaining.
 */
package com.dormeria.ui.navigation

import androidx.fragment.app.FragmentTransaction

internal fun FragmentTransaction.setCustomAnimations(animations: FragmentAnimations): FragmentTransaction =
    setCustomAnimations(animations.enter, animations.exit, animations.popEnter, animations.popExit)
