/*
 * Shows a single ride's live status as a map with markers and tracks under a bottom sheet that
 * holds the itinerary, a highlight box and footer buttons. Nothing is wired until the map is
 * ready. Then the map is wrapped in a PaddedGoogleMap, initView builds the marker and polyline
 * components and the sheet, bindView sends user input to RideStatusViewModel, and bindViewModel
 * applies its streams to views and the map and turns its action streams into navigation. The
 * lateinit map components must exist before bindViewModel runs, which this order ensures. Several
 * handlers share one posted runnable that recomputes the sheet's peek height and the map's bottom
 * padding.
 */
package com.dormeria.ui.screens.ride.status

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dormeria.api.models.ApiLocation
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentRideStatusBinding
import com.dormeria.domain.ride.models.TicketData
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.passenger.options.createPassengerOptionsExistingRideFragment
import com.dormeria.lib.ticketing.model.Ticket
import com.dormeria.lib.tracking.track
import com.dormeria.lib.tracking.event.RideAdditionalPassenger
import com.dormeria.lib.tracking.event.RideBooking
import com.dormeria.lib.tracking.event.RideDetails
import com.dormeria.lib.cancellation.priming.CancellationPrimingFragment
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.navigation.navigateToTickeosTicket
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.map.MapMarkersComponent
import com.dormeria.ui.screens.map.MapPolylinesComponent
import com.dormeria.ui.screens.ride.MarkerInfoData
import com.dormeria.ui.screens.ride.MarkerType
import com.dormeria.ui.screens.ride.rating.RatingFragment
import com.dormeria.ui.screens.ride.status.delegates.FooterContent
import com.dormeria.ui.screens.ride.status.details.RideDetailsFragment
import com.dormeria.ui.screens.ride.status.tipping.createTippingDialog
import com.dormeria.ui.screens.ride.vehicle.VehicleDetailsFragment
import com.dormeria.ui.utils.configure
import com.dormeria.ui.utils.setup
import com.dormeria.ui.widgets.itinerary.RideProgress
import com.dormeria.utils.focusForAccessibility
import com.dormeria.utils.isAccessibilityEnabled
import com.dormeria.utils.setAccessibilityTraversalBefore
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import com.dormeria.ui.widgets.createBottomOptions
import com.dormeria.utils.extensions.expand
import com.dormeria.utils.extensions.setBottomSheetOutline

