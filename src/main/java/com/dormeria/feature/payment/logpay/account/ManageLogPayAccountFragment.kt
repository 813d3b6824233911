/*
 * Shows a form for entering account billing details and keeps it in step with a
 * ManageLogPayAccountViewModel that is built for the fragment's redirection argument. Text fields
 * are bound two-way, so edits go to the view model and its values are written back into the
 * fields. The gender and country dropdowns and the birth-date picker send choices through
 * dedicated view model callbacks. The view model's loading, enabled, error and navigation states
 * drive the progress bar, the inputs, the toolbar's continue item, snackbars and navigation.
 */
package com.dormeria.feature.payment.logpay.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.MaterialDatePicker
import com.dormeria.feature.payment.logpay.ManageLogPayAccountViewModelFactory
import com.dormeria.feature.payment.logpay.R
import com.dormeria.feature.payment.logpay.databinding.FragmentLogpayRegistrationBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindEditText
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.visible
import java.time.Instant
import java.time.ZoneOffset

class ManageLogPayAccountFragment : IokiFragment<FragmentLogpayRegistrationBinding>() {

    /**
     * Read from the fragment arguments, so it must be set before the view model is first used,
     * since the factory is built from it.
     */
    internal var redirection: LogPayRedirection by FragmentArgumentDelegate()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLogpayRegistrationBinding =
        FragmentLogpayRegistrationBinding::inflate

    override val toolbar: MaterialToolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.add_logpay_billing_title)
            inflateMenu(R.menu.menu_add_logpay_billing)
        }

    /**
     * Looks the item up in the toolbar menu on each access. findItem gives null if the menu holds
     * no item with that id, and the non-null type then throws.
     */
    private val continueButton: MenuItem
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.menu.findItem(R.id.continueButton)

    /**
     * The date last confirmed in the picker, in epoch milliseconds, used as the picker's
     * preselection when it is opened again.
     */
    private var selectedBirthDate: Long = defaultBirthDate()

    /**
     * Lazy, so redirection and the fragment's arguments are read only when the view is first
     * bound, not when the fragment is constructed.
     */
    private val viewModel: ManageLogPayAccountViewModel by lazy {
        ViewModelProvider(this, ManageLogPayAccountViewModelFactory(redirection))
            .get(ManageLogPayAccountViewModel::class.java)
    }

    /**
     * Lazy with requireContext(), so it may only be touched while the fragment is attached.
     */
    private val countryAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item
        )
    }

    private val genderAdapter: ArrayAdapter<Gender> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.container) { Edge.Bottom }
            build()
        }

        // Dropdown adapters and listeners are set up first, then the view model is bound. onStart
        // runs last so any values it produces find the bindings already in place.
        bindView()
        bind(viewModel)

        viewModel.onStart(getString(R.string.location_iso_code))
    }

    private fun bind(viewModel: ManageLogPayAccountViewModel) {
        bindEditText(viewModel.firstName, binding.firstNameEditText) { viewModel.onFirstNameChanged(it) }
        bindEditText(viewModel.lastName, binding.lastNameEditText) { viewModel.onLastNameChanged(it) }
        bindEditText(viewModel.email, binding.emailEditText) { viewModel.onEmailChanged(it) }
        bindEditText(viewModel.street, binding.streetEditText) { viewModel.onStreetChanged(it) }
        bindEditText(viewModel.city, binding.cityEditText) { viewModel.onCityChanged(it) }
        bindEditText(viewModel.zipCode, binding.zipCodeEditText) { viewModel.onZipCodeChanged(it) }
        bindEditText(viewModel.country, binding.countryDropdown) { viewModel.onCountryChanged(it) }
        // Phone number and birth date are only written into their fields, and edits to them are
        // not reported back through these bindings.
        bind(viewModel.phoneNumber) { binding.phoneNumberEditText.setText(it) }
        bind(viewModel.dateOfBirth) { binding.dateOfBirthEditText.setText(it) }
        bind(viewModel.gender) {
            binding.genderDropdown.setText(
                it.resolve(requireContext()).toString(),
                false
            )
        }
        // The list is replaced in full on each emission rather than merged.
        bind(viewModel.countries) {
            countryAdapter.clear()
            countryAdapter.addAll(it)
            countryAdapter.notifyDataSetChanged()
        }
        bind(viewModel.genders) {
            genderAdapter.clear()
            genderAdapter.addAll(it.map { gender -> gender.resolve(genderAdapter.context) })
            genderAdapter.notifyDataSetChanged()
        }
        // Loading shows the progress bar and locks the inputs. The continue item is left to
        // isContinueEnabled.
        bind(viewModel.isLoading) {
            binding.appBarLayout.appProgressBar.visible(it)
            toggleInputs(enabled = !it)
        }
        bind(viewModel.isContinueEnabled) { continueButton.isEnabled = it }
        bind(viewModel.actionError) { showSnackbar(it) }
        // The destination is taken from the first component. A non-null destination replaces the
        // current top screen, and null goes back instead.
        bind(viewModel.actionNavigate) { (destination) ->
            if (destination != null) {
                navigator.replaceTopWith(destination)
            } else {
                navigator.navigateBack()
            }
        }
    }

    private fun toggleInputs(enabled: Boolean) {
        binding.firstNameEditText.isEnabled = enabled
        binding.lastNameEditText.isEnabled = enabled
        binding.emailEditText.isEnabled = enabled
        binding.genderDropdown.isEnabled = enabled
        binding.dateOfBirthEditText.isEnabled = enabled
        binding.streetEditText.isEnabled = enabled
        binding.cityEditText.isEnabled = enabled
        binding.zipCodeEditText.isEnabled = enabled
        binding.countryDropdown.isEnabled = enabled
    }

    private fun bindView() {
        setupGenderDropdown()
        setupCountriesDropdown()
        setupDateOfBirthInput()

        continueButton.setOnMenuItemClickListener {
            viewModel.onContinueClicked()
            true
        }
    }

    private fun setupGenderDropdown() {
        binding.genderDropdown.apply {
            // Input type 0 stops typing, so the field acts only as a picker, and the keyboard is
            // hidden when it gains focus.
            inputType = 0
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.hideKeyboard()
                }
            }
            setAdapter(genderAdapter)
            setOnItemClickListener { _, _, position, _ ->
                viewModel.onGenderChanged(genderAdapter.getItem(position)!!)
            }
        }
    }

    private fun setupCountriesDropdown() {
        binding.countryDropdown.let {
            it.setAdapter(countryAdapter)
        }
    }

    private fun setupDateOfBirthInput() {
        binding.dateOfBirthEditText.apply {
            // A first tap on an unfocused field only gives it focus, so the picker is opened from
            // the focus change. Taps while it is already focused reach the click listener.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.hideKeyboard()
                    showDatePicker()
                }
            }
            inputType = 0
            setOnClickListener {
                this.hideKeyboard()
                showDatePicker()
            }
        }
    }

    private fun showDatePicker() {
        val picker: MaterialDatePicker<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(createBirthdayCalendarConstraints())
                .setTitleText(R.string.add_logpay_billing_birthdate)
                .setSelection(selectedBirthDate)
                .build()
        // The picker gives the chosen day as milliseconds at UTC midnight, so converting in UTC
        // keeps the calendar day. For example, 86400000 becomes 1970-01-02 in any device time
        // zone.
        picker.addOnPositiveButtonClickListener {
            selectedBirthDate = it
            val date = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
            viewModel.onDateOfBirthChanged(date)
        }
        // showNow adds the dialog at once under the tag "DatePicker".
        picker.showNow(parentFragmentManager, "DatePicker")
    }
}
