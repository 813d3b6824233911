/*
 * Exposes the action that clears preferences, taking the Context it needs from BaseComponent.
 */
package com.dormeria.lib.user.actions

import com.dormeria.BaseComponent
import dagger.Component

@Component(dependencies = [BaseComponent::class], modules = [DeletePreferencesAction.Binder::class])
interface UserActionsComponent {
    val deletePreferencesAction: DeletePreferencesAction
}