class RideStatusFragment :
  IokiFragment<FragmentRideStatusBinding>(),
  BackPressSupport {

  companion object {

    /**
     * Both values go through FragmentArgumentDelegate, and viewModel reads them back on first
     * access, so fragments built without this factory have no ride id to resolve.
     */
    fun newInstance(rideId: String, fromBookingList: Boolean): RideStatusFragment {
      return RideStatusFragment().apply {
        this.rideIdArg = rideId
        this.fromBookingListArg = fromBookingList
      }
    }
  }

  private var rideIdArg: String by FragmentArgumentDelegate()
  private var fromBookingListArg: Boolean by FragmentArgumentDelegate()

  override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideStatusBinding =
    FragmentRideStatusBinding::inflate

  /**
   * Created lazily on first use, inside the map-ready callback. The provider is scoped to this
   * fragment, and the holder it returns hands out the view model for the given ride id and
   * booking-list flag.
   */
  private val viewModel: RideStatusViewModel by lazy {
    val viewModelFactory = AppComponent.instance.viewModelFactory
    ViewModelProvider(this, viewModelFactory).get(RideStatusViewModelHolder::class.java)
      .getViewModel(rideIdArg, fromBookingListArg)
  }

  /**
   * Null until the map is ready and again after onDestroyView, so map updates and padding changes
   * made outside that window are dropped through the safe calls.
   */
  private var googleMap: PaddedGoogleMap? = null
  private lateinit var mapMarkers: MapMarkersComponent
  private lateinit var mapPolylines: MapPolylinesComponent
  private var paymentSelectionDialog: AlertDialog? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      // Applies window insets: topSpace takes the top edge, while the footer buttons and the
      // progress view take the bottom edge.
      EdgeToEdge(requireActivity().window).apply {
        fit(topSpace) { Edge.Top }
        fit(buttonContainer) { Edge.Bottom }
        fit(progressView) { Edge.Bottom }
      }.build()
      setupAccessibility()
      // Runs once the map is available. The wrapper is assigned first because later updates
      // animate and pad through it, and bindView attaches click handlers before bindViewModel
      // starts pushing state and actions.
      mapView.setup(savedInstanceState, viewLifecycleOwner.lifecycle) {
        googleMap = PaddedGoogleMap(it, resources)
        initView(it)
        viewModel.bindView(it)
        viewModel.bindViewModel()
      }
    }
  }

  /**
   * Sets up the map components and the bottom sheet, which starts expanded. With accessibility on,
   * the sheet cannot be dragged and no peek height is computed; the map is padded by the sheet's
   * full height instead.
   */
  private fun initView(map: GoogleMap) {
    map.configure(requireContext(), true)
    mapMarkers = MapMarkersComponent(map, requireContext())
    mapPolylines = MapPolylinesComponent(map, requireContext())

    val bottomSheetBehavior = BottomSheetBehavior.from(binding.bookingAcceptBottomSheet)
    bottomSheetBehavior.expand()

    if (requireView().isAccessibilityEnabled()) {
      bottomSheetBehavior.isDraggable = false
    } else {
      postBottomSheetPeekHeightUpdate()
    }

    // The location button and the edit-passengers button are handed to the sheet callback
    // alongside the map.
    val otherElements = arrayOf<View>(binding.fabMyLocation, binding.editPassengersButton)
    bottomSheetBehavior.addBottomSheetCallback(RideStatusBottomSheetCallback(map, otherElements))

    binding.bookingAcceptBottomSheet.setBottomSheetOutline()

    // Each itinerary re-layout recomputes the peek height and map padding; with accessibility
    // enabled the raw map's bottom padding is set to the sheet's full height.
    binding.bookingItinerary.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
      if (v.isAccessibilityEnabled()) {
        map.setPadding(0, 0, 0, binding.bookingAcceptBottomSheet.height)
      } else {
        postBottomSheetPeekHeightUpdate()
      }
    }
  }

  private fun setupAccessibility() {
    binding.backButton.setAccessibilityTraversalBefore(binding.fabMyLocation)
  }

  /**
   * Cleared before the base class tears the view down, so a late map update finds null instead of
   * a stale map.
   */
  override fun onDestroyView() {
    googleMap = null
    super.onDestroyView()
  }

  /**
   * Drops any pending peek-height update so it cannot run against a stopped view.
   */
  override fun onStop() {
    super.onStop()
    view?.removeCallbacks(bottomSheetUpdateRunnable)
  }

  private fun RideStatusViewModel.bindViewModel() {
    // Showing or hiding the highlight box changes the content height that the peek height is based
    // on, so an update is posted.
    highlightBoxVisible.bind {
      binding.highlightGroup.visible(it)
      postBottomSheetPeekHeightUpdate()
    }

    headerText.bind {
      // The header is hidden when the text is TextRef.EMPTY.
      binding.headerTextView.visible(it != TextRef.EMPTY)
      binding.headerTextView.setText(it)
    }

    highlightBoxTexts.bind { (title, subtitle) ->
      binding.highlightTitleTextView.setText(title)
      binding.highlightSubtitleTextView.setText(subtitle)
    }

    highlightImageDrawable.bind { binding.highlightImageView.setImageResource(it) }

    // In text mode the title and subtitle are shown and the image is hidden; otherwise only the
    // image is visible.
    highlightBoxIsInTextMode.bind {
      binding.highlightTitleTextView.visible(it)
      binding.highlightSubtitleTextView.visible(it)
      binding.highlightImageView.visible(!it)
    }

    footerViewContent.bind {
      // Each FooterContent maps to the RideStatusBottomView.View of the same name. The footer's
      // height feeds both the peek height and the sheet padding, so an update follows each change.
      when (it) {
        FooterContent.Empty -> binding.buttonContainer.showView(RideStatusBottomView.View.Empty)
        FooterContent.Details -> binding.buttonContainer.showView(RideStatusBottomView.View.Details)
        FooterContent.DetailsWithDone -> binding.buttonContainer.showView(RideStatusBottomView.View.DetailsWithDone)
        FooterContent.DetailsWithTicket -> binding.buttonContainer.showView(RideStatusBottomView.View.DetailsWithTicket)
      }
      postBottomSheetPeekHeightUpdate()
    }

    progress.bind {
      // Tracking fires on each emitted arrival state, before the itinerary shows the progress.
      when (it.value) {
        RideProgress.ArrivedAtPickup -> track(RideDetails.RideArrivedPickupCtaTap)
        RideProgress.ArrivedAtDropoff -> track(RideDetails.RideArrivedDropoffCtaTap)
        else -> Unit
      }
      binding.bookingItinerary.setRideProgress(it.value)
    }
    origin.bind { binding.bookingItinerary.origin = it.value }
    pickup.bind { binding.bookingItinerary.pickup = it }
    dropoff.bind { binding.bookingItinerary.dropoff = it }
    destination.bind { binding.bookingItinerary.destination = it.value }
    shuttleName.bind { binding.bookingItinerary.shuttleName = it.value?.resolve(requireContext()) }

    // Opens walking directions between the two locations.
    actionGoogleMapsDirections.bind { (start, end) -> startWalkingNavigation(start, end) }
    actionNavigateToVehicleDetails.bind { vehicle ->
      getNavigator().navigateTo(VehicleDetailsFragment.newInstance(vehicle))
    }
    actionNavigateToStationDetails.bind { (station, ref, showPTSchedules) ->
      getNavigator().navigateTo(
        Destination.Ride.Stations(station, ref.resolve(requireContext()), rideIdArg, showPTSchedules)
      )
    }
    actionNavigateToRating.bind { ratingArgs ->
      getNavigator().navigateTo(RatingFragment.newInstance(ratingArgs))
    }
    // The tag check keeps a second tipping dialog from being added if the action fires while one
    // is already attached.
    actionShowTipping.bind {
      if (childFragmentManager.findFragmentByTag("TippingDialog") == null) {
        createTippingDialog(rideIdArg).show(childFragmentManager, "TippingDialog")
      }
    }
    actionSceneCompleted.bind {
      getNavigator().finishWorkflow()
    }
    actionNavigateBackOrToTripSelection.bind { getNavigator().navigateBack() }
    // Tickets of the TickeosTickets type go through the single-or-choose logic below, while a web
    // ticket is opened from its URL.
    actionNavigateToTicket.bind { ticketData ->
      when (ticketData) {
        is TicketData.TickeosTickets -> showTicketOrBottomOptions(ticketData)
        is TicketData.WebTicket -> {
          getNavigator().navigateTo(Destination.Ride.Ticketing(Ticket.WebTicket(ticketData.url)))
        }
      }
    }
    // With no cancellation note the workflow ends at once; otherwise the priming screen is shown
    // with the note's message and public transport URI.
    rideCancelled.bind { (cancellationNote) ->
      if (cancellationNote == null) {
        getNavigator().finishWorkflow()
      } else {
        getNavigator().navigateTo(
          CancellationPrimingFragment.newInstanceFinishingWorkflow(
            cancellationNote.message,
            cancellationNote.publicTransportUri
          )
        )
      }
    }
    actionNavigateBack.bind { getNavigator().navigateBack() }
    actionNavigateToEditPassengers.bind { (passengers, constraints, rideId) ->
      val fragment = createPassengerOptionsExistingRideFragment(
        passengers,
        constraints,
        rideId
      )
      getNavigator().navigateTo(fragment)
    }
    backButtonVisible.bind { binding.backButton.visible(it) }
    editPassengerButtonVisible.bind { binding.editPassengersButton.visible(it) }
    progressBarVisible.bind { binding.progressView.visible(it) }
    // Each new text also moves accessibility focus to the progress view so screen readers announce
    // it.
    progressBarText.bind {
      binding.progressView.setText(it)
      binding.progressView.focusForAccessibility()
    }

    errors.bind { showSnackbar(it) }
    actionFinishActivity.bind {
      activity?.finish()
    }
    binding.fabMyLocation.setOnClickListener { onUserStoppedInteractingWithMap() }
    // The isLoggable guard skips building the log string when debug logging is off. The animation
    // is dropped if the map wrapper is already gone.
    actionMapUpdate.bind {
      if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug(this@bindViewModel, "Map update $it")
      googleMap?.animateTo(it)
    }
    followMeEnabled.bind { binding.fabMyLocation.isEnabled = it }

    // Origin and destination are optional: an empty value leaves the existing marker as it is,
    // while pickup and drop-off are always applied.
    originMarkerInfo.bind { optional ->
      optional.ifPresent { (position, info) ->
        mapMarkers.updateMarkerPosition(MarkerType.ORIGIN, position)
        mapMarkers.updateMarkerWindow(MarkerType.ORIGIN, info)
      }
    }
    destinationMarkerInfo.bind { optional ->
      optional.ifPresent { (position, info) ->
        mapMarkers.updateMarkerPosition(MarkerType.DESTINATION, position)
        mapMarkers.updateMarkerWindow(MarkerType.DESTINATION, info)
      }
    }
    pickupMarkerInfo.bind { (position, info) ->
      mapMarkers.updateMarkerPosition(MarkerType.PICKUP, position)
      mapMarkers.updateMarkerWindow(MarkerType.PICKUP, info)
    }
    dropoffMarkerInfo.bind { (position, info) ->
      mapMarkers.updateMarkerPosition(MarkerType.DROPOFF, position)
      mapMarkers.updateMarkerWindow(MarkerType.DROPOFF, info)
    }
    pickupToDropOffRoute.bind { (from, to) -> mapPolylines.drawStraightLine(from, to) }
    dropoffWalkingTrack.bind { mapPolylines.setDropoffWalkingTrack(it.value) }
    drivingTrack.bind { mapPolylines.setDrivingTrack(it.value) }
    pickupWalkingTrack.bind { mapPolylines.setPickupWalkingTrack(it.value) }
    userPositions.bind { mapMarkers.updateMarkerPosition(MarkerType.MY_LOCATION, it) }
    // Vehicle positions carry latitude, longitude and an optional heading. A null heading rotates
    // the marker to 0 degrees.
    vehiclePositions.bind {
      mapMarkers.updateMarkerPosition(MarkerType.VEHICLE, LatLng(it.lat, it.lng))
      mapMarkers.updateMarkerRotation(MarkerType.VEHICLE, it.heading?.toFloat() ?: 0f)
    }
  }

  /**
   * Exactly one ticket opens directly. Any other count, including zero, builds an options sheet
   * with one entry per ticket, labelled with the passenger label.
   */
  private fun showTicketOrBottomOptions(ticketData: TicketData.TickeosTickets) {
    if (ticketData.tickets.size == 1) {
      getNavigator().navigateToTickeosTicket(
        ticketData.fallbackUrl,
        ticketData.tickets.first().ticketIdent
      )
    } else {
      // One option per ticket, each opening that ticket
      createBottomOptions {
        ticketData.tickets.forEach { ticket ->
          option(TextRef(ticket.passengerLabel)) {
            getNavigator().navigateToTickeosTicket(ticketData.fallbackUrl, ticket.ticketIdent)
          }
        }
      }.show()
    }
  }

  /**
   * Sizes the collapsed sheet to the highlight box plus the footer. For example, if the highlight
   * container is 240 px tall and the buttons 120 px, the peek height is 360 px and the sheet's
   * bottom padding is 120 px. While the highlight container has zero height, the itinerary's top
   * offset is used instead, so a top of 180 px gives 300 px.
   */
  private val bottomSheetUpdateRunnable = Runnable {
    if (Logger.isLoggable(Severity.DEBUG)) Logger.logDebug(this, "updateBottomSheetPeekHeight")

    // View binding makes this nullable, so the update is skipped when the inflated layout has no
    // highlight container.
    val highlightContainer = binding.highlightContainer ?: return@Runnable

    val contentHeight = if (highlightContainer.height != 0) {
      highlightContainer.height
    } else {
      binding.bookingItinerary.top
    }
    val buttonContainerHeight = binding.buttonContainer.height
    val desiredPeekHeight = contentHeight + buttonContainerHeight

    val bottomSheetBehavior = BottomSheetBehavior.from(binding.bookingAcceptBottomSheet)

    // prevent request layout if peek height already correct
    if (bottomSheetBehavior.peekHeight != desiredPeekHeight) {
      bottomSheetBehavior.peekHeight = desiredPeekHeight
    }

    // prevent request layout if padding already correct
    if (binding.bookingAcceptBottomSheet.paddingBottom != buttonContainerHeight) {
      binding.bookingAcceptBottomSheet.setPadding(
        0,
        0,
        0,
        buttonContainerHeight
      )
    }

    // The map is padded by the full peek height so map content stays visible above the collapsed
    // sheet.
    googleMap?.onBottomPaddingChanged(desiredPeekHeight)
  }

  private fun postBottomSheetPeekHeightUpdate() {
    // Uses requireView, so callers must run while the fragment has a view.
    with(requireView()) {
      // Removes a previously posted update and posts a new one, so only one update runs per layout pass.
      removeCallbacks(bottomSheetUpdateRunnable)
      post(bottomSheetUpdateRunnable)
    }
  }

  /**
   * Wires user input to the view model. Itinerary taps are tracked before the matching view-model
   * call.
   */
  private fun RideStatusViewModel.bindView(map: GoogleMap) {
    val bookingItinerary = binding.bookingItinerary
    bookingItinerary.onRouteToDestinationClicked = {
      track(RideDetails.RideFootpathDropoffMapCtaTap)
      onRouteToDestinationClicked()
    }
    bookingItinerary.onRouteToPickupClicked = {
      track(RideDetails.RideFootpathPickupMapCtaTap)
      onRouteToPickupClicked()
    }
    bookingItinerary.onShuttleClicked = {
      track(RideDetails.RideShuttleCtaTap)
      onShuttleClicked()
    }
    bookingItinerary.onPickupClicked = {
      track(RideDetails.RidePickupCtaTap)
      onPickupStationClicked()
    }
    bookingItinerary.onDropoffClicked = {
      track(RideDetails.RideDropOffCtaTap)
      onDropoffStationClicked()
    }
    // Only info windows whose marker tag is MarkerInfoData react; pickup and drop-off open their
    // station, and every other marker type is ignored.
    map.setOnInfoWindowClickListener {
      when (val tag = it.tag) {
        is MarkerInfoData -> when (tag.type) {
          MarkerType.PICKUP -> onPickupStationClicked()
          MarkerType.DROPOFF -> onDropoffStationClicked()
          else -> Unit
        }
      }
    }

    // Touching the map reports that the user started interacting with it, while the location
    // button reports that interaction has stopped.
    binding.mapView.setOnTouch { onUserStartedInteractingWithMap() }
    binding.backButton.setOnClickListener {
      track(RideDetails.RideBackFabTap)
      onBackClicked()
    }
    binding.editPassengersButton.setOnClickListener {
      track(RideAdditionalPassenger.FabTap)
      viewModel.onEditPassengersClicked()
    }
    // The details button navigates directly from the fragment, unlike done and ticket, which go
    // through the view model.
    binding.buttonContainer.detailsButtonClickListener {
      track(RideDetails.RideDetailsCtaTap)
      getNavigator().navigateTo(RideDetailsFragment.newInstance(rideIdArg))
    }
    binding.buttonContainer.doneButtonClickListener {
      track(RideBooking.BookingDoneCtaTap)
      onDoneClicked()
    }
    binding.buttonContainer.ticketButtonClickListener {
      track(RideDetails.RideTicketCtaTap)
      onTicketClicked()
    }
  }

  /**
   * Builds a Google Maps directions URL from the two coordinates with walking as the travel mode
   * and opens it with ACTION_VIEW.
   */
  private fun startWalkingNavigation(from: ApiLocation, to: ApiLocation) {
    val uri = Uri.parse(
      "https://www.google.com/maps/dir/?api=1&origin=${from.lat},${from.lng}&destination=${to.lat},${to.lng}&travelmode=walking"
    )
    startActivity(Intent(Intent.ACTION_VIEW, uri))
  }

  /**
   * Always returns true, so the view model's back handling fully replaces the default back
   * behaviour.
   */
  override fun onBackPressed(): Boolean {
    viewModel.onBackClicked()
    return true
  }
}
