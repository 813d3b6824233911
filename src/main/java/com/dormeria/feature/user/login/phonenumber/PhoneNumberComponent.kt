/*
 * Dagger component for the login phone-number screen; it draws shared objects from BaseComponent
 * and yields the view model the module provides.
 */
package com.dormeria.feature.user.login.phonenumber

import com.dormeria.BaseComponent
import com.dormeria.ui.common.CommonActionsModule
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule
import dagger.Component

@Component(
    dependencies = [BaseComponent::class],
    modules = [PhoneNumberModule::class, CommonActionsModule::class, PhoneNumberFormattersModule::class],
)
internal interface PhoneNumberComponent {
    fun phoneNumberViewModel(): PhoneNumberViewModel
}
