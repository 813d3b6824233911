/*
 * Builds a fresh RideCreationComponent from the app-wide component instances plus the given start
 * data. It returns that component's RideCreationViewModelHolder to whatever ViewModelProvider asks
 * for it.
 */
package com.dormeria.feature.ride.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dormeria.BaseComponent
import com.dormeria.appconfig.AppConfigurationComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.feature.ride.creation.viewmodel.RideCreationViewModelHolder
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.navigation.drawer.DrawerComponent
import com.dormeria.lib.notifications.NotificationComponent
import com.dormeria.lib.product.ProductComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.marketing.MarketingComponent

class RideCreationViewModelHolderFactory(
    private val startData: StartData,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is the holder class or one of its supertypes. Any other
        // class fails with IllegalStateException.
        check(modelClass.isAssignableFrom(RideCreationViewModelHolder::class.java)) { "Unknown ViewModel class $modelClass" }

        // Each create call builds a new graph, so scoped objects are not shared between holders
        // created separately.
        val component = DaggerRideCreationComponent.builder()
            .appConfigurationComponent(AppConfigurationComponent.instance)
            .productPickerComponent(ProductPickerComponent.instance)
            .drawerComponent(DrawerComponent.instance)
            .baseComponent(BaseComponent.instance)
            .paymentActionsComponent(PaymentActionsComponent.instance)
            .productComponent(ProductComponent.instance)
            .marketingComponent(MarketingComponent.instance)
            .locationComponent(LocationComponent.instance)
            .notificationComponent(NotificationComponent.instance)
            .knotModule(KnotModule(startData))
            .build()

        // The cast cannot fail once the check above has passed. The non-null assertion matters
        // only if viewModelHolder() returned null.
        return modelClass.cast(component.viewModelHolder())!!
    }
}
