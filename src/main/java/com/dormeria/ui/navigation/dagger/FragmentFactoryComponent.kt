/*
 * A Dagger component that exposes one FragmentFactory. FragmentFactoryModule binds it to
 * NavigationFragmentFactory, whose injectable no-argument constructor needs no other dependency.
 */
package com.dormeria.ui.navigation.dagger

import com.dormeria.lib.navigator.destination.FragmentFactory
import com.dormeria.ui.navigation.destination.NavigationFragmentFactory
import dagger.Binds
import dagger.Component
import dagger.Module

@Component(modules = [FragmentFactoryModule::class])
interface FragmentFactoryComponent {
    fun fragmentFactory(): FragmentFactory
}

@Module
internal abstract class FragmentFactoryModule {
    @Binds
    abstract fun fragmentFactory(impl: NavigationFragmentFactory): FragmentFactory
}
