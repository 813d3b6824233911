package com.dormeria.lib.passenger.options.passengerdialog

import com.dormeria.appconfig.AppConfigurationComponent
import dagger.Component

/**
 * Dagger builds the view model from the app configuration dependency and PassengerSelectionModule.
 */
@Component(
    dependencies = [
        AppConfigurationComponent::class,
    ],
    modules = [
        PassengerSelectionModule::class
    ]
)
internal interface PassengerSelectionComponent {
    val viewModel: PassengerSelectionViewModel
}
