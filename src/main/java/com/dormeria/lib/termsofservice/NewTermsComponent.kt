/*
 * Builds NewTermsViewModel from NewTermsModule and draws the rest from BaseComponent and
 * UserActionsComponent.
 */
package com.dormeria.lib.termsofservice

import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import dagger.Component

@Component(
    dependencies = [BaseComponent::class, UserActionsComponent::class],
    modules = [NewTermsModule::class],
)
interface NewTermsComponent {
    fun newTermsViewModel(): NewTermsViewModel
}
