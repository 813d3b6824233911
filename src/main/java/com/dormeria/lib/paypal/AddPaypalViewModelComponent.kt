/*
 * Dagger wiring for the PayPal view model: a component that depends on the base and payment action
 * components, gets the saved state from a module instance, and binds the abstract view model to
 * its default implementation.
 */
package com.dormeria.lib.paypal

import androidx.lifecycle.SavedStateHandle
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import dagger.Binds
import dagger.Component
import dagger.Module
import dagger.Provides

@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class
    ],
    modules = [
        SavedStateHandleModule::class,
        AddPaypalViewModelModule::class
    ]
)
internal interface AddPaypalViewModelComponent {
    /**
     * The only exposed binding; the view model factory calls it right after building the
     * component.
     */
    fun addPaypalViewModel(): AddPaypalViewModel
}

/** The saved state of the screen, for the view model to keep its state in. */
@Module
internal class SavedStateHandleModule(private val savedStateHandle: SavedStateHandle) {
    /**
     * Hands the constructor's handle to the graph, so DefaultAddPaypalViewModel can inject it.
     */
    @Provides
    fun provideSavedStateHandle(): SavedStateHandle = savedStateHandle
}

@Module
internal abstract class AddPaypalViewModelModule {
    /**
     * Requests for AddPaypalViewModel are served by DefaultAddPaypalViewModel, built through its
     * injected constructor.
     */
    @Binds
    abstract fun addPaypalViewModel(impl: DefaultAddPaypalViewModel): AddPaypalViewModel
}
