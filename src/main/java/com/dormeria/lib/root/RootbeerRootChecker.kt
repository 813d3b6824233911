package com.dormeria.lib.root

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import javax.inject.Inject

/** Asks the RootBeer library whether the device is rooted. */
class RootbeerRootChecker @Inject constructor(private val context: Context) : RootChecker {
    override fun isRooted(): Boolean = RootBeer(context).isRooted
}
