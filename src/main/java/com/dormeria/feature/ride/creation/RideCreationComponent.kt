/*
 * Declares the Dagger component that builds the ride creation object graph and hands out a single
 * RideCreationViewModelHolder. Bindings come from two sources: the listed dependency components,
 * which are created elsewhere and passed in, and the listed modules for actions, delegates,
 * geocoding, language and KnotModule. Dagger generates DaggerRideCreationComponent and its builder
 * from this declaration. Every instance of a listed dependency must be supplied to that builder,
 * as must KnotModule, which the factory constructs with start data. Only then can build() produce
 * the graph.
 */
package com.dormeria.feature.ride.creation

import com.dormeria.BaseComponent
import com.dormeria.appconfig.AppConfigurationComponent
import com.dormeria.dagger.LanguageModule
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.feature.ride.creation.actions.AreaContainsPointActionModule
import com.dormeria.feature.ride.creation.actions.CancelRideAction
import com.dormeria.feature.ride.creation.actions.ConfigureTimePickerActionModule
import com.dormeria.feature.ride.creation.actions.CreateBookingOptionsActionModule
import com.dormeria.feature.ride.creation.actions.CreateRideActionModule
import com.dormeria.feature.ride.creation.actions.FormatBookingTimeActionModule
import com.dormeria.feature.ride.creation.actions.GetRecommendedMapViewportActionModule
import com.dormeria.feature.ride.creation.actions.InquireRideActionModule
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.feature.ride.creation.actions.LoadPointsOfInterestForProductActionBinder
import com.dormeria.feature.ride.creation.actions.ReverseGeocodeActionModule
import com.dormeria.feature.ride.creation.actions.SaveDefaultPassengerActionModule
import com.dormeria.feature.ride.creation.actions.SetTicketReminderSeenActionModule
import com.dormeria.feature.ride.creation.actions.ShouldShowPaymentMethodReminderActionModule
import com.dormeria.feature.ride.creation.actions.ShouldShowTicketReminderActionModule
import com.dormeria.feature.ride.creation.actions.UpdateSelectedProductActionModule
import com.dormeria.feature.ride.creation.actions.ValidateBookingTimeActionModule
import com.dormeria.feature.ride.creation.actions.util.PassengerRepositoryModule
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContentModule
import com.dormeria.feature.ride.creation.viewmodel.RideCreationViewModelHolder
import com.dormeria.feature.ride.creation.viewmodel.delegates.AnnouncementsDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.BottomSheetDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.CancelRideDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.CancellationDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.DialogDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationPermissionDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.MapDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.MarkerDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.MenuIconDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.MyLocationButtonDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.NavigateDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.ObserveRideDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.OptionsDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.PaymentMethodReminderDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.PointOfInterestDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.ProductDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.ReverseGeocodingDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.RideOfferDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.RideStateTrackingDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.ServiceAreaDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.SnackbarDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.TicketReminderDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.UserLocationDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.VerificationDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingItineraryDelegateModule
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.PaymentSelectionDelegateModule
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.navigation.drawer.DrawerComponent
import com.dormeria.lib.notifications.NotificationComponent
import com.dormeria.lib.product.ProductComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import com.dormeria.marketing.MarketingComponent

import dagger.Component

@RideCreationScope
@Component(
    dependencies = [
        ProductPickerComponent::class,
        BaseComponent::class,
        DrawerComponent::class,
        PaymentActionsComponent::class,
        ProductComponent::class,
        MarketingComponent::class,
        LocationComponent::class,
        NotificationComponent::class,
        AppConfigurationComponent::class,
    ],
    modules = [
        KnotModule::class,

        GeocoderModule::class,
        LanguageModule::class,

        ConfigureTimePickerActionModule::class,
        AreaContainsPointActionModule::class,
        GetRecommendedMapViewportActionModule::class,
        ValidateBookingTimeActionModule::class,
        InquireRideActionModule::class,
        FormatBookingTimeActionModule::class,
        ReverseGeocodeActionModule::class,
        CreateBookingOptionsActionModule::class,
        CreateRideActionModule::class,
        PassengerRepositoryModule::class,
        SaveDefaultPassengerActionModule::class,
        ShouldShowPaymentMethodReminderActionModule::class,
        ShouldShowTicketReminderActionModule::class,
        SetTicketReminderSeenActionModule::class,

        AnnouncementsDelegateModule::class,
        BottomSheetDelegateModule::class,
        LocationPermissionDelegateModule::class,
        OptionsDelegateModule::class,
        ReverseGeocodingDelegateModule::class,
        MapDelegateModule::class,
        MarkerDelegateModule::class,
        MenuIconDelegateModule::class,
        MyLocationButtonDelegateModule::class,
        BackButtonDelegateModule::class,
        NavigateDelegateModule::class,
        CancellationDelegateModule::class,
        ProductDelegateModule::class,
        ServiceAreaDelegateModule::class,
        SnackbarDelegateModule::class,
        DialogDelegateModule::class,
        TimeSelectionDelegateModule::class,
        PrebookingTimeSelectionDelegateModule::class,
        LocationSelectionDelegateModule::class,
        UserLocationDelegateModule::class,
        VerificationDelegateModule::class,
        LocationSelectionBottomSheetContentModule::class,
        PaymentMethodReminderDelegateModule::class,
        TicketReminderDelegateModule::class,
        UpdateSelectedProductActionModule::class,
        RideStateTrackingDelegateModule::class,
        BookingDelegateModule::class,
        RideOfferDelegateModule::class,
        LoadPaymentSetupAction.Binders::class,
        CancelRideAction.Binders::class,
        PaymentSelectionDelegateModule::class,
        BookingItineraryDelegateModule::class,
        CancelRideDelegateModule::class,
        PointOfInterestDelegateModule::class,
        LoadPointsOfInterestForProductActionBinder::class,
        ObserveRideDelegateModule::class,
    ],
)
/**
 * The interface only declares what the graph exposes. Dagger fills in the implementation at
 * compile time, so any type reachable from the holder must be resolvable through the modules and
 * dependencies above. The generated builder's build() throws IllegalStateException if a required
 * dependency component has not been set. Modules with no constructor arguments may be left out of
 * the builder, and Dagger creates them itself.
 */
internal interface RideCreationComponent {

    // This is the sole entry point. Each call obtains the holder through Dagger, and that holder
    // shares any scoped bindings with later calls on the same component.
    fun viewModelHolder(): RideCreationViewModelHolder
}
