/*
 * Provides a factory that returns a new MissingEmailFragment under a fixed JVM class name.
 */
@file:JvmName("MissingEmailFragmentKt")

package com.dormeria.feature.user.missing.email

import com.dormeria.ui.screens.IokiFragment

public fun createMissingEmailFragment(): IokiFragment<*> = MissingEmailFragment()
