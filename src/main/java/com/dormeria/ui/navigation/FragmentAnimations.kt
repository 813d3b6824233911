/*
 * Holds the four animation resources of a fragment transition, enter and exit plus the pair used
 * when popping back; private constructors limit it to the three presets below, and 0 means no
 * animation.
 */
package com.dormeria.ui.navigation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import com.dormeria.lib.navigator.R

internal data class FragmentAnimations private constructor(
    @AnimRes @AnimatorRes val enter: Int,
    @AnimRes @AnimatorRes val exit: Int,
    @AnimRes @AnimatorRes val popEnter: Int,
    @AnimRes @AnimatorRes val popExit: Int,
) {
    /**
     * Leaves both pop animations at 0.
     */
    private constructor(
        @AnimRes @AnimatorRes enter: Int,
        @AnimRes @AnimatorRes exit: Int,
    ) : this(
        enter = enter,
        exit = exit,
        popEnter = 0,
        popExit = 0,
    )

    companion object {
        val screen = FragmentAnimations(
            enter = R.anim.slide_in_right,
            exit = R.anim.slide_out_left,
            popEnter = R.anim.slide_in_left,
            popExit = R.anim.slide_out_right,
        )
        // Same values as screen, so as a data class it compares equal to it.
        val workflow = FragmentAnimations(
            enter = R.anim.slide_in_right,
            exit = R.anim.slide_out_left,
            popEnter = R.anim.slide_in_left,
            popExit = R.anim.slide_out_right,
        )
        val popWorkflow = FragmentAnimations(
            enter = 0,
            exit = R.anim.slide_out_right,
        )
    }
}
