package com.dormeria.ui.navigation.dagger

import com.dormeria.lib.navigator.destination.FragmentFactory
import dagger.Component

@Component
interface FragmentFactoryComponent {
    fun fragmentFactory(): FragmentFactory
}
