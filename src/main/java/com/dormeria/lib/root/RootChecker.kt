/*
 * Contract for asking whether the device is rooted.
 */
package com.dormeria.lib.root

interface RootChecker {
    fun isRooted(): Boolean
}
