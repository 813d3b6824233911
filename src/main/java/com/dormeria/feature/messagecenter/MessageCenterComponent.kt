/*
 * Wires up the inbox's view model. BaseComponent and MarketingComponent supply the shared
 * bindings, PeekManagerModule builds the slide repository from SharedPreferences, and
 * SlideDemonstrationModule binds the two slide-demonstration action interfaces to their defaults.
 * Both defaults take the repository, so the view model reads and records the demonstration through
 * them.
 */
package com.dormeria.feature.messagecenter

import com.dormeria.BaseComponent
import com.dormeria.feature.messagecenter.actions.DefaultRegisterDemonstratedSlideMessageAction
import com.dormeria.feature.messagecenter.actions.DefaultShouldDemonstrateSlideMessageAction
import com.dormeria.feature.messagecenter.actions.RegisterDemonstratedSlideMessageAction
import com.dormeria.feature.messagecenter.actions.ShouldDemonstrateSlideMessageAction
import com.dormeria.marketing.MarketingComponent
import dagger.Binds
import dagger.Component
import dagger.Module

/**
 * Dagger component for the message centre inbox.
 */
@Component(
    dependencies = [
        BaseComponent::class,
        MarketingComponent::class,
    ],
    modules = [PeekManagerModule::class, SlideDemonstrationModule::class],
)
/**
 * The repository provider has no scope, so the two actions can each get their own
 * DemonstrateSlideRepository; both read and write the same preference key.
 */
interface MessageCenterComponent {
    fun messageCenterViewModel(): MessageCenterViewModel
}

/** The view model asks for the slide demonstration's actions; these are their defaults. */
@Module
internal abstract class SlideDemonstrationModule {
    @Binds
    abstract fun shouldDemonstrateSlideMessageAction(impl: DefaultShouldDemonstrateSlideMessageAction): ShouldDemonstrateSlideMessageAction

    @Binds
    abstract fun registerDemonstratedSlideMessageAction(impl: DefaultRegisterDemonstratedSlideMessageAction): RegisterDemonstratedSlideMessageAction
}
