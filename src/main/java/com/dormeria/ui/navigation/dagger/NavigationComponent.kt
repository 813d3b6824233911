/*
 * Declares the Dagger graph behind the navigation view model: the listed component dependencies
 * supply bindings from other parts of the app, and the modules add deep link parsers, actions and
 * product bindings. Both ride-creation Provider modules contribute to the same set of
 * DeepLinkParser, so the custom-scheme parser and the https app link parser are bound side by
 * side. A caller must supply every dependency component when building it and reads only the view
 * model factory from it.
 */
package com.dormeria.ui.navigation.dagger

import com.dormeria.BaseComponent
import com.dormeria.feature.failedpayment.action.GetRidesWithFailedPaymentsAction
import com.dormeria.feature.failedpayment.primer.action.ShouldShowFailedPaymentsPrimingAction
import com.dormeria.feature.onboarding.OnboardingPersistedValueModule
import com.dormeria.feature.user.missing.email.UserHasMissingEmailActionModule
import com.dormeria.lib.environment.EnvironmentComponent
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.product.ProductModule
import com.dormeria.lib.product.picker.primer.dagger.ProductPickerPrimerModule
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lib.tracking.TrackingComponent
import com.dormeria.marketing.MarketingComponent
import com.dormeria.marketing.primer.MarketingPrimerComponent
import com.dormeria.ui.navigation.NavigationViewModel
import com.dormeria.ui.navigation.actions.DetectWorkflowAction
import com.dormeria.ui.navigation.applink.RideCreationAppLinkParser
import com.dormeria.ui.navigation.deeplink.MasterDeepLinkParser
import com.dormeria.ui.navigation.deeplink.RideCreationDeepLinkParser
import com.dormeria.ui.navigation.firebase.FirebaseRideDeepLinkParser
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        TrackingComponent::class,
        SessionActionsComponent::class,
        EnvironmentComponent::class,
        MarketingComponent::class,
        MarketingPrimerComponent::class,
        LocationComponent::class,
    ],
    modules = [
        RideCreationDeepLinkParser.Provider::class,
        RideCreationAppLinkParser.Provider::class,
        DetectWorkflowAction.Binder::class,
        MasterDeepLinkParser.Binder::class,
        FirebaseRideDeepLinkParser.Binder::class,
        NavigationViewModel.Factory.Provider::class,
        ProductPickerPrimerModule::class,
        ProductModule::class,
        GetRidesWithFailedPaymentsAction.Binder::class,
        ShouldShowFailedPaymentsPrimingAction.Binder::class,
        UserHasMissingEmailActionModule::class,
        OnboardingPersistedValueModule::class,
    ],
)
internal interface NavigationComponent {

    /**
     * Only entry point of the graph; NavigationViewModelFactory builds a new component for each
     * view model and calls this once on it.
     */
    fun navigationViewModelFactory(): NavigationViewModel.Factory
}
