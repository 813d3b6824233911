/*
 * Shows the vehicle details for one ride and lets the user request a call from the driver. The
 * ride id travels from `newInstance` through the fragment arguments into the view model factory.
 * `onViewCreated` applies window insets, then wires the click handlers, then subscribes each view
 * to a view model field. Optional fields hide their views when absent.
 */
package com.dormeria.ui.screens.ride.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.databinding.FragmentRideVehicleDetailsBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.event.RideDetails
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.visible
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional
import se.gustavkarlsson.koptional.valueOr

class VehicleDetailsFragment : IokiFragment<FragmentRideVehicleDetailsBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideVehicleDetailsBinding =
        FragmentRideVehicleDetailsBinding::inflate

    /**
     * Read lazily, the first time the view model is created. Without arguments
     * `requireArguments()` throws. With arguments that lack the id, the `!!` throws. Build
     * instances through `newInstance`.
     */
    private val rideIdArg: String by lazy { requireArguments().getString(ARG_RIDE_ID)!! }

    /**
     * The factory receives the ride id, so the view model created through `viewModels` is tied to
     * this fragment and ride.
     */
    private val viewModel: VehicleDetailsViewModel by viewModels { VehicleDetailsViewModelFactory(rideIdArg) }

    companion object {
        private const val ARG_RIDE_ID = "rideId"

        /**
         * The only creation path shown that puts the ride id into the arguments `rideIdArg` reads.
         */
        fun newInstance(rideId: String): VehicleDetailsFragment {
            val fragment = VehicleDetailsFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_RIDE_ID, rideId)
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Apply system window insets to the root view and the progress overlay
        EdgeToEdge(activity.window).apply {
            // The root view gets the top inset and the progress overlay gets the bottom inset.
            fit(view) { Edge.Top }
            fit(binding.progressView) { Edge.Bottom }
            build()
        }
        viewModel.bindView()
        viewModel.bindViewModel()
    }

    fun VehicleDetailsViewModel.bindView() {
        binding.closeButton.setOnClickListener { navigator.navigateBack() }
        // The first tap only tracks the event and opens a confirmation dialog. `requestCall` runs
        // only from the positive button. Cancel only tracks and dismisses.
        binding.requestCallButton.setOnClickListener {
            track(RideDetails.RideShuttleCallDriverCtaTap)
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.request_call_dialog_title)
                .setMessage(R.string.request_call_dialog_body)
                .setPositiveButton(R.string.request_call_dialog_ok) { dialog, _ ->
                    track(RideDetails.DialogueCallDriverCallCtaTap)
                    requestCall()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                    track(RideDetails.DialogueCallDriverCancelCtaTap)
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun VehicleDetailsViewModel.bindViewModel() {
        // Unlike the `bindWith` fields, the name view stays visible when the value is absent,
        // showing empty text and an empty description.
        shuttleName bind { name ->
            binding.shuttleNameTextView.apply {
                text = name.valueOr { "" }
                contentDescription = name.value?.let { getString(R.string.vehicle_accessibility_shuttle_name, it) } ?: ""
            }
        }
        // The name is formatted into the driver label before `bindWith`, so the accessibility
        // string wraps the already formatted label.
        driverName bind { name ->
            binding.driverNameTextView.bindWith(
                optionalText = name.value?.let { getString(R.string.vehicle_details_driver_name, it) }.toOptional(),
                a11yResource = R.string.vehicle_accessibility_driver_name
            )
        }
        licensePlate bind { plate ->
            binding.numberPlateTextView.bindWith(plate, a11yResource = R.string.vehicle_accessibility_license_plate)
        }
        shuttleModel bind { model ->
            binding.shuttleModelTextView.bindWith(model, a11yResource = R.string.vehicle_accessibility_shuttle_model)
        }
        fuelType bind { fuel ->
            binding.fuelTypeTextView.bindWith(fuel, a11yResource = R.string.vehicle_accessibility_fuel_type)
        }
        // The header and the value are shown or hidden together, based on the same presence check.
        operator bind { operator ->
            binding.operatorTextView.apply {
                visible(operator.isPresent)
                binding.operatorHeader.visible(operator.isPresent)
                text = operator.valueOr { "" }
            }
        }
        // When `activity` is null, loading is skipped and the current image stays. Otherwise the
        // placeholder shows until Glide cross-fades in the loaded image.
        shuttleImageUrl bind { imageTemplate ->
            activity?.let { activity ->
                Glide.with(activity)
                    .load(imageTemplate)
                    .placeholder(R.drawable.ic_shuttle_car_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.shuttleImage)
            }
        }
        requestCallVisible bind {
            binding.requestCallButton.visible(it)
        }
        requestCallButtonEnabled bind {
            binding.requestCallButton.isEnabled = it
        }
        loading bind {
            binding.progressView.visible(it)
        }
        // Each notification is shown as a snackbar with an OK dismiss action.
        acknowledgeableNotification bind {
            showSnackbar(it, dismissText = TextRef.stringRes(R.string.common_ok))
        }
    }

    /**
     * With a value such as "AB 123", the view is shown, its text is "AB 123", and its description
     * is `a11yResource` formatted with "AB 123". With no value, the view is hidden and its text
     * and description are cleared.
     */
    private fun TextView.bindWith(optionalText: Optional<String>, @StringRes a11yResource: Int) {
        visible(optionalText.isPresent)
        text = optionalText.valueOr { "" }
        contentDescription = optionalText.value?.let {
            getString(a11yResource, it)
        } ?: ""
    }
}
