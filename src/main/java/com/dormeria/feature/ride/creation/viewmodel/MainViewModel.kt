/*
 * Gathers eleven delegates behind a single type by forwarding every member of each interface to
 * the constructor argument injected for it. Callers can reach snackbars, navigation, cancellation,
 * time and location selection, reminders and dialogs through one object. Because this class
 * declares nothing itself, any required order of calls or shared state comes only from the
 * delegates.
 */
package com.dormeria.feature.ride.creation.viewmodel

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.viewmodel.delegates.BackButtonClickDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.CancellationDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.DialogDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.NavigateBackDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.NavigateDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.PaymentMethodReminderDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.SnackbarDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.TicketReminderDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegate
import javax.inject.Inject

/**
 * The parameter list and the delegation list must stay paired. Adding a delegate means adding both
 * a constructor parameter and an "Interface by parameter" entry. Any member that clashes with one
 * already supplied by another delegate must be overridden here explicitly, or the class will not
 * compile.
 */
@RideCreationScope
internal class MainViewModel @Inject constructor(
    snackbarDelegate: SnackbarDelegate,
    navigateDelegate: NavigateDelegate,
    cancellationDelegate: CancellationDelegate,
    navigateBackDelegate: NavigateBackDelegate,
    backButtonClickDelegate: BackButtonClickDelegate,
    timeSelectionDelegate: TimeSelectionDelegate,
    prebookingTimeSelectionDelegate: PrebookingTimeSelectionDelegate,
    locationSelectionDelegate: LocationSelectionDelegate,
    paymentMethodReminderDelegate: PaymentMethodReminderDelegate,
    ticketReminderDelegate: TicketReminderDelegate,
    dialogDelegate: DialogDelegate
) : SnackbarDelegate by snackbarDelegate,
    NavigateDelegate by navigateDelegate,
    CancellationDelegate by cancellationDelegate,
    NavigateBackDelegate by navigateBackDelegate,
    BackButtonClickDelegate by backButtonClickDelegate,
    TimeSelectionDelegate by timeSelectionDelegate,
    PrebookingTimeSelectionDelegate by prebookingTimeSelectionDelegate,
    LocationSelectionDelegate by locationSelectionDelegate,
    PaymentMethodReminderDelegate by paymentMethodReminderDelegate,
    TicketReminderDelegate by ticketReminderDelegate,
    DialogDelegate by dialogDelegate
