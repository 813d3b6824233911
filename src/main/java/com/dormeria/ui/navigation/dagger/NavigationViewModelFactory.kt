/*
 * Connects the Android saved-state ViewModel machinery to the Dagger navigation graph. When a
 * NavigationViewModel is requested, create builds a new NavigationComponent from the instance of
 * each dependency component, takes its factory and hands it the SavedStateHandle supplied by the
 * base class. Any other ViewModel class is refused with an exception.
 */
package com.dormeria.ui.navigation.dagger

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dormeria.BaseComponent
import com.dormeria.lib.environment.EnvironmentComponent
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lib.tracking.TrackingComponent
import com.dormeria.marketing.MarketingComponent
import com.dormeria.marketing.primer.MarketingPrimerComponent
import com.dormeria.ui.navigation.NavigationViewModel

internal class NavigationViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The check passes when modelClass is NavigationViewModel or one of its supertypes, which
        // is what lets the unchecked cast to T below hold.
        return if (modelClass.isAssignableFrom(NavigationViewModel::class.java)) {
            // The generated builder needs all seven dependencies declared on NavigationComponent
            // set before build().
            DaggerNavigationComponent.builder()
                .baseComponent(BaseComponent.instance)
                .trackingComponent(TrackingComponent.instance)
                .sessionActionsComponent(SessionActionsComponent.instance)
                .environmentComponent(EnvironmentComponent.instance)
                .marketingComponent(MarketingComponent.instance)
                .marketingPrimerComponent(MarketingPrimerComponent.instance)
                .locationComponent(LocationComponent.instance)
                .build()
                .navigationViewModelFactory()
                .create(handle)
        } else {
            throw IllegalStateException("Unsupported ViewModel type: $modelClass")
        } as T
    }
}
